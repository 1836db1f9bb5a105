// Stand-in for library internal e0_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class e0_2 {
    public Object B;
    public Object C;
    public Object H;
    public Object x;

    public boolean r(long p0) {
        return false;
    }
}
