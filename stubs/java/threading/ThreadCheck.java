// Stand-in for Firebase Analytics (measurement) internal ThreadCheck: only the members app/measurement/task/MeasurementTask.java calls.
package threading;

public class ThreadCheck {
    public static boolean isMainThread() {
        return false;
    }
}
