package app.home.listeners;

import android.widget.LinearLayout;

import app.core.ChooseBetBinding;
import app.picker.EntryChangeListener;
import app.picker.LabelRowView;
import app.sellatix.MultiTypeAdapter;

import com.midero.newmobileselect.ui.home.home.HomeFragment;

import java.util.ArrayList;

/**
 * Tag chips above the home head news. Chip 0 ("all") clears the chosen tags; the others add or
 * remove their tag. No chosen tag means all news; the list redraws after each change.
 */
public final class TagClickListener implements EntryChangeListener {
    public final int kind;
    public final ChooseBetBinding holder;

    public TagClickListener(int kind, ChooseBetBinding holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onValueChanged(String value, boolean checked, int order) {
        HomeFragment fragment = (HomeFragment) holder.fragment;
        ArrayList tags = (ArrayList) holder.second;
        LinearLayout chips = fragment.binding.llTags;
        if (checked) {
            if (order == 0) {
                tags.clear();
                for (int i = 0; i < chips.getChildCount(); i++) {
                    ((LabelRowView) chips.getChildAt(i)).setSelected(i == 0);
                }
            } else if (!tags.contains(value)) {
                tags.add(value);
                ((LabelRowView) chips.getChildAt(0)).setSelected(false);
            }
        } else if (order == 0) {
            ((LabelRowView) chips.getChildAt(0)).setSelected(true);
        } else {
            tags.remove(value);
            if (tags.size() == 0) {
                ((LabelRowView) chips.getChildAt(0)).setSelected(true);
            }
        }
        ((MultiTypeAdapter) holder.adapter).notifyDataSetChanged();
    }
}
