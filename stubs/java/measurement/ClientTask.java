// Stand-in for Firebase Analytics (measurement) internal ClientTask: only the members app/core/TaskRunnable.java calls.
package measurement;

public class ClientTask {
    public ClientTask(ServiceClient p0, int p1) {
    }
}
