// Stand-in for AndroidX core internal ReceiverCompat26: only the members app/measurement/task/MeasurementTask.java calls.
package receivers;

public class ReceiverCompat26 {
    public static void register(android.content.Context p0, measurement.AppReceiver p1, android.content.IntentFilter p2, Object p3, Object p4, int p5) {
    }
}
