// Stand-in for Firebase Crashlytics internal SerialExecutor: only the members app/ui/ListenerAdapter.java and app/ui/MultiListener.java call.
package k3;

public class SerialExecutor {
    public void a(Runnable p0) {
    }
}
