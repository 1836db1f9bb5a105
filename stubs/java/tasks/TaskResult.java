// Stand-in for library internal TaskResult: only the members app/measurement/task/MeasurementTask.java calls.
package tasks;

public class TaskResult {
    public boolean canceled;

    public void setCanceled() {
    }

    public void setException(Object p0) {
    }

    public void setResult(Object p0) {
    }
}
