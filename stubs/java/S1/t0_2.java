// Stand-in for library internal t0_2: only the members app/home/listeners/EventAdapter.java and app/ui/ListenerAdapter.java calls.
package S1;

public class t0_2 {
    public t0_2(app.home.listeners.EventAdapter p0, String p1, String p2, android.os.Bundle p3) {
    }
}
