package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once the view is laid out, gives it the height that keeps the image's ratio (height / width)
 * at its width, but no more than maxHeight; then stops listening.
 */
public final class LimitTargetSizeViewTreeObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int maxHeight;
    public final double ratio;

    public LimitTargetSizeViewTreeObserver(View view, int maxHeight, double ratio) {
        this.view = view;
        this.maxHeight = maxHeight;
        this.ratio = ratio;
    }

    @Override
    public void onGlobalLayout() {
        int width = this.view.getWidth();
        if (width <= 0) {
            return;
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = (int) (width * this.ratio);
        if (this.maxHeight > 0 && height > this.maxHeight) {
            height = this.maxHeight;
        }
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            this.view.setLayoutParams(params);
        }
    }
}
