// Stand-in for Firebase Analytics (measurement) internal AppConfig: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class AppConfig {
    public static measurement.ConfigFlag BATCH_UPLOADS;
    public static Object HEALTH_MONITOR_INTERVAL;
    public static measurement.ConfigFlag IGNORE_ADMOB_APP_ID;
    public static Object RECONNECT_DELAY;
    public static measurement.ConfigFlag RECONNECT_ON_SERVICE_ERROR;
    public static Object TRIGGER_FETCH_DELAY;
    public static measurement.ConfigFlag TRIGGER_URIS;
    public static Object UPLOAD_JOB_DELAY;
}
