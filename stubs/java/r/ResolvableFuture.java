// Stand-in for AndroidX concurrent-futures internal ResolvableFuture: only the members app/dispatch2/TaskRunnable.java calls.
package r;

public class ResolvableFuture {
    public void complete(Object p0) {
    }

    public void fail(Exception p0) {
    }
}
