/*
 * Keeps an in-memory list of scan records mirrored in the lotto_note table through LottoDao, and a
 * Hashtable of VolumeInfo keyed by record period, behind a lazily created shared instance.
 * loadNotes fills the list for the logged-in member. saveNote, removeNote and replaceNotes change
 * the table first, then update the list to match and re-sort it newest first with SortComparator
 * mode 0. The same instance also reads response headers and bodies through the object held in
 * noteList, and passes any IOException to trackFailure, which sets hasFailed and updates counters
 * on the connection under its lock. Each method casts the shared fields to the type it expects, so
 * a field must hold that type whenever the method runs.
 */
package app.core;

import Q5.u_2;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;

import net.zetetic.database.AbstractCursor;
import net.zetetic.database.AbstractWindowedCursor;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

import app.lottery.model.VolumeInfo;
import app.lottery.model.ScanRecord;

import app.net.AppUtils;

public final class LottoNoteStore {
    public static LottoNoteStore instance;
    public boolean hasFailed;
    public boolean isReady;
    public Object call;
    public Object noteDb;
    public Object noteList;
    public Object noteCache;

    /**
     * A non-null exception goes to trackFailure before delegating. The result is whatever the
     * object in call returns from f, with z3 passed before z, the reverse of this method's
     * parameter order. The branches on the two flags only check that call is non-null.
     */
    public final IOException finishCall(boolean z, boolean z3, IOException iOException) {
        if (iOException != null) {
            trackFailure(iOException);
        }
        U5.g call = (U5.g) this.call;
        if (z3) {
            if (iOException != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            }
        }
        if (z) {
            if (iOException != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            }
        }
        return call.f(this, z3, z, iOException);
    }

    /**
     * Built on first use with an empty cache and no list. noteList stays null until loadNotes or
     * saveNote assigns it, so removeNote and replaceNotes need one of those to have run first.
     */
    public static LottoNoteStore getInstance() {
        if (instance == null) {
            LottoNoteStore lottoNoteStore = new LottoNoteStore();
            lottoNoteStore.call = null;
            lottoNoteStore.hasFailed = false;
            lottoNoteStore.noteDb = null;
            lottoNoteStore.noteList = null;
            lottoNoteStore.noteCache = new Hashtable();
            instance = lottoNoteStore;
        }
        return instance;
    }

    public final void removeNote(ScanRecord scanRecord) {
        boolean z;
        LottoDao lottoDao = (LottoDao) this.noteDb;
        lottoDao.getClass();
        // Rows are matched on the record's scan info code. The list entry is dropped only when at
        // least one row was deleted, so a failed delete leaves list and table unchanged. The list
        // removal uses equals and drops the first equal record.
        if (lottoDao.deleteRows("lotto_note", "ticket_sn = ?", new String[]{scanRecord.getScanInfoCode()}) > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            ((ArrayList) this.noteList).remove(scanRecord);
        }
        AppUtils.logDebug("remove note from db " + z + " total size = " + ((ArrayList) this.noteList).size());
    }

    /**
     * Looks up the record's period and returns null when that period has no entry.
     */
    public final VolumeInfo getCached(ScanRecord scanRecord) {
        Hashtable hashtable = (Hashtable) this.noteCache;
        if (hashtable.containsKey(scanRecord.getPeriod())) {
            return (VolumeInfo) hashtable.get(scanRecord.getPeriod());
        }
        return null;
    }

    // Returns true only when the note was newly added to the list.
    public final boolean saveNote(ScanRecord scanRecord) {
        int iIndexOf;
        boolean inserted = false;
        // The list is touched only when the DAO reports a successful insert. indexOf relies on
        // ScanRecord equality, so an equal record that is already listed is replaced in place
        // rather than duplicated. A new record goes to the front, but the sort below decides where
        // it ends up.
        boolean zInsertLottoNote = ((LottoDao) this.noteDb).insertLottoNote(scanRecord);
        if (zInsertLottoNote) {
            if (((ArrayList) this.noteList) == null) {
                this.noteList = new ArrayList();
            }
            iIndexOf = ((ArrayList) this.noteList).indexOf(scanRecord);
            if (iIndexOf >= 0) {
                ((ArrayList) this.noteList).set(iIndexOf, scanRecord);
                AppUtils.logDebug("update note list to db, total size = " + ((ArrayList) this.noteList).size() + ", index at " + iIndexOf);
            } else {
                ((ArrayList) this.noteList).add(0, scanRecord);
                AppUtils.logDebug("insert note list to db, total size = " + ((ArrayList) this.noteList).size());
                inserted = true;
            }
        }
        // The list is sorted even when the insert failed, as long as a list exists.
        if (this.noteList != null) {
            Collections.sort((ArrayList) this.noteList, new SortComparator(0));
        }
        return inserted;
    }

