// Stand-in for Firebase Analytics (measurement) internal ServiceHolder: only the members app/core/BackgroundTask.java calls.
package measurement;

public class ServiceHolder {
    public Object services;

    public void finishInit() {
    }
}
