// Stand-in for Firebase Analytics (measurement) internal MeasurementRuntime: only the members app/core/TaskRunnable.java calls.
package measurement;

public class MeasurementRuntime {
    public UploadScheduler batchUploader;
    public Object clock;
    public MeasurementConfig config;
    public android.content.Context context;
    public MeasurementLogger logger;
    public MeasurementPrefs prefs;
    public WorkerScheduler scheduler;
    public TriggerManager triggerManager;
    public MeasurementUtils utils;

    public ServiceClient getServiceClient() {
        return null;
    }

    public static void requireActive(TriggerManager p0) {
    }

    public static void requireCreated(Object p0) {
    }

    public static void requireInitialized(Object p0) {
    }

    public static void requireReady(Object p0) {
    }
}
