/*
 * Backs up and restores the user's lottery notes and ticket records through Google Drive, and
 * shows the account and sync state on one screen. procOnResume reloads the signed-in Google
 * account and the stored last-sync times, then updateViews shows or hides the account panels from
 * those fields. onClick sends each button to a backup or restore confirmation dialog. The dialogs
 * hand control to external listener and task objects with this fragment, so those objects call
 * back into the public members here. buildNoteBackupFile and buildRecordBackupFile turn local data
 * into encrypted JSON files, and restoreNotes and restoreRecords parse a backup, replace the local
 * data, and stamp the sync time.
 */
package com.midero.newmobileselect.ui.more;

import app.core.AppUpdateManager;
import app.core.LogEventBuilder;
import app.core.LoginSession;
import app.core.LottoNoteStore;
import app.core.PrefStore;

import action.ClickAction;

import app.dispatch2.TaskRunnable;

import app.picker.InfoDialog;

import app.cloudbackup.CloudBackupDialogListener;
import app.cloudbackup.CloudBackupSignInClickListener;
import app.cloudbackup.CloudBackupUiTask;

import app.measurement.task.AppDefine;

import app.net.AppUtils;
import app.net.DialogClickAdapter;


import types.EditTypeCode;

import ui.binding.ScanCompBinding;

import com.google.api.client.http.javanet.NetHttpTransport;

import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Preconditions;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import app.lottery.model.BetSlip;
import app.lottery.model.LottoTicket;
import app.lottery.model.ResultSummary;
import app.lottery.model.ScanRecord;
import app.lottery.model.SerialInfo;

import views.ViewFinder;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment whose public fields and methods form the shared state that the external dialog
 * listeners and background tasks read and call. onCreateView must run first, because every UI
 * method here goes through binding.
 */
public class CloudBackupFragment extends BaseFragment {

    /**
     * Set only by onCreateView once every required view is found; until then updateViews and the
     * click wiring would hit a null.
     */
    public ScanCompBinding binding = null;
    /**
     * Refreshed on each resume from GoogleSignIn; null means no Google account is signed in, which
     * hides the account panels and sends every action to the sign-in dialog.
     */
    public GoogleSignInAccount googleAccount = null;
    /**
     * Drive file metadata for the remote backups; null means no remote copy is known, and
     * updateViews then shows no Drive time for that kind.
     */
    public File noteBackupFile = null;
    public File recordBackupFile = null;

    /**
     * Epoch milliseconds of the last restore, loaded from PrefStore; 0 before loading and -1 when
     * the stored text does not parse, and updateViews shows a time only when it is positive.
     */
    public long lastRecordSyncTime = 0;
    public long lastNoteSyncTime = 0;

    /**
     * The single progress dialog currently shown, kept so that dismissProgressDialog2 can close it
     * and showProgressDialog can replace it.
     */
    public InfoDialog progressDialog2 = null;


    /**
     * Refreshes sign-in state each time the screen resumes, so a sign-in or sign-out made
     * elsewhere shows up without recreating the view.
     */
    @Override
    public final void procOnResume() {
        super.procOnResume();

        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(requireActivity());
        this.googleAccount = signedInAccount;

        if (this.googleAccount != null) {
            // Runs on a new thread only when an account is present, so a signed-out user starts no
            // Drive work.
            new Thread(new CloudBackupUiTask(this, 7)).start();

            // last sync time
            String recordSyncTime = PrefStore.getInstance().getString("SP_KEY_LOTTO_RECORD_LAST_SYNC_TIME");
            // A missing preference gives a null or non-numeric string, so the parse throws and the
            // catch below handles it.
            try {
                this.lastRecordSyncTime = Long.parseLong(recordSyncTime);
            }
            catch (Exception e) {
                // -1 marks an unreadable time; because updateViews shows only positive values,
                // this hides the last-sync line.
                this.lastRecordSyncTime = -1;
                e.printStackTrace();
            }

            String noteSyncTime = PrefStore.getInstance().getString("SP_KEY_LOTTO_NOTE_LAST_SYNC_TIME");
            try {
                this.lastNoteSyncTime = Long.parseLong(noteSyncTime);
            }
            catch (Exception e) {
                this.lastNoteSyncTime = -1;
                e.printStackTrace();
            }
        }

        // Called whether or not an account is present, so the signed-out layout is also applied on
        // resume.
        updateViews();
    }

