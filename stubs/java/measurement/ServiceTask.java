// Stand-in for Firebase Analytics (measurement) internal ServiceTask: only the members app/core/TaskRunnable.java calls.
package measurement;

public class ServiceTask {
    public ServiceTask(ServiceClient p0, AppMetadata p1, int p2) {
    }
}
