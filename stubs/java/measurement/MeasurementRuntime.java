// Stand-in for Firebase Analytics (measurement) internal MeasurementRuntime: only the members app/core/TaskRunnable.java calls.
package measurement;

public class MeasurementRuntime {
    public Object batchUploader;
    public Object clock;
    public measurement.MeasurementConfig config;
    public android.content.Context context;
    public measurement.MeasurementLogger logger;
    public measurement.MeasurementPrefs prefs;
    public measurement.WorkerScheduler scheduler;
    public measurement.TriggerManager triggerManager;
    public measurement.MeasurementUtils utils;

    public measurement.ServiceClient getServiceClient() {
        return null;
    }

    public static void requireActive(measurement.TriggerManager p0) {
    }

    public static void requireCreated(Object p0) {
    }

    public static void requireInitialized(measurement.MeasurementPrefs p0) {
    }

    public static void requireInitialized(measurement.MeasurementUtils p0) {
    }

    public static void requireReady(measurement.WorkerScheduler p0) {
    }

    public static void requireReady(measurement.MeasurementLogger p0) {
    }
}
