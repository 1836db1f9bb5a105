// Stand-in for Firebase Analytics (measurement) internal AppReceiver: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class AppReceiver extends android.content.BroadcastReceiver {
    public AppReceiver(AppServices p0) {
    }

    public void onReceive(android.content.Context p0, android.content.Intent p1) {
    }
}
