package app.support;

import android.content.DialogInterface;

import app.core.LogEventBuilder;
import app.home.listeners.TaggedDelegate;
import app.lottery.model.LottoTicket;
import app.net.DialogCallback;
import app.sellatix.MultiTypeAdapter;

import com.midero.newmobileselect.ui.home.record.RecordFragment;

/**
 * Payload-carrying dialog callback (first = the object that asked, second = the payload, kind =
 * the action, flag = an extra switch). Kind 11 is the record list's single-record delete confirm:
 * first is the record list's TaggedDelegate (target = its MultiTypeAdapter), second the LottoTicket.
 * Every kind dismisses the dialog first.
 */
public final class EditTextHolder implements DialogCallback {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public EditTextHolder(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object value) {
        dialog.dismiss();
        switch (kind) {
            case 11: {
                // The ticket leaves the store first, then the list is reloaded from the store.
                LogEventBuilder.getInstance().removeRecord((LottoTicket) second);
                MultiTypeAdapter adapter = (MultiTypeAdapter) ((TaggedDelegate) first).target;
                ((RecordFragment) adapter.fragment).loadRecords();
                return;
            }
            default:
                return;
        }
    }
}
