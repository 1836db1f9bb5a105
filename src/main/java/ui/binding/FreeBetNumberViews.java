/*
 * Holds the views of four different layouts in one class, with one constructor per layout. Every
 * constructor takes seventeen arguments, and the argument types decide which one runs. Each
 * constructor sets root and its own group, and every field of the other groups stays null. The
 * record row and result card constructors also store some views under a second or third field
 * name, so code written against either name reaches the same object.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomNumberView;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.PickNumberSheet;

/**
 * View holder shared by several layouts: the tab bar, the free-bet number screen, the saved
 * record row and the lottery result card. Each constructor fills the fields of its layout.
 */
public final class FreeBetNumberViews {
    /**
     * The only final field, and the only one set by all four constructors.
     */
    public final RelativeLayout root;

    // tab bar
    public ImageView iconHome, iconWinNumber, iconScan, iconScanExtra, iconRecord, iconMore;
    /**
     * There are five tabs but six icons: iconScanExtra is a second icon set by the same
     * constructor, with no tab or text of its own.
     */
    public RelativeLayout tabHome, tabWinNumber, tabScan, tabRecord, tabMore;
    public TextView textHome, textWinNumber, textScan, textRecord, textMore;

    // free-bet number screen
    public CustomSelectItemBtn futureDrawDateBtn;
    public CustomActionBtn nextBtn;
    public EditText amountInput;
    public ImageView gameIconImage;
    /**
     * Three sheets: the constructor takes multiDrawSheet sixth, but takes the two zone sheets
     * last, after the text views.
     */
    public PickNumberSheet multiDrawSheet, zoneOneSheet, zoneTwoSheet;
    public RelativeLayout futureDrawLayout;
    public ScrollView scrollView;
    public Toolbar toolbar;
    /**
     * Six TextView parameters in a row; their order in the constructor must match these fields,
     * because a mix-up still compiles.
     */
    public TextView futureDrawToggle, futureDrawHint, nextDrawDateText, multiDrawToggle, multiDrawHint, multiDrawLimitText;

    // record row
    public ImageButton actionButton;
    public ImageView logo;
    public RelativeLayout clickArea;
    /**
     * The record row constructor fills these thirteen text views in alphabetical order of their
     * names. drawText is shared: the result card constructor also writes it, together with
     * drawTitleText.
     */
    public TextView amountText, bonusIcon, checkedText, countText, drawText, extraText, indexText, nameText,
            noteView, pendingText, settledText, specialIcon, summaryText;

    // lottery result card
    public TextView nextDrawText, jackpotLabel, jackpotText, extraLabelText, drawTitleText;
    /**
     * These are typed as plain View, though the result card constructor passes a GridLayout,
     * RelativeLayouts and CustomNumberViews; readers must cast to use the methods of those types.
     */
    public View numberGrid, bonusLayout, bonusNumberView, specialLayout, specialNumberView, bigSmallLayout,
            bigSmallNumberView, oddEvenLayout, oddEvenNumberView;
    public ImageView logoImage, iconView, imageView;
    public View detailLayout;
    /**
     * Aliases set by the result card constructor: first is the big-small view, second the bonus
     * view, third the odd-even view and fourth the special view.
     */
    public CustomNumberView firstExtraNumber, secondExtraNumber, thirdExtraNumber, fourthExtraNumber;
    /**
     * Set only by the record row constructor, to the same button as actionButton.
     */
    public ImageButton checkButton;

    /**
     * Tab bar constructor: six icons, then five tab layouts, then five labels, each group in home,
     * win number, scan, record, more order, with iconScanExtra after iconScan.
     */
    public FreeBetNumberViews(RelativeLayout root, ImageView iconHome, ImageView iconWinNumber, ImageView iconScan,
                              ImageView iconScanExtra, ImageView iconRecord, ImageView iconMore,
                              RelativeLayout tabHome, RelativeLayout tabWinNumber, RelativeLayout tabScan,
                              RelativeLayout tabRecord, RelativeLayout tabMore, TextView textHome,
                              TextView textWinNumber, TextView textScan, TextView textRecord, TextView textMore) {
        this.root = root;
        this.iconHome = iconHome;
        this.iconWinNumber = iconWinNumber;
        this.iconScan = iconScan;
        this.iconScanExtra = iconScanExtra;
        this.iconRecord = iconRecord;
        this.iconMore = iconMore;
        this.tabHome = tabHome;
        this.tabWinNumber = tabWinNumber;
        this.tabScan = tabScan;
        this.tabRecord = tabRecord;
        this.tabMore = tabMore;
        this.textHome = textHome;
        this.textWinNumber = textWinNumber;
        this.textScan = textScan;
        this.textRecord = textRecord;
        this.textMore = textMore;
    }

