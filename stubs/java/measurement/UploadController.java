// Stand-in for Firebase Analytics (measurement) internal UploadController: only the members app/core/TaskRunnable.java calls.
package measurement;

public class UploadController {
    public measurement.ConfigListener configListener;
    public Object consentStore;
    public Object expectedCount;
    public Object filterStore;
    public Object initialized;
    public Object networkChecker;
    public Object registeredCount;
    public Object sessionStore;
    public measurement.MeasurementStore store;
    public Object uploadScheduler;
    public Object uploadState;

    public Object getClock() {
        return null;
    }

    public measurement.MeasurementConfig getConfig() {
        return null;
    }

    public Object getLogger() {
        return null;
    }

    public Object getWorker() {
        return null;
    }

    public static void requireInitialized(measurement.MeasurementStore p0) {
    }

    public void startUpload() {
    }
}
