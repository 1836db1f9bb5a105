package app.home.listeners;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.draglist.DragItemAdapter;
import app.lottery.model.NavLink;
import app.picker.PickerDialog;
import app.ui.ListenerAdapter;
import recycler.ViewHolderBase;

/**
 * List of the home-menu picker: a header, the picked entries (which can be dragged to reorder),
 * a second header, then the other entries. Item types: 0 picked header, 1 picked entry, 2 other
 * header, 3 other entry. Picked entries hold the picker's minOrSelected list, the others its
 * maxOrOthers list.
 */
public final class OrderListAdapter extends DragItemAdapter {
    public final PickerDialog pickerDialog;
    /** Starts a drag of a picked row; set by the picker after the adapter is attached. */
    public ListenerAdapter startCallback;

    public OrderListAdapter(PickerDialog pickerDialog) {
        this.pickerDialog = pickerDialog;
        setHasStableIds(true);
    }

    private ArrayList picked() {
        return (ArrayList) pickerDialog.minOrSelected;
    }

    private ArrayList others() {
        return (ArrayList) pickerDialog.maxOrOthers;
    }

    public int getItemType(int position) {
        int pickedCount = picked().size();
        if (position == 0) {
            return 0;
        }
        if (position <= pickedCount) {
            return 1;
        }
        return position == pickedCount + 1 ? 2 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        return picked().size() + others().size() + 2;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0 || viewType == 2) {
            TextView header = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
            header.setPadding(padding * 2, padding, padding * 2, padding);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DrawViewHolder(header);
        }
        MoreHolder row = new MoreHolder(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DrawViewHolder holder = new DrawViewHolder(row);
        holder.details = row;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        DrawViewHolder row = (DrawViewHolder) holder;
        row.timestamp = getItemId(position);
        int type = getItemType(position);
        if (type == 0) {
            ((TextView) row.itemView).setText(picked().size() + "/8");
            return;
        }
        if (type == 2) {
            ((TextView) row.itemView).setText("");
            return;
        }
        if (type == 1) {
            int index = position - 1;
            NavLink item = (NavLink) picked().get(index);
            row.drawInfo = startCallback;
            row.details.bind(index, item.getTitle(), true, new EventAdapter(0, this));
        } else {
            int index = position - picked().size() - 2;
            NavLink item = (NavLink) others().get(index);
            row.details.bind(index, item.getTitle(), false, new TaggedDelegate(0, this));
        }
    }

    /** Moves a picked entry to another place among the picked entries (positions in the list). */
    public void movePicked(int fromPosition, int toPosition) {
        int from = fromPosition - 1;
        int to = toPosition - 1;
        ArrayList picked = picked();
        if (from < 0 || from >= picked.size() || to < 0 || to >= picked.size() || from == to) {
            return;
        }
        picked.add(to, picked.remove(from));
        notifyDataSetChanged();
    }
}
