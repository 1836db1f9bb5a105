// Stand-in for Google datatransport internal TransportHub: only the members app/dispatch2/TaskRunnable.java calls.
package T0;

public class TransportHub {
    public static Object getInstance() {
        return null;
    }
}
