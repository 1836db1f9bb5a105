// Stand-in for Firebase Components internal TaskFuture: only the members app/dispatch2/TaskRunnable.java calls.
package f3;

public class TaskFuture extends r.ResolvableFuture {
}
