// Stand-in for library internal a_2: only the members app/home/listeners/EventAdapter.java calls.
package k5;

public class a_2 {
    public Object get() {
        return null;
    }
}
