/*
 * Dialog that lets the user pick one SelectableItem from a list on a NumberPicker wheel. The
 * constructor stores the title, items, starting index and listener. onCreate inflates and checks
 * the layout, then fills the wheel through populatePicker. NumberValueListener writes each wheel
 * move into selectedIndex, and the confirm button dismisses the dialog and hands that index and
 * its item to the listener. show won't open for a null or empty list, which also keeps the wheel
 * from getting a maximum of -1.
 */
package app.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import holder.PagerHolder;
import app.lottery.model.SelectableItem;
import views.ViewFinder;

import java.util.ArrayList;

public final class ItemPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Created once per dialog and reattached on every populatePicker call.
     */
    public final NumberValueListener valueListener;

    /** 標題 */
    public String title = null;// 從Constructor傳入的標題字串，初始為null
    /** 可選項目 */
    public ArrayList items = null;
    /** 已選index */
    public int selectedIndex = 0;
    /** Listener */
    public ItemSelectListener listener = null;
    /** 畫面綁定類別 */
    public PagerHolder binding = null;

    /**
     * 建構子
     *
     * @param activity  指定activity
     * @param title     指定標題
     * @param items     指定可選項目
     * @param initIndex 指定初始選定項目
     * @param listener  指定ItemSelectListener
     */
    public ItemPickerDialog(final FragmentActivity activity, final String title,
                            final ArrayList items, final int initIndex, final ItemSelectListener listener) {
        // The second argument is the theme resource passed to Dialog.
        super(activity, 2131886371);

        valueListener = new NumberValueListener(this);

        // Back presses and outside taps can't close the dialog; only the two buttons dismiss it.
        setCancelable(false);

        // Set up variables
        this.title = title;
        this.items = items;
        this.selectedIndex = initIndex;
        this.listener = listener;
    }

    /**
     * Reads binding, so it must run after onCreate has built the views. Wheel values are list
     * positions: with three items the range is 0 to 2, and value 2 shows the third name. The old
     * labels are cleared before the range changes, so an earlier, shorter label array is never
     * applied to the new range.
     */
    public final void populatePicker() { // Define data
        ArrayList list = this.items;
        int size = list.size();
        String[] names = new String[size];
        for (int i = 0; i < list.size(); i++) {
            // Every element must be a SelectableItem, or the cast throws.
            names[i] = ((SelectableItem) list.get(i)).getName();
        }

        // Configure number picker
        int maxValue = size - 1;
        ((NumberPicker) binding.picker).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ((NumberPicker) binding.picker).setDisplayedValues(null);
        ((NumberPicker) binding.picker).setMaxValue(maxValue);
        ((NumberPicker) binding.picker).setMinValue(0);
        ((NumberPicker) binding.picker).setWrapSelectorWheel(false);
        ((NumberPicker) binding.picker).setDisplayedValues(names);
        ((NumberPicker) binding.picker).setValue(selectedIndex);
        ((NumberPicker) binding.picker).setOnValueChangedListener(valueListener);
    }

    /**
     * 當使用者點選按鈕時call
     *
     * @see android.view.View.OnClickListener
     */
    @Override
    public final void onClick(final View v) {
        int id = v.getId();

        // On confirm the dialog dismisses first, then reports selectedIndex. That is the last
        // wheel value, or the starting index if the wheel never moved.
        if (id == 2131296373) {
            dismiss();
            ItemSelectListener tagselectlistener = this.listener;
            if (tagselectlistener != null) {
                int index = this.selectedIndex;
                tagselectlistener.onItemChosen(index, (SelectableItem) items.get(index));
            }
        }
        else if (id == 2131296366) {
            // Cancel dismisses without notifying the listener; any other id is ignored.
            dismiss();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate view
        View view = getLayoutInflater().inflate(2131492913, null, false);
        // bind UI to the view
        int id = 2131296366;
        // Each required child is checked in turn, and id is updated before each lookup so the
        // exception names the first missing one.
        Button cancelButton = (Button) ViewFinder.findChild(view, 2131296366);
        if (cancelButton != null) {
            id = 2131296373;
            Button confirmButton = (Button) ViewFinder.findChild(view, 2131296373);
            if (confirmButton != null) {
                id = 2131296891;
                NumberPicker picker = (NumberPicker) ViewFinder.findChild(view, 2131296891);
                if (picker != null) {
                    id = 2131296926;
                    if ((RelativeLayout) ViewFinder.findChild(view, 2131296926) != null) {
                        id = 2131297353;
                        TextView titleView = (TextView) ViewFinder.findChild(view, 2131297353);
                        if (titleView != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new PagerHolder(root, cancelButton, confirmButton, picker, titleView, 28);
                            // set dialog's content view
                            setContentView(root);

                            // Set up a frame for the dialog
                            final Window dialogWindow = getWindow();
                            // Pins the window to the top centre. setLayout(-1, -1) then stretches
                            // it to MATCH_PARENT in both directions.
                            final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                            dialogWindow.setAttributes(lp);
                            dialogWindow.setLayout(-1, -1);

                            // Populate picker
                            populatePicker();

                            // Display title
                            if (TextUtils.isEmpty(title) == false) {
                                ((TextView) binding.title).setText(title);
                            }

                            // Set up handlers
                            ((Button) binding.cancelButton).setOnClickListener(this);
                            ((Button) binding.confirmButton).setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Dialog.show runs onCreate on the first show, which fills the wheel. The populatePicker call
     * after it refreshes the wheel on every show, so later changes to items or selectedIndex
     * appear. With null or no items nothing is shown and no listener fires.
     */
    @Override
    public final void show() {
        // 沒有可選項目時不顯示
        if (items != null && items.size() != 0) {
            super.show();
            populatePicker();
        }
    }
}
