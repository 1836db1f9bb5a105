/*
 * Keeps one shared manager that fetches app version data from the "System/AppVersion" endpoint and
 * holds the result for the update dialog. A kind-0 BackgroundTask polls fetchAppVersion. On
 * success the response JSON is wrapped in a BetSlip stored as versionInfo, fetchPending is
 * cleared, and an UpdateDialogTask of mode 1 is posted to the activity's UI thread. On failure,
 * lastFetchTime records when it failed, so the poller waits before retrying. activity must be set
 * before a fetch succeeds, because it is used to post the dialog.
 */
package app.core;

import api.ApiResponse;

import app.base.AppConfig;
import app.base.BaseActivity;
import app.lottery.model.BetSlip;
import app.net.AppUtils;
import app.net.HttpRequests;

import org.json.JSONObject;

public final class AppUpdateManager {
    public static AppUpdateManager instance;
    public BaseActivity activity;
    public AppConfig config;

    public boolean updateReady;
    public boolean isReady;
    public BackgroundTask worker;
    public BetSlip versionInfo;
    public long lastFetchTime;
    public boolean fetchPending;

    /**
     * Builds the instance on first call with no worker, no version data and lastFetchTime 0, so
     * the poller's first check sees versionInfo null and an elapsed time far above 10000 ms.
     */
    public static AppUpdateManager getInstance() {
        if (instance == null) {
            AppUpdateManager mgr = new AppUpdateManager();
            mgr.worker = null;
            mgr.versionInfo = null;
            mgr.updateReady = false;
            mgr.fetchPending = false;
            mgr.lastFetchTime = 0;
            mgr.activity = null;
            mgr.config = null;
            instance = mgr;
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Sends the request with osType 0 in the body and blocks the calling thread until the response
     * arrives.
     */
    public static void fetchAppVersion(AppUpdateManager mgr) {
        Object jsonMediaType = HttpRequests.jsonMediaType;
        JSONObject inner = new JSONObject();
        try {
            inner.put("osType", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiResponse apiResponse = HttpRequests.sendRequest(
                AppUtils.createPostRequest("System/AppVersion", inner, false, null));
        if (apiResponse.isSuccess()) {
            synchronized (mgr) {
                JSONObject resp = apiResponse.getJson();
                BetSlip slip = new BetSlip(0, (byte) 0);
                slip.json = resp;
                mgr.versionInfo = slip;
                // Resetting lastFetchTime to 0 makes any later refetch request pass the 10000 ms
                // wait at once.
                mgr.lastFetchTime = 0;
                mgr.fetchPending = false;
            }
            mgr.activity.runOnUiThread(new UpdateDialogTask(mgr, 1));
        } else {
            // The kind-0 loop in BackgroundTask skips fetching until more than 10000 ms have
            // passed since this time.
            mgr.lastFetchTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns null when there is no version data, no JSON, or a JSON null under "downloadUrl";
     * otherwise returns the string.
     */
    public final String getDownloadUrl() {
        if (versionInfo == null) return null;
        JSONObject json = versionInfo.json;
        return json == null
                ? null : (!json.isNull("downloadUrl") ? json.optString("downloadUrl") : null);
    }

    public static boolean isCreated() {
        return isInitialized();
    }
}
