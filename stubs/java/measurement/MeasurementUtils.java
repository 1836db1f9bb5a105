// Stand-in for Firebase Analytics (measurement) internal MeasurementUtils: only the members app/core/TaskRunnable.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class MeasurementUtils {
    public Object host;
    public boolean initialized;
    public java.util.concurrent.atomic.AtomicLong randomId;

    public boolean appIdsChanged(String p0, String p1, String p2, String p3) {
        return false;
    }

    public void checkOnWorkerThread() {
    }

    public long getGmsVersion() {
        return 0;
    }

    public int getTriggerEligibility() {
        return 0;
    }

    public long getTriggerUriSupport() {
        return 0;
    }

    public boolean hasPermission(String p0) {
        return false;
    }

    public boolean isDebugApp(String p0, Object p1) {
        return false;
    }

    public static boolean isReceiverEnabled(android.content.Context p0) {
        return false;
    }

    public static boolean isServiceEnabled(android.content.Context p0) {
        return false;
    }

    public boolean isSgtmDebug(String p0, Object p1) {
        return false;
    }

    public boolean isValidName(String p0, String p1) {
        return false;
    }

    public void returnLong(com.google.android.gms.internal.measurement.M_2 p0, Long p1) {
    }
}
