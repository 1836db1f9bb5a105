package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.midero.newmobileselect.ui.base.Toolbar;

// View holder for ScratchFragment.java (one per layout: the root and the child views the screen reads).
public final class ScratchBinding {

    public final RelativeLayout root;
    public final LinearLayout moneyLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ScratchBinding(RelativeLayout root, LinearLayout moneyLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.moneyLayout = moneyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}

