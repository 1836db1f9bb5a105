package app.event.ui;

import android.content.DialogInterface;

import app.listener.ActionHandler;
import app.net.DialogCallback;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.event.EventPointDetailFragment;

public final class PointDetailDialogListener implements ActionHandler, DialogCallback {
    public final EventPointDetailFragment fragment;

    public PointDetailDialogListener(EventPointDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object data) {
        BaseFragment fragment2 = this.fragment;
        fragment2.getClass();
        dialog.dismiss();
        fragment2.finishActivity();
    }
}
