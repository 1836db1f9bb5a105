// Stand-in for Play services Tasks internal TaskContinuation: only the members app/measurement/task/MeasurementTask.java calls.
package tasks;

public interface TaskContinuation {
    Object then(TaskResult p0);
}
