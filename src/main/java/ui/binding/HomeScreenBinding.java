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

/**
 * Binding for two layouts. Field names follow slots, not widget types. Under the first
 * constructor, thirdRelativeLayout, firstViewGroup, thirdView, fourthView and sixthViewGroup hold
 * PickNumberSheet views. The second constructor fills them with a RelativeLayout, a
 * HorizontalScrollView, text views and a LoopingViewPager.
 */
public final class HomeScreenBinding {
    public final RelativeLayout rootLayout;
    public final ViewGroup firstViewGroup;
    public final View firstView;
    public final View secondView;
    public final ImageView imageView;
    /**
     * fourthRelativeLayout and fifthRelativeLayout hold a CustomSelectView or a
     * HomeLottoPrizeCardView, depending on the constructor. Check the class before casting.
     */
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
     * Arguments are not in field order: thirdRelativeLayout is the second argument here but the
     * fourteenth in the other constructor.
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
    }

    /**
     * Here fourthViewGroup gets a RecyclerView and fifthViewGroup a SwipeRefreshLayout, where the
     * first constructor passes a LinearLayout and a ScrollView.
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
    }
}
