// Stand-in for OkHttp internal TaskGroup: only the members app/core/TaskRunnable.java calls.
package taskqueue;

public class TaskGroup {
    public TaskDispatcher dispatcher;
}
