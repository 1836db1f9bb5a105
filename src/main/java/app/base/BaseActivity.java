/*
 * Provides the shared base for the app's screens: it builds one layout around a tab bar, handles
 * back presses, pause and resume, and deep links, and keeps each screen that finishes setup in the
 * static activities list. When PrefStore has no instance, a HomeActivity being created sets up the
 * process-wide managers, each loading on its own new thread. It also fills GameRegistry with every
 * game's bet rules and configures the image loader; any other screen created in that state
 * finishes at once. Deep links and tab switches share PrefStore.version as a pending tab index:
 * navigateToTab writes it and consumePendingTab applies it once. shutdownAll releases the managers
 * and finishes every registered screen, and handleExitRequest calls it on a quick second back
 * press on the last live screen.
 */
package app.base;

import app.core.AppContext;
import app.core.AppUpdateManager;
import app.core.BackgroundTask;
import app.core.BootTask;
import app.core.DatabaseHelper;
import app.core.HandshakeManager;
import app.core.LogEventBuilder;
import app.core.LoginSession;
import app.core.LottoDao;
import app.core.LottoNoteStore;
import app.core.NetworkSession;
import app.core.PrefStore;
import app.core.RefDataLoader;
import app.core.RefDataManager;
import app.core.StartupTask;
import app.core.TaskRunnable;
import app.core.UpdateDialogTask;

import action.ClickAction;

import callback.ClickTarget;

import holder.PagerHolder;

import androidx.core.view.ViewCompat;

import views.ViewFinder;

import shape.ClickTargetC;

import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.GameInfoBuilder;
import app.lottery.model.SelectableItem;

import app.dispatch.TaggedDispatcher;

import app.measurement.task.AppDefine;
import app.measurement.task.MeasurementTask;

import app.net.AppUtils;
import app.net.DialogClickAdapter;



import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import listener.ClickTargetB;

import fragments.EditTextHolder;

