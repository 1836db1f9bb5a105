// Stand-in for AndroidX fragment internal FragmentManager: only the members app/ui/MultiListener.java calls.
package androidx.fragment.app;

public class K_2 {
    public java.util.ArrayDeque C;
    public libinternal.FragmentStoreState c;

    public void O() {
    }
}
