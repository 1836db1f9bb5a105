// Stand-in for OkHttp internal TaskDispatcher: only the members app/measurement/task/MeasurementTask.java calls.
package scheduling;

public class TaskDispatcher {
    public void dispatch(dispatch.BoundedDispatcher p0, app.measurement.task.MeasurementTask p1) {
    }
}
