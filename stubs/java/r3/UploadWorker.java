// Stand-in for Google datatransport internal UploadWorker: only the members app/dispatch2/TaskRunnable.java calls.
package r3;

public class UploadWorker {
    public L.TransportHandle transport;
}
