/*
 * Waits for preferences, login session and handshake secret, then restores cached reference data
 * into a RefDataManager. For kind 0, run polls every 300 ms until all three report ready. It then
 * rebuilds the manager's data from the preference string, starts one fetch thread if none exists,
 * and marks the manager loaded and ready. Every other kind does nothing, including the kind 1
 * instance that RefDataManager posts to the UI thread after a fetch.
 */
package app.core;

import app.lottery.model.BetSlip;
import app.net.AppUtils;

import android.text.TextUtils;

import org.json.JSONObject;

public final class RefDataLoader implements Runnable
{
    /**
     * Selects the branch of run; only 0 does any work.
     */
    public final int kind;
    public final RefDataManager owner;

    public RefDataLoader(RefDataManager manager, int kind)
    {
        this.kind = kind;
        this.owner = manager;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            default:
                break;

            case 0:
                boolean preferenceLoaded = false;
                boolean loginLoaded = false;
                boolean isHandshakeSecret = false;
                // Checked once before the loop so no sleep happens when everything is already
                // ready.
                if (PrefStore.isCreated() && PrefStore.getInstance().loaded)
                    preferenceLoaded = true;
                if (LoginSession.isCreated() && LoginSession.getInstance().isReady)
                    loginLoaded = true;
                if (HandshakeManager.isInitialized() && HandshakeManager.getInstance().secretReady)
                    isHandshakeSecret = true;
                // Wait until preferences, login session and handshake are all ready
                while (!(preferenceLoaded && loginLoaded && isHandshakeSecret))
                {
                    // Any exception, an interrupt included, is printed and polling continues, so
                    // the wait ends only when all three flags are true.
                    try
                    {
                        Thread.sleep(300L);
                        preferenceLoaded = PrefStore.isCreated() && PrefStore.getInstance().loaded;
                        loginLoaded = LoginSession.isCreated() && LoginSession.getInstance().isReady;
                        isHandshakeSecret = HandshakeManager.isInitialized() && HandshakeManager.getInstance().secretReady;
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }

                RefDataManager manager = owner;
                // This is the string fetchRefData stores after a successful request; a missing or
                // empty value means nothing was cached.
                String str = PrefStore.getInstance().getString("SP_KEY_REF_DATA");
                if (!TextUtils.isEmpty(str))
                {
                    try
                    {
                        BetSlip data = new BetSlip(18, (byte) 0);
                        data.json = null;
                        // Malformed JSON leaves json null, but the slip is still installed, so
                        // hasRefData is true while every lookup returns null.
                        try
                        {
                            data.json = new JSONObject(str);
                        }
                        catch (Exception exception2)
                        {
                            exception2.printStackTrace();
                        }
                        manager.refData = data;
                        AppUtils.logDebug((new StringBuilder()).append("ref data loaded = ").append(manager.refData.toString()).toString());
                    }
                    catch (Exception exception1)
                    {
                        exception1.printStackTrace();
                    }
                } else
                {
                    AppUtils.logDebug("no ref data loaded");
                }
                // Starts the fetch thread only when the manager has no task yet, so repeated loads
                // do not launch duplicate fetches.
                if (manager.fetchTask == null)
                {
                    manager.fetchTask = new BackgroundTask(3, manager);
                    (new Thread(manager.fetchTask)).start();
                }
                // Set right after the thread starts, so readiness does not wait for the network
                // result.
                manager.loaded = manager.isReady = true;
                break;
        }
    }
}
