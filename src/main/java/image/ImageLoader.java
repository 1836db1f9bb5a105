package image;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Two roles under one name (R8 merged them):
 * <ul>
 * <li>a view-binding holder, whose trailing kind says which layout it holds: 23 the scratch image
 * page (imageView, clickLayout), 24 a CustomSelectView row (button, subtitleView, titleView), 25 a
 * free-bet group item (icon, container, label);</li>
 * <li>the shared image-loading entry point: getInstance().load(url, view, listener) shows the image
 * through Universal-Image-Loader (which must have been initialised, as BaseActivity does).</li>
 * </ul>
 */
public final class ImageLoader {
    private static ImageLoader instance;

    public final RelativeLayout root;
    public final int kind;

    // kind 24: CustomSelectView
    public View button, subtitleView, titleView;
    // kind 25: free-bet group item
    public View icon, container, label;
    // kind 23: scratch image page (scratchImage is the same view as imageView)
    public View imageView, scratchImage, clickLayout;

    /** Kinds 24 (button, subtitle, title) and 25 (icon, container, label). */
    public ImageLoader(RelativeLayout root, View first, View second, View third, int kind) {
        this.root = root;
        this.kind = kind;
        if (kind == 25) {
            this.icon = first;
            this.container = second;
            this.label = third;
        } else {
            this.button = first;
            this.subtitleView = second;
            this.titleView = third;
        }
    }

    /** Kind 23: the scratch image page. */
    public ImageLoader(RelativeLayout root, View imageView, View clickLayout, int kind, boolean unused) {
        this.root = root;
        this.kind = kind;
        this.imageView = this.scratchImage = imageView;
        this.clickLayout = clickLayout;
    }

    private ImageLoader() {
        this.root = null;
        this.kind = -1;
    }

    /** The loader entry point (not a binding). */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** Shows the image at url in view; listener hears start, failure, completion and cancel. */
    public void load(String url, ImageView view, ImageLoadingListener listener) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, listener);
    }

    /** Same as load. */
    public void loadImage(String url, ImageView view, ImageLoadingListener listener) {
        load(url, view, listener);
    }
}
