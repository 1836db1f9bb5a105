// Stand-in for Firebase Analytics (measurement) internal AppIdResolver: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class AppIdResolver {
    public static String getResourcePackageName(android.content.Context p0) {
        return null;
    }

    public static String resolveGoogleAppId(android.content.Context p0, String p1) {
        return null;
    }
}
