// Stand-in for Firebase Analytics (measurement) internal LongPref: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class LongPref {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
