// Stand-in for AppCompat internal MenuPresenter.Callback: only the members app/ui/ListenerAdapter.java calls.
package k;

public class m_2 {
    public void o(androidx.appcompat.view.menu.MenuBuilder p0) {
    }
}
