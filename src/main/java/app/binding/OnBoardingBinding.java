/*
 * Holds the onboarding screen's views, which the caller inflates and passes in. The constructor
 * only stores them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

/** Views of the onboarding screen. */
public final class OnBoardingBinding {
    public final RelativeLayout root;
    /**
     * actionButton is not a separate view; it is the same object as btnNext, assigned together in
     * the constructor.
     */
    public final CustomActionBtn btnNext, actionButton;
    /**
     * Four page indicators, one per onboarding page.
     */
    public final ImageView indicator01, indicator02, indicator03, indicator04;
    public final Toolbar toolbar;
    /**
     * The pager that holds the onboarding pages.
     */
    public final ViewPager level3ContentPager;

    public OnBoardingBinding(RelativeLayout root, CustomActionBtn btnNext, ImageView indicator01, ImageView indicator02,
                             ImageView indicator03, ImageView indicator04, Toolbar toolbar, ViewPager level3ContentPager) {
        this.root = root;
        this.btnNext = this.actionButton = btnNext;
        this.indicator01 = indicator01;
        this.indicator02 = indicator02;
        this.indicator03 = indicator03;
        this.indicator04 = indicator04;
        this.toolbar = toolbar;
        this.level3ContentPager = level3ContentPager;
    }
}
