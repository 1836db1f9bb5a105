// Stand-in for Firebase Analytics (measurement) internal ConsentType: only the members app/home/listeners/TaggedDelegate.java and app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ConsentType {
    public static measurement.ConsentType AD_STORAGE;
    public static measurement.ConsentType AD_USER_DATA;
    public static measurement.ConsentType ANALYTICS_STORAGE;

    public static Object values() {
        return null;
    }
}
