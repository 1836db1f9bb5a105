// Stand-in for Play services basement internal Checks: only the members app/core/TaskRunnable.java calls.
package checks;

public class Checks {
    public static void checkNotNull(measurement.ConfigListener p0) {
    }
}
