// Stand-in for PhotoView internal PhotoViewAttacher: only the members app/home/listeners/EventAdapter.java calls.
package P0;

public class o_2 {
    public float p;
    public android.graphics.Matrix x;

    public void a() {
    }

    public float d() {
        return 0;
    }
}
