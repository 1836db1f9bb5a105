// Stand-in for kotlinx.coroutines internal BoundedDispatcher: only the members app/measurement/task/MeasurementTask.java calls.
package dispatch;

public class BoundedDispatcher {
    public scheduling.TaskDispatcher delegate;

    public Runnable nextTask() {
        return null;
    }
}
