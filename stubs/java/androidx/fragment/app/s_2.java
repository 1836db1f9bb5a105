// Stand-in for AndroidX fragment internal FragmentHostCallback: only the members app/ui/MultiListener.java calls.
package androidx.fragment.app;

public class s_2 {
    public K_2 o;
}
