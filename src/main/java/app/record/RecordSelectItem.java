package app.record;

import app.lottery.model.LottoTicket;

/**
 * One row of the saved-records list: the stored ticket and whether the row is ticked in delete or
 * multiple-view mode.
 */
public final class RecordSelectItem {
    public LottoTicket ticket = null;
    public boolean selected = false;
}
