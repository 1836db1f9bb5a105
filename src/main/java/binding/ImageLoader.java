package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.midero.newmobileselect.ui.base.Toolbar;

// View holder for RecordCompFragment.java (one per layout: the root and the child views the screen reads).
public final class ImageLoader {

    public final RelativeLayout root;
    public final ImageView bgImage;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ImageLoader(RelativeLayout root, ImageView bgImage, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.bgImage = bgImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}

