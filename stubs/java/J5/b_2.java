// Stand-in for library internal b_2: only the members app/home/listeners/EventAdapter.java calls.
package J5;

public class b_2 {
}
