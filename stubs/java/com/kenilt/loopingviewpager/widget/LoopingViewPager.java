// Stand-in for LoopingViewPager (com.kenilt): a ViewPager over a looping adapter (first and last pages repeat the last and first real pages) that jumps from those copies to the real pages and speaks in real page positions.
package com.kenilt.loopingviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class LoopingViewPager extends ViewPager {
    private final HashMap<OnPageChangeListener, OnPageChangeListener> wrappedListeners = new HashMap<>();

    public LoopingViewPager(Context context) {
        super(context);
        addEdgeJump();
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEdgeJump();
    }

    private boolean looping() {
        PagerAdapter adapter = getAdapter();
        return adapter != null && adapter.getCount() > 2;
    }

    private int realCount() {
        return looping() ? getAdapter().getCount() - 2 : (getAdapter() == null ? 0 : getAdapter().getCount());
    }

    private int toReal(int position) {
        if (!looping()) {
            return position;
        }
        int count = realCount();
        return ((position - 1) % count + count) % count;
    }

    private void addEdgeJump() {
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && looping()) {
                    int current = LoopingViewPager.super.getCurrentItem();
                    if (current == 0) {
                        LoopingViewPager.super.setCurrentItem(realCount(), false);
                    } else if (current == realCount() + 1) {
                        LoopingViewPager.super.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /** The real page shown. */
    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    /** item is a real page; -1 and the real count reach the copies at either end. */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(looping() ? item + 1 : item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(looping() ? item + 1 : item, smoothScroll);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (looping()) {
            super.setCurrentItem(1, false);
        }
    }

    /** The listener hears real page positions. */
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener wrapper = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(toReal(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        wrappedListeners.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener wrapper = wrappedListeners.remove(listener);
        super.removeOnPageChangeListener(wrapper != null ? wrapper : listener);
    }

    // Entry point of the library's own adapter-refresh task (app/dispatch2/TaskRunnable kind 7).
    public static void y(PagerAdapter adapter, LoopingViewPager pager) {
    }
}
