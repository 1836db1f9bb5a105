/*
 * Runnable driven by AppUpdateManager. Mode 0 checks every 300 ms until PrefStore is loaded,
 * LoginSession is ready and HandshakeManager's secret is ready. It then starts the kind-0 version
 * polling thread and marks the manager ready. Any other mode (fetchAppVersion posts mode 1 to the
 * UI thread) compares the installed version name with the fetched "appVersion" and shows an update
 * dialog only when the fetched one is newer. A forced update uses an alert dialog kept on the
 * activity; otherwise a dialog with buttons and the activity's cancel listener is shown. Both pass
 * the download URL to DialogClickAdapter.
 */
package app.core;

import com.midero.newmobileselect.R;
import android.text.TextUtils;

import app.base.AppConfig;
import app.base.BaseActivity;
import app.dispatch.TaggedDispatcher;
import app.lottery.model.BetSlip;
import app.net.AppUtils;
import app.net.DialogClickAdapter;
import version.CallbackDispatcher;

import java.util.Locale;

import org.json.JSONObject;

public final class UpdateDialogTask implements Runnable {

    public final int mode;
    public final AppUpdateManager manager;

    public UpdateDialogTask(AppUpdateManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    public final void run() {
        switch (mode) {
            case 0: {
                // Wait until the other managers are ready, then start the version check worker.
                boolean prefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                boolean sessionReady = LoginSession.isCreated() && LoginSession.getInstance().isReady;
                boolean secretReady = HandshakeManager.isInitialized() && HandshakeManager.getInstance().secretReady;
                // There is no time limit; the loop returns only once all three conditions hold.
                while (true) {
                    if (prefsLoaded && sessionReady && secretReady) {
                        // A worker is created only when none exists, so running mode 0 again does
                        // not start a second polling thread.
                        if (manager.worker == null) {
                            manager.worker = new BackgroundTask(0, manager);
                            new Thread(manager.worker).start();
                        }
                        manager.updateReady = manager.isReady = true;
                        return;
                    }
                    try {
                        Thread.sleep(300L);
                        prefsLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                        sessionReady = LoginSession.isCreated() && LoginSession.getInstance().isReady;
                        secretReady = HandshakeManager.isInitialized() && HandshakeManager.getInstance().secretReady;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Returns without a dialog when there is no config or no version data yet.
            default:
                AppConfig appConfig = manager.config;
                if (appConfig == null) return;
                // From here on, manager means the shared instance, so the installed version is
                // read through its activity, while the dialog uses appConfig.activity.
                AppUpdateManager manager = AppUpdateManager.getInstance();
                if (manager.versionInfo == null) return;

                String appVersionName = AppUtils.getVersionName(manager.activity);
                JSONObject json = manager.versionInfo.json;
                String remoteVersion;
                if (json == null || json.isNull("appVersion")) {
                    remoteVersion = null;
                } else {
                    remoteVersion = json.optString("appVersion");
                }
                // A dialog appears only when both version strings are non-empty and
                // compareVersions returns a negative value.
                if (TextUtils.isEmpty(appVersionName) || TextUtils.isEmpty(remoteVersion)
                        || AppUtils.compareVersions(appVersionName, remoteVersion) >= 0)
                    return;

                BetSlip versionInfo = AppUpdateManager.getInstance().versionInfo;
                // A missing or JSON null "isForce" counts as not forced.
                boolean b = (versionInfo == null || versionInfo.json == null
                        || versionInfo.json.isNull("isForce")) ? false : versionInfo.json.optBoolean("isForce");
                BaseActivity activity = appConfig.activity;
                if (b) {
                    // The forced dialog is stored in activity.dialog and uses
                    // CallbackDispatcher(1, appConfig) for clicks; its message fills
                    // R.string.app_version_new with the fetched version.
                    activity.dialog = AppUtils.showAlertDialog(activity,
                            String.format(Locale.getDefault(), activity.getString(R.string.app_version_new),
                                    AppUpdateManager.getInstance().versionInfo != null
                                            && AppUpdateManager.getInstance().versionInfo.json != null
                                            && !AppUpdateManager.getInstance().versionInfo.json.isNull("appVersion")
                                            ? AppUpdateManager.getInstance().versionInfo.json.optString("appVersion") : null),
                            new DialogClickAdapter(new CallbackDispatcher(1, appConfig), AppUpdateManager.getInstance().getDownloadUrl()));
                } else {
                    // The optional dialog uses TaggedDispatcher(1, appConfig) and the activity's
                    // cancelListener, and is not stored on the activity.
                    AppUtils.showDialogWithButtons(activity,
                            String.format(Locale.getDefault(), activity.getString(R.string.app_version_new),
                                    AppUpdateManager.getInstance().versionInfo != null
                                            && AppUpdateManager.getInstance().versionInfo.json != null
                                            && !AppUpdateManager.getInstance().versionInfo.json.isNull("appVersion")
                                            ? AppUpdateManager.getInstance().versionInfo.json.optString("appVersion") : null),
                            new DialogClickAdapter(new TaggedDispatcher(1, appConfig), AppUpdateManager.getInstance().getDownloadUrl()),
                            activity.cancelListener);
                }
                break;
        }
    }
}
