// Stand-in for AppCompat internal MenuItemHoverListener: only the members app/ui/ListenerAdapter.java calls.
package l;

public interface E0_2 {
    void d(androidx.appcompat.view.menu.MenuBuilder p0, androidx.appcompat.view.menu.MenuItemImpl p1);
    void q(androidx.appcompat.view.menu.MenuBuilder p0, androidx.appcompat.view.menu.MenuItemImpl p1);
}
