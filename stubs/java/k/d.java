// Stand-in for AppCompat internal CascadingMenuPopup.CascadingMenuInfo: only the members app/ui/ListenerAdapter.java calls.
package k;

public class d {
    public Object b;
}
