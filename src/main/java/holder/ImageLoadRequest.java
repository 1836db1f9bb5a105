package holder;

import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Views of one full-screen picture page: root and the zoomable image.
 */
public final class ImageLoadRequest {
    public final RelativeLayout root;
    public final PhotoView photoView;

    public ImageLoadRequest(RelativeLayout root, PhotoView photoView) {
        this.root = root;
        this.photoView = photoView;
    }
}
