// Stand-in for Firebase Analytics connector internal b_2: only the members app/ui/ListenerAdapter.java calls.
package b3;

public class b_2 extends a_2 {
    public void a(String p0, String p1, android.os.Bundle p2) {
    }
}
