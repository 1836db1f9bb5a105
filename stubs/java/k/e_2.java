// Stand-in for AppCompat internal CascadingMenuPopup: only the members app/ui/ListenerAdapter.java calls.
package k;

public class e_2 {
    public android.os.Handler q;
    public java.util.ArrayList s;
}
