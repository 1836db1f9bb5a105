// Stand-in for library internal K_2: only the members app/ui/MultiListener.java calls.
package androidx.fragment.app;

public class K_2 {
    public java.util.ArrayDeque C;
    public libinternal.FragmentStoreState c;

    public void O() {
    }
}
