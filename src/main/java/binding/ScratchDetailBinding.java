/*
 * Collects the views of the scratch detail layout as final fields. Each field is set once from the
 * matching constructor argument and never changed afterwards, and no view is looked up, copied or
 * checked here.
 */
package binding;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

// View holder for ScratchDetailFragment.java (one per layout: the root and the child views the screen reads).
public final class ScratchDetailBinding {

    public final RelativeLayout root;
    public final CustomActionBtn demoButton;
    public final ImageButton imageButton;
    public final LinearLayout indicatorLayout;
    public final Toolbar toolbar;
    /**
     * Seven text views come in a row, dateText through oddsText. Being one type, they are matched
     * to fields only by position, so the argument list must follow this same order.
     */
    public final TextView dateText;
    public final TextView volText;
    public final TextView moneyText;
    public final TextView nameText;
    public final TextView firstPrizeText;
    public final TextView firstPrizeLabel;
    public final TextView oddsText;
    public final ViewPager pager;
    public final WebView webView;

    public ScratchDetailBinding(RelativeLayout root, CustomActionBtn demoButton, ImageButton imageButton, LinearLayout indicatorLayout, Toolbar toolbar, TextView dateText, TextView volText, TextView moneyText, TextView nameText, TextView firstPrizeText, TextView firstPrizeLabel, TextView oddsText, ViewPager pager, WebView webView) {
        // A null argument is stored unchanged, so a missing view shows up only when the screen
        // reads that field.
        this.root = root;
        this.demoButton = demoButton;
        this.imageButton = imageButton;
        this.indicatorLayout = indicatorLayout;
        this.toolbar = toolbar;
        this.dateText = dateText;
        this.volText = volText;
        this.moneyText = moneyText;
        this.nameText = nameText;
        this.firstPrizeText = firstPrizeText;
        this.firstPrizeLabel = firstPrizeLabel;
        this.oddsText = oddsText;
        this.pager = pager;
        this.webView = webView;
    }
}

