// Stand-in for library internal o_2: only the members app/home/listeners/EventAdapter.java calls.
package P0;

public class o_2 {
    public Object p;
    public Object x;

    public void a() {
    }

    public boolean d() {
        return false;
    }
}
