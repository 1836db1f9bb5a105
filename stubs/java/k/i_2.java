// Stand-in for AppCompat internal MenuBuilder.Callback: only the members app/ui/ListenerAdapter.java calls.
package k;

public interface i_2 {
    boolean h(androidx.appcompat.view.menu.MenuBuilder p0, android.view.MenuItem p1);
    void o(androidx.appcompat.view.menu.MenuBuilder p0);
}
