/*
 * Holds the views of one select screen: six pick sheets, five action buttons, six select views,
 * scroll containers, images, layouts and eight texts. The single constructor stores each argument
 * in the final field of the same name, then copies every stored view except rootLayout and
 * horizontalScrollView into an alias field. Alias order does not always follow field order, so the
 * constructor's mapping is the reference when renaming or adding a view.
 */
package ui.binding;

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

public final class SelectScreenBinding {
    /** Views under the names the screens read. */
    public PickNumberSheet bigSmallSheet;
    /**
     * bigSmallSheet and oddEvenSheet hold firstSheet and secondSheet.
     */
    public PickNumberSheet oddEvenSheet;
    public CustomSelectItemBtn nextDrawPeriodBtn;
    /**
     * The action button aliases follow argument order: quickPickBtn, randomBtn, saveBetBtn,
     * superQuickPickBtn and superRandomBtn are the first through fifth action buttons.
     */
    public CustomActionBtn quickPickBtn;
    public CustomActionBtn randomBtn;
    public CustomActionBtn saveBetBtn;
    public CustomActionBtn superQuickPickBtn;
    public CustomActionBtn superRandomBtn;
    /**
     * The select view aliases likewise map the first through sixth select views in declared order.
     */
    public CustomSelectView bigSmallMultiplierView;
    public CustomSelectView oddEvenMultiplierView;
    public CustomSelectView playMethodView;
    public CustomSelectView multiplierView;
    public CustomSelectView superNumberView;
    public CustomSelectView superMultiplierView;
    /**
     * helpButton is the ImageButton; gameIcon and bottomImage are the first and second image
     * views.
     */
    public ImageButton helpButton;
    public ImageView gameIcon;
    public ImageView bottomImage;
    /**
     * The linear layout aliases swap the first two: groupTwoFirst is firstLinearLayout and
     * groupOneFirst is secondLinearLayout; the rest follow in order, ending with tabContainer as
     * sixthLinearLayout.
     */
    public LinearLayout groupTwoFirst;
    public LinearLayout groupOneFirst;
    public LinearLayout bingoSectionOne;
    public LinearLayout bingoSectionTwo;
    public LinearLayout bingoSectionThree;
    public LinearLayout tabContainer;
    /**
     * multiDrawSelector is thirdSheet.
     */
    public PickNumberSheet multiDrawSelector;
    /**
     * The relative layout aliases in argument order are nextDrawSection, groupOneSecond,
     * bingoSectionFour, groupOneThird and groupTwoSecond.
     */
    public RelativeLayout nextDrawSection;
    public RelativeLayout groupOneSecond;
    public RelativeLayout bingoSectionFour;
    public RelativeLayout groupOneThird;
    public RelativeLayout groupTwoSecond;
    /**
     * verticalScroll is scrollView.
     */
    public ScrollView verticalScroll;
    /**
     * The text aliases follow argument order, from groupOneToggle for firstTextView to
     * multiDrawNoteText for eighthTextView.
     */
    public TextView groupOneToggle;
    public TextView groupTwoToggle;
    public TextView nextDrawToggle;
    public TextView nextDrawUnavailableText;
    public TextView nextDrawInfoText;
    public TextView multiDrawToggle;
    public TextView multiDrawUnavailableText;
    public TextView multiDrawNoteText;
    /**
     * The numbered sheet aliases are out of order: sheet1 is sixthSheet, sheet2 is fourthSheet and
     * sheet3 is fifthSheet.
     */
    public PickNumberSheet sheet2;
    public PickNumberSheet sheet3;
    public PickNumberSheet sheet1;
    /**
     * Final fields with generic names; each is set once from the parameter of the same name.
     */
    public final RelativeLayout rootLayout;
    public final PickNumberSheet firstSheet;
    public final PickNumberSheet secondSheet;
    public final CustomSelectItemBtn selectItemBtn;
    public final CustomActionBtn firstActionBtn;
    public final CustomActionBtn secondActionBtn;
    public final CustomActionBtn thirdActionBtn;
    public final CustomActionBtn fourthActionBtn;
    public final CustomActionBtn fifthActionBtn;
    public final CustomSelectView firstSelectView;
    public final CustomSelectView secondSelectView;
    public final CustomSelectView thirdSelectView;
    public final CustomSelectView fourthSelectView;
    public final CustomSelectView fifthSelectView;
    public final CustomSelectView sixthSelectView;
    /**
     * horizontalScrollView and rootLayout have no alias field.
     */
    public final HorizontalScrollView horizontalScrollView;
    public final ImageButton imageButton;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final LinearLayout thirdLinearLayout;
    public final LinearLayout fourthLinearLayout;
    public final LinearLayout fifthLinearLayout;
    public final LinearLayout sixthLinearLayout;
    public final PickNumberSheet thirdSheet;
    public final RelativeLayout firstRelativeLayout;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final RelativeLayout fourthRelativeLayout;
    public final RelativeLayout fifthRelativeLayout;
    public final ScrollView scrollView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final TextView eighthTextView;
    public final PickNumberSheet fourthSheet;
    public final PickNumberSheet fifthSheet;
    public final PickNumberSheet sixthSheet;

