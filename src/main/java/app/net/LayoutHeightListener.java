/*
 * After the first global layout, sets a view's height to its measured width less widthPadding,
 * times heightRatio, then logs both numbers.
 */
package app.net;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int widthPadding;
    public final double heightRatio;

    public LayoutHeightListener(View view, int widthPadding, double heightRatio) {
        this.view = view;
        this.widthPadding = widthPadding;
        this.heightRatio = heightRatio;
    }

    @Override
    public final void onGlobalLayout() {
        View v = view;
        // Unregistering first makes this run only once, since setLayoutParams starts another
        // layout pass.
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = v.getWidth() - widthPadding;
        // For example, width 1080, padding 40 and ratio 0.5625 give 1040 and 585; the cast drops
        // any fraction.
        int height = (int) (width * heightRatio);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = height;
        v.setLayoutParams(lp);
        AppUtils.logDebug("width = " + width + ", height = " + lp.height);
    }
}