    public FreeBetNumberViews(RelativeLayout root, CustomSelectItemBtn futureDrawDateBtn, CustomActionBtn nextBtn,
                              EditText amountInput, ImageView gameIconImage, PickNumberSheet multiDrawSheet,
                              RelativeLayout futureDrawLayout, ScrollView scrollView, Toolbar toolbar,
                              TextView futureDrawToggle, TextView futureDrawHint, TextView nextDrawDateText,
                              TextView multiDrawToggle, TextView multiDrawHint, TextView multiDrawLimitText,
                              PickNumberSheet zoneOneSheet, PickNumberSheet zoneTwoSheet) {
        this.root = root;
        this.futureDrawDateBtn = futureDrawDateBtn;
        this.nextBtn = nextBtn;
        this.amountInput = amountInput;
        this.gameIconImage = gameIconImage;
        this.multiDrawSheet = multiDrawSheet;
        this.futureDrawLayout = futureDrawLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.futureDrawToggle = futureDrawToggle;
        this.futureDrawHint = futureDrawHint;
        this.nextDrawDateText = nextDrawDateText;
        this.multiDrawToggle = multiDrawToggle;
        this.multiDrawHint = multiDrawHint;
        this.multiDrawLimitText = multiDrawLimitText;
        this.zoneOneSheet = zoneOneSheet;
        this.zoneTwoSheet = zoneTwoSheet;
    }

    /**
     * Record row constructor; code that reads checkButton also works with it, because that field
     * gets the same ImageButton.
     */
    public FreeBetNumberViews(RelativeLayout root, ImageButton actionButton, ImageView logo, RelativeLayout clickArea,
                              TextView amountText, TextView bonusIcon, TextView checkedText, TextView countText,
                              TextView drawText, TextView extraText, TextView indexText, TextView nameText,
                              TextView noteView, TextView pendingText, TextView settledText, TextView specialIcon,
                              TextView summaryText) {
        this.root = root;
        // A chained assignment stores one reference in both fields; reassigning either field later
        // does not change the other.
        this.actionButton = this.checkButton = actionButton;
        this.logo = logo;
        this.clickArea = clickArea;
        this.amountText = amountText;
        this.bonusIcon = bonusIcon;
        this.checkedText = checkedText;
        this.countText = countText;
        this.drawText = drawText;
        this.extraText = extraText;
        this.indexText = indexText;
        this.nameText = nameText;
        this.noteView = noteView;
        this.pendingText = pendingText;
        this.settledText = settledText;
        this.specialIcon = specialIcon;
        this.summaryText = summaryText;
    }

    /**
     * Result card constructor. Its parameter order differs from the field order: oddEvenView comes
     * before extraView here, yet it is stored as the third extra number, and extraView as the
     * second.
     */
    public FreeBetNumberViews(RelativeLayout root, CustomNumberView bigSmallView, GridLayout numberGrid, ImageView iconView,
                              CustomNumberView oddEvenView, CustomNumberView extraView, RelativeLayout bigSmallLayout,
                              RelativeLayout bonusLayout, RelativeLayout detailLayout, RelativeLayout oddEvenLayout,
                              RelativeLayout specialLayout, CustomNumberView specialView, TextView drawText,
                              TextView extraLabelText, TextView jackpotLabel, TextView jackpotText, TextView nextDrawText) {
        this.root = root;
        this.bigSmallNumberView = this.firstExtraNumber = bigSmallView;
        this.numberGrid = numberGrid;
        // The single icon view is stored three times, for code that reads logoImage, iconView or
        // imageView.
        this.logoImage = this.iconView = this.imageView = iconView;
        this.oddEvenNumberView = this.thirdExtraNumber = oddEvenView;
        this.bonusNumberView = this.secondExtraNumber = extraView;
        this.bigSmallLayout = bigSmallLayout;
        this.bonusLayout = bonusLayout;
        this.detailLayout = detailLayout;
        this.oddEvenLayout = oddEvenLayout;
        this.specialLayout = specialLayout;
        this.specialNumberView = this.fourthExtraNumber = specialView;
        // Here drawText holds the card's draw text; it is the same field the record row
        // constructor uses for its own layout.
        this.drawText = this.drawTitleText = drawText;
        this.extraLabelText = extraLabelText;
        this.jackpotLabel = jackpotLabel;
        this.jackpotText = jackpotText;
        this.nextDrawText = nextDrawText;
    }
}
