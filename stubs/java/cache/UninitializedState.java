// Stand-in for AndroidX DataStore internal UninitializedState: only the members app/home/listeners/TaggedDelegate.java calls.
package cache;

public class UninitializedState extends CacheState {
    public static UninitializedState INSTANCE;
}
