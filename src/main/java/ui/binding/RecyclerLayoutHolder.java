/*
 * Holds a layout and its list under two names each. Both constructors fill the same four fields
 * from the layout and the list in the same way.
 */
package ui.binding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.ui.base.Toolbar;

public final class RecyclerLayoutHolder {
    public final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    /** The same views under the names the screens read. */
    public RelativeLayout root;
    public RecyclerView list;

    public RecyclerLayoutHolder(RelativeLayout relativeLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView;
        this.root = relativeLayout;
        this.list = recyclerView;
    }

    public RecyclerLayoutHolder(RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView;
        this.root = relativeLayout;
        this.list = recyclerView;
    }
}
