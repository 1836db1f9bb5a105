// Stand-in for Firebase Analytics (measurement) internal LongPrefItem: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class LongPrefItem {
    public void b(long p0) {
    }
}
