/*
 * Runs timed scroll steps on a DragItemRecyclerView. handleDragState turns a direction code into
 * an axis and a sign, sets the scrolling flag and calls one step method. Each step posts a
 * follow-up runnable to the handler 12 ms later, and both step methods return without posting once
 * scrolling is false, so clearing that flag ends the chain.
 */
package app.draglist;

import runners.ScrollStepRunnable;

import android.os.Handler;

import com.woxthebox.draglistview.DragItemRecyclerView;

import types.EditTypeCode;

public final class AutoScroller2 {
    public Handler handler;
    public long lastScrollTime;
    public DragItemRecyclerView recyclerView;
    public boolean scrolling;
    public int scrollStep;

    /**
     * When 1, direction codes 2 and 3 scroll sideways through scrollBy; otherwise they go to
     * autoScrollVertical.
     */
    public int state = 0;

    /**
     * Resets lastScrollTime only after more than 1000 ms have passed since it was last set, then
     * posts a ScrollStepRunnable carrying the direction and 4.
     */
    public final void autoScrollVertical(int direction) {
        if (this.scrolling) {
            if (System.currentTimeMillis() - this.lastScrollTime > 1000L) {
                this.lastScrollTime = System.currentTimeMillis();
            }
            this.handler.postDelayed(new ScrollStepRunnable(this, direction, 4), 12L);
        }
    }

    public final void scrollBy(int dx, int dy) {
        if (this.scrolling) {
            DragItemRecyclerView dragItemRecyclerView = this.recyclerView;
            // When W0 equals 3 the view is not scrolled and T0.scrolling is cleared instead; the
            // follow-up post below still happens.
            if (dragItemRecyclerView.W0 != 3) {
                dragItemRecyclerView.scrollBy(dx, dy);
                dragItemRecyclerView.r0();
            } else {
                dragItemRecyclerView.T0.scrolling = false;
            }
            this.handler.postDelayed(new runnables.ScrollByRunnable(this, dx, dy, 2), 12L);
        }
    }

    public final void handleDragState(int direction) {
        int directionIndex = EditTypeCode.code(direction);
        int step = this.scrollStep;
        // Index 0 scrolls by +scrollStep on y, 1 by -scrollStep on y, 2 and 3 by +scrollStep and
        // -scrollStep on x when state is 1, and other indices do nothing. Each branch sets
        // scrolling before its call because the step methods do nothing while it is false. For
        // example, scrollStep 10, index 3 and state 1 give scrollBy(-10, 0).
        if (directionIndex != 0) {
            if (directionIndex == 1) {
                int negativeStep = -step;
                if (!this.scrolling) {
                    this.scrolling = true;
                    scrollBy(0, negativeStep);
                }
            } else if (directionIndex != 2) {
                if (directionIndex != 3) {
                    return;
                }
                if (this.state == 1) {
                    int negativeStep = -step;
                    if (!this.scrolling) {
                        this.scrolling = true;
                        scrollBy(negativeStep, 0);
                    }
                } else if (!this.scrolling) {
                    this.scrolling = true;
                    autoScrollVertical(-1);
                }
            } else if (this.state == 1) {
                if (!this.scrolling) {
                    this.scrolling = true;
                    scrollBy(step, 0);
                }
            } else if (!this.scrolling) {
                this.scrolling = true;
                autoScrollVertical(1);
            }
        } else if (!this.scrolling) {
            this.scrolling = true;
            scrollBy(0, step);
        }
    }
}
