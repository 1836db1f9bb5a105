// Stand-in for Firebase Analytics (measurement) internal AppServices: only the members app/core/BackgroundTask.java, app/core/NetworkSession.java, app/home/listeners/TaggedDelegate.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class AppServices {
    public Object clock;
    public int componentCount;
    public Object componentsInitialized;
    public MeasurementConfig config;
    public ServiceConnector connector;
    public android.content.Context context;
    public Boolean defaultCollection;
    public EnvironmentInfo environment;
    public CharSequence explicitAppId;
    public MeasurementFrontend frontend;
    public AppIdentity identity;
    public java.util.concurrent.atomic.AtomicInteger initializedCount;
    public LocalStore localStore;
    public Logger logger;
    public Object origin;
    public PrefsHolder prefs;
    public String resourcePackage;
    public WorkerScheduler scheduler;
    public SessionTracker sessionTracker;
    public long startTime;
    public Telemetry telemetry;
    public UploadScheduler uploadScheduler;
    public MeasurementUtils utils;

    public boolean canUpload() {
        return false;
    }

    public static void checkInitialized(Logger p0) {
    }

    public String getConfiguredAdMobAppId() {
        return null;
    }

    public ServiceConnector getConnector() {
        return null;
    }

    public LocalStore getDataStore() {
        return null;
    }

    public AppIdentity getIdentity() {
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

    public static void requireTelemetry(Telemetry p0) {
    }

    public static void verifyActive(Object p0) {
    }

    public static void verifyComponent(Object p0) {
    }

    public static void verifyCreated(Object p0) {
    }

    public static void verifyPresent(Object p0) {
    }
}
