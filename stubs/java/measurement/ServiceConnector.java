// Stand-in for Firebase Analytics (measurement) internal ServiceConnector: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ServiceConnector {
    public Object host;
    public java.util.concurrent.ScheduledExecutorService retryExecutor;
    public ServiceApi service;

    public ServiceConnector(AppServices p0) {
    }

    public AppMetadata buildAppMetadata(boolean p0) {
        return null;
    }

    public boolean canSendDirectly() {
        return false;
    }

    public void checkOnWorkerThread() {
    }

    public void connect() {
    }

    public void ensureRegistered() {
    }

    public void fetchAppInstanceId(java.util.concurrent.atomic.AtomicReference p0) {
    }

    public static Object handleDisconnect(Object p0, android.content.ComponentName p1) {
        return null;
    }

    public void onServiceUsed() {
    }

    public void register() {
    }

    public void resetConnection() {
    }

    public void restart() {
    }

    public void runWhenConnected(Object p0) {
    }

    public void sendDefaultParams(android.os.Bundle p0) {
    }

    public boolean shouldSend() {
        return false;
    }
}
