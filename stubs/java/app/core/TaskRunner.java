// Stand-in for library internal TaskRunner: only the members app/measurement/task/MeasurementTask.java calls.
package app.core;

public class TaskRunner {
    public TaskRunner(int p0, app.measurement.task.MeasurementTask p1) {
    }
}
