// Stand-in for Firebase Crashlytics internal ReportManager: only the members app/ui/ListenerAdapter.java calls.
package k3;

public class ReportManager {
    public com.google.android.gms.tasks.Task l(SerialExecutor p0, Object p1) {
        return null;
    }
}
