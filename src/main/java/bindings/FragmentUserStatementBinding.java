/*
 * Holds the six views of the user statement layout in final fields set once in the constructor.
 * The top-level view is named rootView here, not root as in the other holders.
 */
package bindings;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

/**
 * Views of the user statement (terms) layout.
 */
public final class FragmentUserStatementBinding {
    public final RelativeLayout rootView;
    public final CustomActionBtn actionButton;
    public final Toolbar toolbar;
    /**
     * The two check texts share a type, so only their argument order keeps first and second apart.
     */
    public final TextView firstCheckText;
    public final TextView secondCheckText;
    public final WebView webView;

    public FragmentUserStatementBinding(RelativeLayout rootView, CustomActionBtn actionButton, Toolbar toolbar,
                                        TextView firstCheckText, TextView secondCheckText, WebView webView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.firstCheckText = firstCheckText;
        this.secondCheckText = secondCheckText;
        this.webView = webView;
    }
}
