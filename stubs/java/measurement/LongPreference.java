// Stand-in for Firebase Analytics (measurement) internal LongPreference: only the members app/core/TaskRunnable.java calls.
package measurement;

public class LongPreference {
    public long get() {
        return 0;
    }

    public void set(long p0) {
    }
}
