// Stand-in for Play services basement internal PackageChecker: only the members app/measurement/task/MeasurementTask.java calls.
package platform;

public class PackageChecker {
    public boolean isCallerInstantApp() {
        return false;
    }

    public static PackageChecker of(android.content.Context p0) {
        return null;
    }
}
