// Stand-in for library internal z_2: only the members app/home/listeners/EventAdapter.java calls.
package O;

public class z_2 {
    public Object n;
    public Object o;

    public z_2(int p0, Object p1) {
    }

    public z_2(int p0, android.view.View p1) {
    }
}
