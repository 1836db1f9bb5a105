// Stand-in for AndroidX/Material internal MenuHostState: only the members app/ui/ListenerAdapter.java calls.
package libinternal;

public class MenuHostState {
    public java.util.concurrent.CopyOnWriteArrayList n;
}
