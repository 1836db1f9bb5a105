// Stand-in for LoopingViewPager's AutoScroller: moves the pager to the next page a while after each page is shown, while the lifecycle is resumed.
package com.kenilt.loopingviewpager.scroller;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.ViewPager;

import com.kenilt.loopingviewpager.widget.LoopingViewPager;

import java.util.WeakHashMap;

public final class AutoScroller {
    private static final WeakHashMap<LoopingViewPager, AutoScroller> active = new WeakHashMap<>();

    public final long interval = 3000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollTask;
    private final LoopingViewPager pager;
    // The pager and the page index as the library's own scroll task reads them.
    public final LoopingViewPager l;
    public int m;
    private final Lifecycle lifecycle;
    private final LifecycleEventObserver observer;
    private final ViewPager.OnPageChangeListener pageListener;

    public AutoScroller(LoopingViewPager pager, Lifecycle lifecycle) {
        this.pager = pager;
        this.l = pager;
        this.lifecycle = lifecycle;
        // A new scroller on the same pager takes over from the previous one.
        AutoScroller previous = active.put(pager, this);
        if (previous != null) {
            previous.detach();
        }
        scrollTask = () -> pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                handler.removeCallbacks(scrollTask);
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    handler.postDelayed(scrollTask, interval);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_PAUSE) {
                handler.removeCallbacks(scrollTask);
            } else if (event == Lifecycle.Event.ON_RESUME) {
                handler.removeCallbacks(scrollTask);
                handler.postDelayed(scrollTask, interval);
            }
        };
        lifecycle.addObserver(observer);
    }

    private void detach() {
        handler.removeCallbacks(scrollTask);
        lifecycle.removeObserver(observer);
        pager.removeOnPageChangeListener(pageListener);
    }
}
