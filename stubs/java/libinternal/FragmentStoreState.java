// Stand-in for AndroidX/Material internal FragmentStoreState: only the members app/ui/MultiListener.java calls.
package libinternal;

public class FragmentStoreState {
    public androidx.fragment.app.Fragment f(String p0) {
        return null;
    }
}
