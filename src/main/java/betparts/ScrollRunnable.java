package betparts;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetFragment;

/**
 * Posted by GeneralBetFragment once views are laid out: kind 0 scrolls the slip tabs to the last
 * one, kind 1 scrolls the screen to the bottom, where the option just switched on is shown.
 */
public final class ScrollRunnable implements Runnable {
    public final GeneralBetFragment fragment;
    public final int kind;

    public ScrollRunnable(GeneralBetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.views == null) {
            return;
        }
        if (kind == 0) {
            Object parent = ((View) fragment.views.tabContainer).getParent();
            if (parent instanceof HorizontalScrollView) {
                ((HorizontalScrollView) parent).fullScroll(View.FOCUS_RIGHT);
            }
        } else {
            View scroll = (View) fragment.views.verticalScroll;
            if (scroll instanceof ScrollView) {
                ((ScrollView) scroll).fullScroll(View.FOCUS_DOWN);
            }
        }
    }
}
