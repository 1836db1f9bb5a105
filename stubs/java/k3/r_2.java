// Stand-in for Firebase Crashlytics internal r_2: only the members app/ui/MultiListener.java calls.
package k3;

public class r_2 implements Runnable {
    public r_2(s_2 p0, long p1, String p2, int p3) {
    }

    public void run() {
    }
}
