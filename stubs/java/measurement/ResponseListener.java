// Stand-in for Firebase Analytics (measurement) internal ResponseListener: only the members app/home/listeners/TaggedDelegate.java calls.
package measurement;

public class ResponseListener {
}
