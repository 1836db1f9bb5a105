package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.midero.newmobileselect.ui.base.Toolbar;

// View holder for ScratchFragment.java (one per layout: the root and the child views the screen reads).
public final class ScratchBinding {

    public final RelativeLayout root;
    public final LinearLayout labelContainer;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ScratchBinding(RelativeLayout root, LinearLayout labelContainer, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.labelContainer = labelContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}

