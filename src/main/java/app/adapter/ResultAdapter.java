/*
 * Maps the list's positions onto the wrapped adapter. With a header, position 0 is the header and
 * every inner row is shifted down by one. With a footer, the position just after the last inner
 * row is the footer. Only inner rows are created and bound by the wrapped adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds an optional header row before its rows and an optional footer row
 * after them. Changes reported by the wrapped adapter are passed on as a full refresh.
 */
public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sentinel view types chosen at the bottom of the int range. A wrapped adapter that returned
     * either value would have its rows taken for the header or footer.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public final RecyclerView.Adapter adapter;
    public View headerView = null;
    public View footerView = null;

    public ResultAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Any inner change, however small, is sent on as a full refresh, so no inner range has to
        // be shifted by the header offset.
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

    private int headerCount() {
        return headerView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // For example, with a header, a footer and 5 inner rows, the count is 1 + 5 + 1 = 7.
        return headerCount() + adapter.getItemCount() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // With a header and 5 inner rows, position 6 gives inner index 5. That equals the inner
        // count, so it is the footer slot.
        int inner = position - headerCount();
        if (footerView != null && inner == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(inner);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_HEADER ? headerView : footerView;
            // A header or footer view can sit in one holder at a time.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A header or footer view without layout params gets full width and wrapped height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass just wraps the
            // view.
            return new RecyclerView.ViewHolder(view) { };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The header and footer have nothing to bind. Inner rows get the position minus the header
        // offset, so position 3 with a header binds inner row 2.
        if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) {
            adapter.onBindViewHolder(holder, position - headerCount());
        }
    }
}
