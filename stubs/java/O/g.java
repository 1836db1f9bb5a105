// Stand-in for library internal g: only the members app/home/listeners/EventAdapter.java calls.
package O;

public class g {
    public g(app.home.listeners.TaggedDelegate p0) {
    }
}
