/*
 * Runs one of many unrelated jobs from a single Runnable type, chosen by an integer kind, with two
 * untyped slots, payload and owner, that each branch casts to the types it needs. Kind 16 performs
 * the full startup of the measurement components. Other kinds handle consent, trigger URIs, the
 * service connection and sessions, UI follow-ups for network replies and barcode scans, and a
 * bounded task-draining loop; any kind not listed runs a task continuation. Some kinds chain: kind
 * 5 fetches on the calling thread and posts a kind-4 task to the UI thread, and kind 7 posts kind
 * 6 the same way. Any throwable leaving a branch is rethrown unchanged through rethrowUnchecked.
 */
package app.measurement.task;

import app.core.LoginSession;
import app.lottery.model.GameRegistry;
import app.core.NetworkSession;
import app.core.StringHelper;
import app.core.TaskRunnable;

import api.ApiClient;
import app.net.AppUtils;
import app.net.DialogClickAdapter;

import binder.BinderProxy;

import callbacks.ResultCallback;

import camera.ScanController;

import checks.Guard;

import api.ApiResponse;
import common.StringPref;

import compat.ComponentBase;
import compat.RecreateHelper;
import compat.RecreationCallbacks;

import connection.ConnectionStatus;

import android.content.Intent;

import com.midero.newmobileselect.ui.webview.WebContentActivity;

import coroutinecontext.EmptyContext;

import coroutines.ExceptionHandler;

import dispatch.BoundedDispatcher;

import fonts.FontCallback;

import handlers.CallbackRunnable;

import fragments.EditTextHolder;
import holders.Holder;

import jobs.ServiceRef;

import measurement.AppConfig;
import measurement.AppIdResolver;
import measurement.AppIdentity;
import measurement.AppMetadata;
import measurement.AppMetadataTask;
import measurement.AppReceiver;
import measurement.AppServices;
import measurement.ConfigFlag;
import measurement.ConnectorTask;
import measurement.ConsentState;
import measurement.ConsentTracker;
import measurement.ConsentType;
import measurement.ConsentValue;
import measurement.DelayedTask;
import measurement.DmaConsent;
import measurement.EnvironmentInfo;
import measurement.InitParams;
import measurement.InstallReferrerConnection;
import measurement.JobCallback;
import measurement.LocalStore;
import measurement.LogChannel;
import measurement.Logger;
import measurement.LongPref;
import measurement.MaskedValue;
import measurement.MeasurementConfig;
import measurement.MeasurementFrontend;
import measurement.MeasurementUtils;
import measurement.PrefsHolder;
import measurement.PropertyRequest;
import measurement.ScheduledTask;
import measurement.SchedulerOwner;
import measurement.ScreenInfo;
import measurement.ServiceApi;
import measurement.ServiceBridge;
import measurement.ServiceConnectionHandler;
import measurement.ServiceConnector;
import measurement.ServiceContext;
import measurement.SessionTracker;
import measurement.TcfListener;
import measurement.TriggerUri;
import measurement.UploadJobScheduler;
import measurement.WorkerScheduler;

import model.ApiRequest;
import model.ResultInfo;
import app.lottery.model.SerialInfo;

import app.base.BaseActivity;

import platform.InstantAppCheck;
import platform.PackageChecker;

import receivers.ReceiverCompat26;
import receivers.ReceiverCompat33;

import com.google.android.gms.vision.barcode.Barcode;

import scheduling.TaskDispatcher;

import tasks.ContinuationRunner;
import tasks.TaskResult;

import threading.ThreadCheck;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.I3;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.event.EventScannerFragment;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Each instance pairs a kind with two objects whose runtime types must match that kind's branch in
 * run(); a mismatch surfaces only as a ClassCastException when run() executes, not at
 * construction.
 */
