// Stand-in for Firebase Analytics (measurement) internal MeasurementPrefs: only the members app/core/TaskRunnable.java calls.
package measurement;

public class MeasurementPrefs {
    public java.util.concurrent.atomic.AtomicBoolean appBackgrounded;
}
