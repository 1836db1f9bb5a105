/*
 * Holds a layout and four text views, each text view under three names: textView1, addressText and
 * firstText are the same view, and so on through textView4, nameText and fourthText. All fields
 * are final and set once in the constructor in argument order.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextViewHolder {
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /** The same views under the names the screens read. */
    public final RelativeLayout container;
    public final TextView addressText, distanceText, navigateText, nameText, firstText, secondText, thirdText, fourthText;

    public TextViewHolder(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.container = relativeLayout;
        this.addressText = this.firstText = textView;
        this.distanceText = this.secondText = textView2;
        this.navigateText = this.thirdText = textView3;
        this.nameText = this.fourthText = textView4;
    }
}