import scheme.ShapeDrawCallback;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.home.HomeMenuManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Tabbar;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.event.EventActivity;
import com.midero.newmobileselect.ui.event.EventDetailActivity;
import com.midero.newmobileselect.ui.event.EventRecordActivity;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.login.LoginActivity;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteActivity;
import com.midero.newmobileselect.ui.bralavex.BralaVexActivity;
import com.midero.newmobileselect.ui.more.MemberInfoActivity;
import com.midero.newmobileselect.ui.news.NewsActivity;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedActivity;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonActivity;
import com.midero.newmobileselect.ui.scratch.ScratchActivity;
import com.midero.newmobileselect.ui.scratch.ScratchDetailActivity;
import com.midero.newmobileselect.ui.station.StationActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Subclasses must supply initFragments. Every lifecycle callback here except onResume is final, so
 * subclasses extend behaviour through onResume, initFragments, onTabsReady and the public helpers
 * below, not by overriding onCreate, onPause or onBackPressed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Registered screens in creation order. onCreate appends only activities that did not finish
     * during setup, and onDestroy removes them by identity. handleExitRequest, navigateToTab and
     * shutdownAll walk the list. It is a raw list shared by every screen, so each read casts back
     * to BaseActivity.
     */
    public static final ArrayList activities = new ArrayList();
    /**
     * View holder filled in onCreate once every required child view is found. It stays null for an
     * instance restored from saved state, so the methods reading binding.tabbar or
     * binding.contentLayout rely on onCreate having got past the view checks.
     */
    public PagerHolder binding;
    /**
     * Four names for the same EditTextHolder, which tracks the current fragment and uses this
     * activity's support FragmentManager. A change made through any of them is seen through all
     * four.
     */
    public final EditTextHolder fragmentManagerWrapper, fragmentNavigator, navigator, fragmentHolder;
    /**
     * Hidden in onPause and shown again in onResume, so a dialog stored here comes back when the
     * screen returns to the front instead of being lost.
     */
    public AppCompatDialog dialog;
    /**
     * Set by the NewsDetail deep link the first time it runs on this activity. While it is
     * non-null, a later NewsDetail link starts its loader without showing another dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Tells restoreBrightness that savedBrightness holds a value to swap back into the window.
     * restoreBrightness clears it, so each override is undone once.
     */
    public boolean brightnessOverridden;
    /**
     * onPause removes this helper's pending messages with the what code 1, so nothing queued under
     * that code runs while the screen is in the background.
     */
    public final BetNumberList handler;
    public final DialogClickAdapter cancelListener;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 puts the first press
     * far outside the 3000 ms window, so it always shows the hint rather than quitting.
     */
    public long lastBackPressTime;

    /**
     * Brightness waiting to go back onto the window. restoreBrightness swaps it with the window's
     * current value instead of simply overwriting it.
     */
    public float savedBrightness;

    /**
     * Sets up the per-instance helpers before onCreate runs. Fields are assigned explicitly even
     * where the Java defaults already match, and the fragment holder is bound to
     * getSupportFragmentManager at construction time.
     */
    public BaseActivity() {
        super();
        this.binding = null;
        this.lastBackPressTime = 0L;
        // Only one holder is built. The four fragment fields below all alias it, and its
        // currentFragment starts out null until a fragment is shown.
        EditTextHolder editTextHolder = new EditTextHolder(2);
        editTextHolder.currentFragment = null;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        editTextHolder.fragmentManager = supportFragmentManager;
        this.fragmentManagerWrapper = this.fragmentNavigator = this.navigator = this.fragmentHolder = editTextHolder;
        this.dialog = null;
        this.progressDialog = null;
        this.savedBrightness = 0.0f;
        this.brightnessOverridden = false;
        this.handler = new BetNumberList(0, this);
        ClickTargetB clickTargetB = new ClickTargetB(2);
        this.cancelListener = new DialogClickAdapter(clickTargetB, null);
    }

    /**
     * Tears down the whole app state. Each manager that has a static instance releases what it
     * holds, and then its instance is set to null. After this, the next HomeActivity onCreate
     * finds PrefStore missing and rebuilds everything from scratch. Finally, every registered
     * activity is asked to finish. Each block tests the static field before calling getInstance,
     * so managers that were never created are skipped.
     */
    public static void shutdownAll() {
        // The note database is closed and its handle cleared. If close throws, the trace is
        // printed and the helper keeps its database field, but the store's noteDb reference is
        // still dropped and the instance still cleared.
        if (LottoNoteStore.instance != null) {
            LottoNoteStore lottoNoteStore = LottoNoteStore.getInstance();
            DatabaseHelper databaseHelper = (LottoDao) lottoNoteStore.noteDb;
            if (databaseHelper != null) {
                try {
                    databaseHelper.database.close();
                    databaseHelper.database = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lottoNoteStore.noteDb = null;
            }
            LottoNoteStore.instance = null;
        }
        // The event log's record database is released the same way as the note database above,
        // with the same handling of a failing close.
        if (LogEventBuilder.instance != null) {
            LogEventBuilder logEventBuilder = LogEventBuilder.getInstance();
            DatabaseHelper databaseHelper2 = (LottoDao) logEventBuilder.recordDb;
            if (databaseHelper2 != null) {
                try {
                    databaseHelper2.database.close();
                    databaseHelper2.database = null;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                logEventBuilder.recordDb = null;
            }
            LogEventBuilder.instance = null;
        }
        // Empties the per-game table that onCreate filled, then drops the registry itself.
        if (GameRegistry.instance != null) {
            ((Hashtable) GameRegistry.getInstance().second).clear();
            GameRegistry.instance = null;
        }
        if (AppContext.instance != null) {
            AppContext.getInstance().getClass();
            AppContext.instance = null;
        }
        if (HomeMenuManager.instance != null) {
            HomeMenuManager.getInstance().getClass();
            HomeMenuManager.instance = null;
        }
        // Each of the three managers that own a BackgroundTask has that task's running flag set to
        // true and its reference dropped before the instance is cleared.
        if (NetworkSession.instance != null) {
            NetworkSession networkSession = NetworkSession.getInstance();
            BackgroundTask backgroundTask = (BackgroundTask) networkSession.entries;
            if (backgroundTask != null) {
                backgroundTask.running = true;
                networkSession.entries = null;
            }
            NetworkSession.instance = null;
        }
        // The update manager's worker gets the same treatment as the network session's task above.
        if (AppUpdateManager.instance != null) {
            AppUpdateManager appUpdateManager = AppUpdateManager.getInstance();
            BackgroundTask backgroundTask2 = appUpdateManager.worker;
            if (backgroundTask2 != null) {
                backgroundTask2.running = true;
                appUpdateManager.worker = null;
            }
            AppUpdateManager.instance = null;
        }
        if (LoginSession.instance != null) {
            LoginSession.getInstance().getClass();
            LoginSession.instance = null;
        }
        if (RefDataManager.instance != null) {
            RefDataManager refDataManager = RefDataManager.getInstance();
            BackgroundTask backgroundTask3 = refDataManager.fetchTask;
            if (backgroundTask3 != null) {
                backgroundTask3.running = true;
                refDataManager.fetchTask = null;
            }
            RefDataManager.instance = null;
        }
        if (PrefStore.instance != null) {
            PrefStore.getInstance().getClass();
            PrefStore.instance = null;
        }
        // Nothing is released for HandshakeManager here; only its static instance is cleared.
        if (HandshakeManager.instance != null) {
            HandshakeManager.instance = null;
        }
        AppUtils.logDebug("uninitManager");
        // Walks from newest to oldest. finish only schedules destruction, and each activity leaves
        // the list later in its own onDestroy, so the indexes stay valid while this loop runs.
        ArrayList arrayList = activities;
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            BaseActivity activity = (BaseActivity) arrayList.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Applies the tab index that navigateToTab left in PrefStore.version; a negative value means
     * nothing is pending. The value is reset to -1 before switching, so each request is applied
     * once. For example, version 3 becomes -1, the tab bar switches to tab 3, and the method
     * returns true. It returns false when PrefStore has no instance or no request is pending. It
     * still returns true when the tab bar is null, with the request consumed.
     */
    public final boolean consumePendingTab() {
        if (!PrefStore.isCreated()) {
            return false;
        }
        // PrefStore.version doubles as the pending-tab slot: navigateToTab writes it and this
        // method resets it.
        int retrieveAndClearTabIndex = PrefStore.getInstance().version;
        if (retrieveAndClearTabIndex < 0) {
            return false;
        }
        PrefStore.getInstance().version = -1;
        Tabbar tabbar = (Tabbar) this.binding.tabbar;
        if (tabbar != null) {
            tabbar.switchTab(retrieveAndClearTabIndex);
        }
        return true;
    }

    /**
     * Replaces the default back behaviour entirely. super is not called, so whether the screen
     * closes or the app quits is decided only by handleExitRequest.
     */
    @Override
    public final void onBackPressed() {
        AppUtils.logDebug("onBackPressed");
        handleExitRequest();
    }

    /**
     * Builds the shared layout, bootstraps the managers when needed, handles a deep link and
     * registers the activity. There are three early exits. A restored instance finishes at once. A
     * missing required view throws. An activity finished during the bootstrap checks still
     * dispatches its deep link but skips tab setup, initFragments and registration.
     */
    @Override
    public final void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.logDebug("onCreate ".concat(getClass().getName()));
        // Runs before the saved-state check, so it applies even to an instance that is about to
        // finish.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            Api33Helper.apply(this);
        }
        // A non-null bundle means the system is recreating this screen from saved state. Instead
        // of restoring, the instance finishes. A HomeActivity also launches a fresh HomeActivity,
        // so the app restarts from its home screen with newly built state rather than from the
        // restored one.
        if (bundle != null) {
            AppUtils.logDebug("restore from prev instance, kill");
            finish();
            if (HomeActivity.class.isInstance(this)) {
                AppUtils.logDebug("restore from prev instance, restart HomeActivity");
                startActivity(new Intent(this, HomeActivity.class));
                return;
            }
            return;
        }
        // The window flags are set before the content view is attached below.
        setupWindowFlags();
        android.view.View inflate = getLayoutInflater().inflate(R.layout.activity_base, (android.view.ViewGroup) null, false);
        // i holds the id of the view being checked, so the exception at the end names the first
        // required child that is missing. For example, if every view exists except the tab bar,
        // the message names R.id.tabbar.
        int i = R.id.bottomGuideline;
        // The guideline, both buttons and the toolbar are only checked for presence. The content
        // layout, the main layout and the tab bar are kept in binding for later use.
        if (((androidx.constraintlayout.widget.Guideline) ViewFinder.findChild(inflate, R.id.bottomGuideline)) != null) {
            i = R.id.btnBack;
            if (((android.widget.ImageView) ViewFinder.findChild(inflate, R.id.btnBack)) != null) {
                i = R.id.btnTitle;
                if (((android.widget.ImageView) ViewFinder.findChild(inflate, R.id.btnTitle)) != null) {
                    i = R.id.contentLayout;
                    android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout) ViewFinder.findChild(inflate, R.id.contentLayout);
                    if (relativeLayout != null) {
                        i = R.id.mainLayout;
                        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) ViewFinder.findChild(inflate, R.id.mainLayout);
                        if (constraintLayout != null) {
                            i = R.id.toolbar;
                            if (((android.widget.RelativeLayout) ViewFinder.findChild(inflate, R.id.toolbar)) != null) {
                                i = R.id.tabbar;
                                Tabbar tabbar = (Tabbar) ViewFinder.findChild(inflate, R.id.tabbar);
                                if (tabbar != null) {
                                    android.widget.RelativeLayout relativeLayout2 = (android.widget.RelativeLayout) inflate;
                                    // binding exposes the inflated root as root, the content
                                    // RelativeLayout as contentLayout and the Tabbar as tabbar.
                                    // The other methods reach these views only through it.
                                    this.binding = new PagerHolder(relativeLayout2, relativeLayout, constraintLayout, tabbar, 25);
                                    setContentView(relativeLayout2);
                                    android.widget.RelativeLayout relativeLayout3 = (android.widget.RelativeLayout) this.binding.root;
                                    ClickAction clickAction = new ClickAction(1);
                                    // Window inset handling is attached to the shared root, so it
                                    // applies to every screen built on this layout and works with
                                    // the transparent status bar that setupWindowFlags sets.
                                    ViewCompat.setOnApplyWindowInsetsListener(relativeLayout3, clickAction);
                                    AppUtils.logDebug("CommonDataManager alive = " + PrefStore.isCreated());
                                    // Records that this onCreate called finish. The deep link
                                    // below still runs, but tab setup and registration are
                                    // skipped.
                                    boolean finished = false;
                                    // No PrefStore instance means the managers are not set up.
                                    // Here only a HomeActivity builds them; any other screen
                                    // started in this state finishes at once.
                                    if (!PrefStore.isCreated()) {
                                        if (!HomeActivity.class.isInstance(this)) {
                                            finish();
                                            finished = true;
                                        } else {
                                            AppUtils.logDebug("initManager");
                                            AppUtils.logDebug("initEnvironmentData");
                                            // Environment values come from string resources and
                                            // are stored in AppDefine statics before any manager
                                            // thread starts, so those threads can read them.
                                            String string = getString(R.string.app_config_enable_logging);
                                            String string2 = getString(R.string.app_key);
                                            // Logging is off only when the flag equals N, ignoring
                                            // case. Y, an empty value or any other text turns it
                                            // on; for example, n gives false and yes gives true.
                                            AppDefine.loggingEnabled = (string.compareToIgnoreCase("Y") == 0 || string.compareToIgnoreCase("N") != 0);
                                            AppDefine.appKey = string2;
                                            // One configured domain feeds both the API base URL
                                            // and the server URL.
                                            AppDefine.apiBaseUrl = AppDefine.serverUrl = getString(R.string.app_config_domain_server_url);
                                            AppUtils.logDebug("ENABLE LOGGING = " + AppDefine.loggingEnabled);
                                            // Each manager below follows the same pattern. It is
                                            // created only if its static instance is null, given
                                            // this activity where it needs one, and then loaded on
                                            // its own new thread. The threads are not awaited, so
                                            // onCreate continues while they run, and the order in
                                            // which they finish is not fixed.
                                            if (PrefStore.instance == null) {
                                                PrefStore prefStore = PrefStore.getInstance();
                                                // The store's private preferences file (mode 0 is
                                                // MODE_PRIVATE) is assigned before its loader thread
                                                // starts, so the thread finds it already set.
                                                prefStore.prefs = getSharedPreferences("CommonDataManager", 0);
                                                (new Thread(new TaskRunnable(0, prefStore))).start();
                                            }
                                            if (HandshakeManager.instance == null) {
                                                HandshakeManager handshakeManager = HandshakeManager.getInstance();
                                                handshakeManager.activity = this;
                                                // The handshake preferences are opened only if none
                                                // are set yet, and are then used to read the stored
                                                // device id.
                                                if (handshakeManager.prefs == null) {
                                                    handshakeManager.prefs = getSharedPreferences("HandshakeManager", 0);
                                                }
                                                // A device id is generated once and kept under
                                                // SP_KEY_HANDSHAKE_DEVICE_ID; later launches reuse
                                                // the stored value.
                                                handshakeManager.deviceId = handshakeManager.prefs.getString("SP_KEY_HANDSHAKE_DEVICE_ID", null);
                                                // With no stored id, the Android id is used when
                                                // present. Otherwise a random UUID string becomes
                                                // the id.
                                                if (TextUtils.isEmpty(handshakeManager.deviceId)) {
                                                    String androidId = AppUtils.getAndroidId(handshakeManager.activity);
                                                    if (TextUtils.isEmpty(androidId)) {
                                                        handshakeManager.deviceId = java.util.UUID.randomUUID().toString();
                                                    } else {
                                                        // Pad or trim the id to 32 characters and lay it out like a UUID
                                                        String replaceAll = androidId.replaceAll("-", "");
                                                        // For example, a 16-character id a1b2c3d4e5f6a7b8
                                                        // gets sixteen zeros appended and is then split
                                                        // 8-4-4-4-12 into
                                                        // a1b2c3d4-e5f6-a7b8-0000-000000000000. An id longer
                                                        // than 32 characters keeps its first 32.
                                                        if (replaceAll.length() < 32) {
                                                            while (replaceAll.length() < 32) {
                                                                replaceAll = replaceAll.concat("0");
                                                            }
                                                        } else if (replaceAll.length() > 32) {
                                                            replaceAll = replaceAll.substring(0, 32);
                                                        }
                                                        handshakeManager.deviceId = replaceAll.substring(0, 8) + "-" + replaceAll.substring(8, 12) + "-" + replaceAll.substring(12, 16) + "-" + replaceAll.substring(16, 20) + "-" + replaceAll.substring(20, 32);
                                                    }
                                                    SharedPreferences sharedPreferences = handshakeManager.prefs;
                                                    // The id is saved with apply, which writes
                                                    // asynchronously. The in-memory deviceId is already
                                                    // set, so the handshake thread started below does
                                                    // not wait on the write.
                                                    if (sharedPreferences != null) {
                                                        sharedPreferences.edit().putString("SP_KEY_HANDSHAKE_DEVICE_ID", handshakeManager.deviceId).apply();
                                                    }
                                                }
                                                AppUtils.logDebug("HandshakeManager deviceId: " + handshakeManager.deviceId);
                                                (new Thread(new TaskRunnable(2, handshakeManager))).start();
                                            }
                                            // RefDataManager keeps this activity for its loader
                                            // thread. Later, onResume installs a new callback each
                                            // time a screen comes to the front.
                                            if (RefDataManager.instance == null) {
                                                RefDataManager refDataManager = RefDataManager.getInstance();
                                                refDataManager.activity = this;
                                                (new Thread(new RefDataLoader(refDataManager, 0))).start();
                                            }
                                            if (LoginSession.instance == null) {
                                                LoginSession loginSession = LoginSession.getInstance();
                                                (new Thread(new TaskRunnable(3, loginSession))).start();
                                            }
                                            if (AppUpdateManager.instance == null) {
                                                AppUpdateManager appUpdateManager = AppUpdateManager.getInstance();
                                                appUpdateManager.activity = this;
                                                (new Thread(new UpdateDialogTask(appUpdateManager, 0))).start();
                                            }
                                            if (NetworkSession.instance == null) {
                                                NetworkSession networkSession = NetworkSession.getInstance();
                                                networkSession.contentEncoding = this;
                                                (new Thread(new BootTask(networkSession, 0))).start();
                                            }
                                            if (HomeMenuManager.instance == null) {
                                                HomeMenuManager menuManager = HomeMenuManager.getInstance();
                                                menuManager.second = this;
                                                (new Thread(new TaskRunnable(6, menuManager))).start();
                                            }
                                            // AppContext records this activity as both activity
                                            // and currentActivity before its StartupTask thread
                                            // starts.
                                            if (AppContext.instance == null) {
                                                AppContext appContext = AppContext.getInstance();
                                                appContext.activity = appContext.currentActivity = this;
                                                (new Thread(new StartupTask(0))).start();
                                            }
                                            // Per-game bet configurations, keyed by game code
                                            if (GameRegistry.instance == null) {
                                                GameRegistry gameConfig = GameRegistry.getInstance();
                                                // gameConfig.first is this activity, so the game
                                                // names fetched through it below come from the same
                                                // resources as a direct getString here.
                                                gameConfig.first = this;
                                                // Every game is built the same way: fields are set
                                                // on a fresh GameInfoBuilder, then build is called.
                                                // Fields a game does not set keep the builder's
                                                // defaults, so games differ by what they omit as
                                                // well as by what they set. Game 9999, for instance,
                                                // sets no group limit and no ball drawables.
                                                GameInfoBuilder builder = new GameInfoBuilder();
                                                builder.gameCode = 5134;
                                                builder.gameName = getString(R.string.game_name_num_d_w);
                                                // range(1, 38) is the main number pool and range(1,
                                                // 8) the second pool. This is the only game here
                                                // with a second pool, a second pick count and second
                                                // limits.
                                                builder.numberRange = GameRegistry.range(1, 38);
                                                builder.secondRange = GameRegistry.range(1, 8);
                                                builder.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10);
                                                // This game offers six bet amounts; the other games
                                                // that set amounts offer the same five.
                                                builder.amounts = GameRegistry.listOf(200, 500, 1000, 800, 2000, 4000);
                                                builder.pickCount = 6;
                                                builder.secondPickCount = 1;
                                                builder.maxPick = 16;
                                                builder.secondMaxPick = 8;
                                                builder.groupLimit = 10;
                                                builder.secondGroupLimit = 8;
                                                builder.maxBetCount = 100;
                                                builder.quickPickEnabled = true;
                                                builder.multipleEnabled = true;
                                                builder.bankerEnabled = true;
                                                builder.wheelEnabled = true;
                                                builder.tailEnabled = true;
                                                builder.randomEnabled = true;
                                                builder.mainBallRes = R.drawable.bg_bet_red_round;
                                                builder.secondBallRes = R.drawable.bg_bet_blue_round;
                                                builder.inactiveBallRes = R.drawable.bg_bet_gray_round;
                                                builder.mainIconRes = R.drawable.ic_color_red;
                                                builder.secondIconRes = R.drawable.ic_color_blue;
                                                builder.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo numDwGame = builder.build();
                                                GameInfoBuilder builder2 = new GameInfoBuilder();
                                                builder2.gameCode = 5118;
                                                builder2.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_d_3_star);
                                                builder2.numberRange = GameRegistry.range(1, 49);
                                                builder2.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10);
                                                builder2.amounts = GameRegistry.listOf(100, 250, 500, 2000, 4000);
                                                builder2.pickCount = 6;
                                                builder2.maxPick = 16;
                                                builder2.groupLimit = 10;
                                                builder2.maxBetCount = 50;
                                                builder2.quickPickEnabled = true;
                                                builder2.multipleEnabled = true;
                                                builder2.bankerEnabled = true;
                                                builder2.wheelEnabled = true;
                                                builder2.tailEnabled = true;
                                                builder2.randomEnabled = true;
                                                builder2.mainBallRes = R.drawable.bg_bet_red;
                                                builder2.secondBallRes = R.drawable.bg_bet_blue;
                                                builder2.inactiveBallRes = R.drawable.bg_bet_gray;
                                                builder2.mainIconRes = R.drawable.ic_color_red_dash;
                                                builder2.secondIconRes = R.drawable.ic_color_blue_dash;
                                                builder2.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder2.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo d3StarGame = builder2.build();
                                                GameInfoBuilder builder3 = new GameInfoBuilder();
                                                // Game code 9999 is also special-cased by the
                                                // NumberDetail deep link, which opens
                                                // NumberDetailBigRedActivity for it instead of the
                                                // common detail screen.
                                                builder3.gameCode = 9999;
                                                builder3.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_lottery_red);
                                                builder3.numberRange = GameRegistry.range(1, 49);
                                                builder3.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10);
                                                builder3.amounts = GameRegistry.listOf(100, 250, 500, 2000, 4000);
                                                builder3.pickCount = 6;
                                                builder3.maxPick = 16;
                                                builder3.maxBetCount = 50;
                                                builder3.quickPickEnabled = true;
                                                builder3.mainIconRes = R.drawable.ic_color_red_dash;
                                                builder3.secondIconRes = R.drawable.ic_color_blue_dash;
                                                builder3.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder3.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo lotteryRedGame = builder3.build();
                                                GameInfoBuilder builder4 = new GameInfoBuilder();
                                                builder4.gameCode = 5120;
                                                builder4.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_num_dl_5);
                                                builder4.numberRange = GameRegistry.range(1, 39);
                                                builder4.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 18, 24);
                                                builder4.amounts = GameRegistry.listOf(100, 250, 500, 2000, 4000);
                                                builder4.pickCount = 5;
                                                builder4.maxPick = 16;
                                                builder4.groupLimit = 10;
                                                builder4.maxBetCount = 50;
                                                builder4.quickPickEnabled = true;
                                                builder4.multipleEnabled = true;
                                                builder4.bankerEnabled = true;
                                                builder4.wheelEnabled = true;
                                                builder4.tailEnabled = true;
                                                builder4.randomEnabled = true;
                                                builder4.mainBallRes = R.drawable.bg_bet_orange_round;
                                                builder4.secondBallRes = R.drawable.bg_bet_purple_round;
                                                builder4.inactiveBallRes = R.drawable.bg_bet_gray_round_light;
                                                builder4.mainIconRes = R.drawable.ic_color_orange;
                                                builder4.secondIconRes = R.drawable.ic_color_purple;
                                                builder4.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder4.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo dl5Game = builder4.build();
                                                GameInfoBuilder builder5 = new GameInfoBuilder();
                                                builder5.gameCode = 5290;
                                                builder5.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_num_k_8);
                                                builder5.numberRange = GameRegistry.range(1, 24);
                                                builder5.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 18, 24);
                                                builder5.amounts = GameRegistry.listOf(100, 250, 500, 2000, 4000);
                                                // Picks 12 numbers from a pool of 24, with multiple,
                                                // banker, wheel and tail play turned off. Both ball
                                                // drawables are the same yellow one, matching
                                                // singleColorBall.
                                                builder5.pickCount = 12;
                                                builder5.maxPick = 17;
                                                builder5.groupLimit = 17;
                                                builder5.maxBetCount = 50;
                                                builder5.quickPickEnabled = true;
                                                builder5.multipleEnabled = false;
                                                builder5.bankerEnabled = false;
                                                builder5.wheelEnabled = false;
                                                builder5.tailEnabled = false;
                                                builder5.randomEnabled = true;
                                                builder5.singleColorBall = true;
                                                builder5.mainBallRes = R.drawable.bg_bet_yellow;
                                                builder5.secondBallRes = R.drawable.bg_bet_yellow;
                                                builder5.inactiveBallRes = R.drawable.bg_bet_yellow_gray;
                                                builder5.mainIconRes = R.drawable.ic_color_yellow;
                                                builder5.secondIconRes = R.drawable.ic_color_gray_dash;
                                                builder5.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder5.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo k8Game = builder5.build();
                                                GameInfoBuilder builder6 = new GameInfoBuilder();
                                                builder6.gameCode = 5122;
                                                builder6.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_num_dq_4);
                                                builder6.numberRange = GameRegistry.range(1, 38);
                                                builder6.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10);
                                                builder6.pickCount = 2;
                                                builder6.maxPick = 10;
                                                builder6.maxBetCount = 25;
                                                // Each SelectableItem pairs a code string with a
                                                // label from resources and starts unselected. Game
                                                // 5122 offers four options; 1121 and 1197 below
                                                // offer the first three.
                                                java.util.ArrayList arrayList = new java.util.ArrayList();
                                                arrayList.add(new SelectableItem("2", ((BaseActivity) gameConfig.first).getString(R.string.choose_14_none_aux), false));
                                                arrayList.add(new SelectableItem("3", ((BaseActivity) gameConfig.first).getString(R.string.choose_23_none_aux), false));
                                                arrayList.add(new SelectableItem("4", ((BaseActivity) gameConfig.first).getString(R.string.choose_34_none_aux), false));
                                                arrayList.add(new SelectableItem("5", ((BaseActivity) gameConfig.first).getString(R.string.choose_45_none_aux), false));
                                                builder6.options = arrayList;
                                                // standardMultiples supplies the multiplier list
                                                // here. The digit games 2108 and 2109 and game 1102
                                                // pass an explicit list instead.
                                                builder6.multiples = GameRegistry.standardMultiples();
                                                builder6.quickPickEnabled = true;
                                                builder6.multipleEnabled = false;
                                                builder6.wheelEnabled = false;
                                                builder6.singleColorBall = true;
                                                builder6.mainBallRes = R.drawable.bg_bet_green;
                                                builder6.secondBallRes = R.drawable.bg_bet_green;
                                                builder6.inactiveBallRes = R.drawable.bg_bet_green_light;
                                                builder6.mainIconRes = R.drawable.ic_color_green;
                                                builder6.secondIconRes = R.drawable.ic_color_gray_green_dash;
                                                builder6.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder6.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo dq4Game = builder6.build();
                                                GameInfoBuilder builder7 = new GameInfoBuilder();
                                                builder7.gameCode = 1121;
                                                builder7.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_num_q_3);
                                                builder7.numberRange = GameRegistry.range(1, 49);
                                                builder7.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10);
                                                builder7.pickCount = 2;
                                                builder7.maxPick = 10;
                                                builder7.maxBetCount = 25;
                                                java.util.ArrayList arrayList2 = new java.util.ArrayList();
                                                arrayList2.add(new SelectableItem("2", ((BaseActivity) gameConfig.first).getString(R.string.choose_14_none_aux), false));
                                                arrayList2.add(new SelectableItem("3", ((BaseActivity) gameConfig.first).getString(R.string.choose_23_none_aux), false));
                                                arrayList2.add(new SelectableItem("4", ((BaseActivity) gameConfig.first).getString(R.string.choose_34_none_aux), false));
                                                builder7.options = arrayList2;
                                                builder7.multiples = GameRegistry.standardMultiples();
                                                builder7.quickPickEnabled = true;
                                                builder7.multipleEnabled = true;
                                                builder7.wheelEnabled = true;
                                                builder7.randomEnabled = true;
                                                builder7.mainBallRes = R.drawable.bg_bet_orange;
                                                builder7.secondBallRes = R.drawable.bg_bet_blue_green;
                                                builder7.inactiveBallRes = R.drawable.bg_bet_orange_light;
                                                builder7.mainIconRes = R.drawable.ic_color_dark_orange;
                                                builder7.secondIconRes = R.drawable.ic_color_blue_green;
                                                builder7.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder7.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo q3Game = builder7.build();
                                                GameInfoBuilder builder8 = new GameInfoBuilder();
                                                builder8.gameCode = 1197;
                                                builder8.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_num_r_3);
                                                builder8.numberRange = GameRegistry.range(1, 39);
                                                builder8.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 18, 24);
                                                builder8.pickCount = 2;
                                                builder8.maxPick = 10;
                                                builder8.maxBetCount = 25;
                                                java.util.ArrayList arrayList4 = new java.util.ArrayList();
                                                arrayList4.add(new SelectableItem("2", ((BaseActivity) gameConfig.first).getString(R.string.choose_14_none_aux), false));
                                                arrayList4.add(new SelectableItem("3", ((BaseActivity) gameConfig.first).getString(R.string.choose_23_none_aux), false));
                                                arrayList4.add(new SelectableItem("4", ((BaseActivity) gameConfig.first).getString(R.string.choose_34_none_aux), false));
                                                builder8.options = arrayList4;
                                                builder8.multiples = GameRegistry.standardMultiples();
                                                builder8.quickPickEnabled = true;
                                                builder8.multipleEnabled = true;
                                                builder8.wheelEnabled = true;
                                                builder8.randomEnabled = true;
                                                builder8.tailEnabled = false;
                                                // Only this game enables group sizes, offering
                                                // groups of 2, 3 and 4.
                                                builder8.groupSizeEnabled = true;
                                                java.util.ArrayList arrayList5 = new java.util.ArrayList();
                                                arrayList5.add(2);
                                                arrayList5.add(3);
                                                arrayList5.add(4);
                                                builder8.groupSizes = arrayList5;
                                                builder8.mainBallRes = R.drawable.bg_bet_prepaid_yellow;
                                                builder8.secondBallRes = R.drawable.bg_bet_prepaid_red;
                                                builder8.inactiveBallRes = R.drawable.bg_bet_prepaid_orange;
                                                builder8.mainIconRes = R.drawable.ic_color_gold;
                                                builder8.secondIconRes = R.drawable.ic_color_crimson_dash;
                                                builder8.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder8.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo r3Game = builder8.build();
                                                GameInfoBuilder builder9 = new GameInfoBuilder();
                                                builder9.gameCode = 2108;
                                                builder9.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_num_36_3);
                                                // range(0, 9) makes the digits 0 to 9 the pool;
                                                // these two are the only games here whose pool
                                                // starts at zero. 2108 picks 3 digits and 2109 below
                                                // picks 4.
                                                builder9.numberRange = GameRegistry.range(0, 9);
                                                builder9.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 18, 24);
                                                builder9.pickCount = 3;
                                                builder9.maxPick = 10;
                                                builder9.maxBetCount = 25;
                                                builder9.multiples = GameRegistry.multiples(1, 2, 3, 4, 5, 6, 8, 10, 12, 20, 50);
                                                builder9.quickPickEnabled = true;
                                                builder9.multipleEnabled = true;
                                                builder9.wheelEnabled = true;
                                                builder9.randomEnabled = true;
                                                builder9.mainBallRes = R.drawable.bg_bet_pink_light;
                                                builder9.secondBallRes = R.drawable.bg_bet_pink;
                                                builder9.inactiveBallRes = R.drawable.bg_bet_pink_grey;
                                                builder9.mainIconRes = R.drawable.ic_color_pink;
                                                builder9.secondIconRes = R.drawable.ic_color_pink_dash;
                                                builder9.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder9.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo num363Game = builder9.build();
                                                GameInfoBuilder builder10 = new GameInfoBuilder();
                                                builder10.gameCode = 2109;
                                                builder10.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_num_36_4);
                                                builder10.numberRange = GameRegistry.range(0, 9);
                                                builder10.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 18, 24);
                                                builder10.pickCount = 4;
                                                builder10.maxPick = 10;
                                                builder10.maxBetCount = 25;
                                                builder10.multiples = GameRegistry.multiples(1, 2, 3, 4, 5, 6, 8, 10, 12, 20, 50);
                                                builder10.quickPickEnabled = true;
                                                builder10.multipleEnabled = true;
                                                builder10.wheelEnabled = true;
                                                builder10.randomEnabled = true;
                                                builder10.mainBallRes = R.drawable.bg_bet_pink_dark_light;
                                                builder10.secondBallRes = R.drawable.bg_bet_pink_dark;
                                                builder10.inactiveBallRes = R.drawable.bg_bet_pink_grey_dark;
                                                builder10.mainIconRes = R.drawable.ic_color_pink_dark;
                                                builder10.secondIconRes = R.drawable.ic_color_pink_dark_dash;
                                                builder10.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder10.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo num364Game = builder10.build();
                                                GameInfoBuilder builder11 = new GameInfoBuilder();
                                                builder11.gameCode = 1102;
                                                builder11.gameName = ((BaseActivity) gameConfig.first).getString(R.string.game_name_num_6_12);
                                                builder11.numberRange = GameRegistry.range(1, 80);
                                                builder11.multiSelectCounts = GameRegistry.listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 12);
                                                java.util.ArrayList arrayList7 = new java.util.ArrayList();
                                                // Builds 21 extra options with codes 0 to 20. Code 0
                                                // is labelled with num_format_none_aux and the rest
                                                // with their own number as text.
                                                int i2 = 0;
                                                while (i2 <= 20) {
                                                    arrayList7.add(new SelectableItem("" + i2, i2 == 0 ? ((BaseActivity) gameConfig.first).getString(R.string.num_format_none_aux) : "" + i2, false));
                                                    i2++;
                                                }
                                                builder11.extraOptions = arrayList7;
                                                java.util.ArrayList arrayList8 = new java.util.ArrayList();
                                                // The size and order options use fixed code strings,
                                                // and each has its label taken from resources.
                                                arrayList8.add(new SelectableItem("10", ((BaseActivity) gameConfig.first).getString(R.string.choose_12_none_aux), false));
                                                arrayList8.add(new SelectableItem("01", ((BaseActivity) gameConfig.first).getString(R.string.choose_21_none_aux), false));
                                                builder11.sizeOptions = arrayList8;
                                                java.util.ArrayList arrayList9 = new java.util.ArrayList();
                                                arrayList9.add(new SelectableItem("10000", ((BaseActivity) gameConfig.first).getString(R.string.choose_12345), false));
                                                arrayList9.add(new SelectableItem("01000", ((BaseActivity) gameConfig.first).getString(R.string.choose_54321), false));
                                                builder11.orderOptions = arrayList9;
                                                builder11.pickCount = 10;
                                                builder11.maxPick = 10;
                                                java.util.ArrayList arrayList10 = new java.util.ArrayList();
                                                // Builds 11 options with codes 0 to 10. Code 0 takes
                                                // the none label; the others fill the
                                                // num_format_common pattern with their number,
                                                // formatted in the default locale.
                                                for (int i3 = 0; i3 <= 10; i3++) {
                                                    if (i3 == 0) {
                                                        arrayList10.add(new SelectableItem("" + i3, ((BaseActivity) gameConfig.first).getString(R.string.num_format_none_aux), false));
                                                    } else {
                                                        arrayList10.add(new SelectableItem("" + i3, String.format(Locale.getDefault(), ((BaseActivity) gameConfig.first).getString(R.string.num_format_common), Integer.valueOf(i3)), false));
                                                    }
                                                }
                                                builder11.options = arrayList10;
                                                builder11.maxBetCount = 25;
                                                builder11.multiples = GameRegistry.multiples(1, 2, 3, 4, 5, 6, 8, 10, 12, 20, 50);
                                                builder11.quickPickEnabled = true;
                                                builder11.multipleEnabled = true;
                                                builder11.mainBallRes = R.drawable.bg_bet_green_dark;
                                                builder11.secondBallRes = R.drawable.bg_bet_green_dark;
                                                builder11.inactiveBallRes = R.drawable.bg_bet_green_grey_dark;
                                                builder11.mainIconRes = R.drawable.ic_color_green_dark;
                                                builder11.secondIconRes = R.drawable.ic_color_green_dark_dash;
                                                builder11.inactiveIconRes = R.drawable.ic_color_gray;
                                                builder11.defaultIconRes = R.drawable.ic_color_black;
                                                GameInfo num612Game = builder11.build();
                                                // Each key repeats its builder's gameCode by hand. A
                                                // new game needs both its builder above and a
                                                // matching put here, or it will be missing from the
                                                // table.
                                                java.util.Hashtable hashtable = (java.util.Hashtable) gameConfig.second;
                                                hashtable.put(5134, numDwGame);
                                                hashtable.put(5118, d3StarGame);
                                                hashtable.put(9999, lotteryRedGame);
                                                hashtable.put(5120, dl5Game);
                                                hashtable.put(5290, k8Game);
                                                hashtable.put(5122, dq4Game);
                                                hashtable.put(1121, q3Game);
                                                hashtable.put(1197, r3Game);
                                                hashtable.put(2108, num363Game);
                                                hashtable.put(2109, num364Game);
                                                hashtable.put(1102, num612Game);
                                                AppUtils.logDebug("initGameConfig");
                                            }
                                            // The event log and note stores start their database
                                            // loaders here; shutdownAll later closes those
                                            // databases.
                                            if (LogEventBuilder.instance == null) {
                                                LogEventBuilder logEventBuilder = LogEventBuilder.getInstance();
                                                logEventBuilder.context = this;
                                                (new Thread(new TaskRunnable(5, logEventBuilder))).start();
                                            }
                                            if (LottoNoteStore.instance == null) {
                                                LottoNoteStore lottoNoteStore = LottoNoteStore.getInstance();
                                                lottoNoteStore.call = this;
                                                (new Thread(new TaskRunnable(4, lottoNoteStore))).start();
                                            }
                                            // Default display options for every image request:
                                            // memory and disk caching are on, and the same
                                            // placeholder is shown while loading, on failure and
                                            // for an empty URI.
                                            DisplayImageOptions.Builder imageCache = new DisplayImageOptions.Builder();
                                            imageCache.cacheInMemory(true);
                                            imageCache.cacheOnDisk(true);
                                            imageCache.showImageForEmptyUri(R.drawable.img_placeholder);
                                            imageCache.showImageOnFail(R.drawable.img_placeholder);
                                            imageCache.showImageOnLoading(R.drawable.img_placeholder);
                                            DisplayImageOptions imageCache2 = imageCache.build();
                                            Context applicationContext = getApplicationContext();
                                            com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder imageLoaderConfigBuilder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(applicationContext);
                                            // Disk cache in the app's cache directory (external when allowed), holding at most 500 files.
                                            LruDiskCache directoryWrapper = null;
                                            try {
                                                // StorageUtils.getCacheDirectory with true prefers
                                                // external storage when allowed. A maximum size of 0
                                                // means no byte limit for this cache. If
                                                // construction throws IOException, the trace is
                                                // printed and the null reference is what reaches
                                                // diskCache below.
                                                directoryWrapper = new LruDiskCache(StorageUtils.getCacheDirectory(this, true), null, new HashCodeFileNameGenerator(), 0, 500);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            imageLoaderConfigBuilder.diskCache(directoryWrapper);
                                            imageLoaderConfigBuilder.diskCacheFileCount(500);
                                            imageLoaderConfigBuilder.defaultDisplayImageOptions(imageCache2);
                                            // Three worker threads each for network and cached images.
                                            imageLoaderConfigBuilder.threadPoolSize(3);
                                            // The memory class is in megabytes. With the
                                            // large-heap manifest flag
                                            // (ApplicationInfo.FLAG_LARGE_HEAP, 1048576), the
                                            // large memory class is used instead.
                                            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
                                            int memoryClass = activityManager.getMemoryClass();
                                            if ((applicationContext.getApplicationInfo().flags & 1048576) != 0) {
                                                memoryClass = activityManager.getLargeMemoryClass();
                                            }
                                            // One eighth of the heap class, converted to bytes,
                                            // goes to the image memory cache. For example, a
                                            // memory class of 256 gives 256 × 1048576 / 8 =
                                            // 33554432 bytes, which is 32 MB.
                                            imageLoaderConfigBuilder.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache((memoryClass * 1048576) / 8));
                                            imageLoaderConfigBuilder.imageDownloader(new BaseImageDownloader(applicationContext));
                                            // The false argument turns off the decoder's logging.
                                            imageLoaderConfigBuilder.imageDecoder(new com.nostra13.universalimageloader.core.decode.BaseImageDecoder(false));
                                            com.nostra13.universalimageloader.core.ImageLoaderConfiguration imageLoaderConfig = imageLoaderConfigBuilder.build();
                                            ImageLoader imageLoader = ImageLoader.getInstance();
                                            // The loader is process-wide and only the first
                                            // configuration is applied. shutdownAll does not reset
                                            // it, so a HomeActivity rebuilt after shutdown keeps
                                            // the old configuration and the loader logs a warning.
                                            imageLoader.init(imageLoaderConfig);
                                            // The analytics handle is stored statically in
                                            // AppUtils and then used right away to log the user
                                            // id.
                                            AppUtils.analytics = FirebaseAnalytics.getInstance(this);
                                            AppUtils.logUserIdAnalytics();
                                        }
                                    } else if (activities.size() > 0 && HomeActivity.class.isInstance(this)) {
                                        // PrefStore already exists and some screen is registered,
                                        // so a HomeActivity created now finishes instead of
                                        // running alongside the existing stack.
                                        finish();
                                        finished = true;
                                    }
                                    // The deep link in the launching intent is handled even when
                                    // this onCreate has finished the activity, so the link can
                                    // still start its target from here.
                                    android.content.Intent intent = getIntent();
                                    if (intent != null) {
                                        android.net.Uri data = intent.getData();
                                        if (data != null) {
                                            ShapeDrawCallback shapeDrawCallback = new ShapeDrawCallback(14);
                                            shapeDrawCallback.uri = data;
                                            executeUrlScheme(shapeDrawCallback);
                                        }
                                    }
                                    if (!finished) {
                                        // fragmentsRestored is set true just before it is read, so
                                        // a HomeActivity always builds one fragment per tab here.
                                        // showSelectedTabFragment later shows these tabs by class
                                        // name instead of creating new fragments.
                                        Tabbar tabbar2 = (Tabbar) this.binding.tabbar;
                                        tabbar2.fragmentsRestored = true;
                                        tabbar2.setCallback(new AppConfig(this));
                                        if (HomeActivity.class.isInstance(this)) {
                                            Tabbar tabbar3 = (Tabbar) this.binding.tabbar;
                                            if (tabbar3.fragmentsRestored) {
                                                // Fragments are created from each tab's class by
                                                // reflection and added in tab order. An exception
                                                // stops the loop, skips the remaining tabs and is
                                                // only printed.
                                                ArrayList<TabItem> tabData = tabbar3.getTabData();
                                                try {
                                                    for (TabItem tabItem : tabData) {
                                                        this.fragmentManagerWrapper.addFragment((BaseFragment) Class.forName(tabItem.fragmentClass.getName()).newInstance());
                                                    }
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                        }
                                        // The tab bar starts hidden. A subclass can show it with
                                        // setTabBarVisible(true) from initFragments or later.
                                        setTabBarVisible(false);
                                        initFragments();
                                        // Registration comes last, so only an activity that got
                                        // through setup is counted in activities.
                                        ArrayList arrayList11 = activities;
                                        arrayList11.add(this);
                                        AppUtils.logDebug("ACTIVITY COUNT = " + arrayList11.size());
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null; i holds the id of the missing
        // view for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Removes this activity from activities by identity, stopping at the first match. An activity
     * that was never registered, such as one finished in onCreate, leaves the list unchanged.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logDebug("onDestroy ".concat(getClass().getSimpleName()));
        int i = 0;
        ArrayList arrayList;
        while (true) {
            arrayList = activities;
            if (i >= arrayList.size()) {
                break;
            }
            if (((BaseActivity) arrayList.get(i)) == this) {
                arrayList.remove(i);
                break;
            }
            i++;
        }
        AppUtils.logDebug("ACTIVITY COUNT = " + arrayList.size());
    }

    /**
     * Merges the new intent's extras and data into the stored intent, so getIntent reflects the
     * latest launch, then dispatches whatever URI the stored intent holds. When the new intent
     * brings no data, the URI kept from an earlier intent is dispatched again.
     */
    @Override
    public final void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        android.net.Uri data = intent.getData();
        if (extras != null || data != null) {
            android.content.Intent intent2 = getIntent();
            if (extras != null) {
                // putExtras adds to the existing extras and replaces values under matching keys,
                // rather than clearing the old ones first.
                intent2.putExtras(extras);
            }
            if (data != null) {
                intent2.setData(data);
            }
        }
        android.content.Intent intent3 = getIntent();
        if (intent3 != null) {
            android.net.Uri data2 = intent3.getData();
            if (data2 != null) {
                ShapeDrawCallback shapeDrawCallback = new ShapeDrawCallback(14);
                shapeDrawCallback.uri = data2;
                executeUrlScheme(shapeDrawCallback);
            }
        }
        AppUtils.logDebug("onNewIntent: ".concat(getClass().getName()));
    }

    /**
     * Marks the login session as paused and stamps the time. onResume compares against this stamp
     * to decide whether the app came back from the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppUtils.logDebug("onPause ".concat(getClass().getName()));
        if (LoginSession.isCreated()) {
            LoginSession loginSession = LoginSession.getInstance();
            loginSession.biometricEnabled = true;
            loginSession.remindDate = System.currentTimeMillis();
        }
        // The dialog is hidden, not dismissed, so onResume can show the same one again.
        AppCompatDialog compatDialog = this.dialog;
        if (compatDialog != null) {
            compatDialog.hide();
        }
        this.handler.removeMessages(1);
    }

    /**
     * Points the shared managers at this activity each time it comes to the front, so objects
     * built with this activity replace those built by the screen that resumed before it. It then
     * re-shows a dialog hidden in onPause. This is the only lifecycle callback here that
     * subclasses may override.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logDebug("onResume ".concat(getClass().getName()));
        if (HandshakeManager.isInitialized()) {
            HandshakeManager.getInstance().store = new ClickTargetC(1);
        }
        if (LoginSession.isCreated()) {
            LoginSession loginSession = LoginSession.getInstance();
            // Paused for at least 3 s counts as a return from the background
            boolean returnedFromBackground = loginSession.biometricEnabled && System.currentTimeMillis() - loginSession.remindDate >= 3000;
            // Both fields are reset here, so a later resume without a pause never counts as a
            // return. For example, a screen paused at t and resumed at t + 5000 ms gives true,
            // while one resumed at t + 1000 ms gives false.
            loginSession.biometricEnabled = false;
            loginSession.remindDate = System.currentTimeMillis();
            if (returnedFromBackground) {
                AppUtils.logDebug("app return from background");
                if (AppUpdateManager.isInitialized()) {
                    // The update manager is only flagged here to fetch again; no fetch runs in
                    // this method.
                    AppUpdateManager.getInstance().fetchPending = true;
                }
            }
        }
        if (AppUpdateManager.isInitialized()) {
            // A new AppConfig tied to this activity replaces the one installed by the previously
            // resumed screen.
            AppUpdateManager.getInstance().config = new AppConfig(this);
        }
        if (RefDataManager.instance != null) {
            RefDataManager.getInstance().callback = new ClickTarget(2);
        }
        if (NetworkSession.instance != null) {
            NetworkSession.getInstance().connection = new TaggedDispatcher(2, this);
        }
        AppCompatDialog compatDialog = this.dialog;
        if (compatDialog != null) {
            compatDialog.show();
        }
    }

    /**
     * Runs on every focus change, including when a dialog or the notification shade takes focus,
     * so the flag is toggled often while the screen is in use.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // FLAG_SECURE while unfocused keeps the content out of the recents preview
        if (!hasFocus) {
            getWindow().setFlags(8192, 8192);
        } else {
            // Regaining focus clears the flag, so screenshots and screen recording of this window
            // work again.
            getWindow().clearFlags(8192);
        }
    }

    /**
     * Called once from onCreate, after the tab bar is hidden and before the activity is
     * registered, and only when setup did not finish the activity. Subclasses build their
     * fragments here.
     */
    public abstract void initFragments();

    /**
     * Empty hook that subclasses may override.
     */
    public void onTabsReady() {
    }

    /**
     * Routes a URI by its authority, matched case-sensitively. Tab names go through navigateToTab,
     * and the rest start an activity, some behind a login check. A null URI or authority becomes
     * an empty string and falls to default, which does nothing, as does any unknown authority. For
     * example, authority NumberDetail with GameCode=9999 opens NumberDetailBigRedActivity.
     */
    public final void executeUrlScheme(ShapeDrawCallback shapeDrawCallback) {
        AppUtils.logDebug("executeUrlScheme " + shapeDrawCallback.toString());
        Uri uri = (Uri) shapeDrawCallback.uri;
        String authority;
        if (uri == null) {
            authority = "";
        } else {
            authority = uri.getAuthority() == null ? "" : uri.getAuthority();
        }
        switch (authority) {
            case "Record":
                // The tab indexes used here are Home 0, WinNumber 1, ScanComp 2, Record 3 and More
                // 4.
                navigateToTab(3);
                break;
            case "EventBoard": {
                Intent intent = new Intent(this, EventRecordActivity.class);
                // EventBoard and EventRecord open the same screen, with initial tab type 2 and 1
                // respectively.
                intent.putExtra("BUNDLE_KEY_INIT_TAB_TYPE", 2);
                startActivity(intent);
                break;
            }
            case "ChooseBet":
                startActivity(new Intent(this, ChooseBetActivity.class));
                break;
            case "ScanComp":
                navigateToTab(2);
                break;
            case "Scratch":
                startActivity(new Intent(this, ScratchActivity.class));
                break;
            case "Station":
                startActivity(new Intent(this, StationActivity.class));
                break;
            case "Home":
                navigateToTab(0);
                break;
            case "More":
                navigateToTab(4);
                break;
            case "News":
                startActivity(new Intent(this, NewsActivity.class));
                break;
            case "Event":
                startActivity(new Intent(this, EventActivity.class));
                break;
            case "Login":
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case "LotteryNote":
                // LotteryNote, MemberInfo and EventRecord need a logged-in session; otherwise
                // LoginActivity opens instead.
                startActivity(LoginSession.getInstance().isLoggedIn() ? new Intent(this, LotteryNoteActivity.class)
                        : new Intent(this, LoginActivity.class));
                break;
            case "BralaVex":
                startActivity(new Intent(this, BralaVexActivity.class));
                break;
            case "MemberInfo":
                startActivity(LoginSession.getInstance().isLoggedIn() ? new Intent(this, MemberInfoActivity.class)
                        : new Intent(this, LoginActivity.class));
                break;
            case "NumberDetail": {
                Uri detailUri = (Uri) shapeDrawCallback.uri;
                // The URI is known to be non-null in this case, so the GameCode query value is
                // always parsed. Codes other than 9999 go to the common detail screen under
                // BUNDLE_KEY_GAME_CODE.
                int gameCode = AppUtils.parseIntSafe(detailUri != null ? detailUri.getQueryParameter("GameCode") : "");
                if (gameCode == 9999) {
                    startActivity(new Intent(this, NumberDetailBigRedActivity.class));
                    break;
                }
                Intent intent = new Intent(this, NumberDetailCommonActivity.class);
                intent.putExtra("BUNDLE_KEY_GAME_CODE", gameCode);
                startActivity(intent);
                break;
            }
            case "WinNumber":
                navigateToTab(1);
                break;
            case "EventDetail": {
                Intent intent = new Intent(this, EventDetailActivity.class);
                Uri eventUri = (Uri) shapeDrawCallback.uri;
                // A missing EventId parameter makes getQueryParameter return null, and that null
                // is what goes into the extra.
                intent.putExtra("BUNDLE_KEY_EVENT_ID", eventUri != null ? eventUri.getQueryParameter("EventId") : "");
                startActivity(intent);
                break;
            }
            case "EventRecord": {
                Intent intent;
                if (LoginSession.getInstance().isLoggedIn()) {
                    intent = new Intent(this, EventRecordActivity.class);
                    intent.putExtra("BUNDLE_KEY_INIT_TAB_TYPE", 1);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            }
            case "NewsDetail": {
                Uri newsUri = (Uri) shapeDrawCallback.uri;
                // The progress dialog appears before the MeasurementTask thread starts loading the
                // news item with this id. A missing NewsId parameter passes null to the task.
                String newsId = newsUri == null ? "" : newsUri.getQueryParameter("NewsId");
                String string = getString(R.string.app_message);
                if (this.progressDialog == null) {
                    (this.progressDialog = ProgressDialog.show(this, "", string)).show();
                }
                (new Thread(new MeasurementTask(this, newsId, 5, false))).start();
                break;
            }
            case "ScratchDetail": {
                Intent intent = new Intent(this, ScratchDetailActivity.class);
                Uri scratchUri = (Uri) shapeDrawCallback.uri;
                intent.putExtra("BUNDLE_KEY_SCRATCH_ID", scratchUri != null ? scratchUri.getQueryParameter("ScratchId") : "");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Instantiates the fragment class named by str through its no-argument constructor and shows
     * it. An unknown name, a failing constructor or a class that is not a BaseFragment is only
     * printed, and nothing is shown.
     */
    public final void showFragment(String str) {
        try {
            BaseFragment baseFragment = (BaseFragment) Class.forName(str).newInstance();
            this.fragmentManagerWrapper.showFragment(baseFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the fragment of the selected tab. When fragmentsRestored is set, as onCreate leaves it
     * for every activity it registers, the fragment already added is looked up by class name.
     * Otherwise a new instance is created and shown.
     */
    public final void showSelectedTabFragment() {
        // The selected index must be valid for tabData; with an empty tab list, the get below
        // throws.
        int selIndex = ((Tabbar) this.binding.tabbar).getSelIndex();
        Class<?> cls = ((TabItem) ((Tabbar) this.binding.tabbar).tabData.get(selIndex)).fragmentClass;
        if (((Tabbar) this.binding.tabbar).fragmentsRestored) {
            this.fragmentManagerWrapper.showFragmentByName(cls.getName());
            return;
        }
        try {
            this.fragmentManagerWrapper.showFragment((androidx.fragment.app.Fragment) Class.forName(cls.getName()).newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts registered activities that are not already finishing. When this is the last one, the
     * first press shows the exit hint, and a press within 3000 ms of it calls shutdownAll.
     * Otherwise the screen finishes only if its current fragment exists and reports isNotEventDone
     * as true; in every other case the press does nothing. For example, two registered screens
     * with one finishing count as one, so the exit rule applies.
     */
    public final void handleExitRequest() {
        ArrayList arrayList = activities;
        int size = arrayList.size();
        for (int i = 0; i < arrayList.size(); i++) {
            if (((BaseActivity) arrayList.get(i)).isFinishing()) {
                size--;
            }
        }
        // On the last activity a second back press within 3 s shuts the app down
        if (size == 1) {
            if (System.currentTimeMillis() - this.lastBackPressTime <= 3000) {
                shutdownAll();
                return;
            } else {
                // Records the hint time; the next press is measured against it.
                this.lastBackPressTime = System.currentTimeMillis();
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this, getString(R.string.app_exit_again), 0).show();
                return;
            }
        }
        // currentFragment is whatever the shared fragment holder last tracked; with none, the
        // press does nothing.
        BaseFragment baseFragment = (BaseFragment) ((androidx.fragment.app.Fragment) this.fragmentManagerWrapper.currentFragment);
        if (baseFragment != null && baseFragment.isNotEventDone()) {
            finish();
        }
    }

    /**
     * Swaps savedBrightness with the window's current screenBrightness and clears
     * brightnessOverridden, so it acts once per override and keeps the replaced value in
     * savedBrightness. For example, a saved 0.4 with the window at 1.0 leaves the window at 0.4
     * and savedBrightness at 1.0.
     */
    public final void restoreBrightness() {
        float f;
        if (!this.brightnessOverridden) {
            return;
        }
        this.brightnessOverridden = false;
        float f2 = this.savedBrightness;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        f = attributes.screenBrightness;
        this.savedBrightness = f;
        attributes.screenBrightness = f2;
        window.setAttributes(attributes);
    }

    /**
     * Makes the status bar transparent and lets content draw behind it. The translucent-status
     * flag (67108864) is added and then cleared, leaving it off. Visibility 1280 combines
     * layout-stable and layout-fullscreen; from API 26, 1296 also sets the light navigation bar
     * flag. Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor(0)
     * needs in order to take effect.
     */
    public final void setupWindowFlags() {
        int i;
        Window window = getWindow();
        int i2 = android.os.Build.VERSION.SDK_INT;
        getWindow().addFlags(67108864);
        window.clearFlags(67108864);
        if (i2 >= 26) {
            i = 1296;
        } else {
            i = 1280;
        }
        window.getDecorView().setSystemUiVisibility(i);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
    }

    /**
     * Shows the tab bar only when asked to and when it has at least one tab. The content layout's
     * bottom margin is then set to the tab bar height so content ends above the bar, or to 0 when
     * the bar is gone. The margin is written into the content layout's existing params object.
     */
    public final void setTabBarVisible(boolean visible) {
        android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) ((android.widget.RelativeLayout) this.binding.contentLayout).getLayoutParams();
        if (visible && ((Tabbar) this.binding.tabbar).tabData.size() > 0) {
            ((Tabbar) this.binding.tabbar).setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.tabbar_height);
        } else {
            ((Tabbar) this.binding.tabbar).setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        }
    }

    /**
     * Stores tabIndex in PrefStore.version. A HomeActivity applies it at once through
     * consumePendingTab. Any other screen finishes every registered activity that is not a
     * HomeActivity, itself included, newest first, and leaves the index pending in PrefStore for
     * consumePendingTab.
     */
    public final void navigateToTab(int tabIndex) {
        PrefStore.getInstance().version = tabIndex;
        if (HomeActivity.class.isInstance(this)) {
            consumePendingTab();
            return;
        }
        ArrayList arrayList = activities;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            BaseActivity activity = (BaseActivity) arrayList.get(size);
            if (activity != null && !HomeActivity.class.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    /**
     * Same as navigateToTab, under a second name.
     */
    public final void switchTab(int tabIndex) {
        navigateToTab(tabIndex);
    }
}
