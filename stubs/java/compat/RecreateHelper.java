// Stand-in for AndroidX core internal RecreateHelper: only the members app/measurement/task/MeasurementTask.java calls.
package compat;

public class RecreateHelper {
    public static java.lang.reflect.Method stopWithReason;
    public static java.lang.reflect.Method stopWithoutReason;
}
