package notes;

import android.content.DialogInterface;

import app.lottery.model.SerialInfo;
import app.net.AppUtils;
import app.net.DialogCallback;

import com.midero.newmobileselect.ui.lotterynote.LotteryNoteFragment;

import org.json.JSONArray;

/**
 * Confirm callback of the notebook: after the filter dialog it applies the chosen filter; after the
 * "check again" dialog it sends Lottery/ScanResult for the checked notes of the selected tab.
 */
public final class LotteryNoteClickListener implements DialogCallback {

    public final LotteryNoteFragment fragment;

    public LotteryNoteClickListener(LotteryNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        LotteryNoteList list = fragment.tabs.get(fragment.selectedTab);
        if (dialog instanceof CheckDialog) {
            list.applyFilter();
            fragment.isAllSelected = false;
            fragment.clearSelections();
            fragment.updateView();
            return;
        }
        JSONArray array = new JSONArray();
        for (LotteryNoteItem item : list.getShown()) {
            if (!item.checked)
                continue;
            SerialInfo serial = item.record.getScanInfo();
            if (serial != null && serial.json != null)
                array.put(serial.json);
        }
        if (array.length() > 0)
            fragment.sendRequest(AppUtils.createRequest("Lottery/ScanResult", AppUtils.buildListJson(array), true, null));
    }
}
