// Stand-in for AndroidX fragment internal menu-provider entry: only the members app/ui/ListenerAdapter.java calls.
package androidx.fragment.app;

public class D_2 {
    public libinternal.MenuProviderState a;
}
