// Stand-in for a Play services API client (its logger-named holder field): only the members app/dispatch3/TaskRunnable.java calls.
package logging;

public class ClientLogger {
    /** Disconnects the client, giving the reason. */
    public void disconnect(String reason) {
    }
}
