// Stand-in for library internal TaskDispatcher: only the members app/core/TaskRunnable.java calls.
package taskqueue;

public class TaskDispatcher {
    public Object backend;
    public static Object logger;

    public taskqueue.QueuedTask nextTask() {
        return null;
    }

    public static void runTask(taskqueue.TaskDispatcher p0, taskqueue.QueuedTask p1) {
    }
}
