// Stand-in for library internal SessionController: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class SessionController {
    public void q() {
    }
}
