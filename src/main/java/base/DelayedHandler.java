package base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.midero.newmobileselect.ui.home.home.HomeMarqueeView;

/**
 * Main-thread handler driving the home marquee (kind 2). Message 101 plays the out animation of
 * the shown entry and queues 100 for when it ends; message 100 moves to the next entry, wrapping
 * to the first, and shows it.
 */
public final class DelayedHandler extends Handler {
    public final int kind;
    public final Object target;

    public DelayedHandler(int kind, Object target) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        HomeMarqueeView view = (HomeMarqueeView) target;
        if (msg.what == 101) {
            Animation out = AnimationUtils.loadAnimation(view.context, view.outAnimResId);
            view.startAnimation(out);
            sendEmptyMessageDelayed(100, out.getDuration());
        } else if (msg.what == 100) {
            int count = view.adapter == null || view.adapter.list == null ? 0 : view.adapter.list.length();
            view.currentIndex = count == 0 ? 0 : (view.currentIndex + 1) % count;
            view.showCurrentItem();
        }
    }
}
