// Stand-in for Play services Tasks internal ContinuationRunner: only the members app/measurement/task/MeasurementTask.java calls.
package tasks;

public class ContinuationRunner {
    public TaskContinuation continuation;
    public TaskResult resultTask;
}
