// Stand-in for Firebase Analytics (measurement) internal t0_2: only the members app/home/listeners/EventAdapter.java and app/ui/ListenerAdapter.java call.
package S1;

public class t0_2 implements Runnable {
    public t0_2(app.home.listeners.EventAdapter p0, String p1, String p2, android.os.Bundle p3) {
    }

    public t0_2(app.ui.ListenerAdapter p0, k.d p1, androidx.appcompat.view.menu.MenuItemImpl p2, androidx.appcompat.view.menu.MenuBuilder p3, int p4) {
    }

    public void run() {
    }
}
