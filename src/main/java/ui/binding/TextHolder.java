/*
 * Keeps only the text view passed to its constructor, under the name text.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextHolder {
    public final TextView text;

    public TextHolder(RelativeLayout relativeLayout, TextView textView) {
        this.text = textView;
    }
}
