// Stand-in for Firebase Analytics (measurement) internal AppServices: only the members app/core/BackgroundTask.java, app/home/listeners/TaggedDelegate.java and app/measurement/task/MeasurementTask.java calls.
package measurement;

public class AppServices {
    public int componentCount;
    public Object componentsInitialized;
    public measurement.MeasurementConfig config;
    public Object connector;
    public android.content.Context context;
    public Object defaultCollection;
    public Object environment;
    public CharSequence explicitAppId;
    public measurement.MeasurementFrontend frontend;
    public measurement.AppIdentity identity;
    public java.util.concurrent.atomic.AtomicInteger initializedCount;
    public Object localStore;
    public measurement.Logger logger;
    public Object origin;
    public measurement.PrefsHolder prefs;
    public String resourcePackage;
    public measurement.WorkerScheduler scheduler;
    public measurement.SessionTracker sessionTracker;
    public long startTime;
    public measurement.Telemetry telemetry;
    public Object uploadScheduler;
    public measurement.MeasurementUtils utils;

    public boolean canUpload() {
        return false;
    }

    public static void checkInitialized(measurement.Logger p0) {
    }

    public CharSequence getConfiguredAdMobAppId() {
        return null;
    }

    public measurement.ServiceConnector getConnector() {
        return null;
    }

    public Object getDataStore() {
        return null;
    }

    public measurement.AppIdentity getIdentity() {
        return null;
    }

    public int getMeasurementState() {
        return 0;
    }

    public boolean isCollectionEnabled() {
        return false;
    }

    public boolean isMeasurementEnabled() {
        return false;
    }

    public static void requireTelemetry(measurement.Telemetry p0) {
    }

    public static void verifyActive(measurement.MeasurementFrontend p0) {
    }

    public static void verifyActive(measurement.SessionTracker p0) {
    }

    public static void verifyComponent(measurement.WorkerScheduler p0) {
    }

    public static void verifyComponent(measurement.Logger p0) {
    }

    public static void verifyCreated(measurement.MeasurementUtils p0) {
    }

    public static void verifyCreated(measurement.PrefsHolder p0) {
    }

    public static void verifyPresent(Object p0) {
    }
}
