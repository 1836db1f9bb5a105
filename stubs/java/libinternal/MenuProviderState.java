// Stand-in for AndroidX/Material internal MenuProviderState: only the members app/ui/ListenerAdapter.java calls.
package libinternal;

public class MenuProviderState {
    public boolean o() {
        return false;
    }
}
