/*
 * Runs one of many unrelated jobs, chosen by the integer type given at construction, casting
 * target to whatever object that job works on. Type 0 fills the preference cache and marks it
 * loaded, and types 2 to 6 poll every 300 ms until that flag is set (some also wait for the login
 * session or record store) before loading their own state and setting the ready flags other jobs
 * poll. Several types schedule further work themselves: the grid-sizing retries, the auto-scroll
 * animation frame, the task-dispatcher loop and the free-bet chain that runs type 11, then 10,
 * then 9. The remaining types forward one step to a fragment, view, upload controller or
 * measurement component.
 */
package app.core;

import app.base.BaseActivity;
import autoscroll.ListAutoScroller;
import autoscroll.ScrollAnimator;
import checks.Checks;
import androidx.core.content.ContextCompat;
import app.home.listeners.TaggedDelegate;
import app.dispatch.TaggedDispatcher;
import dragstate.StateHolder;
import fragments.EditTextHolder;
import measurement.AppMetadata;
import measurement.BackgroundedTask;
import measurement.ClientTask;
import measurement.ConfigListener;
import measurement.ConsentStore;
import measurement.ControllerOptions;
import measurement.EngagementTracker;
import measurement.FilterStore;
import measurement.Flag;
import measurement.Flags;
import measurement.LongPreference;
import measurement.MeasurementConfig;
import measurement.MeasurementConnection;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.MeasurementStore;
import measurement.MeasurementUtils;
import measurement.NetworkChecker;
import measurement.PendingTrigger;
import measurement.ServiceClient;
import measurement.ServiceTask;
import measurement.SessionManager;
import measurement.SessionStore;
import measurement.TriggerManager;
import measurement.TriggerTask;
import measurement.UploadController;
import measurement.UploadRetryTask;
import measurement.UploadScheduler;
import measurement.UploadState;
import measurement.WorkerScheduler;
import app.measurement.task.MeasurementTask;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRecord;
import app.lottery.model.RandomSelection;
import app.lottery.model.LottoTicket;
import app.lottery.model.NavLink;
import app.lottery.model.ResultList;
import app.numberdetail.ui.NumberGridHolder;
import numberpad.FragmentRunnable;
import app.bralavex.result.NumberRowLayout;
import lottery.view.LotteryResultView;
import scancomp.ScanTimerTask;
import taskqueue.QueuedTask;
import taskqueue.TaskDispatcher;
import taskqueue.TaskGroup;
import app.net.AppUtils;
import viewcompat.ViewHelper;
import wakelock.WakeLockHolder;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager.widget.ViewPager;

