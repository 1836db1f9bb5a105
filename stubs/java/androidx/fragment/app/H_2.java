// Stand-in for library internal H_2: only the members app/ui/MultiListener.java calls.
package androidx.fragment.app;

public class H_2 {
    public String l;
    public int m;
}
