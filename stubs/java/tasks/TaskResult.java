// Stand-in for library internal TaskResult: only the members app/measurement/task/MeasurementTask.java calls.
package tasks;

public class TaskResult {
    public boolean canceled;
}
