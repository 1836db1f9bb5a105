// Stand-in for Play services base internal ResultCallback: only the members app/measurement/task/MeasurementTask.java calls.
package callbacks;

public class ResultCallback {
    public void onResult(Object p0) {
    }
}
