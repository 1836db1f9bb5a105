/*
 * Gives each grid cell left, right and top padding so edge columns get a full spacing margin and
 * inner gaps get half from each side. Callers must set spanCount and spacing before layout,
 * because a spanCount of 0 makes the modulo divide by zero.
 */
package app.home.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Every mode computes the same offsets; the default branch writes the last-column test as
 * (position % spanCount) + 1 == spanCount, which matches the other two.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    public int spacing;
    public int spanCount;

    public GridSpacingDecoration(int i) {
        this.mode = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.mode) {
            case 0:
                recyclerView.getClass();
                int layoutPosition = recyclerView.getChildLayoutPosition(view);
                // Positions below 0, such as a view with no adapter position, leave rect
                // unchanged.
                if (layoutPosition < 0) {
                } else {
                    // With spacing 20 and spanCount 3, position 0 gets left 20 and right 10,
                    // position 1 gets 10 and 10, and position 2 gets 10 and 20; every cell gets
                    // top 20 and bottom 0. Halving is integer division, so a spacing of 15 gives
                    // 7. When spanCount is 1 this first branch always wins, giving left spacing
                    // and right spacing / 2.
                    if (layoutPosition % this.spanCount == 0) {
                        rect.left = this.spacing;
                        rect.right = this.spacing / 2;
                    } else if (layoutPosition % this.spanCount == this.spanCount - 1) {
                        rect.left = this.spacing / 2;
                        rect.right = this.spacing;
                    } else {
                        rect.right = this.spacing / 2;
                        rect.left = this.spacing / 2;
                    }
                    rect.top = this.spacing;
                    rect.bottom = 0;
                }
                break;
            case 1:
                recyclerView.getClass();
                int layoutPosition2 = recyclerView.getChildLayoutPosition(view);
                if (layoutPosition2 < 0) {
                } else {
                    if (layoutPosition2 % this.spanCount == 0) {
                        rect.left = this.spacing;
                        rect.right = this.spacing / 2;
                    } else if (layoutPosition2 % this.spanCount == this.spanCount - 1) {
                        rect.left = this.spacing / 2;
                        rect.right = this.spacing;
                    } else {
                        rect.right = this.spacing / 2;
                        rect.left = this.spacing / 2;
                    }
                    rect.top = this.spacing;
                    rect.bottom = 0;
                }
                break;
            default:
                recyclerView.getClass();
                int layoutPosition3 = recyclerView.getChildLayoutPosition(view);
                if (layoutPosition3 < 0) {
                } else {
                    if (layoutPosition3 % this.spanCount == 0) {
                        rect.left = this.spacing;
                        rect.right = this.spacing / 2;
                    } else if ((layoutPosition3 % this.spanCount) + 1 == this.spanCount) {
                        rect.left = this.spacing / 2;
                        rect.right = this.spacing;
                    } else {
                        rect.right = this.spacing / 2;
                        rect.left = this.spacing / 2;
                    }
                    rect.top = this.spacing;
                    rect.bottom = 0;
                }
                break;
        }
    }
}
