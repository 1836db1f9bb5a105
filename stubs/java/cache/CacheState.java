// Stand-in for AndroidX DataStore internal CacheState: only the members app/home/listeners/TaggedDelegate.java calls.
package cache;

public class CacheState {
    public int version;
}
