// Stand-in for Firebase Analytics (measurement) internal WorkerHandler: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class WorkerHandler {
    public void s(Runnable p0) {
    }
}
