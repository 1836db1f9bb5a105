package callbacks;

import android.view.View;

/**
 * Action run on a view; true when it was handled.
 */
public interface CancelListener {
    boolean onClick(View v);
}
