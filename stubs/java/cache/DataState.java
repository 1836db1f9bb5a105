// Stand-in for library internal DataState: only the members app/home/listeners/TaggedDelegate.java calls.
package cache;

public class DataState extends CacheState {
}
