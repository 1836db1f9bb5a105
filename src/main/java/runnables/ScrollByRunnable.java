package runnables;

import app.draglist.AutoScroller2;

/**
 * Repeats AutoScroller2.scrollBy with the same offsets, so scrolling goes on every 12 ms until the
 * scroller stops.
 */
public final class ScrollByRunnable implements Runnable {
    public final AutoScroller2 scroller;
    public final int dx;
    public final int dy;
    public final int kind;

    public ScrollByRunnable(AutoScroller2 scroller, int dx, int dy, int kind) {
        this.scroller = scroller;
        this.dx = dx;
        this.dy = dy;
        this.kind = kind;
    }

    @Override
    public void run() {
        scroller.scrollBy(dx, dy);
    }
}
