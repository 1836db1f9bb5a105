/*
 * Scrolls one of the fragment's containers fully when run. Direction 0 scrolls scrollContainer,
 * and any other value scrolls itemScroll, each with its own fixed fullScroll code. viewHolder is
 * read only at run time, so it must be set by then.
 */
package callator;

import com.midero.newmobileselect.ui.choosebet.callator.CallaTorFragment;

public final class ScrollRunnable implements Runnable {
    public final int direction;
    public final CallaTorFragment fragment;

    public ScrollRunnable(CallaTorFragment fragment, int direction) {
        this.direction = direction;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.direction) {
            case 0: {
                fragment.viewHolder.scrollContainer.fullScroll('\u0082');
                return;
            }
            default: {
                fragment.viewHolder.itemScroll.fullScroll('B');
            }
        }
    }
}
