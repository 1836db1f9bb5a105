// Stand-in for Firebase Analytics (measurement) internal UploadController: only the members app/core/TaskRunnable.java calls.
package measurement;

public class UploadController {
    public ConfigListener configListener;
    public Object consentStore;
    public Object expectedCount;
    public Object filterStore;
    public java.util.concurrent.atomic.AtomicBoolean initialized;
    public Object networkChecker;
    public Object registeredCount;
    public Object sessionStore;
    public MeasurementStore store;
    public Object uploadScheduler;
    public UploadState uploadState;

    public Object getClock() {
        return null;
    }

    public MeasurementConfig getConfig() {
        return null;
    }

    public MeasurementLogger getLogger() {
        return null;
    }

    public WorkerScheduler getWorker() {
        return null;
    }

    public static void requireInitialized(MeasurementStore p0) {
    }

    public void startUpload() {
    }
}
