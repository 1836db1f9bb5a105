// Stand-in for Firebase Analytics (measurement) internal ServiceClient: only the members app/core/TaskRunnable.java calls.
package measurement;

public class ServiceClient {
    public Object runtime;
    public AppServices services;

    public void checkInitialized() {
    }

    public void checkOnWorkerThread() {
    }

    public AppMetadata getAppMetadata(boolean p0) {
        return null;
    }

    public boolean isRemoteService() {
        return false;
    }

    public static void onServiceDisconnected(ServiceClient p0, android.content.ComponentName p1) {
    }

    public void runOnService(ServiceTask p0) {
    }
}
