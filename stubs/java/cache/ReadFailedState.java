// Stand-in for AndroidX DataStore internal ReadFailedState: only the members app/home/listeners/TaggedDelegate.java calls.
package cache;

public class ReadFailedState extends CacheState {
}
