// Stand-in for OkHttp internal TaskDispatcher: only the members app/core/TaskRunnable.java calls.
package taskqueue;

public class TaskDispatcher {
    public app.home.listeners.TaggedDelegate backend;
    public static java.util.logging.Logger logger;

    public QueuedTask nextTask() {
        return null;
    }

    public static void runTask(TaskDispatcher p0, QueuedTask p1) {
    }
}
