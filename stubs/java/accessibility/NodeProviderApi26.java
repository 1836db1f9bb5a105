// Stand-in for AndroidX core internal NodeProviderApi26: only the members app/home/listeners/TaggedDelegate.java calls.
package accessibility;

public class NodeProviderApi26 {
    public NodeProviderApi26(app.home.listeners.TaggedDelegate p0) {
    }
}
