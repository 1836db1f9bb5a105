/*
 * Keeps a layout and the list view shown in it, as given to the constructor, in final fields.
 */
package ui.binding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.ui.base.Toolbar;

public final class RecyclerScreenHolder {
    public final RelativeLayout rootView;
    public final RecyclerView recyclerView;

    public RecyclerScreenHolder(RelativeLayout relativeLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView;
    }
}
