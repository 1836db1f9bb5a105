// Stand-in for library internal RecreateHelper: only the members app/measurement/task/MeasurementTask.java calls.
package compat;

public class RecreateHelper {
    public static reflect.Method stopWithReason;
    public static Object stopWithoutReason;
}
