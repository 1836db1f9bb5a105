// Stand-in for library internal PackageChecker: only the members app/measurement/task/MeasurementTask.java calls.
package platform;

public class PackageChecker {
    public boolean isCallerInstantApp;

    public boolean isCallerInstantApp() {
        return false;
    }

    public static PackageChecker of(android.content.Context p0) {
        return null;
    }
}
