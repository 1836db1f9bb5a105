// Stand-in for Firebase Analytics (measurement) internal SessionController: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class SessionController {
    public void q() {
    }
}
