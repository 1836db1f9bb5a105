// Stand-in for kotlinx.coroutines internal b_2: only the members app/home/listeners/EventAdapter.java calls.
package J5;

public interface b_2 {
    Object o(c_2 p0, kotlin.coroutines.Continuation p1);
}