public final class MeasurementTask implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 through 28 have their own cases, and any other value
     * runs the continuation in the default branch; only kind 0 changes what toString returns.
     */
    public final int kind;
    /**
     * Not final because kind 11 overwrites it with the next queued Runnable, so the same object
     * can be dispatched again to carry on draining the queue.
     */
    public Object payload;
    /**
     * Usually the object the work is done for or reported to, such as an activity, fragment,
     * connector or frontend; kind 4 keeps its parent task here instead.
     */
    public final Object owner;

    /**
     * Fixes kind 15, storing the connection as owner and the binder as payload; the third argument
     * is not read.
     */
    public MeasurementTask(InstallReferrerConnection connection, B_2 binder, InstallReferrerConnection sameConnection) {
        this.kind = 15;
        this.payload = binder;
        this.owner = connection;
    }

    /**
     * Takes payload first, while the four-argument form takes owner first, so swapped arguments
     * still compile but fail with a cast error once run() executes.
     */
    public MeasurementTask(Object payload, int kind, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * The boolean is not read; it only gives this constructor a signature distinct from the
     * three-argument one.
     */
    public MeasurementTask(Object owner, Object payload, int kind, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Brings up the measurement components for kind 16, with owner an AppServices and payload an
     * InitParams. It first creates and registers the environment, identity, local store and
     * connector, then initializes utils, prefs, identity and the upload scheduler in that order,
     * each refusing a second initialization and adding to the shared initializedCount. After
     * checking that count it registers receivers, resolves consent, starts TCF tracking, persists
     * first open, reconciles stored app ids and schedules trigger fetching; startedFlag is set
     * only at the very end.
     */
    private final void initializeMeasurement() {
        AppServices appServices = (AppServices) this.owner;
        WorkerScheduler scheduler = appServices.scheduler;
        AppServices.verifyComponent(scheduler);
        // Checks that this runs on the worker thread; the steps below read and write shared prefs
        // and components on the assumption that they all share that thread.
        scheduler.checkOnWorkerThread();
        MeasurementConfig config = appServices.config;
        EnvironmentInfo environment = new EnvironmentInfo(appServices);
        environment.attach();
        appServices.environment = environment;
        InitParams initParams = (InitParams) this.payload;
        U_2 initData = initParams.initData;
        // Without initData the version handed to AppIdentity is 0.
        long initVersion = initData == null ? 0L : initData.l;
        AppIdentity identity = new AppIdentity(appServices, initParams.moduleVersion, initVersion);
        identity.register();
        appServices.identity = identity;
        LocalStore localStore = new LocalStore(appServices);
        localStore.register();
        appServices.localStore = localStore;
        ServiceConnector connector = new ServiceConnector(appServices);
        connector.register();
        appServices.connector = connector;
        MeasurementUtils utils = appServices.utils;
        // Each component below keeps its own initialized flag, so a second run of kind 16 throws
        // IllegalStateException at the first such check.
        if (utils.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.checkOnWorkerThread();
        // A zero id is treated as unusable: SecureRandom is asked once more, and if that value is
        // zero too, only a warning is logged and the zero is still stored.
        Random secureRandom = new SecureRandom();
        long nextLong = secureRandom.nextLong();
        if (nextLong == 0L) {
            nextLong = secureRandom.nextLong();
            if (nextLong == 0L) {
                Logger utilsLogger = ((AppServices) utils.host).logger;
                AppServices.verifyComponent(utilsLogger);
                utilsLogger.warning.log("Utils falling back to Random for random id");
            }
        }
        utils.randomId.set(nextLong);
        AppServices utilsHost = (AppServices) utils.host;
        // Every component initialized in this method adds one to initializedCount; the total is
        // compared with componentCount once the upload scheduler is done.
        utilsHost.initializedCount.incrementAndGet();
        utils.initialized = true;

        PrefsHolder prefsHolder = appServices.prefs;
        if (prefsHolder.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        prefsHolder.preferences = ((AppServices) prefsHolder.host).context
                .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // has_been_opened reads false only on the first start with this prefs file; that run
        // writes true with apply, which saves asynchronously.
        prefsHolder.hasBeenOpened = prefsHolder.preferences.getBoolean("has_been_opened", false);
        if (!prefsHolder.hasBeenOpened) {
            SharedPreferences.Editor editorEdit = prefsHolder.preferences.edit();
            editorEdit.putBoolean("has_been_opened", true);
            editorEdit.apply();
        }
        // The configured interval is clamped at zero and must then be positive, so a zero or
        // negative setting makes requireArgument fail and aborts the whole startup; for example,
        // −5 clamps to 0 and is rejected.
        long jMax = Math.max(0L, ((Long) AppConfig.HEALTH_MONITOR_INTERVAL.get(null)).longValue());
        NetworkSession networkSession = new NetworkSession();
        networkSession.connection = prefsHolder;
        Guard.requireNotEmpty("health_monitor");
        Guard.requireArgument(jMax > 0L);
        // The health monitor keeps its start, count and value under three keys that share the
        // health_monitor prefix, with the interval stored in totalBytes.
        networkSession.contentEncoding = "health_monitor:start";
        networkSession.contentType = "health_monitor:count";
        networkSession.entries = "health_monitor:value";
        networkSession.totalBytes = jMax;
        prefsHolder.healthMonitor = networkSession;
        ((AppServices) prefsHolder.host).initializedCount.incrementAndGet();
        prefsHolder.initialized = true;

        AppIdentity appIdentity = appServices.identity;
        if (appIdentity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        AppServices identityHost = (AppServices) appIdentity.host;
        Logger versionLogger = identityHost.logger;
        AppServices.verifyComponent(versionLogger);
        Long bundledSdkVersion = appIdentity.bundledSdkVersion;
        Long dynamiteVersion = appIdentity.dynamiteVersion;
        versionLogger.debug.log(bundledSdkVersion, dynamiteVersion, "sdkVersion bundled with app, dynamiteVersion");
        Context context = identityHost.context;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        Logger identityLogger = identityHost.logger;
        String versionName = "Unknown";
        String installerPackage = "unknown";
        int versionCode;
        String appName;
        // Without a PackageManager the identity falls back to Integer.MIN_VALUE for the version
        // code, Unknown for both names and unknown for the installer.
        if (packageManager == null) {
            AppServices.verifyComponent(identityLogger);
            MaskedValue maskedId = Logger.mask(packageName);
            identityLogger.error.log(maskedId, "PackageManager is null, app identity information might be inaccurate. appId");
            versionCode = Integer.MIN_VALUE;
            appName = "Unknown";
            versionName = "Unknown";
        } else {
            try {
                // If this lookup throws, installerPackage keeps its initial value, unknown.
                installerPackage = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                AppServices.verifyComponent(identityLogger);
                MaskedValue maskedId = Logger.mask(packageName);
                identityLogger.error.log(maskedId, "Error retrieving app installer package name. appId");
            }
            // A null installer is recorded as manual_install, and the one installer package named
            // here is recorded as an empty string; any other installer name is kept as is.
            if (installerPackage == null) {
                installerPackage = "manual_install";
            } else if ("com.android.vending".equals(installerPackage)) {
                installerPackage = "";
            }
            appName = "Unknown";
            try {
                // The label becomes the app name only when it is non-empty; versionName comes
                // straight from the package and can be null if the package declares none.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    versionCode = Integer.MIN_VALUE;
                    appName = "Unknown";
                    versionName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package keeps appName and versionName at Unknown and uses
                // Integer.MIN_VALUE as the version code.
                AppServices.verifyComponent(identityLogger);
                MaskedValue maskedId = Logger.mask(packageName);
                identityLogger.error.log(maskedId, appName, "Error retrieving package info. appId, appName");
                versionCode = Integer.MIN_VALUE;
            }
        }
        appIdentity.packageName = packageName;
        appIdentity.installerPackage = installerPackage;
        appIdentity.versionName = versionName;
        appIdentity.versionCode = versionCode;
        appIdentity.appName = appName;
        appIdentity.installTime = 0L;
        ConfigFlag ignoreAdMobAppId = AppConfig.IGNORE_ADMOB_APP_ID;
        MeasurementConfig identityConfig = identityHost.config;
        // The configured AdMob id is used only when the ignore flag is off, the id is non-empty
        // and origin equals am; with the flag off, the inner conditional reduces to comparing
        // origin.
        boolean useAdMobAppId = !identityConfig.isEnabled(null, ignoreAdMobAppId)
                && !TextUtils.isEmpty(identityHost.getConfiguredAdMobAppId())
                && "am".equals(identityConfig.isEnabled(null, ignoreAdMobAppId) ? null : identityHost.origin);
        // The state only selects a log message here; below, it is used only to log the enabled
        // message when it is 0. States 2 and 5, and any value outside the listed cases, log both a
        // generic disabled line and an internal error.
        int measurementState = identityHost.getMeasurementState();
        String resourcePackage = identityHost.resourcePackage;
        switch (measurementState) {
            case 0:
                AppServices.verifyComponent(identityLogger);
                identityLogger.debug.log("App measurement collection enabled");
                break;
            case 1:
                AppServices.verifyComponent(identityLogger);
                identityLogger.info.log("App measurement deactivated via the manifest");
                break;
            case 3:
                AppServices.verifyComponent(identityLogger);
                identityLogger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                AppServices.verifyComponent(identityLogger);
                identityLogger.info.log("App measurement disabled via the manifest");
                break;
            case 6:
                AppServices.verifyComponent(identityLogger);
                identityLogger.notice.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                AppServices.verifyComponent(identityLogger);
                identityLogger.info.log("App measurement disabled via the global data collection setting");
                break;
            case 8:
                AppServices.verifyComponent(identityLogger);
                identityLogger.info.log("App measurement disabled due to denied storage consent");
                break;
            default:
                AppServices.verifyComponent(identityLogger);
                identityLogger.info.log("App measurement disabled");
                AppServices.verifyComponent(identityLogger);
                identityLogger.internalError.log("Invalid scion state in identity");
                break;
        }
        // Both ids start empty, so a lookup that fails below leaves empty strings rather than
        // values from an earlier run.
        appIdentity.googleAppId = "";
        appIdentity.adMobAppId = "";
        if (useAdMobAppId) {
            appIdentity.adMobAppId = identityHost.getConfiguredAdMobAppId();
        }
        try {
            // With the ignore flag off and a Google app id found, the AdMob id is reloaded from
            // the admob_app_id string resource. It is looked up in resourcePackage or, when that
            // is empty, in the context's default resource package; a missing resource stores null,
            // replacing any value taken from the configured id above.
            String googleAppId = AppIdResolver.resolveGoogleAppId(context, resourcePackage);
            appIdentity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
            if (!identityConfig.isEnabled(null, ignoreAdMobAppId) && !TextUtils.isEmpty(googleAppId)) {
                Resources resources = context.getResources();
                int identifier = resources.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(resourcePackage) ? AppIdResolver.getResourcePackageName(context) : resourcePackage);
                String adMobAppId;
                if (identifier != 0) {
                    try {
                        adMobAppId = resources.getString(identifier);
                    } catch (Resources.NotFoundException e) {
                        adMobAppId = null;
                    }
                } else {
                    adMobAppId = null;
                }
                appIdentity.adMobAppId = adMobAppId;
            }
            if (measurementState == 0) {
                AppServices.verifyComponent(identityLogger);
                identityLogger.debug.log(appIdentity.packageName,
                        TextUtils.isEmpty(appIdentity.googleAppId) ? appIdentity.adMobAppId : appIdentity.googleAppId,
                        "App measurement enabled for app package, google app id");
            }
        } catch (IllegalStateException e) {
            AppServices.verifyComponent(identityLogger);
            MaskedValue maskedId = Logger.mask(packageName);
            identityLogger.error.log(maskedId, e, "Fetching Google App Id failed with exception. appId");
        }
        // The safelist comes from an integer metadata entry that names a string-array resource. A
        // missing bundle, a missing key or a missing resource each leave the list null, and the
        // first and last of these are logged as errors.
        appIdentity.safelistedEvents = null;
        Guard.requireNotEmpty("analytics.safelisted_events");
        BaseBundle metadata = identityConfig.getMetadata();
        AppServices configHost = (AppServices) identityConfig.host;
        Integer safelistResource;
        if (metadata == null) {
            Logger configLogger = configHost.logger;
            AppServices.verifyComponent(configLogger);
            configLogger.error.log("Failed to load metadata: Metadata bundle is null");
            safelistResource = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            safelistResource = metadata.getInt("analytics.safelisted_events");
        } else {
            safelistResource = null;
        }
        List<String> safelistedEvents;
        if (safelistResource != null) {
            try {
                String[] stringArray = configHost.context.getResources().getStringArray(safelistResource);
                if (stringArray != null) {
                    safelistedEvents = Arrays.asList(stringArray);
                } else {
                    safelistedEvents = null;
                }
            } catch (Resources.NotFoundException e) {
                Logger configLogger = configHost.logger;
                AppServices.verifyComponent(configLogger);
                configLogger.error.log(e, "Failed to load string array from metadata: resource not found");
                safelistedEvents = null;
            }
        } else {
            safelistedEvents = null;
        }
        // The list is only kept when every entry is a valid event name
        boolean acceptSafelist = true;
        // A null list leaves acceptSafelist true, which simply assigns null again; an empty list
        // is logged and dropped.
        if (safelistedEvents != null) {
            if (safelistedEvents.isEmpty()) {
                AppServices.verifyComponent(identityLogger);
                identityLogger.notice.log("Safelisted event list is empty. Ignoring");
                acceptSafelist = false;
            } else {
                for (String eventName : safelistedEvents) {
                    MeasurementUtils nameChecker = identityHost.utils;
                    AppServices.verifyCreated(nameChecker);
                    if (!nameChecker.isValidName("safelisted event", eventName)) {
                        acceptSafelist = false;
                        break;
                    }
                }
            }
        }
        if (acceptSafelist) {
            appIdentity.safelistedEvents = safelistedEvents;
        }
        // Instant-app status is checked only when a PackageManager exists; otherwise the flag is
        // 0.
        if (packageManager != null) {
            appIdentity.instantAppFlag = InstantAppCheck.isInstantApp(context) ? 1 : 0;
        } else {
            appIdentity.instantAppFlag = 0;
        }
        ((AppServices) appIdentity.host).initializedCount.incrementAndGet();
        appIdentity.initialized = true;

        // The upload scheduler is the last component initialized here and holds the platform
        // JobScheduler service.
        UploadJobScheduler uploadScheduler = new UploadJobScheduler(appServices);
        uploadScheduler.register();
        appServices.uploadScheduler = uploadScheduler;
        if (uploadScheduler.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        uploadScheduler.jobScheduler = (JobScheduler) ((AppServices) uploadScheduler.host).context
                .getSystemService("jobscheduler");
        ((AppServices) uploadScheduler.host).initializedCount.incrementAndGet();
        uploadScheduler.initialized = true;

        Logger appLogger = appServices.logger;
        AppServices.verifyComponent(appLogger);
        config.getVersion();
        // The logged version is the constant 119002.
        Long version = 119002L;
        LogChannel info = appLogger.info;
        info.log(version, "App measurement initialized, version");
        AppServices.verifyComponent(appLogger);
        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appPackage = identity.getAppPackageName();
        // Debug-mode hints are logged only without an explicit app id; which hint appears depends
        // on whether the app package matches config.debugAppPackage.
        if (TextUtils.isEmpty(appServices.explicitAppId)) {
            if (utils.isDebugApp(appPackage, config.debugAppPackage)) {
                AppServices.verifyComponent(appLogger);
                info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                AppServices.verifyComponent(appLogger);
                info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        .concat(String.valueOf(appPackage)));
            }
        }
        AppServices.verifyComponent(appLogger);
        LogChannel verbose = appLogger.verbose;
        verbose.log("Debug-level message logging enabled");
        int componentCount = appServices.componentCount;
        AtomicInteger initializedCount = appServices.initializedCount;
        int initialized = initializedCount.get();
        LogChannel error = appLogger.error;
        // A count mismatch is only logged as an error; componentsInitialized is set true either
        // way.
        if (componentCount != initialized) {
            AppServices.verifyComponent(appLogger);
            error.log(appServices.componentCount, initializedCount.get(), "Not all components initialized");
        }
        appServices.componentsInitialized = true;
        WorkerScheduler workerScheduler = appServices.scheduler;
        AppServices.verifyComponent(workerScheduler);
        workerScheduler.checkOnWorkerThread();
        // Batch uploads count as pending only when the batch flag is on and the upload scheduler
        // reports status 2.
        ConfigFlag batchUploads = AppConfig.BATCH_UPLOADS;
        boolean uploadsPending;
        if (config.isEnabled(null, batchUploads)) {
            AppServices.verifyPresent(appServices.uploadScheduler);
            uploadsPending = appServices.uploadScheduler.getStatus() == 2;
        } else {
            uploadsPending = false;
        }
        I3.b();
        // Trigger support needs both the trigger flag and getTriggerUriSupport returning exactly
        // 1.
        boolean triggersSupported = false;
        if (config.isEnabled(null, AppConfig.TRIGGER_URIS)) {
            utils.checkOnWorkerThread();
            if (utils.getTriggerUriSupport() == 1L) {
                triggersSupported = true;
            }
        }
        // One receiver serves both cases: its filter always holds TRIGGERS_AVAILABLE and adds
        // BATCHES_AVAILABLE only with the batch flag. API 33 and up, API 26 to 32, and older
        // versions each register through a different call, the first two passing flag value 2.
        if (triggersSupported || uploadsPending) {
            utils.checkOnWorkerThread();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            if (utilsHost.config.isEnabled(null, batchUploads)) {
                filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }
            AppReceiver receiver = new AppReceiver(utilsHost);
            int sdkInt = Build.VERSION.SDK_INT;
            Context receiverContext = utilsHost.context;
            if (sdkInt >= 33) {
                ReceiverCompat33.register(receiverContext, receiver, filter, null, null, 2);
            } else if (sdkInt >= 26) {
                ReceiverCompat26.register(receiverContext, receiver, filter, null, null, 2);
            } else {
                receiverContext.registerReceiver(receiver, filter, null, null);
            }
            Logger receiverLogger = utilsHost.logger;
            AppServices.verifyComponent(receiverLogger);
            receiverLogger.verbose.log("Registered app receiver");
            // An upload job is scheduled after UPLOAD_JOB_DELAY only when batches were pending;
            // trigger support alone only registers the receiver.
            if (uploadsPending) {
                AppServices.verifyPresent(appServices.uploadScheduler);
                appServices.uploadScheduler.scheduleUpload((Long) AppConfig.UPLOAD_JOB_DELAY.get(null));
            }
        }

        // Consent is resolved in order. Manifest defaults for ad and analytics storage win if
        // either is set and source −10 has precedence over the stored consent_source, which counts
        // as 100 when absent. Otherwise, with a GMP app id and a stored source of 0, 10, 30 or 40,
        // an empty consent at −10 goes to setConsent with false. Otherwise, with the ignore flag
        // off and no GMP app id, consent from the init bundle at source 30 is used if any of its
        // values is set.
        ConsentState storedConsent = prefsHolder.getConsentState();
        ConsentValue adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
        ConsentValue analyticsStorage = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
        ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
        ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
        U_2 params = initParams.initData;
        MeasurementFrontend frontend = appServices.frontend;
        ConsentState manifestConsent = null;
        if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                && ConsentState.hasPrecedence(-10, prefsHolder.getPreferences().getInt("consent_source", 100))) {
            EnumMap<ConsentType, ConsentValue> map = new EnumMap<>(ConsentType.class);
            map.put(ConsentType.AD_STORAGE, adStorage);
            map.put(analyticsType, analyticsStorage);
            manifestConsent = new ConsentState(map, -10);
        } else {
            boolean defaultApplied = false;
            if (!TextUtils.isEmpty(appServices.getIdentity().getGmpAppId())) {
                int source = storedConsent.source;
                if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                    AppServices.verifyActive(frontend);
                    frontend.setConsent(new ConsentState(-10), false);
                    defaultApplied = true;
                }
            }
            if (!defaultApplied && !config.isEnabled(null, AppConfig.IGNORE_ADMOB_APP_ID)
                    && TextUtils.isEmpty(appServices.getIdentity().getGmpAppId()) && params != null) {
                Bundle consentBundle = params.r;
                if (consentBundle != null
                        && ConsentState.hasPrecedence(30, prefsHolder.getPreferences().getInt("consent_source", 100))) {
                    ConsentState bundleConsent = ConsentState.fromBundle(30, consentBundle);
                    // Only used when at least one value was actually set
                    for (Object value : bundleConsent.values.values()) {
                        if ((ConsentValue) value != uninitialized) {
                            manifestConsent = bundleConsent;
                            break;
                        }
                    }
                }
            }
        }
        // Chosen manifest or bundle consent is passed to setConsent with true and replaces the
        // stored state; applyConsent then always receives the resulting state, stored or new.
        if (manifestConsent != null) {
            AppServices.verifyActive(frontend);
            frontend.setConsent(manifestConsent, true);
            storedConsent = manifestConsent;
        }
        AppServices.verifyActive(frontend);
        frontend.applyConsent(storedConsent);
        prefsHolder.checkOnWorkerThread();
        // The stored DMA source decides below whether manifest or bundle values may override
        // stored DMA consent.
        int dmaSource = DmaConsent.parse(prefsHolder.getPreferences().getString("dma_consent_settings", null)).source;
        // The ad personalization default is only logged in this method, not applied.
        ConsentValue adPersonalization = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        LogChannel debug = appLogger.debug;
        if (adPersonalization != uninitialized) {
            AppServices.verifyComponent(appLogger);
            debug.log(adPersonalization, "Default ad personalization consent from Manifest");
        }
        // Three exclusive paths follow. First, a manifest ad-user-data default at source −10 when
        // that source has precedence. Otherwise, with a GMP app id and a stored DMA source of 0 or
        // 30, an all-null DMA consent at −10. Otherwise, without a GMP app id, DMA values from the
        // init bundle at source 30 if any is set, plus the allow_personalized_ads user property
        // when the bundle carries one and the stored preference is unset.
        ConsentValue adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
        AppServices frontendHost = (AppServices) frontend.host;
        if (adUserData != uninitialized && ConsentState.hasPrecedence(-10, dmaSource)) {
            AppServices.verifyActive(frontend);
            EnumMap<ConsentType, ConsentValue> map = new EnumMap<>(ConsentType.class);
            map.put(ConsentType.AD_USER_DATA, adUserData);
            frontend.setDmaConsent(new DmaConsent(map, -10, null, null), true);
        } else if (!TextUtils.isEmpty(appServices.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            AppServices.verifyActive(frontend);
            frontend.setDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            if (TextUtils.isEmpty(appServices.getIdentity().getGmpAppId()) && params != null) {
                Bundle consentBundle = params.r;
                if (consentBundle != null && ConsentState.hasPrecedence(30, dmaSource)) {
                    DmaConsent bundleDma = DmaConsent.fromBundle(30, consentBundle);
                    for (Object value : bundleDma.values.values()) {
                        if ((ConsentValue) value != uninitialized) {
                            AppServices.verifyActive(frontend);
                            frontend.setDmaConsent(bundleDma, true);
                            break;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(appServices.getIdentity().getGmpAppId()) && params != null) {
                Bundle consentBundle = params.r;
                if (consentBundle != null && prefsHolder.adPersonalization.get() == null) {
                    Boolean allowPersonalizedAds = DmaConsent.readAdPersonalization(consentBundle);
                    if (allowPersonalizedAds != null) {
                        AppServices.verifyActive(frontend);
                        String value = allowPersonalizedAds.toString();
                        long currentTimeMillis = System.currentTimeMillis();
                        // The property value is the Boolean's text, true or false, stamped with
                        // the current wall-clock time and params.p.
                        frontend.setUserProperty(params.p, "allow_personalized_ads", value, false, currentTimeMillis);
                    }
                }
            }
        }
        // TCF tracking is on unless the metadata flag is explicitly false; a missing flag counts
        // as enabled.
        Boolean tcfEnabled = config.getMetadataBoolean("google_analytics_tcf_data_enabled");
        if (tcfEnabled == null || tcfEnabled) {
            AppServices.verifyComponent(appLogger);
            verbose.log("TCF client enabled.");
            AppServices.verifyActive(frontend);
            frontend.checkOnWorkerThread();
            Logger frontendLogger = frontendHost.logger;
            AppServices.verifyComponent(frontendLogger);
            frontendLogger.verbose.log("Register tcfPrefChangeListener.");
            // The listener and its delayed task are created only when no listener exists yet, so
            // later starts reuse the same objects.
            if (frontend.tcfListener == null) {
                frontend.tcfTask = new DelayedTask(frontend, frontendHost, 2);
                frontend.tcfListener = new TcfListener(frontend);
            }
            PrefsHolder frontendPrefs = frontendHost.prefs;
            AppServices.verifyCreated(frontendPrefs);
            // The listener watches the default preferences, not the measurement prefs file, and
            // updateTcfData runs once right away so current values are picked up without waiting
            // for a change.
            frontendPrefs.getDefaultPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfListener);
            AppServices.verifyActive(frontend);
            frontend.updateTcfData();
        }
        // First open is persisted only when nothing is stored yet (0), using the services' start
        // time.
        LongPref firstOpen = prefsHolder.firstOpenTime;
        long storedFirstOpen = firstOpen.get();
        long startTime = appServices.startTime;
        if (storedFirstOpen == 0L) {
            AppServices.verifyComponent(appLogger);
            debug.log(startTime, "Persisting first open");
            firstOpen.set(startTime);
        }
        AppServices.verifyActive(frontend);
        ConsentTracker consentTracker = frontend.consentTracker;
        // A pending consent left from an earlier run is cleared when the tracker is both active
        // and pending.
        if (consentTracker.isActive() && consentTracker.isPending()) {
            PrefsHolder trackerPrefs = consentTracker.services.prefs;
            AppServices.verifyCreated(trackerPrefs);
            trackerPrefs.pendingConsent.set(null);
        }
        // When uploading is impossible, setup problems are logged only while measurement is
        // enabled; the receiver and service checks are skipped for instant apps and package-side
        // configs.
        if (!appServices.canUpload()) {
            if (appServices.isMeasurementEnabled()) {
                if (!utils.hasPermission("android.permission.INTERNET")) {
                    AppServices.verifyComponent(appLogger);
                    error.log("App is missing INTERNET permission");
                }
                if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    AppServices.verifyComponent(appLogger);
                    error.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context appContext = appServices.context;
                if (!PackageChecker.of(appContext).isCallerInstantApp() && !config.isPackageSide()) {
                    if (!MeasurementUtils.isReceiverEnabled(appContext)) {
                        AppServices.verifyComponent(appLogger);
                        error.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!MeasurementUtils.isServiceEnabled(appContext)) {
                        AppServices.verifyComponent(appLogger);
                        error.log("AppMeasurementService not registered/enabled");
                    }
                }
                AppServices.verifyComponent(appLogger);
                error.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            // Stored ids are reconciled only when a GMP app id exists or, with the ignore flag
            // off, an AdMob app id does.
            boolean noGmpAppId = TextUtils.isEmpty(appServices.getIdentity().getGmpAppId());
            StringPref appInstanceIdPref = prefsHolder.appInstanceId;
            if (!noGmpAppId || !config.isEnabled(null, AppConfig.IGNORE_ADMOB_APP_ID)
                    && !TextUtils.isEmpty(appServices.getIdentity().getAdMobAppId())) {
                ConfigFlag ignoreAdMob = AppConfig.IGNORE_ADMOB_APP_ID;
                boolean appIdChanged;
                // With the ignore flag on, a change counts only when both the current and the
                // stored GMP ids are non-empty and differ; for example, an empty stored id with a
                // current id set counts as unchanged, so nothing is cleared.
                if (config.isEnabled(null, ignoreAdMob)) {
                    String gmpAppId = appServices.getIdentity().getGmpAppId();
                    prefsHolder.checkOnWorkerThread();
                    String storedGmpAppId = prefsHolder.getPreferences().getString("gmp_app_id", null);
                    boolean gmpEmpty = TextUtils.isEmpty(gmpAppId);
                    boolean storedEmpty = TextUtils.isEmpty(storedGmpAppId);
                    if (!gmpEmpty && !storedEmpty) {
                        Guard.requireNotNull(gmpAppId);
                        appIdChanged = !gmpAppId.equals(storedGmpAppId);
                    } else {
                        appIdChanged = false;
                    }
                } else {
                    String gmpAppId = appServices.getIdentity().getGmpAppId();
                    prefsHolder.checkOnWorkerThread();
                    String storedGmpAppId = prefsHolder.getPreferences().getString("gmp_app_id", null);
                    String adMobAppId = appServices.getIdentity().getAdMobAppId();
                    prefsHolder.checkOnWorkerThread();
                    appIdChanged = utils.appIdsChanged(gmpAppId, storedGmpAppId, adMobAppId,
                            prefsHolder.getPreferences().getString("admob_app_id", null));
                }
                // On a change, measurement_enabled is read before the prefs file is cleared and
                // written back afterwards, so that choice survives. Everything else in the file,
                // the local data and the service connection are reset, first open restarts at the
                // current start time, and the app instance id is dropped.
                if (appIdChanged) {
                    AppServices.verifyComponent(appLogger);
                    info.log("Rechecking which service to use due to a GMP App Id change");
                    prefsHolder.checkOnWorkerThread();
                    prefsHolder.checkOnWorkerThread();
                    Boolean measurementEnabled;
                    if (prefsHolder.getPreferences().contains("measurement_enabled")) {
                        measurementEnabled = prefsHolder.getPreferences().getBoolean("measurement_enabled", true);
                    } else {
                        measurementEnabled = null;
                    }
                    SharedPreferences.Editor editorEdit = prefsHolder.getPreferences().edit();
                    editorEdit.clear();
                    editorEdit.apply();
                    if (measurementEnabled != null) {
                        prefsHolder.checkOnWorkerThread();
                        SharedPreferences.Editor editorEdit2 = prefsHolder.getPreferences().edit();
                        editorEdit2.putBoolean("measurement_enabled", measurementEnabled);
                        editorEdit2.apply();
                    }
                    appServices.getDataStore().reset();
                    appServices.connector.resetConnection();
                    appServices.connector.restart();
                    firstOpen.set(startTime);
                    appInstanceIdPref.set(null);
                }
                // The current ids are saved for the next comparison; with the ignore flag on,
                // admob_app_id is stored as null.
                String gmpAppId = appServices.getIdentity().getGmpAppId();
                prefsHolder.checkOnWorkerThread();
                SharedPreferences.Editor editorEdit3 = prefsHolder.getPreferences().edit();
                editorEdit3.putString("gmp_app_id", gmpAppId);
                editorEdit3.apply();
                if (config.isEnabled(null, ignoreAdMob)) {
                    prefsHolder.checkOnWorkerThread();
                    SharedPreferences.Editor editorEdit4 = prefsHolder.getPreferences().edit();
                    editorEdit4.putString("admob_app_id", null);
                    editorEdit4.apply();
                } else {
                    String adMobAppId = appServices.getIdentity().getAdMobAppId();
                    prefsHolder.checkOnWorkerThread();
                    SharedPreferences.Editor editorEdit5 = prefsHolder.getPreferences().edit();
                    editorEdit5.putString("admob_app_id", adMobAppId);
                    editorEdit5.apply();
                }
            }
            // Without analytics storage consent the stored app instance id is cleared before the
            // frontend caches it, so the cache receives the cleared value.
            if (!prefsHolder.getConsentState().isGranted(analyticsType)) {
                appInstanceIdPref.set(null);
            }
            AppServices.verifyActive(frontend);
            String appInstanceId = appInstanceIdPref.get();
            frontend.cachedAppInstanceId.set(appInstanceId);
            // Loading the class tests whether remote config is bundled; stored feature rollouts
            // are cleared, with a warning, only when it is missing.
            try {
                utilsHost.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                StringPref rollouts = prefsHolder.featureRollouts;
                if (!TextUtils.isEmpty(rollouts.get())) {
                    AppServices.verifyComponent(appLogger);
                    appLogger.warning.log("Remote config removed with active feature rollouts");
                    rollouts.set(null);
                }
            }
            if (!TextUtils.isEmpty(appServices.getIdentity().getGmpAppId())
                    || !config.isEnabled(null, AppConfig.IGNORE_ADMOB_APP_ID)
                    && !TextUtils.isEmpty(appServices.getIdentity().getAdMobAppId())) {
                boolean measurementEnabled = appServices.isMeasurementEnabled();
                SharedPreferences preferences = prefsHolder.preferences;
                // deferred_analytics_collection is written once, as the inverse of measurement
                // enabled, and only when config does not already defer collection.
                if ((preferences == null || !preferences.contains("deferred_analytics_collection"))
                        && !config.isCollectionDeferredByConfig()) {
                    prefsHolder.setDeferredCollection(!measurementEnabled);
                }
                if (measurementEnabled) {
                    AppServices.verifyActive(frontend);
                    frontend.enableCollection();
                }
                // The session timer restarts, the connector is asked for the app instance id into
                // a fresh reference that nothing here reads, and the stored default event
                // parameters are sent.
                SessionTracker sessionTracker = appServices.sessionTracker;
                AppServices.verifyActive(sessionTracker);
                sessionTracker.timer.restart();
                appServices.getConnector().fetchAppInstanceId(new AtomicReference<>());
                appServices.getConnector().sendDefaultParams(prefsHolder.defaultEventParams.getBundle());
            }
        }
        I3.b();
        if (config.isEnabled(null, AppConfig.TRIGGER_URIS)) {
            utils.checkOnWorkerThread();
            if (utils.getTriggerUriSupport() == 1L) {
                // Trigger URIs are fetched a while after boot, with some jitter
                long fetchTime = ((Integer) AppConfig.TRIGGER_FETCH_DELAY.get(null)).intValue() * 1000L
                        + new Random().nextInt(5000);
                // With a delay setting of 60 seconds and jitter of 1,234 ms, fetchTime is 61,234;
                // at 20,000 ms since boot the delay is 41,234, while at 70,000 ms it floors at
                // 500. Only delays above 500 are logged.
                long delay = Math.max(500L, fetchTime - SystemClock.elapsedRealtime());
                if (delay > 500L) {
                    AppServices.verifyComponent(appLogger);
                    debug.log(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                AppServices.verifyActive(frontend);
                frontend.checkOnWorkerThread();
                // The fetch task is created once and rescheduled on later starts.
                if (frontend.triggerFetchTask == null) {
                    frontend.triggerFetchTask = new DelayedTask(frontend, frontendHost, 0);
                }
                frontend.triggerFetchTask.schedule(delay);
            }
        }
        // Set last, so it is not set if any earlier step throws.
        prefsHolder.startedFlag.set(true);
    }

    /**
     * Dispatches on kind, and each branch returns on its own. Any throwable, checked or not, is
     * passed unchanged through rethrowUnchecked, so run can propagate exceptions that Runnable
     * does not declare.
     */
    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0: {
                    // owner is a Holder whose first is the frontend and whose second is the
                    // trigger URI; payload is the registration future.
                    Holder registration = (Holder) this.owner;
                    PendingResult future = (PendingResult) this.payload;
                    try {
                        // The future's outcome is read through A1_2.g. An ExecutionException
                        // reports its cause, while other runtime failures and Errors report
                        // themselves; either way the task returns before touching frontend state.
                        A1_2.g(future);
                    } catch (ExecutionException e) {
                        registration.onFailure(e.getCause());
                        return;
                    } catch (RuntimeException | Error e) {
                        registration.onFailure(e);
                        return;
                    }
                    MeasurementFrontend frontend = (MeasurementFrontend) registration.first;
                    frontend.checkOnWorkerThread();
                    registration.onSuccess();
                    // Success clears the fetching flag and resets the backoff to 1 before
                    // processTriggers runs again.
                    frontend.fetchingTriggers = false;
                    frontend.triggerBackoff = 1;
                    Logger logger = ((AppServices) frontend.host).logger;
                    AppServices.verifyComponent(logger);
                    TriggerUri trigger = (TriggerUri) registration.second;
                    logger.verbose.log(trigger.uri, "Successfully registered trigger URI");
                    frontend.processTriggers();
                    return;
                }
                // Records owner as the current activity in the callbacks held in payload.
                case 1:
                    ((RecreationCallbacks) this.payload).currentActivity = this.owner;
                    return;
                // Removes the callbacks in owner from the application in payload, so they stop
                // receiving lifecycle events.
                case 2:
                    ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.owner);
                    return;
                case 3: {
                    // Stops the activity in payload reflectively, passing owner and false, and
                    // uses the variant with a reason string when it was found. Non-runtime
                    // throwables are logged and swallowed, and runtime exceptions reach the check
                    // below.
                    RuntimeException failure;
                    try {
                        Method stopWithReason = RecreateHelper.stopWithReason;
                        if (stopWithReason != null) {
                            stopWithReason.invoke(this.payload, this.owner, Boolean.FALSE, "AppCompat recreation");
                            return;
                        }
                        RecreateHelper.stopWithoutReason.invoke(this.payload, this.owner, Boolean.FALSE);
                        return;
                    } catch (RuntimeException e) {
                        failure = e;
                    } catch (Throwable e) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                        return;
                    }
                    // Only the platform's own stop failure is passed on
                    if (failure.getClass() == RuntimeException.class && failure.getMessage() != null
                            && failure.getMessage().startsWith("Unable to stop")) {
                        throw failure;
                    }
                    return;
                }
                case 4: {
                    // owner is the kind-5 task that fetched the response, and that task's owner is
                    // the activity; payload is the response.
                    MeasurementTask parent = (MeasurementTask) this.owner;
                    BaseActivity activity = (BaseActivity) parent.owner;
                    Dialog dialog = activity.progressDialog;
                    // The dialog field is cleared even when dismiss throws, so the activity never
                    // keeps a reference to a dismissed dialog.
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            try {
                                activity.progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        activity.progressDialog = null;
                    }
                    ApiResponse response = (ApiResponse) this.payload;
                    // A failed response only closes the dialog.
                    if (response.isSuccess()) {
                        JSONObject json = response.getJson();
                        ResultInfo result = new ResultInfo(json);
                        int code = result.getCode();
                        BaseActivity target = (BaseActivity) parent.owner;
                        // Code 2 shows the news. Codes 1 and 3 show an error dialog and code 4 the
                        // error list, but only while a fragment is attached.
                        if (code == 2) {
                            String message = result.getMessage();
                            Intent intent = new Intent(target, WebContentActivity.class);
                            // Content type 1 with the message as HTML opens the news in the web
                            // content screen.
                            intent.putExtra("BUNDLE_KEY_CONTENT_TYPE", 1);
                            intent.putExtra("BUNDLE_KEY_HTML", message);
                            target.startActivity(intent);
                        } else if (result.getCode() == 1 || result.getCode() == 3) {
                            EditTextHolder holder = target.fragmentHolder;
                            BaseFragment fragment = (BaseFragment) (holder == null ? null : holder.currentFragment);
                            if (fragment != null) {
                                // Nothing is shown if no fragment is attached; the same holds for
                                // the error list below.
                                fragment.showErrorDialog(result.getMessage(), target.getString(2131820707));
                            }
                        } else if (result.getCode() == 4) {
                            EditTextHolder holder = target.fragmentHolder;
                            BaseFragment fragment = (BaseFragment) (holder == null ? null : holder.currentFragment);
                            if (fragment != null) {
                                ArrayList<String> messages = new ArrayList<>();
                                messages.add(result.getMessage());
                                fragment.showErrors(0, messages);
                            }
                        }
                    }
                    return;
                }
                case 5: {
                    // The response is fetched on the calling thread, and a failed put still sends
                    // the request, just without newsId. The result goes to a kind-4 task whose
                    // owner is this task, run on the activity's UI thread.
                    String newsId = (String) this.payload;
                    JSONObject json = new JSONObject();
                    try {
                        json.put("newsId", newsId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ApiResponse response = ApiClient.execute(AppUtils.createRequest("Home/NewsDetail", json, true, null));
                    MeasurementTask resultTask = new MeasurementTask(this, response, 4, false);
                    ((BaseActivity) this.owner).runOnUiThread(resultTask);
                    return;
                }
                case 6: {
                    // UI half of kind 7. If the timeout check itself throws, the response is
                    // dropped.
                    BaseFragment fragment = (BaseFragment) this.owner;
                    boolean timedOut;
                    try {
                        timedOut = fragment.isConnectionTimedOut();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    ApiResponse response = (ApiResponse) this.payload;
                    try {
                        // A normal response goes to onResponse. After a timeout, the request's
                        // refresh flag picks which counter is decremented and which timeout
                        // callback runs. Exceptions in any of these are only printed.
                        if (!timedOut) {
                            fragment.onResponse(response);
                            return;
                        }
                        AppUtils.log("onConnTimeout false");
                        if (((ApiRequest) response.request).refresh) {
                            fragment.refreshRequests--;
                            fragment.onRefreshTimeout();
                            return;
                        }
                        fragment.loadRequests--;
                        fragment.onLoadTimeout();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 7: {
                    // Executes the request on the calling thread, then posts a kind-6 task to the
                    // UI thread; if the fragment no longer has an activity, the response is
                    // discarded.
                    ApiResponse response = ApiClient.execute((ApiRequest) this.payload);
                    Fragment fragment = (BaseFragment) this.owner;
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new MeasurementTask(fragment, response, 6, false));
                    }
                    return;
                }
                case 8: {
                    EventScannerFragment fragment = (EventScannerFragment) this.owner;
                    // The scanner is paused before validation. No path in this block resumes it;
                    // only a message is shown.
                    // The detector callback has already stopped taking codes (fragment.detected).
                    // A type-1 event accepts only format 256 with length 88 or 90, and the code is
                    // decoded before sending. Other events accept format 16 with exactly 29 chars,
                    // and only when acceptsQrCode allows it.
                    boolean barcodeMode = fragment.eventInfo.getType() == 1;
                    // payload is the detected barcode; its format and rawValue decide whether a
                    // request is sent or which message is shown.
                    Barcode result = (Barcode) this.payload;
                    String errorMessage;
                    if (barcodeMode) {
                        // A wrong format and a wrong length each map to their own string resource,
                        // and QR events use the same pair.
                        if (result.format != 256) {
                            errorMessage = fragment.getString(2131820788);
                        } else {
                            int length = result.rawValue.length();
                            if (length != 88 && length != 90) {
                                errorMessage = fragment.getString(2131820787);
                            } else {
                                String plainCode = AppUtils.decodeCode(result.rawValue);
                                fragment.sendRequest(AppUtils.buildRequest("Event/AttendEvent",
                                        AppUtils.buildAttendParams(fragment.eventInfo.getId(), plainCode), true, null));
                                errorMessage = null;
                            }
                        }
                    } else if (fragment.eventInfo.acceptsQrCode()) {
                        if (result.format != 16) {
                            errorMessage = fragment.getString(2131820788);
                        } else if (result.rawValue.length() != 29) {
                            errorMessage = fragment.getString(2131820787);
                        } else {
                            String code = result.rawValue;
                            fragment.sendRequest(AppUtils.buildRequest("Event/AttendEvent",
                                    AppUtils.buildAttendParams(fragment.eventInfo.getId(), code), true, null));
                            errorMessage = null;
                        }
                    } else {
                        errorMessage = null;
                    }
                    // Only a non-empty message raises a dialog, whose click runs a kind-21
                    // CallbackRunnable wrapping this task. Events that are neither type 1 nor
                    // accept QR codes get neither a request nor a message.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        FragmentActivity activity = fragment.getActivity();
                        CallbackRunnable callback = new CallbackRunnable(21, this);
                        AppUtils.showMessage(activity, errorMessage, new DialogClickAdapter(callback, null));
                    }
                    return;
                }
                case 9: {
                    // A cleared target means the loaded font is dropped.
                    FontCallback callback = (FontCallback) ((CallbackRunnable) this.payload).target;
                    if (callback != null) {
                        callback.onLoaded((Typeface) this.owner);
                    }
                    return;
                }
                // Delivers owner as the result to the callback in payload.
                case 10:
                    ((ResultCallback) this.payload).onResult(this.owner);
                    return;
                case 11: {
                    // Runs queued tasks in turn and hands back to the dispatcher after 16 of them
                    int count = 0;
                    BoundedDispatcher dispatcher;
                    do {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable e) {
                            ExceptionHandler.handle(e, EmptyContext.INSTANCE);
                        }
                        // Errors from a task go to ExceptionHandler and the loop carries on. For
                        // example, with 20 tasks queued, 16 run here, the 17th is left in payload,
                        // and this same object is dispatched again through the delegate; an empty
                        // queue ends the loop with no dispatch.
                        dispatcher = (BoundedDispatcher) this.owner;
                        Runnable next = dispatcher.nextTask();
                        if (next == null) {
                            return;
                        }
                        this.payload = next;
                    } while (++count < 16);
                    TaskDispatcher delegate = dispatcher.delegate;
                    delegate.dispatch(dispatcher, this);
                    return;
                }
                case 12: {
                    // Registers the push token. Device and app details are sent, memberId only
                    // when the session has one (not −1), and the response is ignored. A failed put
                    // leaves the object partly filled, but it is still sent.
                    HomeActivity activity = (HomeActivity) this.owner;
                    String token = (String) this.payload;
                    int memberId = LoginSession.getInstance().getMemberId();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("token", token);
                        json.put("deviceId", AppUtils.getDeviceId(activity));
                        json.put("osType", 0);
                        json.put("osVersion", Build.VERSION.RELEASE);
                        json.put("tradeMark", Build.MANUFACTURER);
                        json.put("codeName", Build.MODEL);
                        json.put("appVersion", AppUtils.getAppVersion(activity));
                        if (memberId != -1) {
                            json.put("memberId", memberId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ApiClient.execute(AppUtils.buildRequest("System/PushToken", json, false, null));
                    return;
                }
                case 13: {
                    ScanCompFragment fragment = (ScanCompFragment) this.owner;
                    // scanning is cleared first. Each path that returns normally schedules the
                    // next scan in 10 seconds; the successful serial path does so itself before
                    // returning.
                    fragment.scanning = false;
                    Barcode result = (Barcode) this.payload;
                    int format = result.format;
                    if (format == 16) {
                        String code = result.rawValue;
                        if (code.length() == 29) {
                            // Without an active connection, a code of valid length is ignored
                            // apart from the rescan.
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) fragment.requireActivity()
                                    .getSystemService("connectivity")).getActiveNetworkInfo();
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                // The code holds four check groups whose digits are spread over the serial
                                String firstDigits = code.substring(12, 16);
                                String firstCheckA = code.substring(23, 24);
                                String firstCheckB = code.substring(17, 18);
                                String firstCheckC = code.substring(18, 19);
                                if (AppUtils.verifyCheckDigits(firstDigits + firstCheckA + firstCheckB + firstCheckC)) {
                                    String secondDigits = code.substring(8, 12);
                                    String secondCheckA = code.substring(26, 27);
                                    String secondCheckB = code.substring(16, 17);
                                    String secondCheckC = code.substring(20, 21);
                                    if (AppUtils.verifyCheckDigits(secondDigits + secondCheckA + secondCheckB + secondCheckC)) {
                                        String thirdDigits = code.substring(0, 4);
                                        String thirdCheckA = code.substring(19, 20);
                                        String thirdCheckB = code.substring(27, 28);
                                        String thirdCheckC = code.substring(22, 23);
                                        if (AppUtils.verifyCheckDigits(thirdDigits + thirdCheckA + thirdCheckB + thirdCheckC)) {
                                            String fourthDigits = code.substring(4, 8);
                                            String fourthCheckA = code.substring(24, 25);
                                            String fourthCheckB = code.substring(21, 22);
                                            String fourthCheckC = code.substring(25, 26);
                                            if (AppUtils.verifyCheckDigits(fourthDigits + fourthCheckA + fourthCheckB + fourthCheckC)) {
                                                // All four groups passed, so the full 29-character
                                                // code is sent as the serial with gameType 2.
                                                SerialInfo scanParams = new SerialInfo();
                                                try {
                                                    scanParams.json.put("gameType", 2);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    scanParams.json.put("sn", code);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                fragment.sendScanRequest(scanParams);
                                                fragment.scheduleScan(10000L);
                                                return;
                                            }
                                        }
                                    }
                                }
                                // If any group fails, the first four characters are sent as drawNo
                                // with gameType 2011, and the raw code is attached to the request.
                                if (!TextUtils.isEmpty(code) && code.length() >= 4) {
                                    String drawNo = code.substring(0, 4);
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("gameType", 2011);
                                        json.put("drawNo", drawNo);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    fragment.sendRequest(AppUtils.createRequest("Lottery/GameInfo", json, true, code));
                                }
                            }
                        } else {
                            // A format-16 code of the wrong length shows a notice built from two
                            // string resources.
                            fragment.showNotice(fragment.getString(2131821467), fragment.getString(2131821468), null);
                        }
                    } else if (format == 256) {
                        String code = result.rawValue;
                        int length = code.length();
                        // A format-256 code must be 88 or 90 characters long, and it is then
                        // decoded and sent with gameType 1. Formats other than 16 and 256 only
                        // trigger the rescan.
                        if (length != 88 && length != 90) {
                            fragment.showNotice(fragment.getString(2131821467), fragment.getString(2131821468), null);
                        } else {
                            // The decoded code is logged, with an empty string when decoding
                            // yields nothing.
                            String plainCode = AppUtils.decodeCode(code);
                            AppUtils.log(new StringBuilder("plain code = ").append(TextUtils.isEmpty(plainCode) ? "" : plainCode)
                                    .toString());
                            SerialInfo scanParams = new SerialInfo();
                            try {
                                scanParams.json.put("gameType", 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                scanParams.json.put("sn", plainCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fragment.sendScanRequest(scanParams);
                        }
                    }
                    fragment.scheduleScan(10000L);
                    return;
                }
                case 14: {
                    // On the main thread the task posts itself to the owner's scheduler and exits.
                    // Off the main thread it runs only if scheduledAt is nonzero, and clearing the
                    // field first makes a second delivery do nothing.
                    SchedulerOwner schedulerOwner = (SchedulerOwner) this.payload;
                    schedulerOwner.prepare();
                    if (ThreadCheck.isMainThread()) {
                        schedulerOwner.getScheduler().post(this);
                    } else {
                        ScheduledTask task = (ScheduledTask) this.owner;
                        boolean wasScheduled = task.scheduledAt != 0L;
                        task.scheduledAt = 0L;
                        if (wasScheduled) {
                            task.execute();
                        }
                    }
                    return;
                }
                case 15: {
                    // Queries the install referrer service over the binder: the package name goes
                    // in a bundle, transaction 1 is sent, and a null reply or any exception is
                    // logged.
                    InstallReferrerConnection connection = (InstallReferrerConnection) this.owner;
                    String packageName = connection.packageName;
                    AppServices services = connection.client.services;
                    WorkerScheduler scheduler = services.scheduler;
                    AppServices.verifyComponent(scheduler);
                    scheduler.checkOnWorkerThread();
                    Bundle request = new Bundle();
                    request.putString("package_name", packageName);
                    B_2 binder = (B_2) this.payload;
                    try {
                        BinderProxy proxy = (z_2) binder;
                        Parcel data = proxy.obtainParcel();
                        y_2.c(data, request);
                        Parcel reply = proxy.transact(data, 1);
                        // The reply is read as a Bundle and recycled; its content is only checked
                        // for null.
                        Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            Logger logger = services.logger;
                            AppServices.verifyComponent(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        Logger logger = services.logger;
                        AppServices.verifyComponent(logger);
                        String message = e.getMessage();
                        logger.error.log(message, "Exception occurred while retrieving the Install Referrer");
                    }
                    WorkerScheduler checkScheduler = services.scheduler;
                    AppServices.verifyComponent(checkScheduler);
                    checkScheduler.checkOnWorkerThread();
                    // Whatever the outcome, the branch ends by throwing, and the outer catch
                    // passes that exception on to the caller of run.
                    throw new IllegalStateException("Unexpected call on client side");
                }
                case 16:
                    initializeMeasurement();
                    return;
                case 17: {
                    // A property is applied, or removed when its value is null, only for an app
                    // whose metadata is found; a null appId is rejected and an unknown one is
                    // skipped.
                    ServiceBridge bridge = (ServiceBridge) this.owner;
                    bridge.service.ensureInitialized();
                    PropertyRequest request = (PropertyRequest) this.payload;
                    Object value = request.property.getValue();
                    ServiceContext service = bridge.service;
                    if (value == null) {
                        String appId = request.appId;
                        Guard.requireNotNull(appId);
                        AppMetadata app = service.findApp(appId);
                        if (app != null) {
                            service.removeProperty(request, app);
                        }
                    } else {
                        String appId = request.appId;
                        Guard.requireNotNull(appId);
                        AppMetadata app = service.findApp(appId);
                        if (app != null) {
                            service.applyProperty(request, app);
                        }
                    }
                    return;
                }
                case 18: {
                    AppServices services = (AppServices) ((MeasurementFrontend) this.payload).host;
                    AppIdentity identity = services.getIdentity();
                    String previous = identity.trackedId;
                    String value = (String) this.owner;
                    // The identity resets only when an earlier id existed and differs: null to a
                    // resets nothing, a to b resets, and a to a does nothing.
                    boolean changed = previous != null && !previous.equals(value);
                    identity.trackedId = value;
                    if (changed) {
                        services.getIdentity().reset();
                    }
                    return;
                }
                case 19: {
                    MeasurementFrontend frontend = (MeasurementFrontend) this.payload;
                    frontend.checkOnWorkerThread();
                    // Triggers are queued only on API 30 and up; on older versions the list is
                    // dropped.
                    if (Build.VERSION.SDK_INT >= 30) {
                        PrefsHolder prefs = ((AppServices) frontend.host).prefs;
                        AppServices.verifyCreated(prefs);
                        SparseArray timestamps = prefs.getTriggerTimestamps();
                        for (TriggerUri trigger : (List<TriggerUri>) this.owner) {
                            int source = trigger.source;
                            // Skip triggers that are not newer than the last one stored for their source
                            if (timestamps.contains(source) && (Long) timestamps.get(source) >= trigger.timestamp) {
                                continue;
                            }
                            // For example, with 100 stored for source 2, a trigger stamped 100 is
                            // skipped and one stamped 101 is queued; a source with no stored entry
                            // always queues.
                            frontend.getPendingTriggers().add(trigger);
                        }
                        // processTriggers runs even when nothing was added.
                        frontend.processTriggers();
                    }
                    return;
                }
                case 20: {
                    ComponentBase frontend = (MeasurementFrontend) this.owner;
                    SessionTracker sessionTracker = ((AppServices) frontend.host).sessionTracker;
                    AppServices.verifyActive(sessionTracker);
                    AppServices services = (AppServices) sessionTracker.host;
                    PrefsHolder prefs = services.prefs;
                    AppServices.verifyCreated(prefs);
                    Long sessionId;
                    // The session id is withheld when analytics storage is denied, when the
                    // session has expired at the current time, or when the stored id is 0.
                    if (!prefs.getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        Logger logger = services.logger;
                        AppServices.verifyComponent(logger);
                        logger.notice.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PrefsHolder sessionPrefs = services.prefs;
                        AppServices.verifyCreated(sessionPrefs);
                        if (!sessionPrefs.isSessionExpired(System.currentTimeMillis())) {
                            LongPref storedSession = sessionPrefs.sessionId;
                            if (storedSession.get() != 0L) {
                                sessionId = storedSession.get();
                            } else {
                                sessionId = null;
                            }
                        } else {
                            sessionId = null;
                        }
                    }
                    AppServices frontendHost = (AppServices) frontend.host;
                    M_2 receiver = (M_2) this.payload;
                    // A found id is returned through utils.returnLong; otherwise the receiver gets
                    // null, and a RemoteException from it is only logged.
                    if (sessionId != null) {
                        MeasurementUtils utils = frontendHost.utils;
                        AppServices.verifyCreated(utils);
                        utils.returnLong(receiver, sessionId);
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            receiver.i(null);
                        } catch (RemoteException e) {
                            Logger logger = frontendHost.logger;
                            AppServices.verifyComponent(logger);
                            logger.error.log(e, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
                // Passes the Boolean in payload with true as the second argument.
                case 21:
                    ((MeasurementFrontend) this.owner).setMeasurementEnabled((Boolean) this.payload, true);
                    return;
                case 22: {
                    ComponentBase frontend = (MeasurementFrontend) this.owner;
                    AppServices services = (AppServices) frontend.host;
                    PrefsHolder prefs = services.prefs;
                    AppServices.verifyCreated(prefs);
                    prefs.checkOnWorkerThread();
                    prefs.checkOnWorkerThread();
                    DmaConsent stored = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null));
                    DmaConsent proposed = (DmaConsent) this.payload;
                    int storedSource = stored.source;
                    int proposedSource = proposed.source;
                    // The proposed DMA consent is stored only if its source has precedence over
                    // the stored one; otherwise it is logged and dropped.
                    boolean accepted = ConsentState.hasPrecedence(proposedSource, storedSource);
                    Logger logger = services.logger;
                    if (accepted) {
                        SharedPreferences.Editor editor = prefs.getPreferences().edit();
                        editor.putString("dma_consent_settings", proposed.serialized);
                        editor.apply();
                        AppServices.verifyComponent(logger);
                        logger.debug.log(proposed, "Setting DMA consent(FE)");
                        AppServices frontendHost = (AppServices) frontend.host;
                        // After storing, the change is pushed: directly through a kind-1
                        // ConnectorTask when the connector allows it, or else as fresh app
                        // metadata in a kind-4 AppMetadataTask, and then only if shouldSend
                        // agrees.
                        if (frontendHost.getConnector().canSendDirectly()) {
                            ServiceConnector connector = frontendHost.getConnector();
                            connector.checkOnWorkerThread();
                            connector.ensureRegistered();
                            connector.runWhenConnected(new ConnectorTask(connector, 1));
                        } else {
                            ServiceConnector connector = frontendHost.getConnector();
                            connector.checkOnWorkerThread();
                            connector.ensureRegistered();
                            if (connector.shouldSend()) {
                                AppMetadata app = connector.buildAppMetadata(false);
                                connector.runWhenConnected(new AppMetadataTask(connector, app, 4));
                            }
                        }
                    } else {
                        AppServices.verifyComponent(logger);
                        Integer source = proposedSource;
                        logger.info.log(source, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
                case 23: {
                    MeasurementFrontend frontend = ((AppMeasurementDynamiteService) this.owner).b.frontend;
                    AppServices.verifyActive(frontend);
                    Holder interceptor = (Holder) this.payload;
                    frontend.checkOnWorkerThread();
                    frontend.ensureRegistered();
                    Holder current = frontend.eventInterceptor;
                    // Setting the same interceptor again is allowed. Any different one, null
                    // included, is accepted only while none is set; otherwise requireState fails
                    // with the message.
                    if (interceptor != current) {
                        Guard.requireState("EventInterceptor already set.", current == null);
                    }
                    frontend.eventInterceptor = interceptor;
                    return;
                }
                case 24: {
                    ServiceConnector connector = (ServiceConnector) this.owner;
                    ServiceApi service = connector.service;
                    AppServices services = (AppServices) connector.host;
                    // Without a bound service the screen is not sent, and only an error is logged.
                    if (service == null) {
                        Logger logger = services.logger;
                        AppServices.verifyComponent(logger);
                        logger.error.log("Failed to send current screen to service");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ScreenInfo screen = (ScreenInfo) this.payload;
                            // A null screen sends id 0 with a null name and class; onServiceUsed
                            // follows only a send that did not throw.
                            if (screen == null) {
                                service.setCurrentScreen(0L, null, null, services.context.getPackageName());
                            } else {
                                service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
                                        services.context.getPackageName());
                            }
                            connector.onServiceUsed();
                        } catch (RemoteException e) {
                            Logger logger = ((AppServices) connector.host).logger;
                            AppServices.verifyComponent(logger);
                            logger.error.log(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
                case 25:
                    // Hands the disconnect of the named component to the connector.
                    ServiceConnector.handleDisconnect(((ServiceConnectionHandler) this.owner).connector,
                            (ComponentName) this.payload);
                    return;
                case 26: {
                    ServiceConnector connector = ((ServiceConnectionHandler) this.owner).connector;
                    // The dead service is dropped first. Error code 7777 with the reconnect flag
                    // on schedules a retry after RECONNECT_DELAY on a single-thread executor that
                    // is created once per connector and then reused; any other case reconnects at
                    // once.
                    connector.service = null;
                    if (((AppServices) connector.host).config.isEnabled(null, AppConfig.RECONNECT_ON_SERVICE_ERROR)
                            && ((ConnectionStatus) this.payload).errorCode == 7777) {
                        if (connector.retryExecutor == null) {
                            connector.retryExecutor = Executors.newScheduledThreadPool(1);
                        }
                        connector.retryExecutor.schedule(new TaskRunnable(19, this),
                                ((Long) AppConfig.RECONNECT_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    } else {
                        connector.connect();
                    }
                    return;
                }
                case 27: {
                    // Logs, then tells the job service that the job whose parameters are in owner
                    // has finished.
                    Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                    ((JobCallback) (Service) ((ServiceRef) this.payload).service).onJobFinished((JobParameters) this.owner);
                    return;
                }
                case 28: {
                    ServiceContext service = (ServiceContext) this.payload;
                    service.ensureInitialized();
                    service.getScheduler().checkOnWorkerThread();
                    // The pending list is created on first use; the owner's runnable is appended
                    // and the list is run.
                    if (service.pendingTasks == null) {
                        service.pendingTasks = new ArrayList<>();
                    }
                    service.pendingTasks.add((Runnable) this.owner);
                    service.runPendingTasks();
                    return;
                }
                default:
                    // Continuation step: a canceled source cancels the result task without calling
                    // the continuation.
                    if (((TaskResult) this.payload).canceled) {
                        ((ContinuationRunner) this.owner).resultTask.setCanceled();
                    } else {
                        Object result;
                        try {
                            result = ((ContinuationRunner) this.owner).continuation.then((TaskResult) this.payload);
                        } catch (RuntimeExecutionException e) {
                            if (e.getCause() instanceof Exception) {
                                ((ContinuationRunner) this.owner).resultTask.setException((Exception) e.getCause());
                                return;
                            }
                            ((ContinuationRunner) this.owner).resultTask.setException(e);
                            return;
                        } catch (Exception e) {
                            ((ContinuationRunner) this.owner).resultTask.setException(e);
                            return;
                        }
                        ((ContinuationRunner) this.owner).resultTask.setResult(result);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // The helper always throws, so this throw is never reached; it only marks the path as
            // ending.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String toString() {
        // Only kind 0 has a custom form: the class name followed by one value, the Holder in
        // owner, appended as a new tail node of the helper's chain. Other kinds use
        // Object.toString.
        switch (this.kind) {
            case 0: {
                StringHelper helper = new StringHelper(MeasurementTask.class.getSimpleName());
                GameRegistry valueHolder = new GameRegistry(15,
                        false);
                ((GameRegistry) helper.tail).second = valueHolder;
                helper.tail = valueHolder;
                valueHolder.first = (Holder) this.owner;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The cast to a type parameter is erased at run time, so the original throwable, checked or
     * not, is thrown without being declared or wrapped; the RuntimeException return type lets
     * callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
