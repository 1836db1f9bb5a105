// Stand-in for library internal FreeBetItem: only the members app/ui/MultiListener.java calls.
package app.bet;

public class FreeBetItem {
    public void addListener(c3.b_2 p0) {
    }
}
