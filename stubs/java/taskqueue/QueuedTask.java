// Stand-in for OkHttp internal QueuedTask: only the members app/core/TaskRunnable.java calls.
package taskqueue;

public class QueuedTask {
    public TaskGroup group;
}
