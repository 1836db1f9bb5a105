// Stand-in for AppCompat internal ActionMenuView.OnMenuItemClickListener: only the members app/ui/ListenerAdapter.java calls.
package l;

public interface o_2 {
}
