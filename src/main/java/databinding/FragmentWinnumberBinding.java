package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midero.newmobileselect.ui.base.Toolbar;

/**
 * Views of the winning-numbers tab layout.
 */
public final class FragmentWinnumberBinding {
    public final RelativeLayout root;
    public final RecyclerView listView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    public FragmentWinnumberBinding(RelativeLayout root, RecyclerView listView, SwipeRefreshLayout swipeRefresh,
                                    Toolbar toolbar) {
        this.root = root;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