    /**
     * Takes 44 arguments whose order matches the final field declarations, with the toolbar
     * between scrollView and firstTextView. Since many arguments share a type, a swapped pair
     * compiles and binds the wrong view.
     */
    public SelectScreenBinding(RelativeLayout rootLayout, PickNumberSheet firstSheet, PickNumberSheet secondSheet, CustomSelectItemBtn selectItemBtn, CustomActionBtn firstActionBtn, CustomActionBtn secondActionBtn, CustomActionBtn thirdActionBtn, CustomActionBtn fourthActionBtn, CustomActionBtn fifthActionBtn, CustomSelectView firstSelectView, CustomSelectView secondSelectView, CustomSelectView thirdSelectView, CustomSelectView fourthSelectView, CustomSelectView fifthSelectView, CustomSelectView sixthSelectView, HorizontalScrollView horizontalScrollView, ImageButton imageButton, ImageView firstImageView, ImageView secondImageView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout, LinearLayout fifthLinearLayout, LinearLayout sixthLinearLayout, PickNumberSheet thirdSheet, RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout, RelativeLayout fourthRelativeLayout, RelativeLayout fifthRelativeLayout, ScrollView scrollView, Toolbar toolbar, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView, PickNumberSheet fourthSheet, PickNumberSheet fifthSheet, PickNumberSheet sixthSheet) {
        this.rootLayout = rootLayout;
        this.firstSheet = firstSheet;
        this.secondSheet = secondSheet;
        this.selectItemBtn = selectItemBtn;
        this.firstActionBtn = firstActionBtn;
        this.secondActionBtn = secondActionBtn;
        this.thirdActionBtn = thirdActionBtn;
        this.fourthActionBtn = fourthActionBtn;
        this.fifthActionBtn = fifthActionBtn;
        this.firstSelectView = firstSelectView;
        this.secondSelectView = secondSelectView;
        this.thirdSelectView = thirdSelectView;
        this.fourthSelectView = fourthSelectView;
        this.fifthSelectView = fifthSelectView;
        this.sixthSelectView = sixthSelectView;
        this.horizontalScrollView = horizontalScrollView;
        this.imageButton = imageButton;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.sixthLinearLayout = sixthLinearLayout;
        this.thirdSheet = thirdSheet;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.fifthRelativeLayout = fifthRelativeLayout;
        this.scrollView = scrollView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.fourthSheet = fourthSheet;
        this.fifthSheet = fifthSheet;
        this.sixthSheet = sixthSheet;
        this.bigSmallSheet = firstSheet;
        this.oddEvenSheet = secondSheet;
        this.nextDrawPeriodBtn = selectItemBtn;
        this.quickPickBtn = firstActionBtn;
        this.randomBtn = secondActionBtn;
        this.saveBetBtn = thirdActionBtn;
        this.superQuickPickBtn = fourthActionBtn;
        this.superRandomBtn = fifthActionBtn;
        this.bigSmallMultiplierView = firstSelectView;
        this.oddEvenMultiplierView = secondSelectView;
        this.playMethodView = thirdSelectView;
        this.multiplierView = fourthSelectView;
        this.superNumberView = fifthSelectView;
        this.superMultiplierView = sixthSelectView;
        this.helpButton = imageButton;
        this.gameIcon = firstImageView;
        this.bottomImage = secondImageView;
        this.groupTwoFirst = firstLinearLayout;
        this.groupOneFirst = secondLinearLayout;
        this.bingoSectionOne = thirdLinearLayout;
        this.bingoSectionTwo = fourthLinearLayout;
        this.bingoSectionThree = fifthLinearLayout;
        this.tabContainer = sixthLinearLayout;
        this.multiDrawSelector = thirdSheet;
        this.nextDrawSection = firstRelativeLayout;
        this.groupOneSecond = secondRelativeLayout;
        this.bingoSectionFour = thirdRelativeLayout;
        this.groupOneThird = fourthRelativeLayout;
        this.groupTwoSecond = fifthRelativeLayout;
        this.verticalScroll = scrollView;
        this.groupOneToggle = firstTextView;
        this.groupTwoToggle = secondTextView;
        this.nextDrawToggle = thirdTextView;
        this.nextDrawUnavailableText = fourthTextView;
        this.nextDrawInfoText = fifthTextView;
        this.multiDrawToggle = sixthTextView;
        this.multiDrawUnavailableText = seventhTextView;
        this.multiDrawNoteText = eighthTextView;
        this.sheet2 = fourthSheet;
        this.sheet3 = fifthSheet;
        this.sheet1 = sixthSheet;
    }
}
