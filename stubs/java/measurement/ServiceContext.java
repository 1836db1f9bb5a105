// Stand-in for Firebase Analytics (measurement) internal ServiceContext: only the members app/core/NetworkSession.java, app/home/listeners/TaggedDelegate.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class ServiceContext {
    public java.util.List pendingTasks;

    public void applyProperty(PropertyRequest p0, AppMetadata p1) {
    }

    public void ensureInitialized() {
    }

    public AppMetadata findApp(String p0) {
        return null;
    }

    public MeasurementConfig getConfig() {
        return null;
    }

    public WorkerScheduler getScheduler() {
        return null;
    }

    public void handleResponse(String p0, int p1, java.io.IOException p2, byte[] p3, java.util.Map p4) {
    }

    public void removeProperty(PropertyRequest p0, AppMetadata p1) {
    }

    public void runPendingTasks() {
    }
}
