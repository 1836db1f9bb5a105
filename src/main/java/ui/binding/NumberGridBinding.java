/*
 * Holds a grid of number views with their layouts and texts. Each of the two constructors fills
 * the final fields and then copies them into two or three alias fields, so each view is reachable
 * under several names. They differ in argument order and in one view: the first takes a TextView
 * for view and aliases it as noteText and divider, while the second takes a CustomNumberView and
 * leaves those two aliases null.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.midero.newmobileselect.ui.common.CustomNumberView;

public final class NumberGridBinding {
    /**
     * firstExtraNumber, secondExtraNumber and thirdExtraNumber are third names for the first,
     * second and third number views.
     */
    public CustomNumberView firstExtraNumber;
    public CustomNumberView secondExtraNumber;
    public CustomNumberView thirdExtraNumber;
    /** Views under the names the screens read. */
    public CustomNumberView bigSmallView;
    /**
     * The aliases come in pairs holding one view each: bigSmallView and numberViewA, numberGrid
     * and grid, oddEvenView and numberViewB, and so on down to prizeText and textView2.
     */
    public CustomNumberView numberViewA;
    public GridLayout numberGrid;
    public GridLayout grid;
    public CustomNumberView oddEvenView;
    public CustomNumberView numberViewB;
    public RelativeLayout bigSmallLayout;
    public RelativeLayout layoutA;
    public RelativeLayout oddEvenLayout;
    public RelativeLayout layoutB;
    public RelativeLayout titleLayout;
    public RelativeLayout layoutC;
    public RelativeLayout specialLayout;
    public RelativeLayout layoutD;
    public CustomNumberView specialView;
    public CustomNumberView numberViewC;
    public TextView titleText;
    public TextView textView1;
    public TextView prizeText;
    public TextView textView2;
    /**
     * noteText and divider are set only by the first constructor.
     */
    public TextView noteText;
    public TextView divider;
    public final CustomNumberView firstNumberView;
    public final GridLayout gridLayout;
    public final CustomNumberView secondNumberView;
    public final RelativeLayout firstRelativeLayout;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final RelativeLayout fourthRelativeLayout;
    public final CustomNumberView thirdNumberView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    /**
     * A TextView after the first constructor and a CustomNumberView after the second.
     */
    public final View view;

    /**
     * The order is two number views around the grid, four layouts, the third number view, then
     * three texts; the last text becomes view, noteText and divider.
     */
    public NumberGridBinding(RelativeLayout relativeLayout, CustomNumberView firstNumberView, GridLayout gridLayout, CustomNumberView secondNumberView, RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout, RelativeLayout fourthRelativeLayout, CustomNumberView thirdNumberView, TextView firstTextView, TextView secondTextView, TextView view) {
        this.firstNumberView = firstNumberView;
        this.gridLayout = gridLayout;
        this.secondNumberView = secondNumberView;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.thirdNumberView = thirdNumberView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.view = view;
        this.bigSmallView = firstNumberView;
        this.numberViewA = firstNumberView;
        this.numberGrid = gridLayout;
        this.grid = gridLayout;
        this.oddEvenView = secondNumberView;
        this.numberViewB = secondNumberView;
        this.bigSmallLayout = firstRelativeLayout;
        this.layoutA = firstRelativeLayout;
        this.oddEvenLayout = secondRelativeLayout;
        this.layoutB = secondRelativeLayout;
        this.titleLayout = thirdRelativeLayout;
        this.layoutC = thirdRelativeLayout;
        this.specialLayout = fourthRelativeLayout;
        this.layoutD = fourthRelativeLayout;
        this.specialView = thirdNumberView;
        this.numberViewC = thirdNumberView;
        this.titleText = firstTextView;
        this.textView1 = firstTextView;
        this.prizeText = secondTextView;
        this.textView2 = secondTextView;
        this.noteText = view;
        this.divider = view;
        this.firstExtraNumber = firstNumberView;
        this.secondExtraNumber = secondNumberView;
        this.thirdExtraNumber = thirdNumberView;
    }

    /**
     * Same fields as the first constructor, but thirdNumberView comes before the layouts, and view
     * is a CustomNumberView placed before the two texts. Arguments of equal type in the wrong
     * order would still compile.
     */
    public NumberGridBinding(RelativeLayout relativeLayout, CustomNumberView firstNumberView, GridLayout gridLayout, CustomNumberView secondNumberView, CustomNumberView thirdNumberView, RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout, RelativeLayout fourthRelativeLayout, CustomNumberView view, TextView firstTextView, TextView secondTextView) {
        this.firstNumberView = firstNumberView;
        this.gridLayout = gridLayout;
        this.secondNumberView = secondNumberView;
        this.thirdNumberView = thirdNumberView;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.view = view;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.bigSmallView = firstNumberView;
        this.numberViewA = firstNumberView;
        this.numberGrid = gridLayout;
        this.grid = gridLayout;
        this.oddEvenView = secondNumberView;
        this.numberViewB = secondNumberView;
        this.specialView = thirdNumberView;
        this.numberViewC = thirdNumberView;
        this.bigSmallLayout = firstRelativeLayout;
        this.layoutA = firstRelativeLayout;
        this.oddEvenLayout = secondRelativeLayout;
        this.layoutB = secondRelativeLayout;
        this.titleLayout = thirdRelativeLayout;
        this.layoutC = thirdRelativeLayout;
        this.specialLayout = fourthRelativeLayout;
        this.layoutD = fourthRelativeLayout;
        this.titleText = firstTextView;
        this.textView1 = firstTextView;
        this.prizeText = secondTextView;
        this.textView2 = secondTextView;
        this.firstExtraNumber = firstNumberView;
        this.secondExtraNumber = secondNumberView;
        this.thirdExtraNumber = thirdNumberView;
    }
}
