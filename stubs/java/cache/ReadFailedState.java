// Stand-in for library internal ReadFailedState: only the members app/home/listeners/TaggedDelegate.java calls.
package cache;

public class ReadFailedState extends CacheState {
}
