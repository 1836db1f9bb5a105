// Stand-in for Firebase Crashlytics internal Worker: only the members app/ui/MultiListener.java calls.
package k3;

public class Worker {
    public SerialExecutor a;
}
