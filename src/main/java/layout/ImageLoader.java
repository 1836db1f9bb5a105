package layout;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.midero.newmobileselect.ui.base.Toolbar;

// View holder for EventWebViewFragment.java (one per layout: the root and the child views the screen reads).
public final class ImageLoader {

    public final RelativeLayout root;
    public final ProgressBar pageProgressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    public ImageLoader(RelativeLayout root, ProgressBar pageProgressBar, Toolbar toolbar, WebView webView) {
        this.root = root;
        this.pageProgressBar = pageProgressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}

