/*
 * Holds the views of a screen in two layouts, one constructor per layout. Each constructor stores
 * its arguments in the final fields of the same parameter name, then copies the same references
 * into the alias fields of its own layout; the other layout's aliases stay null, and the toolbar
 * is kept only as an alias. Because the final fields are declared with broad types, their concrete
 * class depends on which constructor ran: for example, firstViewGroup is a PickNumberSheet after
 * the first and a HorizontalScrollView after the second.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kenilt.loopingviewpager.widget.LoopingViewPager;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.common.PickNumberSheet;
import com.midero.newmobileselect.ui.home.home.HomeLottoPrizeCardView;
import com.midero.newmobileselect.ui.home.home.HomeMarqueeView;

public final class HomeScreenBinding {
    /**
     * Holds the same LinearLayout as llTags after the second constructor, and stays null after the
     * first.
     */
    public LinearLayout categoryLayout;
    /**
     * Set only by the first constructor; the second stores its toolbar in tbTitlebar.
     */
    public Toolbar toolbar;
    /** Views under the names the screens read. */
    public RelativeLayout root;
    public HorizontalScrollView hsvTags;
    public ImageButton ibLive;
    public ImageButton ibSort;
    public ImageView ivNotification;
    public HomeLottoPrizeCardView liPrizezoneA;
    public LinearLayout llIndicator;
    public LinearLayout llTags;
    public HomeMarqueeView stvHomepageinfo;
    public NestedScrollView svHomepage;
    public HomeLottoPrizeCardView liPrizezoneB;
    public RelativeLayout rlHomeGame;
    public RelativeLayout rlTitledesc;
    public RelativeLayout rlHomeStation;
    public RecyclerView rvAppnavigation;
    public RecyclerView rvHeadNews;
    /**
     * cvHomeSwipe and swipeRefreshLayout hold the same refresh view.
     */
    public SwipeRefreshLayout cvHomeSwipe;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Toolbar tbTitlebar;
    public TextView tvMoremovie;
    public TextView tvMember;
    public TextView tvMoreNews;
    public TextView tvNickname;
    public LoopingViewPager vpBanner;
    /** Views under the names the screens read. */
    public RelativeLayout rootView;
    public PickNumberSheet relativeLayout1;
    public PickNumberSheet relativeLayout2;
    public CustomActionBtn dividerA;
    public CustomActionBtn dividerB;
    public CustomSelectView prizeCardA;
    public CustomSelectView prizeCardB;
    public CustomSelectView marqueeView;
    public CustomSelectView containerB;
    public CustomSelectView recyclerA;
    public LinearLayout bingoLayout1;
    public LinearLayout bingoLayout2;
    public LinearLayout recyclerB;
    public RelativeLayout linearLayout1;
    public RelativeLayout linearLayout2;
    public ScrollView refreshLayout;
    public TextView textView1;
    public TextView textView2;
    public PickNumberSheet viewA;
    public PickNumberSheet viewB;
    public PickNumberSheet relativeLayout3;
    /**
     * Each parameter goes to the final field of the same name whatever its position, so the two
     * constructors fill a field from different argument positions: thirdRelativeLayout is the
     * second argument of the first constructor but the fourteenth of the second.
     */
    public final RelativeLayout rootLayout;
    public final ViewGroup firstViewGroup;
    public final View firstView;
    public final View secondView;
    public final ImageView imageView;
    public final RelativeLayout fourthRelativeLayout;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final RelativeLayout sixthRelativeLayout;
    public final ViewGroup secondViewGroup;
    public final RelativeLayout fifthRelativeLayout;
    public final RelativeLayout firstRelativeLayout;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final ViewGroup thirdViewGroup;
    public final ViewGroup fourthViewGroup;
    public final ViewGroup fifthViewGroup;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final View thirdView;
    public final View fourthView;
    public final ViewGroup sixthViewGroup;

    /**
     * Builds the binding for the layout made of pick sheets, action buttons and select views. Its
     * ImageView is kept only in the final imageView field, with no alias.
     */
    public HomeScreenBinding(RelativeLayout rootLayout, PickNumberSheet thirdRelativeLayout, PickNumberSheet firstViewGroup, CustomActionBtn firstView, CustomActionBtn secondView, CustomSelectView fourthRelativeLayout, CustomSelectView fifthRelativeLayout, CustomSelectView sixthRelativeLayout, CustomSelectView secondViewGroup, CustomSelectView thirdViewGroup, ImageView imageView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout fourthViewGroup, RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout, ScrollView fifthViewGroup, Toolbar toolbar, TextView firstTextView, TextView secondTextView, PickNumberSheet thirdView, PickNumberSheet fourthView, PickNumberSheet sixthViewGroup) {
        this.rootLayout = rootLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.firstViewGroup = firstViewGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.fifthRelativeLayout = fifthRelativeLayout;
        this.sixthRelativeLayout = sixthRelativeLayout;
        this.secondViewGroup = secondViewGroup;
        this.thirdViewGroup = thirdViewGroup;
        this.imageView = imageView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.fourthViewGroup = fourthViewGroup;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.fifthViewGroup = fifthViewGroup;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.sixthViewGroup = sixthViewGroup;
        this.rootView = rootLayout;
        // Alias names do not match the stored types: relativeLayout1 and relativeLayout2 hold pick
        // sheets, and dividerA and dividerB hold action buttons.
        this.relativeLayout1 = thirdRelativeLayout;
        this.relativeLayout2 = firstViewGroup;
        this.dividerA = firstView;
        this.dividerB = secondView;
        // prizeCardA through recyclerA all hold select views.
        this.prizeCardA = fourthRelativeLayout;
        this.prizeCardB = fifthRelativeLayout;
        this.marqueeView = sixthRelativeLayout;
        this.containerB = secondViewGroup;
        this.recyclerA = thirdViewGroup;
        this.bingoLayout1 = firstLinearLayout;
        this.bingoLayout2 = secondLinearLayout;
        // recyclerB holds a LinearLayout, and linearLayout1 and linearLayout2 hold
        // RelativeLayouts.
        this.recyclerB = fourthViewGroup;
        this.linearLayout1 = firstRelativeLayout;
        this.linearLayout2 = secondRelativeLayout;
        // refreshLayout holds a ScrollView.
        this.refreshLayout = fifthViewGroup;
        this.textView1 = firstTextView;
        this.textView2 = secondTextView;
        // viewA, viewB and relativeLayout3 are the three trailing pick sheets, in argument order.
        this.viewA = thirdView;
        this.viewB = fourthView;
        this.relativeLayout3 = sixthViewGroup;
        this.toolbar = toolbar;
    }

    /**
     * Builds the binding for the layout with the banner pager, tag scroller and lists. Its
     * SwipeRefreshLayout is reachable under three names (fifthViewGroup, cvHomeSwipe and
     * swipeRefreshLayout), and its second LinearLayout under three as well (secondLinearLayout,
     * llTags and categoryLayout).
     */
    public HomeScreenBinding(RelativeLayout rootLayout, HorizontalScrollView firstViewGroup, ImageButton firstView, ImageButton secondView, ImageView imageView, HomeLottoPrizeCardView fourthRelativeLayout, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, HomeMarqueeView sixthRelativeLayout, NestedScrollView secondViewGroup, HomeLottoPrizeCardView fifthRelativeLayout, RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout, RecyclerView thirdViewGroup, RecyclerView fourthViewGroup, SwipeRefreshLayout fifthViewGroup, Toolbar toolbar, TextView firstTextView, TextView secondTextView, TextView thirdView, TextView fourthView, LoopingViewPager sixthViewGroup) {
        this.rootLayout = rootLayout;
        this.firstViewGroup = firstViewGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.imageView = imageView;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.sixthRelativeLayout = sixthRelativeLayout;
        this.secondViewGroup = secondViewGroup;
        this.fifthRelativeLayout = fifthRelativeLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.thirdViewGroup = thirdViewGroup;
        this.fourthViewGroup = fourthViewGroup;
        this.fifthViewGroup = fifthViewGroup;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.sixthViewGroup = sixthViewGroup;
        this.root = rootLayout;
        this.hsvTags = firstViewGroup;
        this.ibLive = firstView;
        this.ibSort = secondView;
        this.ivNotification = imageView;
        this.liPrizezoneA = fourthRelativeLayout;
        this.llIndicator = firstLinearLayout;
        this.llTags = secondLinearLayout;
        this.stvHomepageinfo = sixthRelativeLayout;
        this.svHomepage = secondViewGroup;
        this.liPrizezoneB = fifthRelativeLayout;
        this.rlHomeGame = firstRelativeLayout;
        this.rlTitledesc = secondRelativeLayout;
        this.rlHomeStation = thirdRelativeLayout;
        this.rvAppnavigation = thirdViewGroup;
        this.rvHeadNews = fourthViewGroup;
        this.cvHomeSwipe = fifthViewGroup;
        this.swipeRefreshLayout = fifthViewGroup;
        // The toolbar lands only in tbTitlebar here; the toolbar field stays null.
        this.tbTitlebar = toolbar;
        this.tvMoremovie = firstTextView;
        this.tvMember = secondTextView;
        this.tvMoreNews = thirdView;
        this.tvNickname = fourthView;
        this.vpBanner = sixthViewGroup;
        this.categoryLayout = secondLinearLayout;
    }
}
