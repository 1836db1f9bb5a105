/*
 * Holds the views of one inflated screen layout as final fields, so the screen can reach them
 * without looking them up again. The constructor is the only place the fields are set. It stores
 * each argument as given, with no lookup, copy or check, and the references never change after
 * that.
 */
package binding;

import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.common.PickNumberSheet;

/**
 * Views of the CallaTor (system bet) screen, in the order CallaTorFragment looks them up.
 */
public final class ComboBetBinding {
    public final RelativeLayout root;
    /**
     * toggleA, toggleB, submitBtn and the two random buttons are five arguments of one type, so
     * passing any two of them in swapped order compiles and silently exchanges their roles.
     */
    public final CustomActionBtn toggleA;
    public final CustomActionBtn toggleB;
    public final CustomSelectItemBtn nextDrawDateText;
    public final CustomActionBtn submitBtn;
    public final CustomActionBtn randomOneBtn;
    public final CustomActionBtn randomTwoBtn;
    /**
     * The four selectors share one type, so only their positions among the arguments decide which
     * field each lands in.
     */
    public final CustomSelectView zoneOneSelector;
    public final CustomSelectView zoneTwoSelector;
    public final CustomSelectView zoneOneSubSelector;
    public final CustomSelectView zoneTwoSubSelector;
    public final HorizontalScrollView itemScroll;
    public final ImageButton helpBtn;
    public final ImageView ballImage;
    public final ImageView bottomBar;
    public final LinearLayout itemContainer;
    public final LinearLayout zoneTwoRow;
    public final PickNumberSheet multiDrawPicker;
    public final RelativeLayout hintRow;
    public final ScrollView scrollContainer;
    public final Toolbar toolbar;
    /**
     * These eight text views, from nextDrawBtn to zoneTwoCount, are matched to fields only by
     * argument position, the same as the selectors.
     */
    public final TextView nextDrawBtn;
    public final TextView nextDrawLink;
    public final TextView nextDrawInfo;
    public final TextView multiDrawBtn;
    public final TextView multiDrawLink;
    public final TextView multiDrawInfo;
    public final TextView zoneOneCount;
    public final TextView zoneTwoCount;
    /**
     * There are three PickNumberSheet fields. The two zone sheets are the last two arguments,
     * after every TextView, not next to multiDrawPicker.
     */
    public final PickNumberSheet zoneOneSheet;
    public final PickNumberSheet zoneTwoSheet;

    /**
     * Takes 31 views in the same order as the fields are declared. A caller must keep to that
     * order, because many neighbouring arguments share a type and a mismatch raises no error.
     */
    public ComboBetBinding(RelativeLayout root, CustomActionBtn toggleA, CustomActionBtn toggleB,
            CustomSelectItemBtn nextDrawDateText, CustomActionBtn submitBtn, CustomActionBtn randomOneBtn,
            CustomActionBtn randomTwoBtn, CustomSelectView zoneOneSelector, CustomSelectView zoneTwoSelector,
            CustomSelectView zoneOneSubSelector, CustomSelectView zoneTwoSubSelector, HorizontalScrollView itemScroll,
            ImageButton helpBtn, ImageView ballImage, ImageView bottomBar, LinearLayout itemContainer,
            LinearLayout zoneTwoRow, PickNumberSheet multiDrawPicker, RelativeLayout hintRow,
            ScrollView scrollContainer, Toolbar toolbar, TextView nextDrawBtn, TextView nextDrawLink,
            TextView nextDrawInfo, TextView multiDrawBtn, TextView multiDrawLink, TextView multiDrawInfo,
            TextView zoneOneCount, TextView zoneTwoCount, PickNumberSheet zoneOneSheet, PickNumberSheet zoneTwoSheet) {
        // Nothing here checks for null, so a missing view is stored as null and only surfaces when
        // the screen first uses that field.
        this.root = root;
        this.toggleA = toggleA;
        this.toggleB = toggleB;
        this.nextDrawDateText = nextDrawDateText;
        this.submitBtn = submitBtn;
        this.randomOneBtn = randomOneBtn;
        this.randomTwoBtn = randomTwoBtn;
        this.zoneOneSelector = zoneOneSelector;
        this.zoneTwoSelector = zoneTwoSelector;
        this.zoneOneSubSelector = zoneOneSubSelector;
        this.zoneTwoSubSelector = zoneTwoSubSelector;
        this.itemScroll = itemScroll;
        this.helpBtn = helpBtn;
        this.ballImage = ballImage;
        this.bottomBar = bottomBar;
        this.itemContainer = itemContainer;
        this.zoneTwoRow = zoneTwoRow;
        this.multiDrawPicker = multiDrawPicker;
        this.hintRow = hintRow;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
        this.nextDrawBtn = nextDrawBtn;
        this.nextDrawLink = nextDrawLink;
        this.nextDrawInfo = nextDrawInfo;
        this.multiDrawBtn = multiDrawBtn;
        this.multiDrawLink = multiDrawLink;
        this.multiDrawInfo = multiDrawInfo;
        this.zoneOneCount = zoneOneCount;
        this.zoneTwoCount = zoneTwoCount;
        this.zoneOneSheet = zoneOneSheet;
        this.zoneTwoSheet = zoneTwoSheet;
    }
}
