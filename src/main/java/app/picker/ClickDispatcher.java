/*
 * Click listener that does one of two things, chosen by the constructor. Kind 0 forwards the click
 * to a stored listener and passes it the stored view instead of the clicked one. Kind 1 starts a
 * stored Intent from a stored Context. The target and payload fields hold different types for each
 * kind, so the constructor used decides how onClick casts them.
 */
package app.picker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.midero.newmobileselect.ui.common.CustomSelectView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The target
     */
    public final Object target;
    /**
     * The payload
     */
    public final Object payload;
    public final int kind;

    public ClickDispatcher(final CustomSelectView srcView, final View.OnClickListener listener) {
        this.kind = 0;
        this.payload = srcView;
        this.target = listener;
    }

    public ClickDispatcher(final Context context, final Intent intent) {
        kind = 1;
        target = context;
        payload = intent;
    }

    @Override
    public final void onClick(final View view) {
        // Any kind other than 0 takes the Intent branch. If no activity can handle the Intent, the
        // error is logged and swallowed so the click doesn't crash.
        switch (kind) {
            case 0:
                // With a null listener the click does nothing.
                if (target != null) {
                    ((View.OnClickListener) target).onClick((CustomSelectView) payload);
                }
                break;
            default:
                try {
                    ((Context) target).startActivity((Intent) payload);
                }
                catch (final ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                break;
        }
    }
}
