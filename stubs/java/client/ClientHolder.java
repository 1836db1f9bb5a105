// Stand-in for Play services base internal ClientHolder: only the members app/dispatch3/TaskRunnable.java calls.
package client;

public class ClientHolder {
    public logging.ClientLogger logger;

    public void connect() {
    }
}
