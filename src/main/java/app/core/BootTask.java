/*
 * Runs one of two startup jobs, chosen by taskType, on whatever thread executes it. Type 0 polls
 * every 300 ms until the PrefStore, LoginSession and HandshakeManager singletons exist and report
 * ready. It then starts a type-1 BackgroundTask on a new thread unless the owner already holds one
 * in entries. Any other type posts to Home/CoverBanner. On success it stores the returned list in
 * the owner's contentType, zeroes totalBytes and hands a TaskRunnable to the owner's activity UI
 * thread; on failure it records the current time in totalBytes.
 */
package app.core;

import app.base.BaseActivity;
import app.net.AppUtils;
import app.net.HttpRequests;
import app.lottery.model.ResultList;
import api.ApiResponse;

import org.json.JSONObject;

// BootTask - Boot task runnable
public final class BootTask implements Runnable {
    public final int taskType;
    public final NetworkSession owner;

    public BootTask(NetworkSession owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.taskType) {
            case 0: {
                // Each flag checks isCreated or isInitialized first, so the && short-circuit keeps
                // polling from creating a singleton through getInstance.
                boolean prefsReady = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                boolean sessionReady = LoginSession.isCreated() && LoginSession.getInstance().isReady;
                boolean handshakeReady = HandshakeManager.isInitialized() && HandshakeManager.getInstance().secretReady;
                
                while (!prefsReady || !sessionReady || !handshakeReady) {
                    try {
                        Thread.sleep(300);
                        prefsReady = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                        sessionReady = LoginSession.isCreated() && LoginSession.getInstance().isReady;
                        handshakeReady = HandshakeManager.isInitialized() && HandshakeManager.getInstance().secretReady;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                // The null check stops a second run of case 0 from starting a duplicate
                // BackgroundTask for the same owner.
                if (this.owner.entries == null) {
                    this.owner.entries = new BackgroundTask(1, this.owner);
                    Thread thread = new Thread((BackgroundTask)this.owner.entries);
                    thread.start();
                }
                return;
            }
            default: {
                // Reading the field makes sure HttpRequests is initialised
                Object mediaType = HttpRequests.jsonMediaType;
                ApiResponse response = HttpRequests.sendRequest(AppUtils.createPostRequest("Home/CoverBanner", new JSONObject(), false, null));
                
                if (response.isSuccess()) {
                    synchronized(this) {
                        JSONObject body = response.getBody();
                        ResultList resultList = new ResultList(2, false);
                        resultList.list = null;
                        resultList.list = body.optJSONArray("list");
                        this.owner.contentType = resultList;
                        // On this path totalBytes is not a byte count: it is 0 after a successful
                        // fetch and the failure time in milliseconds otherwise.
                        this.owner.totalBytes = 0;
                    }
                    ((BaseActivity)this.owner.contentEncoding).runOnUiThread(new TaskRunnable(1, (Object) this));
                } else {
                    this.owner.totalBytes = System.currentTimeMillis();
                }
                return;
            }
        }
    }
}
