package app.request;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midero.newmobileselect.ui.common.CustomActionBtn;

/** Views of the image pop-up dialog: the close button and the image. */
public final class ImageLoadRequest {
    public final RelativeLayout root;
    public final CustomActionBtn button;
    public final ImageView image;

    public ImageLoadRequest(RelativeLayout root, CustomActionBtn button, ImageView image) {
        this.root = root;
        this.button = button;
        this.image = image;
    }
}
