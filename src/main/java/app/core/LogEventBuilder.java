package app.core;

import android.content.Context;

import app.lottery.model.LottoTicket;
import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The saved-bet store (lotto_record table), loaded at boot by core.TaskRunnable kind 5, which
 * sets used (and isReady) once the records are in memory. records is newest first.
 */
public final class LogEventBuilder {
    public static LogEventBuilder instance = null;

    public Context context = null;
    public Object recordDb = null;
    public ArrayList<LottoTicket> records = new ArrayList<>();
    public int sequenceNo = 0;
    public Object currentDate = null;
    public boolean used = false;
    public boolean isReady = false;

    public static LogEventBuilder getInstance() {
        if (instance == null) {
            instance = new LogEventBuilder();
        }
        return instance;
    }

    /**
     * Writes the record (a record with the same create_date is replaced) and puts it first in the
     * list (or keeps its place when it was stored already). The daily sequence number and its date are kept in PrefStore.
     */
    public final boolean saveRecord(LottoTicket ticket) {
        if (ticket == null || this.recordDb == null) {
            return false;
        }
        // A stored record (same create_date) is replaced: its row goes before the new one is written.
        if (this.records.contains(ticket)) {
            ((LottoDao) this.recordDb).deleteRows("lotto_record", "create_date = ?", new String[]{ticket.getCreateDate()});
        }
        boolean saved = ((LottoDao) this.recordDb).insertLottoRecord(ticket);
        if (saved) {
            int index = this.records.indexOf(ticket);
            if (index >= 0) {
                this.records.set(index, ticket);
            } else {
                this.records.add(0, ticket);
                nextSequence();
            }
        }
        AppUtils.logDebug("save record to db " + saved + ", total size = " + this.records.size());
        return saved;
    }

    public final void removeRecord(LottoTicket ticket) {
        if (ticket == null || this.recordDb == null) {
            return;
        }
        boolean removed = ((LottoDao) this.recordDb).deleteRows("lotto_record", "create_date = ?",
                new String[]{ticket.getCreateDate()}) > 0;
        if (removed) {
            this.records.remove(ticket);
        }
        AppUtils.logDebug("remove record from db " + removed + ", total size = " + this.records.size());
    }

    /** Replaces every stored record with the given ones (cloud-backup restore). */
    public final void replaceRecords(List<LottoTicket> tickets) {
        if (this.recordDb == null) {
            return;
        }
        ((LottoDao) this.recordDb).deleteRows("lotto_record", null, null);
        ArrayList<LottoTicket> restored = new ArrayList<>();
        if (tickets != null) {
            for (LottoTicket ticket : tickets) {
                if (((LottoDao) this.recordDb).insertLottoRecord(ticket)) {
                    restored.add(ticket);
                }
            }
        }
        this.records = restored;
        AppUtils.logDebug("replace records, total size = " + restored.size());
    }

    private void nextSequence() {
        Calendar today = Calendar.getInstance();
        Calendar last = (Calendar) this.currentDate;
        if (last == null || last.get(Calendar.YEAR) != today.get(Calendar.YEAR)
                || last.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
            this.sequenceNo = 0;
        }
        this.sequenceNo++;
        this.currentDate = today;
        PrefStore.getInstance().putString("SP_KEY_LOTTO_RECORD_SEQ_NO", String.valueOf(this.sequenceNo));
        PrefStore.getInstance().putString("SP_KEY_LOTTO_RECORD_DATE", AppUtils.formatDate(today, 11));
    }
}
