/*
 * Bundles twenty views of one screen layout in a single immutable holder. The constructor only
 * copies each argument into the final field of the same name, in the same order, with no null
 * checks. Whatever the caller looks up is exactly what the screen later reads; nothing here finds
 * or creates a view.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.common.PickNumberSheet;

/**
 * Views of the composite bet screen, in the order CompositeBetFragment looks them up.
 */
public final class CompositeBetBinding {
    /**
     * All fields are final, so a holder keeps the same views for its lifetime; a screen that
     * recreates its layout needs a new holder.
     */
    public final RelativeLayout root;
    public final CustomSelectItemBtn futureDrawSelectBtn;
    public final CustomActionBtn confirmBtn;
    public final CustomActionBtn randomPickBtn;
    public final CustomSelectView multiplierSelect;
    public final CustomSelectView selectCountSelect;
    public final ImageView gameBgImage;
    public final LinearLayout zoneTabs;
    /**
     * One of two PickNumberSheet fields; numberSheet is the other, and it is passed last to the
     * constructor.
     */
    public final PickNumberSheet multiDrawPicker;
    public final RelativeLayout futureDrawLayout;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    /**
     * Seven TextView fields follow in a row, and the constructor takes them in this same order;
     * swapping two arguments still compiles but ties the text to the wrong view.
     */
    public final TextView futureDrawCheck;
    public final TextView futureDrawRetryText;
    public final TextView futureDrawTips;
    public final TextView multiDrawCheck;
    public final TextView multiDrawRetryText;
    public final TextView multiDrawWarnText;
    public final TextView remainingCountText;
    public final PickNumberSheet numberSheet;

    /**
     * Parameters share types in runs (two CustomActionBtn, two CustomSelectView, seven TextView),
     * so the compiler cannot catch a misordered call; keep the call site in step with this list.
     */
    public CompositeBetBinding(RelativeLayout root, CustomSelectItemBtn futureDrawSelectBtn, CustomActionBtn confirmBtn,
            CustomActionBtn randomPickBtn, CustomSelectView multiplierSelect, CustomSelectView selectCountSelect,
            ImageView gameBgImage, LinearLayout zoneTabs, PickNumberSheet multiDrawPicker, RelativeLayout futureDrawLayout,
            NestedScrollView scrollView, Toolbar toolbar, TextView futureDrawCheck, TextView futureDrawRetryText,
            TextView futureDrawTips, TextView multiDrawCheck, TextView multiDrawRetryText, TextView multiDrawWarnText,
            TextView remainingCountText, PickNumberSheet numberSheet) {
        this.root = root;
        this.futureDrawSelectBtn = futureDrawSelectBtn;
        this.confirmBtn = confirmBtn;
        this.randomPickBtn = randomPickBtn;
        this.multiplierSelect = multiplierSelect;
        this.selectCountSelect = selectCountSelect;
        this.gameBgImage = gameBgImage;
        this.zoneTabs = zoneTabs;
        this.multiDrawPicker = multiDrawPicker;
        this.futureDrawLayout = futureDrawLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.futureDrawCheck = futureDrawCheck;
        this.futureDrawRetryText = futureDrawRetryText;
        this.futureDrawTips = futureDrawTips;
        this.multiDrawCheck = multiDrawCheck;
        this.multiDrawRetryText = multiDrawRetryText;
        this.multiDrawWarnText = multiDrawWarnText;
        this.remainingCountText = remainingCountText;
        this.numberSheet = numberSheet;
    }
}
