// Stand-in for Firebase Analytics (measurement) internal ServiceClient: only the members app/core/TaskRunnable.java calls.
package measurement;

public class ServiceClient {
    public Object runtime;

    public void checkInitialized() {
    }

    public void checkOnWorkerThread() {
    }

    public measurement.AppMetadata getAppMetadata(boolean p0) {
        return null;
    }

    public boolean isRemoteService() {
        return false;
    }

    public static void onServiceDisconnected(measurement.ServiceClient p0, android.content.ComponentName p1) {
    }

    public void runOnService(measurement.ServiceTask p0) {
    }
}
