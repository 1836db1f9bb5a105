// Stand-in for Google datatransport internal TransportTarget: only the members app/dispatch2/TaskRunnable.java calls.
package T0;

public class TransportTarget {
    public TransportTarget withPriority(Q0.SendPriority p0) {
        return null;
    }
}
