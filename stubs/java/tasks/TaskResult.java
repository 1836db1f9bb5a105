// Stand-in for Play services Tasks internal TaskResult: only the members app/measurement/task/MeasurementTask.java calls.
package tasks;

public class TaskResult {
    public boolean canceled;
    private Object result;
    private Object error;

    public void setCanceled() {
        canceled = true;
    }

    public void setException(Object e) {
        error = e;
    }

    public void setResult(Object value) {
        result = value;
    }
}
