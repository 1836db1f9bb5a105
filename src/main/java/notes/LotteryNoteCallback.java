package notes;

import android.content.DialogInterface;

import app.core.LottoNoteStore;
import app.net.DialogCallback;

import com.midero.newmobileselect.ui.lotterynote.LotteryNoteFragment;

/**
 * Dialog callbacks of the notebook. Kind 0: delete the checked notes and leave edit mode. Kind 1:
 * after the re-check results, leave volume mode and reload the notes.
 */
public final class LotteryNoteCallback implements DialogCallback {

    public final LotteryNoteFragment fragment;
    public final int kind;

    public LotteryNoteCallback(LotteryNoteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        if (kind == 0) {
            LotteryNoteList list = fragment.tabs.get(fragment.selectedTab);
            for (LotteryNoteItem item : list.getShown()) {
                if (item.checked)
                    LottoNoteStore.getInstance().removeNote(item.record);
            }
            fragment.isEditMode = false;
        } else {
            fragment.isVolumeMode = false;
        }
        fragment.isAllSelected = false;
        fragment.loadNotes();
    }
}