import app.home.HomeMenuManager;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.choosebet.compositebet.CompositeBetFragment;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetGroupFragment;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetNumberFragment;
import com.midero.newmobileselect.ui.common.CustomNumberView;
import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import net.zetetic.database.AbstractCursor;
import net.zetetic.database.sqlcipher.SQLiteCursor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runnable that runs one of several tasks, chosen by {@code type}, against {@code target}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run(). Values 0 to 28 have their own branch, and any other
     * value falls to the default branch, which treats target as a wake lock holder.
     */
    public final int type;
    /**
     * The object the chosen branch acts on. Each branch casts it to its own expected type, so a
     * type paired with the wrong kind of target fails with a ClassCastException when run()
     * executes, not at construction.
     */
    public final Object target;

    /**
     * General form: the caller picks the branch and supplies a target of the type that branch
     * casts to.
     */
    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds a type 17 task, whose branch starts the upload on the scheduler's controller; only
     * the scheduler is kept as target.
     */
    public TaskRunnable(UploadScheduler scheduler, boolean flag) {
        this.type = 17;
        this.target = scheduler;
    }

    /**
     * Builds a type 21 task, whose branch performs the full step-by-step initialization of the
     * controller and then starts its upload.
     */
    public TaskRunnable(UploadController controller, ControllerOptions options) {
        this.type = 21;
        this.target = controller;
    }

    /**
     * Has no result; every branch returns on its own. Branches 2 to 5 sleep in a loop and block
     * whatever thread runs them until their conditions hold, and branches 12, 26 and 27 post
     * further work through a Handler or the view, so they need a thread that can take such posts.
     */
    @Override
    public final void run() {
        // Stays null unless the stored login info has a non-null "token" field; only the type 3
        // branch uses it.
        Object token = null;
        // Shared loop counter for the cell-sizing loops in types 12, 24 and 27; the type 28 branch
        // passes it on unchanged, so it passes 0.
        int index = 0;
        switch (this.type) {
            // Rebuilds the in-memory cache from the backing preferences. Both keys and values are
            // stored base64-encoded and are decoded before going into the cache, and the clear and
            // refill happen while holding the store's lock.
            case 0:
                PrefStore prefStore = (PrefStore) this.target;
                // When prefs is null nothing is loaded, but the loaded and ready flags are still
                // set true after this if, so the waiting branches go ahead with an empty cache.
                if (prefStore.prefs == null) {
                    AppUtils.logDebug("commonDataManager load data, sharepref is null");
                } else {
                    synchronized (prefStore) {
                        prefStore.cache.clear();
                        Map<String, ?> storedEntries = prefStore.prefs.getAll();
                        for (String key : storedEntries.keySet()) {
                            String decodedKey = AppUtils.base64Decode(key);
                            String decodedValue = AppUtils.base64Decode(storedEntries.get(key).toString());
                            prefStore.cache.put(decodedKey, decodedValue);
                        }
                        AppUtils.logDebug("commonDataManager loaded key pair count = " + prefStore.cache.size());
                    }
                }
                ((PrefStore) this.target).loaded = ((PrefStore) this.target).isReady = true;
                return;
            // Refreshes whichever fragment the activity behind the boot task's owner connection is
            // currently showing. Nothing happens if the dispatcher, the fragment holder or its
            // current fragment is null.
            case 1:
                TaggedDispatcher tagDispatcher = (TaggedDispatcher) ((BootTask) this.target).owner.connection;
                if (tagDispatcher != null) {
                    EditTextHolder fragmentHolder = ((BaseActivity) tagDispatcher.getTarget()).fragmentHolder;
                    BaseFragment baseFragment = (BaseFragment) (fragmentHolder != null ? fragmentHolder.currentFragment : null);
                    if (baseFragment != null) {
                        baseFragment.refresh();
                    }
                }
                return;
            case 2:
                boolean handshakePrefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                // Polls every 300 ms until the preference store exists and has finished loading.
                // An interrupted sleep is printed and the loop simply checks again.
                while (!handshakePrefsLoaded) {
                    try {
                        Thread.sleep(300);
                        handshakePrefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HandshakeManager handshakeManager = (HandshakeManager) this.target;
                // The worker is created and started on a new thread only once; if a worker is
                // already set, this run does nothing more.
                if (handshakeManager.worker == null) {
                    handshakeManager.worker = new BackgroundTask(2, handshakeManager);
                    new Thread(((HandshakeManager) this.target).worker).start();
                    return;
                }
                return;
            // Fills the login session from the preference cache after waiting for it to load, in
            // the same polling way as type 2.
            case 3:
                boolean loginPrefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                while (!loginPrefsLoaded) {
                    try {
                        Thread.sleep(300);
                        loginPrefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LoginSession loginSession = (LoginSession) this.target;
                loginSession.keepAccount = PrefStore.getInstance().getBoolean("SP_KEY_LOGIN_KEEP_ACCOUNT");
                loginSession.keepStatus = PrefStore.getInstance().getBoolean("SP_KEY_LOGIN_KEEP_STATUS");
                loginSession.account = PrefStore.getInstance().getString("SP_KEY_LOGIN_ACCOUNT_ID");
                loginSession.biometricToken = PrefStore.getInstance().getString("SP_KEY_LOGIN_BIOMETRICS_TOKEN_V3");
                AppUtils.logDebug("account = " + loginSession.account + ", keepAccount = " + loginSession.keepAccount + ", keepStatus = " + loginSession.keepStatus + ", bioToken set = " + !TextUtils.isEmpty(loginSession.biometricToken));
                String loginInfoText = PrefStore.getInstance().getString("SP_KEY_LOGIN_INFO");
                // With no saved login info, loginInfo, sessionToken and lastAccount are left
                // unchanged and only a debug line is written.
                if (!TextUtils.isEmpty(loginInfoText)) {
                    loginSession.loginInfo = new BetSlip(loginInfoText);
                    JSONObject loginJson = loginSession.loginInfo.json;
                    // The token is read only when the parsed JSON exists and its "token" entry is
                    // non-null; otherwise token stays null, and sessionToken and lastAccount are
                    // both set to null.
                    if (!(loginJson == null || loginJson.isNull("token"))) {
                        token = loginJson.optString("token");
                    }
                    loginSession.lastAccount = loginSession.sessionToken = (String) token;
                    AppUtils.logDebug("login info loaded");
                } else {
                    AppUtils.logDebug("no login info loaded");
                }
                // Set only after every login field above is filled, because types 4 and 5 treat
                // this flag as the signal that those fields can be read.
                loginSession.isReady = true;
                return;
            // Opens the lotto note table once the preferences are loaded and either the login
            // session is ready or the record store has set its used flag. Each flag is kept as 0
            // or 1 and refreshed after every 300 ms sleep.
            case 4:
                int noteRecordsPending = 0;
                int notePrefsReady = (!PrefStore.isCreated() || !PrefStore.getInstance().loaded) ? 0 : 1;
                int noteLoginReady = 0;
                if (LoginSession.isCreated() && LoginSession.getInstance().isReady) {
                    noteLoginReady = 1;
                }
                if (LogEventBuilder.instance == null || !LogEventBuilder.getInstance().used) {
                    noteRecordsPending = 1;
                }
                // Wait until the preferences are loaded and either the login session or the lotto records are ready
                while (true) {
                    // Example: preferences loaded, login not ready, record store used gives
                    // notePrefsReady 1, noteLoginReady 0, noteRecordsPending 0, so the table is
                    // opened. If a sleep is interrupted, the flags are not re-read and the loop
                    // checks the old values again.
                    if (notePrefsReady != 0 && (noteLoginReady != 0 || noteRecordsPending == 0)) {
                        // The table's primary key is the pair of account and ticket serial number,
                        // so each account holds at most one note per ticket. After creation the
                        // store gets the helper, loads its notes and sets its flags.
                        DatabaseHelper lottoDao = new LottoDao((BaseActivity) ((LottoNoteStore) this.target).call);
                        synchronized (lottoDao) {
                            lottoDao.open();
                            lottoDao.createTable("create table if not exists lotto_note(account_id text not null, ticket_sn text not null, lotto_note text not null, create_date text not null, primary key(account_id, ticket_sn))");
                        }
                        ((LottoNoteStore) this.target).noteDb = lottoDao;
                        ((LottoNoteStore) this.target).loadNotes();
                        ((LottoNoteStore) this.target).hasFailed = ((LottoNoteStore) this.target).isReady = true;
                        return;
                    } else {
                        try {
                            Thread.sleep(300);
                            notePrefsReady = (!PrefStore.isCreated() || !PrefStore.getInstance().loaded) ? 0 : 1;
                            noteLoginReady = (!LoginSession.isCreated() || !LoginSession.getInstance().isReady) ? 0 : 1;
                            if (LogEventBuilder.instance == null || !LogEventBuilder.getInstance().used) {
                                noteRecordsPending = 1;
                                continue;
                            } else {
                                noteRecordsPending = 0;
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            // Loads the lotto record store. Unlike type 4 it requires both the preferences and the
            // login session to be ready, polling every 300 ms.
            case 5:
                int recordLoginPending = 0;
                boolean recordPrefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                if (!LoginSession.isCreated() || !LoginSession.getInstance().isReady) {
                    recordLoginPending = 1;
                }
                while (!recordPrefsLoaded || recordLoginPending != 0) {
                    try {
                        Thread.sleep(300);
                        recordPrefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                        recordLoginPending = (!LoginSession.isCreated() || !LoginSession.getInstance().isReady) ? 1 : 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogEventBuilder logEventBuilder = (LogEventBuilder) this.target;
                // Rows are keyed by create_date, so two records with the same creation date string
                // cannot both be stored.
                DatabaseHelper recordDao = new LottoDao((BaseActivity) logEventBuilder.context);
                synchronized (recordDao) {
                    recordDao.open();
                    recordDao.createTable("create table if not exists lotto_record(lotto_info text not null, create_date text primary key not null)");
                }
                logEventBuilder.recordDb = recordDao;
                LogEventBuilder recordStore = (LogEventBuilder) this.target;
                // A missing or non-numeric stored sequence number makes parseInt throw, leaving
                // -1, which is then clamped to 0; a stored negative number is clamped to 0 as
                // well.
                String seqNoText = PrefStore.getInstance().getString("SP_KEY_LOTTO_RECORD_SEQ_NO");
                int seqNo = -1;
                try {
                    seqNo = Integer.parseInt(seqNoText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recordStore.sequenceNo = seqNo;
                if (recordStore.sequenceNo < 0) {
                    recordStore.sequenceNo = 0;
                }
                // The stored date is parsed with format code 11, the same code used when logging
                // it below. With no stored date the current time is used.
                String recordDateText = PrefStore.getInstance().getString("SP_KEY_LOTTO_RECORD_DATE");
                if (!TextUtils.isEmpty(recordDateText)) {
                    recordStore.currentDate = AppUtils.parseDate(recordDateText, 11);
                } else {
                    recordStore.currentDate = Calendar.getInstance();
                }
                LottoDao recordReader = (LottoDao) recordStore.recordDb;
                recordReader.getClass();
                ArrayList loadedRecords = new ArrayList();
                Cursor cursor = null;
                SQLiteCursor recordCursor = null;
                try {
                    // If reading fails part-way, the cursor is closed in the catch and the list
                    // keeps the tickets read so far. recordCursor stays null in that case, so the
                    // close after the try does not run a second time. Other throwables close the
                    // cursor and are rethrown.
                    cursor = recordReader.database.rawQuery("select * from lotto_record order by create_date desc", null);
                    // Rows arrive newest first by create_date. Rows that LottoTicket.fromCursor
                    // turns into null are skipped.
                    for (int rowIndex = 0; rowIndex < ((SQLiteCursor) cursor).getCount(); rowIndex++) {
                        ((AbstractCursor) cursor).moveToNext();
                        // Rows arrive newest first, because the query orders by create_date
                        // descending.
                        LottoTicket loadedRecord = LottoTicket.fromCursor(cursor);
                        if (loadedRecord != null) {
                            loadedRecords.add(loadedRecord);
                        }
                    }
                    recordCursor = (SQLiteCursor) cursor;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable th) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw th;
                }
                if (recordCursor != null) {
                    recordCursor.close();
                }

                // The list is attached to the store before migration. Migration changes the same
                // ticket objects, so the store sees the updated values without being reassigned.
                recordStore.records = loadedRecords;
                // Migrate stored records from older formats and save the ones that changed
                Iterator recordIterator = loadedRecords.iterator();
                // Counts only records that changed and whose save call returned true, for the log
                // line below.
                int updatedCount = 0;
                while (recordIterator.hasNext()) {
                    LottoTicket ticketData = (LottoTicket) recordIterator.next();
                    int gameCode = ticketData.getGameCode();
                    int changed;
                    // Game codes 5197 and 5121 are rewritten to 1197 and 1121; note that put takes
                    // the value first and the field name second. Bets inside a ticket are
                    // rewritten only when the ticket's own code changed.
                    if (gameCode == 5197) {
                        ticketData.put(1197, "game_code");
                        changed = 1;
                    } else if (gameCode == 5121) {
                        ticketData.put(1121, "game_code");
                        changed = 1;
                    } else {
                        changed = 0;
                    }
                    if (changed == 1) {
                        int betCount = ticketData.getBetCount();
                        for (int betIndex = 0; betIndex < betCount; betIndex++) {
                            BetSlip bet = ticketData.getBet(betIndex);
                            int betGameCode = bet.getGameCode();
                            if (betGameCode == 5197) {
                                bet.put(1197, "game_code");
                            } else if (betGameCode == 5121) {
                                bet.put(1121, "game_code");
                            }
                        }
                    }
                    // gameCode still holds the value read before the rewrite above. A ticket that
                    // was 5197 is therefore checked against 5197, not 1197, when its code_version
                    // is chosen, and gets "#V003#".
                    if (TextUtils.isEmpty(ticketData.getCodeVersion())) {
                        if (gameCode == 5290 || gameCode == 5122 || gameCode == 2108 || gameCode == 2109 || gameCode == 1102) {
                            ticketData.put("#V002#", "code_version");
                        } else {
                            ticketData.put("#V003#", "code_version");
                        }
                        changed = 1;
                    }
                    JSONObject recordJson = ticketData.json;
                    // An old plain string "1" becomes the array ["10"], and "2" becomes ["01"]. A
                    // value that is already an array comes back from optString as its JSON text,
                    // which matches neither, so it is left alone.
                    String bigSmall = (recordJson == null || recordJson.isNull("bingo_big_small")) ? null : recordJson.optString("bingo_big_small");
                    if (!TextUtils.isEmpty(bigSmall)) {
                        if (bigSmall.compareToIgnoreCase("1") == 0) {
                            JSONArray bigSmallArray = new JSONArray();
                            bigSmallArray.put("10");
                            ticketData.put(bigSmallArray, "bingo_big_small");
                            changed = 1;
                        } else if (bigSmall.compareToIgnoreCase("2") == 0) {
                            JSONArray bigSmallArray2 = new JSONArray();
                            bigSmallArray2.put("01");
                            ticketData.put(bigSmallArray2, "bingo_big_small");
                            changed = 1;
                        }
                    }
                    if (changed == 1 && ((LottoDao) recordStore.recordDb).insertLottoRecord(ticketData)) {
                        updatedCount++;
                    }
                }
                AppUtils.logDebug("lotto record date " + AppUtils.formatDate((Calendar) recordStore.currentDate, 11) + ", index = " + recordStore.sequenceNo);
                AppUtils.logDebug("total record size loaded = " + ((ArrayList) recordStore.records).size());
                AppUtils.logDebug("lotto record updated count = " + updatedCount);
                // After the records are logged, used and isReady are both set true; type 4 polls
                // used to stop waiting.
                Iterator logIterator = ((ArrayList) recordStore.records).iterator();
                while (logIterator.hasNext()) {
                    AppUtils.logDebug(((LottoTicket) logIterator.next()).toString());
                }
                ((LogEventBuilder) this.target).used = ((LogEventBuilder) this.target).isReady = true;
                return;
            // Loads the home menu after the preferences, and reconciles a saved menu with the
            // current default menu.
            case 6:
                boolean menuPrefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                while (!menuPrefsLoaded) {
                    try {
                        Thread.sleep(300);
                        menuPrefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HomeMenuManager menuManager = (HomeMenuManager) this.target;
                String userMenuText = PrefStore.getInstance().getString("SP_KEY_USER_MENU");
                if (!TextUtils.isEmpty(userMenuText)) {
                    // Sync the saved menu with the default one: drop unknown items, refresh titles and icons, add missing items
                    menuManager.first = new ResultList(userMenuText);
                    // The first pass walks the saved items against this default list. An item
                    // whose key is not found in the default list is removed; any other item takes
                    // its title and icon file name from the matching default entry.
                    ResultList defaultMenu = menuManager.defaultMenu();
                    boolean menuRemoved = false;
                    // The bound is re-read on every pass because removals shrink the list, and the
                    // index is stepped back after a removal so the item that moves into the slot
                    // is still checked. Example: saved [A, X, B] with X unknown removes X at index
                    // 1, steps back to 0, then checks B at index 1.
                    for (int menuIndex = 0; menuIndex < (((ResultList) menuManager.first).list == null ? 0 : ((ResultList) menuManager.first).list.length()); menuIndex++) {
                        NavLink menuItem = ((ResultList) menuManager.first).getLink(menuIndex);
                        if (!HomeMenuManager.hasKey(defaultMenu, menuItem)) {
                            ((ResultList) menuManager.first).list.remove(menuIndex);
                            menuIndex--;
                            AppUtils.logDebug("remove menu " + menuItem.toString());
                            menuRemoved = true;
                        } else {
                            String menuKey = menuItem.getKey();
                            JSONArray defaultItems = defaultMenu.list;
                            GameRecord defaultEntry;
                            // Linear, case-insensitive search by key through the default entries;
                            // defaultEntry stays null when no key matches or the default list is
                            // empty.
                            if (defaultItems != null && defaultItems.length() != 0) {
                                int defaultIndex = 0;
                                while (true) {
                                    if (defaultIndex >= defaultItems.length()) {
                                        defaultEntry = null;
                                        break;
                                    }
                                    JSONObject defaultJson = defaultItems.optJSONObject(defaultIndex);
                                    defaultEntry = new NavLink(0, defaultJson);
                                    if (defaultEntry.getKey().compareToIgnoreCase(menuKey) == 0) {
                                        break;
                                    }
                                    defaultIndex++;
                                }
                            } else {
                                defaultEntry = null;
                            }
                            String title = defaultEntry.getTitle();
                            JSONObject entryJson = defaultEntry.json;
                            String iconFileName = (entryJson == null || entryJson.isNull("icon_file_name")) ? null : entryJson.optString("icon_file_name");
                            JSONObject itemJson = menuItem.json;
                            // If writing either field fails, the exception is printed and the item
                            // keeps whatever it had; the loop continues with the next item.
                            try {
                                itemJson.put("title", title);
                                itemJson.put("icon_file_name", iconFileName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // saveMenu() runs only when an item was removed here, and again below only
                    // when an item was added.
                    if (menuRemoved) {
                        menuManager.saveMenu();
                    }
                    // A second default list is built for the add pass. Default items missing from
                    // the saved menu are appended at the end in default order, after all the saved
                    // items.
                    ResultList freshDefaultMenu = menuManager.defaultMenu();
                    JSONArray freshItems = freshDefaultMenu.list;
                    int freshCount = freshItems == null ? 0 : freshItems.length();
                    boolean menuAdded = false;
                    for (int addIndex = 0; addIndex < freshCount; addIndex++) {
                        NavLink defaultItem = freshDefaultMenu.getLink(addIndex);
                        if (!HomeMenuManager.hasKey((ResultList) menuManager.first, defaultItem)) {
                            ((ResultList) menuManager.first).list.put(defaultItem.json);
                            AppUtils.logDebug("add menu " + defaultItem.toString());
                            menuAdded = true;
                        }
                    }
                    if (menuAdded) {
                        menuManager.saveMenu();
                    }
                    AppUtils.logDebug("menu loaded = " + ((ResultList) menuManager.first).toString());
                } else {
                    // With no saved menu, the result of defaultMenu() is used as it is.
                    menuManager.first = menuManager.defaultMenu();
                    AppUtils.logDebug("default menu loaded " + ((ResultList) menuManager.first).toString());
                }
                // Set whether the menu came from saved data or from the defaults, marking the menu
                // as ready for use.
                menuManager.flag = true;
                return;
            // Scrolls the composite bet scroll view to its bottom; 130 is the View.FOCUS_DOWN
            // direction that fullScroll accepts.
            case 7:
                ((CompositeBetFragment) this.target).binding.scrollView.fullScroll(130);
                return;
            case 8:
                ViewPager viewPager = (ViewPager) this.target;
                // The scroll has ended, so the pages are laid out again (ViewPager's own idle state
                // and populate are internal to it).
                viewPager.requestLayout();
                return;
            case 9:
                // The target here is the type 10 task, whose target is the type 11 task, whose
                // target is the fragment. Two unwrapping steps reach the fragment before its
                // confirm control is shown.
                FreeBetGroupFragment.setConfirmVisible((FreeBetGroupFragment) ((TaskRunnable) ((TaskRunnable) this.target).target).target, true);
                return;
            case 10:
                // Runs on the UI thread, posted there by type 11. The list, the selection count,
                // the adapter and the total are refreshed in that order, and the confirm control
                // is shown 200 ms later through a type 9 task wrapping this one.
                FreeBetGroupFragment freeBetGroupFragment = (FreeBetGroupFragment) ((TaskRunnable) this.target).target;
                freeBetGroupFragment.refreshGroupList();
                FreeBetGroupFragment freeBetGroupFragment2 = (FreeBetGroupFragment) ((TaskRunnable) this.target).target;
                freeBetGroupFragment2.updateSelectionCount();
                freeBetGroupFragment2.groupAdapter.notifyDataSetChanged();
                freeBetGroupFragment2.updateTotalAmount();
                freeBetGroupFragment2.handler.postDelayed(new TaskRunnable(9, (Object) this), 200);
                return;
            case 11:
                // Build every number combination, then pre-select a random subset of them
                FreeBetGroupFragment freeBetGroupFragment3 = (FreeBetGroupFragment) this.target;
                // Code 5134 uses two number zones. Each element of allCombos is read as a pair:
                // index 0 holds the zone-one numbers and index 1 the zone-two numbers, and each
                // pair becomes one bet item.
                int groupGameCode = freeBetGroupFragment3.game.gameCode;
                ArrayList numberItems = freeBetGroupFragment3.numberItems;
                if (groupGameCode == 5134) {
                    BetSlip firstBet = freeBetGroupFragment3.recordList.getBet(0);
                    ArrayList zoneOneNumbers = firstBet.getZoneOneNumbers();
                    List zoneOneCombos = AppUtils.combinations(freeBetGroupFragment3.game.pickCount, zoneOneNumbers);
                    ArrayList zoneTwoNumbers = firstBet.getZoneTwoNumbers();
                    GameInfo gameInfo = freeBetGroupFragment3.game;
                    List allCombos = AppUtils.cartesianProduct(zoneOneCombos, AppUtils.combinations(gameInfo.gameCode == 5134 ? gameInfo.zoneTwoPickCount : 0, zoneTwoNumbers));
                    numberItems.clear();
                    Iterator comboIterator = allCombos.iterator();
                    while (comboIterator.hasNext()) {
                        List combo = (List) comboIterator.next();
                        BetSlip callaTor = new BetSlip(freeBetGroupFragment3.game.gameCode);
                        JSONArray zoneOneArray = new JSONArray();
                        Iterator zoneOneIterator = ((List) combo.get(0)).iterator();
                        while (zoneOneIterator.hasNext()) {
                            zoneOneArray.put(new RandomSelection(((Integer) zoneOneIterator.next()).intValue(), false).json);
                        }
                        // In the two-zone branch an empty zone is left out of the bet but the item
                        // is still added. The single-zone branch below adds an item only when its
                        // number array is non-empty.
                        if (zoneOneArray.length() > 0) {
                            callaTor.put(zoneOneArray, "zone_one_number");
                        }
                        JSONArray zoneTwoArray = new JSONArray();
                        Iterator zoneTwoIterator = ((List) combo.get(1)).iterator();
                        while (zoneTwoIterator.hasNext()) {
                            zoneTwoArray.put(new RandomSelection(((Integer) zoneTwoIterator.next()).intValue(), false).json);
                        }
                        if (zoneTwoArray.length() > 0) {
                            callaTor.put(zoneTwoArray, "zone_two_number");
                        }
                        numberItems.add(new app.ui.click.SelectableItem(callaTor));
                    }
                } else {
                    ArrayList singleZoneNumbers = freeBetGroupFragment3.recordList.getBet(0).getZoneOneNumbers();
                    List singleZoneCombos = AppUtils.combinations(freeBetGroupFragment3.game.pickCount, singleZoneNumbers);
                    numberItems.clear();
                    Iterator singleIterator = singleZoneCombos.iterator();
                    while (singleIterator.hasNext()) {
                        List singleCombo = (List) singleIterator.next();
                        BetSlip singleBet = new BetSlip(freeBetGroupFragment3.game.gameCode);
                        JSONArray singleArray = new JSONArray();
                        Iterator singleNumberIterator = singleCombo.iterator();
                        while (singleNumberIterator.hasNext()) {
                            singleArray.put(new RandomSelection(((Integer) singleNumberIterator.next()).intValue(), false).json);
                        }
                        if (singleArray.length() > 0) {
                            singleBet.put(singleArray, "zone_one_number");
                            numberItems.add(new app.ui.click.SelectableItem(singleBet));
                        }
                    }
                }
                // With no items nothing is selected and selectedIndices keeps its old contents. In
                // every case the refresh is then handed to a type 10 task on the UI thread.
                ArrayList itemList = freeBetGroupFragment3.numberItems;
                if (itemList.size() > 0) {
                    // The amount is capped at ten unit prices, turned into a count by integer
                    // division, then capped by the item count. Example: default amount 250, unit
                    // price 50, 12 items gives min(250, 500) / 50 = 5 picks; an amount of 1000
                    // would be capped to 500, giving 10. A unit price of 0 makes the division
                    // throw ArithmeticException.
                    int pickCount = Math.min(Math.min(freeBetGroupFragment3.defaultAmount, freeBetGroupFragment3.game.unitPrice * 10) / freeBetGroupFragment3.game.unitPrice, itemList.size());
                    // Each returned value is used directly as an index into itemList, marking that
                    // item selected and recording it in selectedIndices.
                    ArrayList randomPicks = AppUtils.randomIndices(0, itemList.size() - 1, pickCount);
                    ArrayList selectedIndices = freeBetGroupFragment3.selectedIndices;
                    selectedIndices.clear();
                    Iterator pickIterator = randomPicks.iterator();
                    while (pickIterator.hasNext()) {
                        Integer pick = (Integer) pickIterator.next();
                        ((app.ui.click.SelectableItem) itemList.get(pick)).selected = true;
                        selectedIndices.add(pick);
                    }
                }
                ((FreeBetGroupFragment) this.target).requireActivity().runOnUiThread(new TaskRunnable(10, (Object) this));
                return;
            case 12:
                // Sizes every grid child as a square one seventh of the grid width; a 700 px wide
                // grid gives 100 px cells.
                NumberGridHolder gridHolder = (NumberGridHolder) this.target;
                int gridCellSize = ((GridLayout) gridHolder.binding.numberGrid).getWidth() / 7;
                // A zero width means the grid has not been laid out. If no size was ever set, a
                // retry is posted 100 ms later through a Handler on the current thread's looper.
                // If a size is already set, the old sizes are kept and nothing is retried.
                if (gridCellSize > 0) {
                    gridHolder.size = gridCellSize;
                    while (index < ((GridLayout) gridHolder.binding.numberGrid).getChildCount()) {
                        View gridChild = ((GridLayout) gridHolder.binding.numberGrid).getChildAt(index);
                        int gridSize = gridHolder.size;
                        AppUtils.setViewSize(gridChild, gridSize, gridSize);
                        index++;
                    }
                    return;
                } else if (gridHolder.size == 0) {
                    // The grid has no width yet, so try again shortly
                    new Handler().postDelayed(new TaskRunnable(12, (Object) gridHolder), 100);
                    return;
                } else {
                    return;
                }
            // Scrolls the free-bet number fragment's scroll view to the bottom, the same way as
            // type 7.
            case 13:
                ((ScrollView) ((FreeBetNumberFragment) this.target).views.scrollView).fullScroll(130);
                return;
            // Types 14 and 15 both refresh the number adapter and the total amount; only type 14
            // updates the summary first.
            case 14:
                ((FragmentRunnable) this.target).fragment.updateSummary();
                ((FragmentRunnable) this.target).fragment.numberAdapter.notifyDataSetChanged();
                ((FragmentRunnable) this.target).fragment.updateTotalAmount();
                return;
            case 15:
                ((FragmentRunnable) this.target).fragment.numberAdapter.notifyDataSetChanged();
                ((FragmentRunnable) this.target).fragment.updateTotalAmount();
                return;
            case 16:
                ScanCompFragment scanCompFragment = ((ScanTimerTask) this.target).fragment;
                // The camera starts only when the CAMERA permission check returns 0, the granted
                // value. A failure to start is printed and ignored, and the fragment is still
                // marked as scanning, its flash button updated and a scan scheduled with no delay.
                try {
                    if (ContextCompat.checkSelfPermission(scanCompFragment.requireActivity(), "android.permission.CAMERA") == 0) {
                        scanCompFragment.cameraSource.start(((SurfaceView) scanCompFragment.binding.previewSurface).getHolder());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((ScanTimerTask) this.target).fragment.scanning = true;
                ((ScanTimerTask) this.target).fragment.updateFlashButton();
                ((ScanTimerTask) this.target).fragment.scheduleScan(0L);
                return;
            // Starts the upload on the scheduler's controller.
            case 17:
                ((UploadScheduler) this.target).controller.startUpload();
                return;
            case 18:
                // Reports the measurement service component as disconnected to the client, naming
                // it with the client runtime's context.
                ServiceClient serviceClient = ((MeasurementConnection) this.target).client;
                Context context = ((MeasurementRuntime) serviceClient.runtime).context;
                ServiceClient.onServiceDisconnected(serviceClient, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 19:
                // The scheduler must pass requireReady before the type 2 client task is posted to
                // it.
                ServiceClient taskClient = ((MeasurementConnection) ((MeasurementTask) this.target).owner).client;
                WorkerScheduler workerScheduler = ((MeasurementRuntime) taskClient.runtime).scheduler;
                MeasurementRuntime.requireReady(workerScheduler);
                workerScheduler.post(new ClientTask(taskClient, 2));
                return;
            // Handles the app going to the background, in order: log it, store the backgrounded
            // flag in prefs, mark the session manager, record engagement and cancel its timeout
            // (except in the service process), log the timestamp, update app metadata on the
            // service, and optionally schedule a batch upload.
            case 20:
                BackgroundedTask backgroundedTask = (BackgroundedTask) this.target;
                SessionManager sessionManager = (SessionManager) backgroundedTask.lifecycle.sessionManager;
                sessionManager.checkOnWorkerThread();
                MeasurementRuntime runtime = (MeasurementRuntime) sessionManager.runtime;
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.requireReady(logger);
                logger.debug.log("Application going to the background");
                MeasurementPrefs prefs = runtime.prefs;
                MeasurementRuntime.requireInitialized(prefs);
                prefs.appBackgrounded.set(true);
                sessionManager.checkOnWorkerThread();
                sessionManager.backgrounded = true;
                MeasurementConfig config = runtime.config;
                if (!config.isServiceProcess()) {
                    long elapsedMillis = backgroundedTask.elapsedMillis;
                    EngagementTracker engagementTracker = sessionManager.engagementTracker;
                    engagementTracker.recordEngagement(false, false, elapsedMillis);
                    engagementTracker.timeoutTask.cancel();
                }
                MeasurementLogger backgroundLogger = runtime.logger;
                MeasurementRuntime.requireReady(backgroundLogger);
                backgroundLogger.info.logValue(backgroundedTask.timestampMillis, "Application backgrounded at: timestamp_millis");
                TriggerManager triggerManager = runtime.triggerManager;
                MeasurementRuntime.requireActive(triggerManager);
                triggerManager.checkOnWorkerThread();
                triggerManager.checkInitialized();
                MeasurementRuntime triggerRuntime = (MeasurementRuntime) triggerManager.runtime;
                ServiceClient client = triggerRuntime.getServiceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                boolean skipMetadataUpdate = false;
                // The metadata update is skipped only for a remote service whose reported GMS
                // version is below 242600; a local service always gets it.
                if (client.isRemoteService()) {
                    MeasurementUtils clientUtils = ((MeasurementRuntime) client.runtime).utils;
                    MeasurementRuntime.requireInitialized(clientUtils);
                    skipMetadataUpdate = clientUtils.getGmsVersion() < 242600;
                }
                if (!skipMetadataUpdate) {
                    ServiceClient client2 = triggerRuntime.getServiceClient();
                    client2.checkOnWorkerThread();
                    client2.checkInitialized();
                    AppMetadata appMetadata = client2.getAppMetadata(true);
                    client2.runOnService(new ServiceTask(client2, appMetadata, 2));
                }
                if (config.getBoolean(null, Flags.SGTM_UPLOAD_ENABLED)) {
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.requireInitialized(utils);
                    Context appContext = runtime.context;
                    // The minimum latency is 1000 ms when the package is in sgtm debug mode, and
                    // otherwise the configured per-package flag value; it is logged and then used
                    // to schedule the batch upload.
                    long minLatency = utils.isSgtmDebug(appContext.getPackageName(), config.sgtmSetting) ? 1000 : config.getLong(appContext.getPackageName(), Flags.SGTM_UPLOAD_MIN_LATENCY);
                    MeasurementRuntime.requireReady(backgroundLogger);
                    backgroundLogger.verbose.logValue(Long.valueOf(minLatency), "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementRuntime.requireCreated(runtime.batchUploader);
                    runtime.batchUploader.scheduleUpload(minLatency);
                    return;
                }
                return;
            case 21:
                // Builds the controller's components in a fixed order (network checker, store,
                // config listener, upload state, filters, consent, sessions, scheduler), calling
                // initialize on each before attaching it. Only after that is the controller marked
                // initialized and the store prepared.
                UploadController controller = (UploadController) this.target;
                controller.getWorker().checkOnWorkerThread();
                controller.networkChecker = new NetworkChecker(controller);
                MeasurementStore measurementStore = new MeasurementStore(controller);
                measurementStore.initialize();
                controller.store = measurementStore;
                MeasurementConfig controllerConfig = controller.getConfig();
                ConfigListener configListener = controller.configListener;
                Checks.checkNotNull(configListener);
                controllerConfig.configListener = configListener;
                UploadState uploadState = new UploadState(controller);
                uploadState.initialize();
                controller.uploadState = uploadState;
                FilterStore filterStore = new FilterStore(controller);
                filterStore.initialize();
                controller.filterStore = filterStore;
                ConsentStore consentStore = new ConsentStore(controller, 1);
                consentStore.initialize();
                controller.consentStore = consentStore;
                SessionStore sessionStore = new SessionStore(controller);
                sessionStore.initialize();
                controller.sessionStore = sessionStore;
                controller.uploadScheduler = new UploadScheduler(controller);
                // A mismatch between registered and expected component counts is only logged as an
                // error; initialization continues and the controller is still marked initialized.
                if (controller.registeredCount != controller.expectedCount) {
                    controller.getLogger().error.logValues(controller.registeredCount, controller.expectedCount, "Not all upload components initialized");
                }
                controller.initialized.set(true);
                controller.getLogger().verbose.log("UploadController is now fully initialized");
                controller.getWorker().checkOnWorkerThread();
                MeasurementStore store1 = controller.store;
                UploadController.requireInitialized(store1);
                store1.prepare();
                MeasurementStore store2 = controller.store;
                UploadController.requireInitialized(store2);
                store2.checkOnWorkerThread();
                store2.checkInitialized();
                if (store2.isDatabaseAvailable()) {
                    // Remove trigger URIs older than the configured maximum age
                    Flag maxAgeFlag = Flags.TRIGGER_URI_MAX_AGE;
                    // A maximum age of 0 turns the cleanup off. The delete uses the absolute
                    // difference from now, so rows far in the future go as well. Example: max age
                    // 1000 and now 5000 removes rows stamped 3000 and 7000 and keeps 4500.
                    if (((Long) maxAgeFlag.get(null)).longValue() != 0) {
                        SQLiteDatabase database = store2.getDatabase();
                        MeasurementRuntime storeRuntime = (MeasurementRuntime) store2.runtime;
                        storeRuntime.clock.getClass();
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAgeFlag.get(null))});
                        if (deleted > 0) {
                            MeasurementLogger storeLogger = storeRuntime.logger;
                            MeasurementRuntime.requireReady(storeLogger);
                            storeLogger.verbose.logValue(Integer.valueOf(deleted), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first run time is written only while it is still 0, so later initializations
                // keep the earliest value.
                if (controller.uploadState.firstRunTime.get() == 0) {
                    LongPreference firstRunTime = controller.uploadState.firstRunTime;
                    controller.getClock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                controller.startUpload();
                return;
            case 22:
                // When the trigger eligibility check returns 1, any pending trigger is cancelled
                // and a type 3 trigger task starts on a new thread. Any other result only logs a
                // warning.
                MeasurementRuntime eligibilityRuntime = (MeasurementRuntime) this.target;
                MeasurementUtils eligibilityUtils = eligibilityRuntime.utils;
                MeasurementRuntime.requireInitialized(eligibilityUtils);
                eligibilityUtils.checkOnWorkerThread();
                if (eligibilityUtils.getTriggerEligibility() == 1) {
                    TriggerManager triggers = eligibilityRuntime.triggerManager;
                    MeasurementRuntime.requireActive(triggers);
                    triggers.checkOnWorkerThread();
                    PendingTrigger pendingTrigger = triggers.pendingTrigger;
                    if (pendingTrigger != null) {
                        pendingTrigger.cancel();
                    }
                    MeasurementRuntime.requireActive(triggers);
                    new Thread(new TriggerTask(triggers, 3)).start();
                    return;
                }
                MeasurementLogger ineligibleLogger = eligibilityRuntime.logger;
                MeasurementRuntime.requireReady(ineligibleLogger);
                ineligibleLogger.warning.log("registerTrigger called but app not eligible");
                return;
            case 23:
                // Schedules another batch upload after the delay held in the retry-delay flag.
                MeasurementRuntime retryRuntime = (MeasurementRuntime) ((UploadRetryTask) this.target).runtime;
                MeasurementRuntime.requireCreated(retryRuntime.batchUploader);
                retryRuntime.batchUploader.scheduleUpload(((Long) Flags.SGTM_UPLOAD_RETRY_DELAY.get(null)).longValue());
                return;
            case 24:
                // Same one-seventh square sizing as type 12, and the four extra number views get
                // the cell size too. A zero width always goes to scheduleSizeRefresh, even if a
                // size was set before.
                LotteryResultView lotteryResultView = (LotteryResultView) this.target;
                int resultCellSize = ((GridLayout) lotteryResultView.binding.numberGrid).getWidth() / 7;
                if (resultCellSize > 0) {
                    lotteryResultView.cellSize = resultCellSize;
                    while (index < ((GridLayout) lotteryResultView.binding.numberGrid).getChildCount()) {
                        View resultChild = ((GridLayout) lotteryResultView.binding.numberGrid).getChildAt(index);
                        int resultSize = lotteryResultView.cellSize;
                        AppUtils.setViewSize(resultChild, resultSize, resultSize);
                        index++;
                    }
                    CustomNumberView customNumberView = (CustomNumberView) lotteryResultView.binding.firstExtraNumber;
                    int firstSize = lotteryResultView.cellSize;
                    AppUtils.setViewSize(customNumberView, firstSize, firstSize);
                    CustomNumberView customNumberView2 = (CustomNumberView) lotteryResultView.binding.secondExtraNumber;
                    int secondSize = lotteryResultView.cellSize;
                    AppUtils.setViewSize(customNumberView2, secondSize, secondSize);
                    CustomNumberView customNumberView3 = (CustomNumberView) lotteryResultView.binding.thirdExtraNumber;
                    int thirdSize = lotteryResultView.cellSize;
                    AppUtils.setViewSize(customNumberView3, thirdSize, thirdSize);
                    CustomNumberView customNumberView4 = (CustomNumberView) lotteryResultView.binding.fourthExtraNumber;
                    int fourthSize = lotteryResultView.cellSize;
                    AppUtils.setViewSize(customNumberView4, fourthSize, fourthSize);
                } else {
                    lotteryResultView.scheduleSizeRefresh();
                }
                return;
            case 25:
                while (true) {
                    // Drains the dispatcher's queue until nextTask returns null. Only the fetch
                    // holds the dispatcher lock, and each task runs outside it.
                    TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
                    QueuedTask task;
                    synchronized (taskDispatcher) {
                        task = taskDispatcher.nextTask();
                    }
                    if (task != null) {
                        TaskGroup group = task.group;
                        TaskDispatcher runDispatcher = (TaskDispatcher) this.target;
                        boolean isLoggable = TaskDispatcher.logger.isLoggable(Level.FINE);

                        // The start time is taken only when FINE logging is enabled; it is used
                        // solely for the elapsed times in the log messages.
                        long startNanos = -1;
                        if (isLoggable) {
                            TaggedDelegate startBackend = group.dispatcher.backend;
                            startNanos = System.nanoTime();
                            com.google.android.gms.internal.auth.l_2.a(task, group, "starting");
                        }
                        try {
                            TaskDispatcher.runTask(runDispatcher, task);
                        } catch (Throwable th) {
                            // When a task throws, this same runnable is resubmitted to the backend
                            // executor so the rest of the queue drains on another thread. The
                            // throwable is then rethrown and ends this thread's loop, after the
                            // finally has logged the failure time.
                            try {
                                // Hand the loop to a new thread before this one fails
                                ((ThreadPoolExecutor) runDispatcher.backend.target).execute(this);
                                throw th;
                            } finally {
                                if (isLoggable) {
                                    TaggedDelegate failedBackend = group.dispatcher.backend;
                                    com.google.android.gms.internal.auth.l_2.a(task, group, "failed a run in " + com.google.android.gms.internal.auth.l_2.j(System.nanoTime() - startNanos));
                                }
                            }
                        }
                        if (isLoggable) {
                            TaggedDelegate finishedBackend = group.dispatcher.backend;
                            com.google.android.gms.internal.auth.l_2.a(task, group, "finished run in " + com.google.android.gms.internal.auth.l_2.j(System.nanoTime() - startNanos));
                        }
                    } else {
                        return;
                    }
                }
            case 26:
                // One frame of auto-scrolling, which re-posts itself through postOnAnimation until
                // it stops. needsReset restarts the ramp from the current animation time with no
                // stop time.
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollAnimator scroller = autoScroller.scroller;
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        long resetTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = resetTime;
                        scroller.stopTime = -1;
                        scroller.deltaTime = resetTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Stops when a stop time is set and the ramp-down after it has passed, or when
                    // shouldAnimate() returns false; animating is cleared, so later frames return
                    // at once.
                    if ((scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + ((long) scroller.rampDownDuration)) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    boolean needsCancel = autoScroller.needsCancel;
                    View targetView = autoScroller.targetView;
                    // Once per request, the target view receives a cancel event (action 3,
                    // MotionEvent.ACTION_CANCEL) at the current uptime, so it ends any touch
                    // gesture it is tracking.
                    if (needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    if (scroller.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float scrollValue = scroller.getValueAt(currentTime);
                    long elapsed = currentTime - scroller.deltaTime;
                    scroller.deltaTime = currentTime;
                    // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                    // Example: v = 0.25 gives 0.75, so 16 ms elapsed at velocityY 2 scrolls (int)
                    // 24 pixels; the cast truncates toward zero.
                    int scrollDelta = (int) (elapsed * (scrollValue * 4.0f + -4.0f * scrollValue * scrollValue) * scroller.velocityY);
                    autoScroller.listView.scrollListBy(scrollDelta);
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    targetView.postOnAnimation(this);
                    return;
                }
                return;
            case 27:
                // Same one-seventh square sizing as type 12, plus three extra number views. A
                // retry after 100 ms happens only while no size has been set yet.
                NumberRowLayout numberRowLayout = (NumberRowLayout) this.target;
                int rowCellSize = numberRowLayout.binding.numberGrid.getWidth() / 7;
                if (rowCellSize > 0) {
                    numberRowLayout.cellSize = rowCellSize;
                    while (index < numberRowLayout.binding.numberGrid.getChildCount()) {
                        View rowChild = numberRowLayout.binding.numberGrid.getChildAt(index);
                        int rowSize = numberRowLayout.cellSize;
                        AppUtils.setViewSize(rowChild, rowSize, rowSize);
                        index++;
                    }
                    CustomNumberView customNumberView5 = numberRowLayout.binding.firstExtraNumber;
                    int rowFirstSize = numberRowLayout.cellSize;
                    AppUtils.setViewSize(customNumberView5, rowFirstSize, rowFirstSize);
                    CustomNumberView customNumberView6 = numberRowLayout.binding.secondExtraNumber;
                    int rowSecondSize = numberRowLayout.cellSize;
                    AppUtils.setViewSize(customNumberView6, rowSecondSize, rowSecondSize);
                    CustomNumberView customNumberView7 = numberRowLayout.binding.thirdExtraNumber;
                    int rowThirdSize = numberRowLayout.cellSize;
                    AppUtils.setViewSize(customNumberView7, rowThirdSize, rowThirdSize);
                    return;
                }
                if (numberRowLayout.cellSize == 0) {
                    // The row has no width yet, so try again shortly
                    new Handler().postDelayed(new TaskRunnable(27, (Object) numberRowLayout), 100);
                    return;
                }
                return;
            // index is still 0 on this path, so the holder's state is set to 0.
            case 28:
                ((StateHolder) this.target).setState(index);
                return;
            default:
                // Reached for every type without its own branch, used as the wake lock timeout.
                // Under the lock's monitor, a lock still held is logged as force-released and its
                // holds are cleared.
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.clearHolds();
                        // If it is still held after clearing, count is set to 1 just before
                        // release() is called.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
        }
    }
}
