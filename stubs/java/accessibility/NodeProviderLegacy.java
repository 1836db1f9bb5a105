// Stand-in for AndroidX core internal NodeProviderLegacy: only the members app/home/listeners/TaggedDelegate.java calls.
package accessibility;

public class NodeProviderLegacy {
    public NodeProviderLegacy(app.home.listeners.TaggedDelegate p0) {
    }
}
