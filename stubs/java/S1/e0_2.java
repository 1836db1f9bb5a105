// Stand-in for Firebase Analytics (measurement) internal e0_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class e0_2 {
    public LongPrefItem B;
    public LongPrefItem C;
    public StringPrefItem H;
    public BooleanPrefItem x;

    public boolean r(long p0) {
        return false;
    }
}
