// Stand-in for library internal D_2: only the members app/ui/ListenerAdapter.java calls.
package androidx.fragment.app;

public class D_2 {
    public libinternal.MenuProviderState a;
}
