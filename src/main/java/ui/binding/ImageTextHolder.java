/*
 * Holds a layout with an image and two texts under two naming schemes, one per constructor; the
 * alias fields of the other constructor stay null.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ImageTextHolder {
    public final ImageView a13mgBLocImg1;
    public final RelativeLayout rootView;
    public final TextView a13mgBLocTitle1;
    public final TextView a13mgBLocTxt1;
    /** The same views under the names the screens read. */
    public RelativeLayout root, cardLayout;
    public ImageView imageView, iconImage;
    public TextView subtitleText, titleText, mainTitleText, subTitleText;

    /**
     * rootView and root are the same layout; subtitleText is the a13mgBLocTitle1 view and
     * titleText the a13mgBLocTxt1 view.
     */
    public ImageTextHolder(RelativeLayout viewGroup, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = viewGroup;
        this.a13mgBLocImg1 = imageView;
        this.a13mgBLocTitle1 = textView;
        this.a13mgBLocTxt1 = textView2;
        this.root = viewGroup;
        this.imageView = imageView;
        this.subtitleText = textView;
        this.titleText = textView2;
    }

    /**
     * Here rootView and cardLayout hold the second layout argument while root holds the first;
     * mainTitleText and subTitleText are a13mgBLocTitle1 and a13mgBLocTxt1.
     */
    public ImageTextHolder(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, TextView textView, TextView textView2) {
        this.a13mgBLocImg1 = imageView;
        this.rootView = relativeLayout2;
        this.a13mgBLocTitle1 = textView;
        this.a13mgBLocTxt1 = textView2;
        this.root = relativeLayout;
        this.cardLayout = relativeLayout2;
        this.iconImage = imageView;
        this.mainTitleText = textView;
        this.subTitleText = textView2;
    }
}
