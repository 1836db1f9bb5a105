/*
 * Holds shared interpolation helpers: plain, clamped and integer linear interpolation, plus single
 * shared instances of the linear, decelerate and motion-curve interpolators.
 */
package interpolation;

import interpolator.MotionCurve;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.util.NumberHelpers;

public abstract class InterpolatorUtils {
    //
    // lerp related helpers
    //

    public static float lerp(float from, float to, float progress) {
        return NumberHelpers.lerp(to, from, progress, from);
    }

    public static float clampedLerp(float from, float to, float start, float end, float input) {
        // Inputs at or below start give from, and inputs at or above end give to. Between the two,
        // the input is rescaled to a 0..1 progress. For example, start 10, end 20 and input 15
        // give progress 0.5.
        return input <= start ? from : (input >= end ? to : lerp(from, to, (input - start) / (end - start)));
    }

    public static int lerpInt(int from, float progress, int to) {
        // Progress is not clamped, and the scaled difference is rounded. For example, from 10, to
        // 20 and progress 0.25 give 10 + round(2.5) = 13.
        return from + Math.round(progress * (to - from));
    }

    //
    // Interpolators
    //

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static final MotionCurve accelerate = new MotionCurve(1);
    public static final MotionCurve decelerate = new MotionCurve(0);
    public static final MotionCurve standard = new MotionCurve(MotionCurve.CURVE_VALUES);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
