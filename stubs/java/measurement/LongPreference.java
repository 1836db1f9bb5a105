// Stand-in for Firebase Analytics (measurement) internal LongPreference: only the members app/core/TaskRunnable.java calls.
package measurement;

public class LongPreference {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
