// Stand-in for library internal ResultCallback: only the members app/measurement/task/MeasurementTask.java calls.
package callbacks;

public class ResultCallback {
    public void onResult(Object p0) {
    }
}
