// Stand-in for AndroidX core internal ContentInfoCompat: only the members app/home/listeners/EventAdapter.java calls.
package O;

public class g {
    public g(app.home.listeners.TaggedDelegate p0) {
    }
}
