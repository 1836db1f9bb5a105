// Stand-in for Google datatransport internal b_2: only the members app/ui/ListenerAdapter.java calls.
package V0;

public interface b_2 {
    Object get();
}
