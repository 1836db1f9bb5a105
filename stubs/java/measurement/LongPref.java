// Stand-in for Firebase Analytics (measurement) internal LongPref: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class LongPref {
    public long get() {
        return 0;
    }

    public void set(long p0) {
    }
}
