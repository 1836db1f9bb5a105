// Stand-in for Firebase Crashlytics internal n_2: only the members app/ui/ListenerAdapter.java calls.
package k3;

public class n_2 {
    public Worker e;
    public ReportManager m;

    public static com.google.android.gms.tasks.Task a(Object p0) {
        return null;
    }
}
