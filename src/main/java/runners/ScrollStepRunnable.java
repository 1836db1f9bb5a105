package runners;

import app.draglist.AutoScroller2;

/**
 * One step of AutoScroller2's auto-scroll while a row is dragged near an edge: scrolls by one
 * step in the given direction (1 or -1), then lets the scroller post the next step.
 */
public final class ScrollStepRunnable implements Runnable {
    public final AutoScroller2 scroller;
    public final int direction;
    public final int kind;

    public ScrollStepRunnable(AutoScroller2 scroller, int direction, int kind) {
        this.scroller = scroller;
        this.direction = direction;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (scroller.scrolling) {
            scroller.recyclerView.scrollBy(0, direction * scroller.scrollStep);
            scroller.autoScrollVertical(direction);
        }
    }
}
