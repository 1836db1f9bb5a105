package dialogbinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

// View holder for RecordTipDialog.java (one per layout: the root and the child views the screen reads).
public final class TipBinding {

    public final RelativeLayout root;
    public final ImageView closeButton;

    public TipBinding(RelativeLayout root, ImageView closeButton) {
        this.root = root;
        this.closeButton = closeButton;
    }
}

