/*
 * Touch listener that acts only when mode is nonzero, arming or cancelling the delayed dismissal
 * of a PopupController's popup; it returns false in every case, so the touch still reaches the
 * view's own handling.
 */
package app.draglist;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import popup.PopupController;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Mode 0 never reads target; any other mode requires target to be a PopupController.
        switch (this.mode) {
            case 0:
                return false;
            default:
                int action = event.getAction();
                // The casts truncate toward zero, so an x of -0.5 becomes 0 and counts as inside
                // the bounds.
                int x = (int)event.getX();
                int y = (int)event.getY();
                PopupController popup = (PopupController)this.target;
                if (action == 0) {
                    PopupWindow window = popup.popupWindow;
                    // A press inside the popup's bounds schedules dismissal after 250 ms; action 1
                    // (ACTION_UP) or 3 (ACTION_CANCEL) cancels it, so only a press held that long
                    // dismisses.
                    if (window != null && window.isShowing() && x >= 0 && x < popup.popupWindow.getWidth() && y >= 0 && y < popup.popupWindow.getHeight()) {
                        popup.handler.postDelayed(popup.dismissRunnable, 250L);
                    }
                }

                if (action == 1 || action == 3) {
                    popup.handler.removeCallbacks(popup.dismissRunnable);
                }

                return false;
        }
    }

    public PopupTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
