// Stand-in for Firebase Analytics connector internal b_2: only the members app/home/listeners/EventAdapter.java and app/ui/MultiListener.java call.
package c3;

public class b_2 {
    public b_2(int p0, app.ui.MultiListener p1) {
    }
}
