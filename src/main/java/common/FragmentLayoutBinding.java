package common;

import android.view.SurfaceView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.common.RecordItemView;

// View holder shared by two layouts: RecordCompResultFragment (record compare result) and
// EventScannerFragment (ticket scanner). Each constructor fills the views of its own layout.
public final class FragmentLayoutBinding {

    public final RelativeLayout root;
    public final Toolbar toolbar;

    // RecordCompResultFragment
    public CustomSelectView dateSelect;
    public CustomSelectView numberSelect;
    public ImageView bgImage;
    public RecordItemView recordItem;
    public RecyclerView recyclerView;
    public int kind;

    // EventScannerFragment
    public ImageButton aboutButton;
    public ImageButton torchButton;
    public ImageView frameImage;
    public SurfaceView previewSurface;
    public TextView skipText;

    public FragmentLayoutBinding(RelativeLayout root, CustomSelectView dateSelect, CustomSelectView numberSelect, ImageView bgImage, RecordItemView recordItem, RecyclerView recyclerView, Toolbar toolbar, int kind) {
        this.root = root;
        this.dateSelect = dateSelect;
        this.numberSelect = numberSelect;
        this.bgImage = bgImage;
        this.recordItem = recordItem;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    public FragmentLayoutBinding(RelativeLayout root, ImageButton aboutButton, ImageButton torchButton, ImageView frameImage, SurfaceView previewSurface, Toolbar toolbar, TextView skipText) {
        this.root = root;
        this.aboutButton = aboutButton;
        this.torchButton = torchButton;
        this.frameImage = frameImage;
        this.previewSurface = previewSurface;
        this.toolbar = toolbar;
        this.skipText = skipText;
    }
}
