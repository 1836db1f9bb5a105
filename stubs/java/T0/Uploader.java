// Stand-in for Google datatransport internal Uploader: only the members app/dispatch2/TaskRunnable.java calls.
package T0;

public class Uploader {
    public void upload(TransportTarget p0, int p1) {
    }
}
