package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.midero.newmobileselect.ui.common.CustomNumberView;

/**
 * The view field is typed View because it holds a TextView from the first constructor and a
 * CustomNumberView from the second.
 */
public final class NumberGridBinding {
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
    public final View view;

    /**
     * Here thirdNumberView follows the four layouts.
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
    }

    /**
     * Here thirdNumberView comes right after secondNumberView, before the layouts, so the two
     * constructors take the same types in different positions. Adjacent arguments of the same type
     * can be swapped without a compile error.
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
    }
}
