// Stand-in for Firebase Analytics (measurement) internal ResponseListener: only the members app/home/listeners/TaggedDelegate.java calls.
package measurement;

public interface ResponseListener {
    void onLoadFailed(String p0, int p1, java.io.IOException p2, byte[] p3, java.util.Map p4);
}
