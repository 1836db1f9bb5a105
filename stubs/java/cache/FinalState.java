// Stand-in for AndroidX DataStore internal FinalState: only the members app/home/listeners/TaggedDelegate.java calls.
package cache;

public class FinalState extends CacheState {
}
