package base;

import android.content.DialogInterface;

import com.midero.newmobileselect.ui.base.BaseFragment;

import app.fragment.FragmentHolder;
import app.net.DialogCallback;

/**
 * The screen behind the error dialog and the promotion pop-up: the error dialog's button hands
 * back to the screen's onAfterLoad, the pop-up reads the screen to open its link.
 */
public final class PromotionCallback extends FragmentHolder implements DialogCallback {

    public PromotionCallback(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object data) {
        fragment.onAfterLoad();
    }
}
