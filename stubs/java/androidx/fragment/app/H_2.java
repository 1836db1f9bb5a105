// Stand-in for AndroidX fragment internal LaunchedFragmentInfo: only the members app/ui/MultiListener.java calls.
package androidx.fragment.app;

public class H_2 {
    public String l;
    public int m;
}
