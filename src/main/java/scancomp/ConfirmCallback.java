package scancomp;

import android.content.DialogInterface;
import android.content.Intent;

import app.net.DialogCallback;

import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;
import com.midero.newmobileselect.ui.login.LoginActivity;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteActivity;

/**
 * Ticket scan screen dialog buttons.
 * kind 0: the ticket is already in the notebook; opens the notebook.
 * kind 1: the notebook needs a member; opens the login screen.
 * kind 2: declines the legal notice; only closes it, so it is asked again next time.
 */
public final class ConfirmCallback implements DialogCallback {
    public final ScanCompFragment fragment;
    public final int kind;

    public ConfirmCallback(ScanCompFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
        if (kind == 0) {
            fragment.startActivity(new Intent(fragment.getActivity(), LotteryNoteActivity.class));
        } else if (kind == 1) {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }
    }
}
