// Stand-in for AndroidX core internal InputContentInfoCompat: only the members app/home/listeners/EventAdapter.java calls.
package T;

public class f_2 {
    public f_2(android.net.Uri p0, android.content.ClipDescription p1, android.net.Uri p2) {
    }
}
