// Stand-in for library internal LongPrefItem: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class LongPrefItem {
    public void b(long p0) {
    }
}
