/*
 * Holds the views of a screen in two layouts, one constructor per layout. Each constructor fills
 * the final fields from parameters of the same name and then copies the same references into the
 * alias fields of its own layout. The other layout's aliases stay null, and the toolbar argument
 * is not kept in any field.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.PickNumberSheet;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailHeaderView;

public final class MainScreenBinding {
    /**
     * startDateButton, endDateButton and swipeRefreshLayout are set only by the first constructor;
     * the aliases from root to selectedCountText are set only by the second.
     */
    public CustomSelectItemBtn startDateButton;
    public CustomSelectItemBtn endDateButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    /** Views under the names the screens read. */
    public RelativeLayout root;
    public CustomActionBtn selectAllButton;
    public CustomSelectItemBtn drawDateButton;
    public CustomActionBtn regenerateButton;
    public CustomActionBtn saveButton;
    public ImageView gameIconView;
    public PickNumberSheet multiDrawSheet;
    public RelativeLayout nextDrawLayout;
    public RecyclerView betListView;
    public NestedScrollView scrollView;
    public TextView totalAmountText;
    public TextView nextDrawCheckText;
    public TextView nextDrawHintText;
    public TextView nextDrawInfoText;
    public TextView multiDrawCheckText;
    public TextView multiDrawHintText;
    public TextView multiDrawMessageText;
    public TextView multiDrawTotalText;
    public TextView nextDrawNoticeText;
    public TextView selectedCountText;
    /** Views under the names the screens read. */
    public CustomSelectItemBtn selectItemButton;
    public CustomSelectItemBtn headerView;
    public CustomSelectItemBtn submitButton;
    public NumberDetailHeaderView containerGroup;
    public EditText subtitleText;
    public ImageButton itemView1;
    public ImageButton itemView2;
    public LinearLayout itemView3;
    public RelativeLayout contentLayout;
    public RelativeLayout itemView4;
    public RelativeLayout itemView5;
    public RelativeLayout itemView6;
    public RecyclerView refreshRecycler;
    public SwipeRefreshLayout refreshView;
    public TextView titleText;
    /**
     * The concrete class behind each final field depends on the constructor: for example,
     * firstView is a CustomSelectItemBtn after the first and a PickNumberSheet after the second,
     * and secondTextView is an EditText after the first.
     */
    public final RelativeLayout rootLayout;
    public final Button firstButton;
    public final CustomSelectItemBtn selectItemBtn;
    public final Button secondButton;
    public final AppCompatButton thirdButton;
    public final ImageView imageView;
    public final View firstView;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    public final ViewGroup viewGroup;
    public final TextView textView;
    public final TextView secondTextView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;
    public final View eighthView;
    public final View ninthView;

    /**
     * Several views get more than one alias: firstView is also headerView and startDateButton,
     * selectItemBtn is also selectItemButton and endDateButton, and ninthView is also refreshView
     * and swipeRefreshLayout.
     */
    public MainScreenBinding(RelativeLayout rootLayout, CustomSelectItemBtn selectItemBtn, Button firstButton, Button secondButton, CustomSelectItemBtn thirdButton, CustomSelectItemBtn firstView, NumberDetailHeaderView viewGroup, EditText secondTextView, ImageButton secondView, ImageButton thirdView, ImageView imageView, LinearLayout fourthView, RelativeLayout relativeLayout, RelativeLayout fifthView, RelativeLayout sixthView, RelativeLayout seventhView, RecyclerView recyclerView, RecyclerView eighthView, SwipeRefreshLayout ninthView, Toolbar toolbar, TextView textView) {
        this.rootLayout = rootLayout;
        this.selectItemBtn = selectItemBtn;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstView = firstView;
        this.viewGroup = viewGroup;
        this.secondTextView = secondTextView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.imageView = imageView;
        this.fourthView = fourthView;
        this.relativeLayout = relativeLayout;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.recyclerView = recyclerView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.textView = textView;
        this.selectItemButton = selectItemBtn;
        this.headerView = firstView;
        // submitButton is the CustomSelectItemBtn passed as thirdButton.
        this.submitButton = thirdButton;
        this.containerGroup = viewGroup;
        this.subtitleText = secondTextView;
        this.itemView1 = secondView;
        this.itemView2 = thirdView;
        this.itemView3 = fourthView;
        this.contentLayout = relativeLayout;
        this.itemView4 = fifthView;
        this.itemView5 = sixthView;
        this.itemView6 = seventhView;
        this.refreshRecycler = eighthView;
        this.refreshView = ninthView;
        this.titleText = textView;
        // startDateButton is the same view as headerView, and endDateButton the same as
        // selectItemButton, so a change made through one name shows through the other.
        this.startDateButton = firstView;
        this.endDateButton = selectItemBtn;
        this.swipeRefreshLayout = ninthView;
    }

    /**
     * The first three button arguments are CustomActionBtn here. The nine trailing text views fill
     * textView, secondTextView and secondView through ninthView in argument order.
     */
    public MainScreenBinding(RelativeLayout rootLayout, CustomActionBtn firstButton, CustomSelectItemBtn selectItemBtn, CustomActionBtn secondButton, CustomActionBtn thirdButton, ImageView imageView, PickNumberSheet firstView, RelativeLayout relativeLayout, RecyclerView recyclerView, NestedScrollView viewGroup, Toolbar toolbar, TextView textView, TextView secondTextView, TextView secondView, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView, TextView seventhView, TextView eighthView, TextView ninthView) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.selectItemBtn = selectItemBtn;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.imageView = imageView;
        this.firstView = firstView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.viewGroup = viewGroup;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.root = rootLayout;
        this.selectAllButton = firstButton;
        this.drawDateButton = selectItemBtn;
        this.regenerateButton = secondButton;
        this.saveButton = thirdButton;
        this.gameIconView = imageView;
        this.multiDrawSheet = firstView;
        this.nextDrawLayout = relativeLayout;
        this.betListView = recyclerView;
        this.scrollView = viewGroup;
        // Text aliases follow argument order, from totalAmountText for textView to
        // selectedCountText for ninthView.
        this.totalAmountText = textView;
        this.nextDrawCheckText = secondTextView;
        this.nextDrawHintText = secondView;
        this.nextDrawInfoText = thirdView;
        this.multiDrawCheckText = fourthView;
        this.multiDrawHintText = fifthView;
        this.multiDrawMessageText = sixthView;
        this.multiDrawTotalText = seventhView;
        this.nextDrawNoticeText = eighthView;
        this.selectedCountText = ninthView;
    }
}
