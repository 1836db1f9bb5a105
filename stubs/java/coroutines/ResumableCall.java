// Stand-in for kotlinx.coroutines internal ResumableCall: only the members app/home/listeners/TaggedDelegate.java calls.
package coroutines;

public class ResumableCall {
    public void cancel(Object p0) {
    }

    public void resumeWith(Object p0) {
    }
}