    public final void loadNotes() {
        try {
            if (LoginSession.getInstance().isLoggedIn()) {
                LottoDao lottoDao = (LottoDao) this.noteDb;
                // Appending "" turns the member id into the string bound to the query parameter.
                String string = LoginSession.getInstance().getMemberId() + "";
                lottoDao.getClass();
                ArrayList arrayList2 = new ArrayList();
                Cursor cursor = null;
                try {
                    // The query orders by create_date, but the list is re-sorted below by last
                    // update time, so this order does not survive.
                    cursor = lottoDao.database.rawQuery("select * from lotto_note where account_id = ? order by create_date desc", new String[]{string});
                    for (int i = 0; i < cursor.getCount(); i++) {
                        ((AbstractCursor) cursor).moveToNext();
                        // Records are rebuilt from the text in the lotto_note column. If that
                        // column is absent, every row is skipped and the list ends up empty.
                        int columnIndex = cursor.getColumnIndex("lotto_note");
                        ScanRecord scanRecord;
                        if (columnIndex < 0) {
                            scanRecord = null;
                        } else {
                            scanRecord = new ScanRecord(((AbstractWindowedCursor) cursor).getString(columnIndex));
                        }
                        if (scanRecord != null) {
                            arrayList2.add(scanRecord);
                        }
                    }
                } catch (Exception e) {
                    // A failure during the query is only printed; whatever rows were read before
                    // it still become the list.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                this.noteList = arrayList2;
            } else {
                // With no logged-in member, the list is replaced with an empty one rather than
                // left null.
                this.noteList = new ArrayList();
            }
            Collections.sort((ArrayList) this.noteList, new SortComparator(0));
            AppUtils.logDebug("total lotto note size loaded = " + ((ArrayList) this.noteList).size());
        } catch (Throwable th) {
            throw th;
        }
    }

    public final RealResponseBody openResponseBody(Response response) throws IOException {
        V5.d exchangeCodec = (V5.d) this.noteList;
        // An IOException from reading the header, the length or the source is passed to
        // trackFailure and then rethrown unchanged.
        try {
            String contentType = response.header("Content-Type");
            long contentLength = exchangeCodec.b(response);
            return new RealResponseBody(contentType, contentLength, okio.Okio.buffer(new U5.c_2(this, exchangeCodec.g(response), contentLength)));
        } catch (IOException e) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((U5.g) this.call, "call");
            trackFailure(e);
            throw e;
        }
    }

    public final u_2 readResponseHeaders(boolean z) throws IOException {
        try {
            u_2 responseBuilder = ((V5.d) this.noteList).f(z);
            if (responseBuilder != null) {
                // A non-null builder gets this instance in its m field; a null result is returned
                // as is.
                responseBuilder.m = this;
            }
            return responseBuilder;
        } catch (IOException e) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((U5.g) this.call, "call");
            trackFailure(e);
            throw e;
        }
    }

    public final void replaceNotes(ArrayList lastLotList) {
        if (lastLotList.size() == 0) {
            return;
        }
        // Working on a copy keeps both loops valid when the caller passes noteList itself, since
        // removeNote changes that list while it is being iterated.
        ArrayList arrayList = (ArrayList) lastLotList.clone();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            removeNote((ScanRecord) it.next());
        }
        // Every record is deleted first and then inserted again. Removing before adding keeps a
        // record from appearing twice when its earlier delete found no row and left it listed. A
        // record whose delete succeeded but whose insert failed ends up in neither the table nor
        // the list.
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ScanRecord scanRecord2 = (ScanRecord) it2.next();
            if (((LottoDao) this.noteDb).insertLottoNote(scanRecord2)) {
                ((ArrayList) this.noteList).remove(scanRecord2);
                ((ArrayList) this.noteList).add(scanRecord2);
                AppUtils.logDebug("insert note list to db, total size = " + ((ArrayList) this.noteList).size());
            }
        }
        // Appending at the end is enough because this sort puts every record back in newest-first
        // order.
        Collections.sort((ArrayList) this.noteList, new SortComparator(0));
    }

    // Records the failure and marks the connection so it takes no new streams.
    public final void trackFailure(IOException iOException) {
        this.hasFailed = true;
        ((U5.d) this.noteDb).c(iOException);
        U5.j_2 connection = ((V5.d) this.noteList).h();
        U5.g call = (U5.g) this.call;
        synchronized (connection) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            // For a stream reset, the code's ordinal plus one picks the path. At 8, the counter n
            // rises, and the connection is flagged only from the second such reset on: the first
            // reset leaves n = 1 and nothing else, the second makes n = 2, so j is set and l
            // rises. At 9 with call.x set, nothing changes. Any other code flags the connection at
            // once.
            if (iOException instanceof StreamResetException) {
                if (((StreamResetException) iOException).errorCode.ordinal() + 1 == 8) {
                    int i = connection.n + 1;
                    connection.n = i;
                    if (i > 1) {
                        connection.j = true;
                        connection.l++;
                    }
                } else if (((StreamResetException) iOException).errorCode.ordinal() + 1 != 9 || !call.x) {
                    connection.j = true;
                    connection.l++;
                }
            } else if (connection.g_2 == null || (iOException instanceof ConnectionShutdownException)) {
                connection.j = true;
                if (connection.m == 0) {
                    U5.j_2.d(call.l, connection.b, iOException);
                    connection.l++;
                }
            }
        }
    }

    /**
     * Gives the same result as getCached, the period-keyed cache lookup.
     */
    public final VolumeInfo findScratchVolume(ScanRecord scanRecord) {
        return getCached(scanRecord);
    }
}
