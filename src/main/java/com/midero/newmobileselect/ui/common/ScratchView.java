/*
 * Lets the user rub away an overlay drawn over an image and reports to the demo fragment once more
 * than half of it is gone. Touch events build a smoothed Path: down starts it, move extends it
 * with quadratic curves, and up draws it onto the overlay bitmap through maskCanvas with
 * erasePaint. onDraw also paints the in-progress path onto that overlay and draws the overlay over
 * the image while scratching is enabled and not finished. After each lift the overlay's
 * transparent pixels are counted, and crossing 50 percent sets finished, turns scratching off and
 * may show the result.
 */
package com.midero.newmobileselect.ui.common;

import app.ui.ListenerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.midero.newmobileselect.ui.scratch.ScratchDemoFragment;

import items.ScratchItem;

import app.net.AppUtils;

import androidx.appcompat.widget.AppCompatImageView;

public class ScratchView extends AppCompatImageView {

    public ListenerAdapter listener;
    public Canvas maskCanvas;
    public Paint erasePaint;
    public Path erasePath;
    public Bitmap maskBitmap;

    public float lastX = 0.0f;
    public float lastY = 0.0f;
    /**
     * Minimum movement along either axis before the path is extended; smaller moves only trigger a
     * redraw.
     */
    public float scale = 0.0f;

    public boolean scratchEnabled = false;
    public boolean finished = false;
    public boolean touched = false;


    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);


    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once finished is set the overlay is no longer drawn, so the whole image underneath
        // shows.
        if(this.scratchEnabled && !this.finished){
            maskCanvas.drawPath(erasePath, erasePaint);
            canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
        }



    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Events are still consumed while scratching is disabled, so touches do not pass to views
        // below.
        if (!scratchEnabled) {
            return true;
        }
        if (!touched) {
            touched = true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                float startX = event.getX();
                float startY = event.getY();

                erasePath.reset();          //reset last scratched path
                erasePath.moveTo(startX, startY);

                lastX = startX;
                lastY = startY;

                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float currX = event.getX();
                float currY = event.getY();

                float dx = Math.abs(currX - lastX);
                float dy = Math.abs(currY - lastY);

                // For example with scale 4, last point (10,10) and current point (13,16), dy is 6,
                // so a curve is added with control (10,10) ending at the midpoint (11.5,13).
                if (dx >= scale || dy >= scale) {
                    float endX = (currX + lastX) / 2;
                    float endY = (currY + lastY) / 2;
                    erasePath.quadTo(lastX, lastY, endX, endY);
                    lastX = currX;
                    lastY = currY;
                }

                invalidate(); //refresh picture
                break;
            case MotionEvent.ACTION_UP:
                currX = event.getX();
                currY = event.getY();

                erasePath.lineTo(currX, currY);

                // The finished stroke is committed to the overlay before the path is cleared, so
                // the erased area stays for the pixel count below.
                maskCanvas.drawPath(erasePath, erasePaint);
                erasePath.reset();

                //calculate fully scratched percent

                int width = getWidth();
                int height = getHeight();
                int pixCount = width * height;
                int[] pixels = new int[pixCount];

                float scrubablePixCount = pixCount;
                maskBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

                float clear = 0.0f;
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        // Pixels are stored row by row, so column i of row j sits at i + j *
                        // width.
                        int index = i + j * width;
                        if (pixels[index] == Color.TRANSPARENT) {
                            clear++;
                        }
                    }
                }

                if (clear > 0.0f && scrubablePixCount > 0.0f) {
                    // For example a 200 by 100 view has 20000 pixels; 10500 transparent ones give
                    // 52 percent and finish, while exactly 10000 gives 50, which is not above the
                    // threshold.
                    int percent = (int) (clear * 100 / scrubablePixCount);

                    AppUtils.logDebug("scratch percent = " + percent);
                    final int threshold = 50;
                    //if clear pixel count is larger than threshold value
                    if (percent > threshold && !finished) {
                        ScratchDemoFragment fragment = (ScratchDemoFragment) listener.target;
                        fragment.setScratchable(false);
                        if (((ScratchItem) fragment.scratchItems.get(fragment.currentIndex)).showResult) {
                            fragment.setResultShown(true);
                        }
                        // Set after the fragment callbacks so later lifts never report again.
                        finished = true;
                        postInvalidate();
                    }
                }
                invalidate();  //refresh picture
                break;
        }
        return true;
    }
}
