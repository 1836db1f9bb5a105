// Stand-in for AndroidX/Material internal ToolbarState: only the members app/ui/ListenerAdapter.java calls.
package libinternal;

public class ToolbarState {
    public MenuHostState R;
}
