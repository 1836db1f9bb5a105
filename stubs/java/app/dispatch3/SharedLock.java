// Stand-in for Play services Tasks internal SharedLock: only the members app/dispatch3/ExecutorCallback.java calls.
package app.dispatch3;

public class SharedLock {
}
