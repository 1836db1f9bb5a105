// Stand-in for Firebase Analytics (measurement) internal L1: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class L1 {
    public q0_2 w;

    public WorkerHandler c() {
        return null;
    }
}
