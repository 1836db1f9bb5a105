// Stand-in for library internal X_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class X_2 {
    public X_2(okhttp3.internal.concurrent.TaskRunner p0, java.util.concurrent.TimeUnit p1) {
    }
}
