// Stand-in for Play services base internal ClientLogger: only the members app/dispatch3/TaskRunnable.java calls.
package logging;

public class ClientLogger {
    public void log(String p0) {
    }
}
