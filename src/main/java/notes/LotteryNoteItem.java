package notes;

import app.lottery.model.ScanRecord;

/**
 * One note of the lottery notebook list: the saved ticket and whether it is checked in edit or
 * volume mode.
 */
public final class LotteryNoteItem {

    public final ScanRecord record;
    public boolean checked = false;

    public LotteryNoteItem(ScanRecord record) {
        this.record = record;
    }
}
