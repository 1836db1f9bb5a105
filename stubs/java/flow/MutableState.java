// Stand-in for kotlinx.coroutines internal MutableState: only the members app/home/listeners/TaggedDelegate.java calls.
package flow;

public class MutableState {
    public static java.util.concurrent.atomic.AtomicReferenceFieldUpdater STATE;

    public MutableState(cache.UninitializedState p0) {
    }

    public boolean compareAndSet(Object p0, Object p1) {
        return false;
    }
}
