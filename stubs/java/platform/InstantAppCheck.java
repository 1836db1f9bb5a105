// Stand-in for Play services basement internal InstantAppCheck: only the members app/measurement/task/MeasurementTask.java calls.
package platform;

public class InstantAppCheck {
    public static boolean isInstantApp(android.content.Context p0) {
        return false;
    }
}
