// Stand-in for library internal ActionMenuState: only the members app/ui/ListenerAdapter.java calls.
package libinternal;

public class ActionMenuState {
    public Object F;
    public Object K;
}
