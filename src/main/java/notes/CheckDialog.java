package notes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import app.home.listeners.TaggedDelegate;
import app.lottery.model.SelectableItem;
import app.net.DialogCallback;
import app.picker.LabelRowView;

import java.util.ArrayList;

/**
 * Option dialog of the notebook filter: a grid of option rows (option 0 is "all", exclusive with
 * the others; the row clicks go through TaggedDelegate kind 20). On confirm the chosen options
 * (other than "all") replace the selections list and the listener is told, with this dialog.
 */
public final class CheckDialog extends Dialog implements View.OnClickListener {

    /** The dialog's views. */
    public static final class Views {
        public final LinearLayout root;
        public final GridLayout optionGrid;
        public final Button cancelButton;
        public final Button confirmButton;

        public Views(LinearLayout root, GridLayout optionGrid, Button cancelButton, Button confirmButton) {
            this.root = root;
            this.optionGrid = optionGrid;
            this.cancelButton = cancelButton;
            this.confirmButton = confirmButton;
        }
    }

    public String title = null;
    public FragmentActivity activity = null;
    public DialogCallback listener = null;
    public ArrayList<SelectableItem> options = null;
    public ArrayList<SelectableItem> selections = null;
    public Views binding = null;

    public CheckDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    /** Selects option index: 0 ("all") clears every other option, any other clears "all". */
    public static void selectOption(CheckDialog dialog, int index) {
        for (int i = 0; i < dialog.options.size(); i++) {
            SelectableItem option = dialog.options.get(i);
            if (index == 0)
                option.setSelected(i == 0);
            else if (i == index)
                option.setSelected(true);
            else if (i == 0)
                option.setSelected(false);
        }
    }

    private boolean isChosen(SelectableItem option) {
        if (this.selections != null) {
            for (SelectableItem chosen : this.selections) {
                if (chosen.getId().equals(option.getId()))
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(-1);
        if (!TextUtils.isEmpty(this.title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(this.title);
            root.addView(titleView);
        }
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(3);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(grid);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(getContext());
        cancelButton.setText(android.R.string.cancel);
        Button confirmButton = new Button(getContext());
        confirmButton.setText(android.R.string.ok);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        this.binding = new Views(root, grid, cancelButton, confirmButton);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(root);
        fillOptions();
    }

    // One row per option, checked as the current selections say ("all" when there are none).
    public final void fillOptions() {
        this.binding.optionGrid.removeAllViews();
        if (this.options == null)
            return;
        boolean any = false;
        for (int i = 1; i < this.options.size(); i++) {
            SelectableItem option = this.options.get(i);
            option.setSelected(isChosen(option));
            any |= option.isSelected();
        }
        if (!this.options.isEmpty())
            this.options.get(0).setSelected(!any);
        for (int i = 0; i < this.options.size(); i++) {
            SelectableItem option = this.options.get(i);
            LabelRowView row = new LabelRowView(this.activity);
            row.bind(i, option.getName(), -1, new TaggedDelegate(20, this));
            row.setSelected(option.isSelected());
            this.binding.optionGrid.addView(row);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == this.binding.confirmButton && this.options != null && this.selections != null) {
            this.selections.clear();
            for (int i = 1; i < this.options.size(); i++) {
                if (this.options.get(i).isSelected())
                    this.selections.add(this.options.get(i));
            }
            dismiss();
            if (this.listener != null)
                this.listener.onDialogAction((DialogInterface) this, this.selections);
            return;
        }
        dismiss();
    }
}
