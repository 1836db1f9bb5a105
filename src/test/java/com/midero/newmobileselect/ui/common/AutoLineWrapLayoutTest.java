/*
 * Checks the wrap rule of AutoLineWrapLayout with three fixed-size children in a 250-pixel row,
 * where the third child, which would pass the right edge, starts a new row.
 */
package com.midero.newmobileselect.ui.common;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import app.picker.GridLayoutParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoLineWrapLayoutTest {

    /**
     * The child reports the given size whatever specs it receives, so positions depend only on the
     * layout.
     */
    private static View child(AutoLineWrapLayout parent, int width, int height) {
        View v = new View(parent.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(width, height);
            }
        };
        parent.addView(v, new GridLayoutParams());
        return v;
    }

    @Test
    public void wrapsTheChildThatWouldPassTheRightEdge() {
        AutoLineWrapLayout layout = new AutoLineWrapLayout(RuntimeEnvironment.getApplication(), null);
        View a = child(layout, 100, 40);
        View b = child(layout, 100, 40);
        View c = child(layout, 100, 40);
        // Width is exactly 250 and height unspecified, so the layout chooses its own height.
        layout.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 250, layout.getMeasuredHeight());

        assertEquals(0, a.getLeft());
        // 100 plus a one-pixel gap puts b at 101; c would start at 202 and end at 302, past 250,
        // so it wraps to left 0, top 41 (40 + 1), and two rows of 41 give 82.
        assertEquals(101, b.getLeft());
        assertEquals(0, c.getLeft());
        assertEquals(41, c.getTop());
        assertEquals(82, layout.getMeasuredHeight());
    }
}
