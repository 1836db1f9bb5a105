// Stand-in for AndroidX fragment internal V_2: only the members app/ui/MultiListener.java calls.
package androidx.fragment.app;

public class V_2 {
    public void a() {
    }
}
