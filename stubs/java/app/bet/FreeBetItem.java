// Stand-in for Firebase Analytics connector internal event source: only the members app/ui/MultiListener.java calls.
package app.bet;

public class FreeBetItem {
    public void addListener(c3.b_2 p0) {
    }
}
