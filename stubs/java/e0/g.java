// Stand-in for an unidentified library's internal g: only the members app/ui/ListenerAdapter.java calls.
package e0;

public class g {
    public g(android.widget.TextView p0) {
    }
}
