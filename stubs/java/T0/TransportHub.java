// Stand-in for Google datatransport internal TransportHub: only the members app/dispatch2/TaskRunnable.java calls.
package T0;

public class TransportHub {
    public Uploader uploader;

    public static TransportHub getInstance() {
        return null;
    }
}
