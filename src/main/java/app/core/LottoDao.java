/*
 * Writes scan notes and lottery tickets into two tables through DatabaseHelper.insertRow, storing
 * each object's toString form with its create date. Both methods return true only when insertRow
 * returns a row id above zero.
 */
package app.core;

import android.content.ContentValues;

import app.base.BaseActivity;
import app.lottery.model.LottoTicket;
import app.lottery.model.ScanRecord;

import org.json.JSONObject;

// LottoDao - Data Access Object for lottery records
public final class LottoDao extends DatabaseHelper {

    public LottoDao(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public boolean insertLottoNote(ScanRecord scanRecord) {
        // getClass() throws NullPointerException on a null record before any values are built.
        scanRecord.getClass();
        ContentValues values = new ContentValues();
        
        String accountId = null;
        JSONObject json = scanRecord.json;
        // account_id is stored as null when the record's JSON is missing or holds no non-null
        // account_id.
        if (json != null && !json.isNull("account_id")) {
            accountId = json.optString("account_id");
        }
        values.put("account_id", accountId);
        
        values.put("ticket_sn", scanRecord.getScanInfoCode());
        values.put("lotto_note", scanRecord.toString());
        values.put("create_date", scanRecord.getCreateDate());
        return this.insertRow("lotto_note", values) > 0L;
    }

    public boolean insertLottoRecord(LottoTicket lottoTicket) {
        lottoTicket.getClass();
        ContentValues values = new ContentValues();
        values.put("lotto_info", lottoTicket.toString());
        values.put("create_date", lottoTicket.getCreateDate());
        return this.insertRow("lotto_record", values) > 0L;
    }
}
