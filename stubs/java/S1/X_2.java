// Stand-in for OkHttp internal RealConnectionPool: only the members app/home/listeners/EventAdapter.java and app/task/QueuedTask.java call.
package S1;

public class X_2 {
    public long b;
    public Object c;
    public Object e;

    public X_2(okhttp3.internal.concurrent.TaskRunner p0, java.util.concurrent.TimeUnit p1) {
    }

    public int b(U5.j_2 p0, long p1) {
        return 0;
    }
}
