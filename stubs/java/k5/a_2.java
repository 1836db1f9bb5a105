// Stand-in for Dagger internal Provider: only the members app/home/listeners/EventAdapter.java calls.
package k5;

public interface a_2 {
    default Object get() {
        return null;
    }
}
