// Stand-in for Firebase Analytics (measurement) internal Flag: only the members app/core/TaskRunnable.java calls.
package measurement;

public class Flag {
    public Object get(Object p0) {
        return null;
    }
}
