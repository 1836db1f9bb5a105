/*
 * Keeps two text views and, as rootLayout, the second layout argument rather than the first.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TwoTextHolder {
    public final RelativeLayout rootLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public TwoTextHolder(RelativeLayout viewGroup, RelativeLayout viewGroup2, TextView textView, TextView textView2) {
        // rootLayout is the second layout argument.
        this.rootLayout = viewGroup2;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }
}
