package app.accessibility;

import android.view.View;

/** An accessibility action run on a view (ViewPager2's page action); true when handled. */
public interface CancelListener {
    boolean perform(View view);
}
