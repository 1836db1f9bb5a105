package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and shows placeholderView, when set, as one extra row after its rows.
 * Changes of the wrapped adapter redraw the whole list.
 */
public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_PLACEHOLDER = -1000;

    public final RecyclerView.Adapter adapter;
    public View placeholderView = null;

    public ResultAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public final int getItemCount() {
        return adapter.getItemCount() + (placeholderView != null ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (placeholderView != null && position == adapter.getItemCount()) {
            return VIEW_TYPE_PLACEHOLDER;
        }
        return adapter.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PLACEHOLDER) {
            if (placeholderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) placeholderView.getParent()).removeView(placeholderView);
            }
            placeholderView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(placeholderView) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != VIEW_TYPE_PLACEHOLDER) {
            adapter.onBindViewHolder(holder, position);
        }
    }
}
