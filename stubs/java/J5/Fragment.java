// Stand-in for kotlinx.coroutines internal Fragment: only the members app/home/listeners/EventAdapter.java calls.
package J5;

public class Fragment {
    public Fragment(int p0, c_2 p1) {
    }
}
