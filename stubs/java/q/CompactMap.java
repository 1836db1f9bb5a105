// Stand-in for AndroidX collection internal CompactMap: only the members app/dispatch2/TaggedPayload.java calls.
package q;

public class CompactMap extends java.util.HashMap {
    public CompactMap(int p0, int p1) {
    }
}
