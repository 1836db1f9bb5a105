// Stand-in for library internal PackageChecker: only the members app/measurement/task/MeasurementTask.java calls.
package platform;

public class PackageChecker {
    public static boolean of(android.content.Context p0) {
        return false;
    }
}
