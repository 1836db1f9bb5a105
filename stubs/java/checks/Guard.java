// Stand-in for Play services basement internal Guard: only the members app/measurement/task/MeasurementTask.java calls.
package checks;

public class Guard {
    public static void requireArgument(boolean p0) {
    }

    public static void requireNotEmpty(String p0) {
    }

    public static void requireNotNull(String p0) {
    }

    public static void requireState(String p0, boolean p1) {
    }
}
