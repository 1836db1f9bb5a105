package layouts;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a layout holding a single text: the root and the text view.
 */
public final class SingleTextBinding {
    public final RelativeLayout root;
    public final TextView textView;

    public SingleTextBinding(RelativeLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
