// Stand-in for Firebase Analytics (measurement) internal T0_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class T0_2 {
    public Object l;

    public void D(long p0, Long p1, String p2, String p3) {
    }

    public void s(String p0, String p1, android.os.Bundle p2, boolean p3, boolean p4, long p5) {
    }

    public void u(long p0, android.os.Bundle p1, String p2, String p3) {
    }
}
