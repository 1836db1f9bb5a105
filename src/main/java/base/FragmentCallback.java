package base;

import android.content.DialogInterface;

import com.midero.newmobileselect.ui.base.BaseFragment;

import app.net.DialogCallback;

/**
 * Dialog button actions of BaseFragment: 0 closes the screen, 1 opens the URL carried as the
 * adapter data in the browser, 2 only closes the dialog.
 */
public final class FragmentCallback implements DialogCallback {
    public final BaseFragment fragment;
    public final int kind;

    public FragmentCallback(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object data) {
        switch (kind) {
            case 0:
                fragment.finishActivity();
                break;
            case 1:
                fragment.openUrlInBrowser((String) data);
                break;
            default:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
