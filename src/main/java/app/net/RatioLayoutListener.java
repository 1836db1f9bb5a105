package app.net;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once the view is laid out, sets its height to ratio times its width (kind 0), and stops
 * listening.
 */
public final class RatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int kind;
    public final double ratio;

    public RatioLayoutListener(View view, int kind, double ratio) {
        this.view = view;
        this.kind = kind;
        this.ratio = ratio;
    }

    @Override
    public final void onGlobalLayout() {
        int width = view.getWidth();
        if (width <= 0) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) (width * ratio);
        view.setLayoutParams(params);
    }
}
