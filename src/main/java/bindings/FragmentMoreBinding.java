/*
 * Keeps the views of the point detail layout together as final fields set once by the constructor.
 * Its simple name matches the holder in the binding package, so callers must import the one from
 * this package to get these fields.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.midero.newmobileselect.ui.base.Toolbar;

// View holder for EventPointDetailFragment.java (one per layout: the root and the child views the screen reads).
public final class FragmentMoreBinding {

    public final RelativeLayout root;
    public final LinearLayout btnLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView listDetail;
    public final Toolbar toolbar;
    /**
     * Four text views follow one another and are matched to fields by position only, and the
     * constructor takes them in this same order.
     */
    public final TextView tvCurrentPoint;
    public final TextView tvNotify;
    public final TextView tvListTitle;
    public final TextView tvListHint;

    public FragmentMoreBinding(RelativeLayout root, LinearLayout btnLayout, NestedScrollView scrollView, RecyclerView listDetail, Toolbar toolbar, TextView tvCurrentPoint, TextView tvNotify, TextView tvListTitle, TextView tvListHint) {
        this.root = root;
        this.btnLayout = btnLayout;
        this.scrollView = scrollView;
        this.listDetail = listDetail;
        this.toolbar = toolbar;
        this.tvCurrentPoint = tvCurrentPoint;
        this.tvNotify = tvNotify;
        this.tvListTitle = tvListTitle;
        this.tvListHint = tvListHint;
    }
}

