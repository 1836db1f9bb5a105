// Stand-in for AndroidX core internal WindowInsetsControllerCompat impl: only the members app/home/listeners/EventAdapter.java calls.
package O;

public class z_2 {
    public Object n;
    public Object o;

    public z_2(int p0, android.view.View p1) {
    }
}
