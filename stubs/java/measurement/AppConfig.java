// Stand-in for Firebase Analytics (measurement) internal AppConfig: only the members app/core/NetworkSession.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class AppConfig {
    public static Object ALLOW_OVERSIZED_FIRST_EVENT;
    public static ConfigFlag BATCH_UPLOADS;
    public static ConfigFlag HEALTH_MONITOR_INTERVAL;
    public static ConfigFlag IGNORE_ADMOB_APP_ID;
    public static ConfigFlag MAX_BATCH_EVENT_COUNT;
    public static ConfigFlag MAX_BATCH_SIZE_BYTES;
    public static ConfigFlag RECONNECT_DELAY;
    public static ConfigFlag RECONNECT_ON_SERVICE_ERROR;
    public static ConfigFlag TRIGGER_FETCH_DELAY;
    public static ConfigFlag TRIGGER_URIS;
    public static ConfigFlag UPLOAD_JOB_DELAY;
}