    /**
     * Clearing the field after dismiss makes repeated calls harmless and lets showProgressDialog
     * call this without checking first.
     */
    public final void dismissProgressDialog2() {
        if(progressDialog2 != null) {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
    }

    /**
     * Two-button prompt shown when a backup or restore is asked for with no Google account; the
     * confirm side hands off to CloudBackupSignInClickListener in mode 0.
     */
    public final void showLoginRequiredDialog() {
        DialogClickAdapter confirmAdapter = new DialogClickAdapter(new CloudBackupSignInClickListener(this, 0), null);
        DialogClickAdapter cancelAdapter = new DialogClickAdapter(new ClickAction(17), null);
        AppUtils.showTwoButtonDialog(requireActivity(), getString(R.string.cloud_backup_sign_in_info), confirmAdapter, getString(R.string.cloud_backup_btn_login), cancelAdapter, getString(2131820625));
    }
    /**
     * Confirms a note backup (isBackup true) or note restore (false) and passes the choice to
     * CloudBackupDialogListener in mode 1. When the chosen Drive file is null it shows a plain
     * message instead and opens no confirmation.
     */
    public final void confirmNoteBackup(boolean isBackup) {
        String name = getString(isBackup ?
                R.string.cloud_backup_note_backup :
                R.string.cloud_backup_note_restore);

        // The backup path checks noteBackupFile and the restore path checks recordBackupFile.
        File backupFile = isBackup ?
                noteBackupFile :
                recordBackupFile;

        // With no known Drive file the user sees the no-info message, formatted with the action
        // name, and nothing further happens.
        if(backupFile == null) {
            String message = String.format(Locale.getDefault(),
                    getString(R.string.cloud_backup_restore_no_info),
                    name);
            AppUtils.showMessageDialog(requireActivity(), message);
            return;
        }

        // The action name fills both placeholders of the dialog text.
        String message = String.format(Locale.getDefault(),
                getString(R.string.cloud_backup_note_dialog_message),
                name, name);

        DialogClickAdapter confirmAdapter =  new DialogClickAdapter(new CloudBackupDialogListener(this, isBackup, 1), null);
        DialogClickAdapter cancelAdapter = new DialogClickAdapter(new ClickAction(16), null);
        AppUtils.showTwoButtonDialog(requireActivity(),
                message,
                confirmAdapter,
                getString(2131820636),
                cancelAdapter,
                getString(2131820635));
    }
    /**
     * Confirms a record backup or restore with no check on the Drive file, passing the choice to
     * CloudBackupDialogListener in mode 0.
     */
    public final void confirmRecordBackup(boolean isBackup) {

        DialogClickAdapter confirmAdapter = new DialogClickAdapter(new CloudBackupDialogListener(this, isBackup, 0), null);
        DialogClickAdapter cancelAdapter = new DialogClickAdapter(new ClickAction(19), null);
        AppUtils.showTwoButtonDialog(requireActivity(),
                getString(R.string.cloud_backup_record_dialog_message),
                confirmAdapter,
                getString(2131820657),
                cancelAdapter,
                getString(2131820656));
    }
    /**
     * Builds a Drive client for the signed-in account, limited to the app-data folder scope.
     * Returns null when no account is signed in, so callers must check before use.
     */
    public final Drive createDriveService() {
        if(this.googleAccount == null) return null;

        FragmentActivity activity = requireActivity();

        // One scope only: the hidden per-app Drive folder, not the user's visible files.
        List<String> scopes = Arrays.asList("https://www.googleapis.com/auth/drive.appdata");
        Preconditions.checkArgument(scopes != null && scopes.iterator().hasNext());

        // join the scopes with a space
        StringBuilder stringBuilder = new StringBuilder();
        String sequence = String.valueOf(' ');
        sequence.getClass(); // null check
        // Joins the scopes with single spaces and rejects null entries; with this one scope the
        // result is just that scope URL.
        Iterator it = scopes.iterator();
        try {
            if (it.hasNext()) {
                Object obj = it.next();
                obj.getClass(); // null check
                ((Appendable) stringBuilder).append(obj instanceof CharSequence ? (CharSequence) obj : obj.toString());
                while (it.hasNext()) {
                    ((Appendable) stringBuilder).append((CharSequence) sequence);
                    Object obj2 = it.next();
                    obj2.getClass(); // null check
                    ((Appendable) stringBuilder).append(obj2 instanceof CharSequence ? (CharSequence) obj2 : obj2.toString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }


        String arg = String.valueOf(stringBuilder.toString());
        String str;
        if (arg.length() != 0) {
            str = "oauth2: ".concat(arg);
        } else {
            str = new String("oauth2: ");
        }

        GoogleAccountCredential credential2 = new GoogleAccountCredential(activity, str);
        String email = this.googleAccount.getEmail();
        // An account without an email gives a null account name on the credential.
        Account account = email == null ?
                null :
                new Account(email, "com.google");
        credential2.setSelectedAccountName(account != null ?
                account.name :
                null);

        // The root URL can be overridden by the "drive.root.url" system property; otherwise the
        // library's default Drive endpoint is used.
        Drive service = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential2)
                .setApplicationName(getString(R.string.app_name))
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                .build();

        return service;
    }

    /**
     * Gates the restore actions on LoginSession's logged-in state. When that state is false it
     * shows a two-button prompt (confirm goes to CloudBackupSignInClickListener mode 3) and
     * returns false, so the caller stops.
     */
    public final boolean checkNetworkConnected() {
        boolean isConnected = LoginSession.getInstance().isLoggedIn();
        if(isConnected == false) {
            AppUtils.showTwoButtonDialog(requireActivity(),
                    getString(R.string.cloud_backup_note_need_online),
            new DialogClickAdapter(new CloudBackupSignInClickListener(this, 3), null),
                    getString(R.string.cloud_backup_btn_go),
            new DialogClickAdapter(new ClickAction(20), null),
                    getString(2131820640));
            return false;
        }
        return true;
    }
    /**
     * Serialises the local note list to JSON, encrypts it and writes it to a local file for
     * upload. Returns null when there are no notes, so an empty store never produces a backup
     * file.
     */
    public final java.io.File buildNoteBackupFile() {
        ArrayList<ScanRecord> list = (ArrayList<ScanRecord>) LottoNoteStore.getInstance().noteList;
        // Null and empty lists are handled the same way: nothing is written.
        if(list == null || list.size() == 0) return null;

        JSONArray arr = new JSONArray();
        for(ScanRecord r : list) {
            // Each note becomes one object with its dates converted from format 3 to format 4.
            // Each put is guarded separately, so one failing field is logged and skipped and the
            // rest of the note is kept.
            JSONObject obj = new JSONObject();

            // createDate
            String strCreateDate = AppUtils.convertDateFormat(r.getCreateDate(), 3, 4);
            try {
                obj.put("createDate", strCreateDate);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // updateDate
            String strUpdateDate = AppUtils.convertDateFormat(r.getLastUpdateTime(), 3, 4);
            try {
                obj.put("updateDate", strUpdateDate);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // browseDate
            JSONObject json = r.json;
            // The browse time comes from the record's raw JSON; a null json or an explicit JSON
            // null gives a null input to the date conversion.
            String browseDateString = (json == null || json.isNull("last_browse_time")) ? null : json.optString("last_browse_time");
            String strBrowseDate = AppUtils.convertDateFormat(browseDateString, 3, 4);
            try {
                obj.put("browseDate", strBrowseDate);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // scanInfo
            SerialInfo scanInfo = r.getScanInfo();
            // scanInfo and scanResult are added only when present, so restored objects may lack
            // either key.
            if (scanInfo != null) {
                JSONObject scanInfoJson = scanInfo.json;
                try {
                    obj.put("scanInfo", scanInfoJson);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // scanResult
            ResultSummary scanResult_ = r.getScanResult();
            if (scanResult_ != null) {
                JSONObject scanResultJson_ = scanResult_.json;
                try {
                    obj.put("scanResult", scanResultJson_);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            arr.put(obj);
        }


        // backup from
        JSONObject jsonData = new JSONObject();
        try {
            // Envelope fields: source marker 1, backup time, member id, app version and the note
            // array. restoreNotes later rejects a backup whose memberId is empty.
            jsonData.put("backupFrom", 1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // backup date
        String s = AppUtils.formatCalendar(Calendar.getInstance(), 4);
        try {
            jsonData.put("backupDate", s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // member id
        s = "" + LoginSession.getInstance().getMemberId();
        // The member id is stored as a string, so a numeric id such as 42 is written as "42".
        try {
            jsonData.put("memberId", s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // app version
        s = AppUtils.getAppVersion(requireActivity());
        try {
            jsonData.put("appVersion", s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // note list
        try {
            jsonData.put("noteList", arr);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        s = jsonData.toString();
        // The whole JSON text is encrypted with the fixed AppDefine key and IV before it is
        // written, so the file is not plain JSON.
        s = AppUtils.encrypt(AppDefine.CIPHER_KEY, AppDefine.CIPHER_IV, s);


        // The base name depends on the environment: test builds use "noteBackup_u", others
        // "noteBackup_p", which keeps test and production backups apart.
        String backupFileName = AppUtils.buildFileName(AppUtils.isTestEnvironment(requireActivity()) ? "noteBackup_u"  : "noteBackup_p");
        AppUtils.logDebug("file name = " + backupFileName + ", data = " + s);

        // The result of writeToFile is returned as-is; callers get whatever it gives on a write
        // failure.
        return AppUtils.writeToFile(requireActivity(), backupFileName, s);
    }
    /**
     * Serialises the ticket records the same way as notes: one JSON object per ticket, wrapped in
     * an envelope, encrypted and written to a local file. Returns null when there are no records.
     */
    public final java.io.File buildRecordBackupFile() {
        ArrayList<LottoTicket> list = (ArrayList<LottoTicket>) LogEventBuilder.getInstance().records;
        if(list == null || list.size() == 0) return null;

        JSONArray arr = new JSONArray();
        for(LottoTicket info : list) {
            // A fresh JSONObject is attached before any putValue, so each ticket starts from
            // empty.
            BetSlip slip = new BetSlip(4, (byte) 0);
            slip.json = null;
            slip.json = new JSONObject();
            // putValue takes the value first and the key second; the game code is turned into a
            // string by concatenation.
            slip.putValue("" + info.getGameCode(), "gameCode");
            slip.putValue(info.getCodeVersion(), "codeVersion");
            slip.putValue(AppUtils.convertDateFormat(info.getCreateDate(), 3, 4), "createDate");
            slip.putValue(info.getName(), "name");
            slip.putValue(info.getMultiDraw(), "multiDraw");
            slip.putValue(info.getFutureDraw(), "futureDraw");

            String startDate = info.getFutureDrawStartDate();
            // Empty or null draw dates are written as "" so the key is always present.
            if (TextUtils.isEmpty(startDate)) startDate = "";
            slip.putValue(startDate, "futureDrawStartDate");
            String drawDate = info.getCurrentDrawDate();
            if (TextUtils.isEmpty(drawDate)) drawDate = "";
            slip.putValue(drawDate, "currentDrawDate");
            slip.putValue(EditTypeCode.nameOf(info.getEditType()), "editType");

            BetSlip superBet = info.getSuperNumBet();

            // 判斷大小獎金
            int bsSize = 0;
            ArrayList<String> bsList = info.getBigSmallList();
            // The list size is read and then collapsed to a flag: any non-empty list gives 1, a
            // null or empty list leaves 0.
            if (bsList != null && (bsSize = bsList.size()) > 0) {
                bsSize = 1;
            }
            // 判斷單雙獎金
            int oeSize = 0;
            ArrayList<String> oeList = info.getOddEvenList();
            if (oeList != null && (oeSize = oeList.size()) > 0) {
                oeSize = 1;
            }
            // The bingoAdditional object is written only when there is a super-number bet or at
            // least one of the big/small or odd/even lists is non-empty.
            if (superBet != null || bsSize == 1 || oeSize == 1) {
                JSONObject obj = new JSONObject();
                if (superBet != null) {
                    JSONObject obj1 = superBet.toBetRequest().json;
                    try {
                        obj.put("superNumBet", obj1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 是否有大小獎金內容
                JSONObject json = info.json;
                if (bsSize == 1) {
                    // The prize arrays are copied from the ticket's raw JSON under their bingo_
                    // keys, together with their multipliers.
                    JSONArray jsonArr = json.optJSONArray("bingo_big_small");
                    int bigSmallMultiplier = info.getBigSmallMultiplier();
                    try {
                        obj.put("bigSmall", jsonArr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        obj.put("bigSmallMultiplier", bigSmallMultiplier);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 是否有單雙獎金內容
                if (oeSize == 1) {
                    JSONArray oddEvenArr = json.optJSONArray("bingo_odd_even");
                    int estOddEven = info.getOddEvenMultiplier();
                    try {
                        obj.put("oddEven", oddEvenArr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        obj.put("oddEvenMultiplier", estOddEven);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                slip.putValue(obj, "bingoAdditional");
            }

            // bet list
            int size = info.getBetCount();
            // betList is added only when the ticket has bets; with 3 bets, indices 0 to 2 are each
            // turned into a bet request and appended.
            if (size > 0) {
                JSONArray betArr = new JSONArray();
                slip.putValue(betArr, "betList");
                for (int i1 = 0; i1 < size; i1++) {
                    betArr.put(info.getBet(i1).toBetRequest().json);
                }
            }
            arr.put(slip.json);
        }

        // backup from
        JSONObject jsonData = new JSONObject();
        try {
            // Same envelope as the note backup except that no memberId is written, and
            // restoreRecords does not ask for one.
            jsonData.put("backupFrom", 1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // backup date
        String s = AppUtils.formatCalendar(Calendar.getInstance(), 4);
        try {
            jsonData.put("backupDate", s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // app version
        s = AppUtils.getAppVersion(requireActivity());
        try {
            jsonData.put("appVersion", s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // record list
        try {
            jsonData.put("recordList", arr);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        s = jsonData.toString();
        s = AppUtils.encrypt(AppDefine.CIPHER_KEY, AppDefine.CIPHER_IV, s);


        String backupFileName = AppUtils.buildFileName(AppUtils.isTestEnvironment(requireActivity()) ? "recordBackup_u"  : "recordBackup_p");
        AppUtils.logDebug("file name = " + backupFileName + ", data = " + s);

        return AppUtils.writeToFile(requireActivity(), backupFileName, s);
    }
    /**
     * Restores notes from decrypted backup JSON and returns true only if the local notes were
     * replaced. Each failure shows the note-restore-fail message through showMessage, which runs
     * on the UI thread, so this can be called from a worker thread.
     */
    public final boolean restoreNotes(String str) {
        JSONObject json = null;
        try {
            // Bad JSON leaves json null; the note-count check below then turns it into a failure
            // message.
            json = new JSONObject(str);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try{
            // check note count
            int size2 = 0;
            if (json != null && !json.isNull("noteList")) {
                JSONArray json4 = json.optJSONArray("noteList");
                if (json4 != null)
                    size2 = json4.length();
            }
            // A backup with no notes is rejected before the local data is touched.
            if (size2 == 0) {
                showMessage(getString(R.string.cloud_backup_note_restore_fail));
                return false;
            }

            String memberId = null;
            if (json != null && !json.isNull("memberId")) {
                memberId = json.optString("memberId");
            }
            // Every restored note is tied to this member id, so a backup without one is refused.
            if (TextUtils.isEmpty(memberId)) {
                showMessage(getString(R.string.cloud_backup_note_restore_fail));
                return false;
            }

            // backup made by a newer app version
            String s1 = null;
            if (json != null && !json.isNull("appVersion")) {
                s1 = json.optString("appVersion");
            }
            if (!TextUtils.isEmpty(s1)) {
                String s = AppUtils.getAppVersion(requireActivity());
                // Refuses the backup only when both versions are known and compareVersion(local,
                // backup) is below zero. It then flags an update as ready if AppUpdateManager
                // exists and runs CloudBackupUiTask mode 6 on the UI thread.
                if (!(TextUtils.isEmpty(s) || AppUtils.compareVersion(s, s1).intValue() >= 0)) {
                    if (AppUpdateManager.isCreated()) {
                        AppUpdateManager.getInstance().updateReady = true;
                    }
                    requireActivity().runOnUiThread(new CloudBackupUiTask(this, 6));
                    return false;
                }
            }


            // note list
            int size = 0;
            if(json != null && !json.isNull("noteList")) {
                JSONArray json1 = json.optJSONArray("noteList");
                if (json1 != null)
                    size = json1.length();
            }

            ScanRecord info1;
            JSONObject json3;
            JSONArray json2;
            ArrayList<ScanRecord> infoList = new ArrayList<ScanRecord>();
            // Walks the array by index; entries that are not JSON objects give null and are
            // skipped, so the result may be shorter than size.
            for(int i = 0; i < size; ++i) {
                // note info
                json3 = null;
                json2 = json.optJSONArray("noteList");
                if(json2 != null) {
                    int i1 = json2.length();
                    // Bounds check before reading entry i from the array.
                    if(i1  != 0 && i >= 0 && i < i1) {
                        json3 = json2.optJSONObject(i);
                    }
                }

                info1 = null;
                if (json3 != null) {
                    BetSlip slip = new BetSlip(3, (byte) 0);
                    slip.json = json3;
                    // Each note object is converted through a mode-3 BetSlip into a record
                    // carrying the backup's member id.
                    info1 = slip.toAccountRecord(memberId);
                }
                if(json3 != null) {
                    infoList.add(info1);
                }
            }

            // update local data
            LottoNoteStore.getInstance().replaceNotes(infoList);
            // update last sync time
            this.lastNoteSyncTime = System.currentTimeMillis();
            // The whole note list is replaced in one call before the time is recorded; the time is
            // stored as decimal text so procOnResume can parse it back.
            PrefStore.getInstance().putString("SP_KEY_LOTTO_NOTE_LAST_SYNC_TIME", ""+lastNoteSyncTime);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when an exception was thrown after parsing; the earlier failure paths
        // return before this point.
        showMessage(getString(R.string.cloud_backup_note_restore_fail));
        return false;
    }
    /**
     * Restores ticket records in the same steps as restoreNotes, with no member-id check and with
     * entries converted through a mode-4 BetSlip.
     */
    public final boolean restoreRecords(String str) {
        JSONObject json = null;
        try {
            json = new JSONObject(str);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // record list
            int size2 = 0;
            if(json != null && !json.isNull("recordList")) {
                JSONArray json2 = json.optJSONArray("recordList");
                if(json2 != null)
                    size2 = json2.length();
            }

            // An empty or unparsable backup is rejected before the local records change.
            if (size2 == 0) {
                showMessage(getString(R.string.cloud_backup_record_restore_fail));
                return false;
            }


            // backup made by a newer app version
            String s1 = null;
            if(json != null && !json.isNull("appVersion")) {
                s1 = json.optString("appVersion");
            }
            if (!TextUtils.isEmpty(s1)) {
                String s = AppUtils.getAppVersion(requireActivity());
                // Same newer-version rule as for notes: the restore stops and the update flow is
                // triggered instead.
                if (!(TextUtils.isEmpty(s) || AppUtils.compareVersion(s, s1).intValue() >= 0)) {
                    if (AppUpdateManager.isCreated()) {
                        AppUpdateManager.getInstance().updateReady = true;
                    }
                    requireActivity().runOnUiThread(new CloudBackupUiTask(this, 6));
                    return false;
                }
            }

            // record list
            int size = 0;
            if(json != null && !json.isNull("recordList")) {
                JSONArray json1 = json.optJSONArray("recordList");
                if(json1 != null)
                    size = json1.length();
            }

            LottoTicket info1;
            BetSlip slip;
            JSONObject json3;
            ArrayList<LottoTicket> infoList = new ArrayList<LottoTicket>();
            for(int i = 0; i < size; ++i) {
                json3 = null;
                JSONArray json2 = json.optJSONArray("recordList");
                if(json2 != null) {
                    int i1 = json2.length();
                    if((0 != i1) && i >= 0 && i < i1) {
                        json3 = json2.optJSONObject(i);
                    }
                }

                info1 = null;
                if (json3 != null) {
                    slip = new BetSlip(4, (byte) 0);
                    slip.json = json3;
                    // Entries that are not objects are skipped, as in restoreNotes.
                    info1 = slip.toGameInfo();
                }

                if(json3 != null) infoList.add(info1);
            }


            // Replaces all local records, then stores the restore time as epoch milliseconds in
            // text form.
            LogEventBuilder.getInstance().replaceRecords(infoList);
            // update last sync time
            this.lastRecordSyncTime = System.currentTimeMillis();
            PrefStore.getInstance().putString("SP_KEY_LOTTO_RECORD_LAST_SYNC_TIME", ""+lastRecordSyncTime);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }


        showMessage(getString(R.string.cloud_backup_record_restore_fail));
        return false;
    }
    /**
     * Formats an epoch-millisecond time with format 44 into the last-sync text and shows the view.
     * Nothing changes when the formatted text is empty, so the view keeps the GONE state set by
     * updateViews.
     */
    public final void showTimestamp(long arg1, TextView target) {
        Calendar calendar0 = Calendar.getInstance();
        calendar0.setTimeInMillis(arg1);
        String s = AppUtils.formatCalendar(calendar0, 44);
        // A formatting result of null or empty leaves the view hidden.
        if(!TextUtils.isEmpty(s)) {
            target.setText(String.format(Locale.getDefault(), getString(R.string.cloud_backup_restore_lastsync_info), s));
            target.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows a Drive file's modified time using the same format; a null time returns at once and
     * leaves the view hidden.
     */
    public final void showDriveModifiedTime(DateTime dt, TextView target) {
        if (dt == null) {
            return;
        }
        Calendar calendar1 = Calendar.getInstance();
        // DateTime.getValue gives epoch milliseconds, so it feeds Calendar directly.
        calendar1.setTimeInMillis(dt.getValue());
        String s2 = AppUtils.formatCalendar(calendar1, 44);
        if(!TextUtils.isEmpty(s2))  {
            target.setText(String.format(Locale.getDefault(), getString(R.string.cloud_backup_restore_drive_backup_info), s2));
            target.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Posts the message to the UI thread through TaskRunnable mode 4, so the restore methods can
     * report errors off the main thread.
     */
    public final void showMessage(String msg) {
        requireActivity().runOnUiThread(new TaskRunnable(this, 4, msg));
    }
    /**
     * Replaces any open progress dialog with a non-cancellable one. The title depends on isNote
     * (note backup or note restore text), and the body uses the note or record process text. The
     * account email is put in the dialog's confirmText field.
     */
    public final void showProgressDialog(boolean isNote, boolean isBackup) {
        dismissProgressDialog2();

        FragmentActivity activity = requireActivity();

        // The title follows isNote, not isBackup.
        String mainTitle = getString(isNote ?
                R.string.cloud_backup_note_backup :
                R.string.cloud_backup_note_restore);
        String content = getString(isNote ?
                R.string.cloud_backup_note_process :
                R.string.cloud_backup_record_process);

        // With no account the email slot is an empty string rather than null.
        String label = googleAccount == null ?
                "" :
                googleAccount.getEmail();

        // The fields are cleared first and then set, so no earlier value remains on the new
        // dialog.
        InfoDialog dialog = new InfoDialog(activity, R.style.customProgressDialog);
        dialog.fragment = null;
        dialog.title = null;
        dialog.message = null;
        dialog.confirmText = null;
        dialog.isLoggedIn = true;
        dialog.setCancelable(false);

        dialog.fragment = activity;
        dialog.title = mainTitle;
        dialog.message = content;
        dialog.confirmText = label;
        // isLoggedIn carries the backup-or-restore flag into the dialog.
        dialog.isLoggedIn = isBackup; // 是否备份

        progressDialog2 = dialog;
        dialog.show();
    }

    /**
     * Rebuilds the screen from the fields. All four time texts are hidden first, then shown again
     * only where a time is available, so stale times never stay visible.
     */
    public final void updateViews() {
        // Hide first: showTimestamp and showDriveModifiedTime only ever make views visible.
        binding.noteDriveTimeText.setVisibility(View.GONE);
        binding.recordDriveTimeText.setVisibility(View.GONE);
        binding.recordSyncTimeText.setVisibility(View.GONE);
        binding.noteSyncTimeText.setVisibility(View.GONE);

        if (this.googleAccount != null)  {
            binding.fourthAccountView.setVisibility(View.VISIBLE);
            binding.firstAccountView.setVisibility(View.VISIBLE);
            binding.thirdAccountView.setVisibility(View.VISIBLE);
            binding.secondAccountView.setVisibility(View.VISIBLE);

            String email = googleAccount.getEmail();
            if (!TextUtils.isEmpty(email)) {
                // The email is passed through formatEmail before it goes into both the header and
                // body text views.
                String plainEmail = AppUtils.formatEmail(email);
                binding.headerEmailText.setText(plainEmail);
                binding.emailText.setText(plainEmail);
            }


            if(noteBackupFile != null) {
                showDriveModifiedTime(noteBackupFile.getModifiedTime(), binding.noteDriveTimeText);
            }
            if(recordBackupFile != null) {
                showDriveModifiedTime(recordBackupFile.getModifiedTime(), binding.recordDriveTimeText);
            }

            // Only positive times are shown: 0 (never loaded) and -1 (unreadable) both stay
            // hidden.
            if(lastRecordSyncTime > 0) {
                showTimestamp(lastRecordSyncTime, binding.recordSyncTimeText);
            }
            if(lastNoteSyncTime > 0) {
                showTimestamp(lastNoteSyncTime, binding.noteSyncTimeText);
            }
        }
        else
        {
            // Signed out: all four account panels are hidden; the email texts keep whatever they
            // held before.
            binding.fourthAccountView.setVisibility(View.GONE);
            binding.firstAccountView.setVisibility(View.GONE);
            binding.thirdAccountView.setVisibility(View.GONE);
            binding.secondAccountView.setVisibility(View.GONE);
        }
    }
    /**
     * Inflates the layout and finds each required child view, building the binding only when all
     * of them exist. A missing view throws with its resource name. Sets up the toolbar, hides the
     * status texts and registers this fragment as click listener for six views.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        AppUtils.logDebug("onCreateView ".concat(getClass().getSimpleName()));

        // When a saved state bundle is passed, no view is created and binding stays null.
        if(bundle != null) return null;

        View rootView = inflater.inflate(R.layout.scan_patterns, group, false);

        // look up every view of the layout; the first one missing is reported
        int missingId;
        // Each step records the id it is about to look up before searching, so a break out of the
        // block leaves missingId naming the first view that was not found.
        bind:
        {
            missingId = R.id.listener_json_list;
            CustomActionBtn listBtn = (CustomActionBtn) ViewFinder.findChildViewById(rootView, R.id.listener_json_list);
            if (listBtn == null) break bind;
            missingId = R.id.listener_json_data;
            CustomActionBtn dataBtn = (CustomActionBtn) ViewFinder.findChildViewById(rootView, R.id.listener_json_data);
            if (dataBtn == null) break bind;
            missingId = R.id.listener_json_keys;
            CustomActionBtn keysBtn = (CustomActionBtn) ViewFinder.findChildViewById(rootView, R.id.listener_json_keys);
            if (keysBtn == null) break bind;
            missingId = R.id.listener_json_info;
            CustomActionBtn infoBtn = (CustomActionBtn) ViewFinder.findChildViewById(rootView, R.id.listener_json_info);
            if (infoBtn == null) break bind;
            // Some ids are only checked for presence and not passed to the binding; the layout
            // still has to contain them.
            missingId = 2131296685;
            if ((ImageView) ViewFinder.findChildViewById(rootView, 2131296685) == null) break bind;
            missingId = 2131296686;
            ImageView firstIcon = (ImageView) ViewFinder.findChildViewById(rootView, 2131296686);
            if (firstIcon == null) break bind;
            missingId = 2131296690;
            if ((ImageView) ViewFinder.findChildViewById(rootView, 2131296690) == null) break bind;
            missingId = 2131296691;
            ImageView secondIcon = (ImageView) ViewFinder.findChildViewById(rootView, 2131296691);
            if (secondIcon == null) break bind;
            missingId = 2131296754;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131296754) == null) break bind;
            missingId = 2131296755;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131296755) == null) break bind;
            missingId = 2131296950;
            if ((RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296950) == null) break bind;
            missingId = 2131296951;
            RelativeLayout firstLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296951);
            if (firstLayout == null) break bind;
            missingId = 2131296952;
            if ((RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296952) == null) break bind;
            missingId = 2131296953;
            RelativeLayout secondLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296953);
            if (secondLayout == null) break bind;
            missingId = 2131296995;
            RelativeLayout thirdLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296995);
            if (thirdLayout == null) break bind;
            missingId = 2131297138;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, 2131297138);
            if (toolbar == null) break bind;
            missingId = 2131297242;
            if ((TextView) ViewFinder.findChildViewById(rootView, 2131297242) == null) break bind;
            missingId = 2131297243;
            TextView firstText = (TextView) ViewFinder.findChildViewById(rootView, 2131297243);
            if (firstText == null) break bind;
            missingId = 2131297244;
            if ((TextView) ViewFinder.findChildViewById(rootView, 2131297244) == null) break bind;
            missingId = 2131297245;
            TextView secondText = (TextView) ViewFinder.findChildViewById(rootView, 2131297245);
            if (secondText == null) break bind;
            missingId = 2131297246;
            if ((TextView) ViewFinder.findChildViewById(rootView, 2131297246) == null) break bind;
            missingId = 2131297247;
            TextView thirdText = (TextView) ViewFinder.findChildViewById(rootView, 2131297247);
            if (thirdText == null) break bind;
            missingId = 2131297248;
            if ((TextView) ViewFinder.findChildViewById(rootView, 2131297248) == null) break bind;
            missingId = 2131297249;
            TextView fourthText = (TextView) ViewFinder.findChildViewById(rootView, 2131297249);
            if (fourthText == null) break bind;
            missingId = 2131297273;
            if ((TextView) ViewFinder.findChildViewById(rootView, 2131297273) == null) break bind;
            missingId = 2131297274;
            TextView fifthText = (TextView) ViewFinder.findChildViewById(rootView, 2131297274);
            if (fifthText == null) break bind;
            missingId = R.id.listener_json_value;
            TextView sixthText = (TextView) ViewFinder.findChildViewById(rootView, R.id.listener_json_value);
            if (sixthText == null) break bind;
            missingId = 2131297296;
            if ((TextView) ViewFinder.findChildViewById(rootView, 2131297296) == null) break bind;
            missingId = 2131297297;
            TextView seventhText = (TextView) ViewFinder.findChildViewById(rootView, 2131297297);
            if (seventhText == null) break bind;
            missingId = R.id.file_value_bingoNum;
            TextView eighthText = (TextView) ViewFinder.findChildViewById(rootView, R.id.file_value_bingoNum);
            if (eighthText == null) break bind;
            missingId = 2131297362;
            if ((TextView) ViewFinder.findChildViewById(rootView, 2131297362) == null) break bind;

            // The binding gets the root cast to RelativeLayout, so the layout's root must be one.
            binding = new ScanCompBinding((RelativeLayout) rootView, listBtn, dataBtn,
                    keysBtn, infoBtn, firstIcon, secondIcon, firstLayout,
                    secondLayout, thirdLayout, toolbar, firstText, secondText,
                    thirdText, fourthText, fifthText, sixthText, seventhText,
                    eighthText);

            bindToolbar(toolbar, 6);
            setTitle(getString(R.string.cloud_backup_title));
            setToolbarLeftIcon(1);

            // Status texts start hidden; updateViews shows them later when there is data.
            binding.hintView.setVisibility(View.GONE);
            binding.recordSyncTimeText.setVisibility(View.GONE);
            binding.noteDriveTimeText.setVisibility(View.GONE);
            binding.noteSyncTimeText.setVisibility(View.GONE);
            binding.recordDriveTimeText.setVisibility(View.GONE);


            (binding.thirdActionButton).setOnClickListener(this);
            (binding.fourthActionButton).setOnClickListener(this);
            (binding.firstActionButton).setOnClickListener(this);
            (binding.secondActionButton).setOnClickListener(this);
            (binding.logoutText).setOnClickListener(this);
            (binding.logoutLink).setOnClickListener(this);

            return binding.root;
        }

        // Turns the recorded id into its resource name for the exception text.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Routes clicks by view id. The two backup buttons need only a Google account. The two restore
     * buttons first pass checkNetworkConnected and then need an account. The two logout views open
     * a logout confirmation.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Note backup: with no account the sign-in prompt replaces the backup confirmation.
        if(id == R.id.listener_json_keys) {
            if(googleAccount == null) {
                showLoginRequiredDialog();
            }
            else {
                confirmNoteBackup(true);
            }
        }
        else if(id == R.id.listener_json_info) {
            if(googleAccount == null) {
                showLoginRequiredDialog();
            }
            else {
                confirmRecordBackup(true);
            }
        }
        else if(id == R.id.listener_json_list) {
            // Restore buttons check the logged-in state first, so a user who fails it sees that
            // prompt and not the Google sign-in one.
            if(checkNetworkConnected()) {
                if(googleAccount == null) {
                    showLoginRequiredDialog();
                }
                else {
                    confirmNoteBackup(false);
                }
            }
        }
        else if(id == R.id.listener_json_data) {
            if(checkNetworkConnected()) {
                if(googleAccount == null) {
                    showLoginRequiredDialog();
                }
                else {
                    confirmRecordBackup(false);
                }
            }
        }
        else if(id == R.id.file_value_bingoNum || id == R.id.listener_json_value) {
            // Logout confirm goes to CloudBackupSignInClickListener mode 2; cancel uses
            // ClickAction(18).
            DialogClickAdapter logoutAdapter = new DialogClickAdapter(new CloudBackupSignInClickListener(this, 2), null);
            DialogClickAdapter cancelAdapter = new DialogClickAdapter(new ClickAction(18), null);
            AppUtils.showTwoButtonDialog(requireActivity(), getString(R.string.cloud_backup_logout), logoutAdapter, getString(R.string.cloud_backup_logout_ok), cancelAdapter, getString(R.string.cloud_backup_logout_cancel));
        }
    }

    /**
     * Receives the result of the Google sign-in screen and refreshes the view when an account
     * comes back. Other results go to the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {


        // The sign-in branch runs for request code 1000 or for any OK result; everything else is
        // handed to the superclass.
        if(requestCode == 1000 || resultCode == Activity.RESULT_OK) {
            // The sign-in screen's result: the signed-in account, or the failure as an ApiException.
            Task<GoogleSignInAccount> task_GoogleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data);
            GoogleSignInAccount account2;

            try {
                // getResult throws ApiException on a failed sign-in; the catch logs it and leaves
                // the screen unchanged.
                account2 = task_GoogleSignInAccount.getResult(ApiException.class);
                if(account2 != null) {
                    AppUtils.logDebug("login google " + account2.getId() + ", " + account2.getEmail());

                    // updateViews reads the googleAccount field and not account2, so the new
                    // account appears only after that field is set, for example by the next
                    // procOnResume.
                    updateViews();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            // Only results outside the sign-in branch are passed on to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
