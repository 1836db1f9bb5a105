// Stand-in for kotlinx.coroutines internal c_2: only the members app/home/listeners/EventAdapter.java calls.
package J5;

public class c_2 {
}
