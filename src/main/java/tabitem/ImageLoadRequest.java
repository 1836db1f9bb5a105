/*
 * Builds one tab in code: a RelativeLayout that wraps its width, fills the height and has 12 dp
 * side padding, with a TextView centred in it. The holder keeps both views so the caller can fill
 * in the label.
 */
package tabitem;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder of one slip tab in GeneralBetFragment: the tab root and its title text.
 */
public final class ImageLoadRequest {
    public final RelativeLayout root;
    public final TextView title;

    public ImageLoadRequest(RelativeLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    /**
     * Only the inflater's context is used; the root is returned detached and must be added by the
     * caller.
     */
    public static ImageLoadRequest inflate(LayoutInflater inflater) {
        Context context = inflater.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setPadding(padding, 0, padding, 0);
        // The title is created with no text, so the tab shows nothing until the caller sets it
        // through the holder.
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(title, params);
        return new ImageLoadRequest(root, title);
    }
}
