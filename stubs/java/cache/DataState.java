// Stand-in for AndroidX DataStore internal DataState: only the members app/home/listeners/TaggedDelegate.java calls.
package cache;

public class DataState extends CacheState {
}
