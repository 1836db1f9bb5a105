package notes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.lottery.model.SelectableItem;
import app.net.DialogCallback;

import java.util.ArrayList;

/**
 * Multiple-choice dialog of the notebook filter: one check box per option. On confirm the checked
 * options replace the selections list and the listener is told (with this dialog).
 */
public final class CheckDialog extends Dialog implements View.OnClickListener {

    public String title = null;
    public FragmentActivity activity = null;
    public DialogCallback listener = null;
    public ArrayList<SelectableItem> options = null;
    public ArrayList<SelectableItem> selections = null;
    public final ArrayList<CheckBox> boxes = new ArrayList<>();
    public Button confirmButton = null;
    public Button cancelButton = null;

    public CheckDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(-1);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            root.addView(titleView);
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        boxes.clear();
        if (options != null) {
            for (SelectableItem option : options) {
                CheckBox box = new CheckBox(getContext());
                box.setText(option.getName());
                box.setChecked(isSelected(option));
                list.addView(box);
                boxes.add(box);
            }
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(getContext());
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = new Button(getContext());
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(this);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    private boolean isSelected(SelectableItem option) {
        if (selections == null)
            return false;
        for (SelectableItem chosen : selections) {
            if (chosen.getId().equals(option.getId()))
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(View v) {
        if (v == confirmButton && options != null && selections != null) {
            selections.clear();
            for (int i = 0; i < options.size() && i < boxes.size(); i++) {
                SelectableItem option = options.get(i);
                option.setSelected(boxes.get(i).isChecked());
                if (option.isSelected())
                    selections.add(option);
            }
            dismiss();
            if (listener != null)
                listener.onDialogAction((DialogInterface) this, selections);
            return;
        }
        dismiss();
    }
}
