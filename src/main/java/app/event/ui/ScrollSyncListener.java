/*
 * Scroll listener with two behaviors picked by mode. Mode 0 treats target as the attendance
 * fragment and requests more records near the list end. Any other mode treats target as a
 * ScrollBarState, recomputing after each scroll whether each bar is needed, its thumb size and
 * position, and the bar state. The target's type must match the mode, since it is cast without a
 * check.
 */
package app.event.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.ui.event.EventAttendanceFragment;

import recycler.ScrollBarState;

public final class ScrollSyncListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final Object target;

    public ScrollSyncListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (mode) {
            case 0:
                // Assumes a LinearLayoutManager; with 20 items the next page is requested once the
                // last visible position reaches 15, and again on every later scroll event while it
                // stays there.
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                EventAttendanceFragment eventAttendanceFragment = (EventAttendanceFragment) target;
                // Load the next page when the list is scrolled near its end
                if (lastPosition >= eventAttendanceFragment.eventRecordPage.getItemCount() - 5) {
                    eventAttendanceFragment.loadEventRecords(false);
                    return;
                }
                return;

            default: {
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                ScrollBarState scrollBarState = (ScrollBarState) target;
                int computeVerticalScrollRange = scrollBarState.recyclerView.computeVerticalScrollRange();
                // A bar is needed only when the content range exceeds the view's size and the view
                // is at least minimumRange long.
                scrollBarState.needVerticalBar = computeVerticalScrollRange - scrollBarState.viewHeight > 0 && scrollBarState.viewHeight >= scrollBarState.minimumRange;
                int computeHorizontalScrollRange = scrollBarState.recyclerView.computeHorizontalScrollRange();
                scrollBarState.needHorizontalBar = computeHorizontalScrollRange - scrollBarState.viewWidth > 0 && scrollBarState.viewWidth >= scrollBarState.minimumRange;
                boolean z = scrollBarState.needVerticalBar;
                if (!z && !scrollBarState.needHorizontalBar) {
                    if (scrollBarState.state != 0) {
                        scrollBarState.setState(0);
                        return;
                    }
                    return;
                }
                if (z) {
                    int i3 = scrollBarState.viewHeight;
                    float f = i3;
                    // Example: height 1000, range 4000, offset 1000 gives center (500 + 1000) *
                    // 1000 / 4000 = 375 and thumb height min(1000, 1000000 / 4000) = 250, so the
                    // thumb takes the visible fraction of the view.
                    scrollBarState.verticalThumbCenter = (int) (((f / 2.0f) + computeVerticalScrollOffset) * f / computeVerticalScrollRange);
                    scrollBarState.verticalThumbHeight = Math.min(i3, (i3 * i3) / computeVerticalScrollRange);
                }
                if (scrollBarState.needHorizontalBar) {
                    int i4 = scrollBarState.viewWidth;
                    float f2 = i4;
                    scrollBarState.horizontalThumbCenter = (int) (((f2 / 2.0f) + computeHorizontalScrollOffset) * f2 / computeHorizontalScrollRange);
                    scrollBarState.horizontalThumbWidth = Math.min(i4, (i4 * i4) / computeHorizontalScrollRange);
                }
                int i5 = scrollBarState.state;
                if (i5 == 0 || i5 == 1) {
                    scrollBarState.setState(1);
                    return;
                }
                return;
            }
        }
    }
}
