// Stand-in for Google datatransport internal TransportHandle: only the members app/dispatch2/TaskRunnable.java calls.
package L;

public class TransportHandle {
    public Object context;
}
