/*
 * Builds the add-tab view in code, not from a layout resource: a padded RelativeLayout with a
 * centred "+" label, wrapped in this holder.
 */
package tabadd;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder of the "+" tab that adds a slip tab in GeneralBetFragment.
 */
public final class AddTabView {
    public final RelativeLayout root;

    public AddTabView(RelativeLayout root) {
        this.root = root;
    }

    /**
     * Uses the inflater only for its context; the returned root has no parent yet, so the caller
     * must add it to the tab strip.
     */
    public static AddTabView inflate(LayoutInflater inflater) {
        Context context = inflater.getContext();
        // Converts 12 dp to pixels with the screen density, and the cast truncates: density 1.5
        // gives 18 px, density 2.0 gives 24 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setPadding(padding, 0, padding, 0);
        TextView plus = new TextView(context);
        plus.setText("+");
        plus.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(plus, params);
        return new AddTabView(root);
    }
}
