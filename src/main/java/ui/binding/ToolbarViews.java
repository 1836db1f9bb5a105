/*
 * Holds every view of the toolbar layout as final fields set once in the constructor. The left
 * button and the first two right buttons can be reached under two names each, both naming the same
 * objects. The third right button has only its btn/icon/text/bg names.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the toolbar layout. The left/right1/right2 names are the ones screens use. */
public final class ToolbarViews {
    public final RelativeLayout root;
    public final ImageView iconLeft, iconRight1, bgRight1, iconRight2, bgRight2, iconRight3, bgRight3, titleImage;
    public final LinearLayout btnLeft, btnRight1, btnRight2, btnRight3;
    public final RelativeLayout headerBackground, statusBar, bodyBackground, toolbarLayout;
    public final TextView textLeft, textRight1, textRight2, textRight3, titleText;
    /**
     * These alias fields add no views; each one points at the same object as its btn, icon or text
     * counterpart. There is no right3 alias, so code using these names can reach only the left
     * button and the first two right buttons.
     */
    public final LinearLayout leftLayout, right1Layout, right2Layout;
    public final ImageView leftImage, right1Image, right2Image;
    public final TextView leftText, right1Text, right2Text;

    public ToolbarViews(RelativeLayout root, ImageView iconLeft, ImageView iconRight1, ImageView bgRight1,
                        ImageView iconRight2, ImageView bgRight2, ImageView iconRight3, ImageView bgRight3,
                        ImageView titleImage, LinearLayout btnLeft, LinearLayout btnRight1, LinearLayout btnRight2,
                        LinearLayout btnRight3, RelativeLayout headerBackground, RelativeLayout statusBar,
                        RelativeLayout bodyBackground, RelativeLayout toolbarLayout, TextView textLeft,
                        TextView textRight1, TextView textRight2, TextView textRight3, TextView titleText) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight1 = iconRight1;
        this.bgRight1 = bgRight1;
        this.iconRight2 = iconRight2;
        this.bgRight2 = bgRight2;
        this.iconRight3 = iconRight3;
        this.bgRight3 = bgRight3;
        this.titleImage = titleImage;
        this.btnLeft = btnLeft;
        this.btnRight1 = btnRight1;
        this.btnRight2 = btnRight2;
        this.btnRight3 = btnRight3;
        this.headerBackground = headerBackground;
        this.statusBar = statusBar;
        this.bodyBackground = bodyBackground;
        this.toolbarLayout = toolbarLayout;
        this.textLeft = textLeft;
        this.textRight1 = textRight1;
        this.textRight2 = textRight2;
        this.textRight3 = textRight3;
        this.titleText = titleText;
        // The aliases are assigned from the same parameters as the originals, so both names always
        // refer to one view. Changing one assignment without its pair would make the two names
        // point at different views.
        this.leftLayout = btnLeft;
        this.leftImage = iconLeft;
        this.leftText = textLeft;
        this.right1Layout = btnRight1;
        this.right1Image = iconRight1;
        this.right1Text = textRight1;
        this.right2Layout = btnRight2;
        this.right2Image = iconRight2;
        this.right2Text = textRight2;
    }
}
