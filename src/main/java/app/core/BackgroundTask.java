/*
 * Runs one of several jobs, chosen by kind. Kinds 0 to 3 are polling loops for the version, cover
 * banner, handshake and reference-data managers. Any other kind, which the ServiceHolder
 * constructor sets to 4, applies a default data collection setting once. Each loop sets running to
 * true at start, checks its target on every tick, and ends only after running is set false
 * elsewhere. An exception in one pass is printed and the loop carries on. Loops 0, 1 and 3 wait at
 * least 10000 ms after a failed attempt before trying again.
 */
package app.core;

import api.ApiResponse;

import app.measurement.task.AppDefine;
import app.net.AppUtils;
import measurement.AppServices;
import measurement.ServiceHolder;
import measurement.Telemetry;

public final class BackgroundTask implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Constructor for the polling kinds; target must be the manager type that the chosen case
     * casts it to.
     */
    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.running = false;
    }

    /**
     * For the loops, setting this false ends the loop after its current sleep; for kind 4 it
     * instead carries the collection value to apply.
     */
    public boolean running;

    /**
     * Constructor for the data collection job; running holds the requested default value.
     */
    public BackgroundTask(ServiceHolder holder, boolean running) {
        this.kind = 4;
        this.running = running;
        this.target = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppUtils.logDebug("AppVersionManager thread started");
                running = true;
                while (running) {
                    try {
                        long now = System.currentTimeMillis();
                        AppUpdateManager mgr = (AppUpdateManager) target;
                        // Fetches when there is no data yet or a refetch was requested. Example: a
                        // failure at 1000000 ms gives skipped ticks at 1003000, 1006000 and
                        // 1009000 (elapsed 9000), then a fetch at 1012000. The fetch runs on this
                        // thread, so the loop pauses during the request.
                        if (mgr.versionInfo == null || mgr.fetchPending) {
                            long elapsed = now - mgr.lastFetchTime;
                            if (elapsed > 10000) AppUpdateManager.fetchAppVersion(mgr);
                        }
                        Thread.sleep(3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.logDebug("AppVersionManager thread stopped");
                return;
            }
            case 1: {
                AppUtils.logDebug("CoverBannerManager thread started");
                running = true;
                while (running) {
                    try {
                        long now = System.currentTimeMillis();
                        // The cover-banner manager role of NetworkSession: contentType holds the
                        // banner list, totalBytes the time of the last failed request.
                        NetworkSession mgr = (NetworkSession) target;
                        if (mgr.contentType == null) {
                            long elapsed = now - mgr.totalBytes;
                            // The banner fetch runs on a separate BootTask thread (mode 1), so
                            // this loop keeps its 3000 ms rhythm.
                            if (elapsed > 10000) new Thread(new BootTask(mgr, 1)).start();
                        }
                        Thread.sleep(3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.logDebug("CoverBannerManager thread stopped");
                return;
            }
            case 2: {
                HandshakeManager handshakeManager = (HandshakeManager) target;
                AppUtils.logDebug("HandshakeManager thread started");
                running = true;
                while (running) {
                    try {
                        long now = System.currentTimeMillis();
                        // A session key counts as present only when it is exactly 32 bytes long;
                        // otherwise a handshake is attempted on each tick.
                        boolean hasValidKey = handshakeManager.sessionKey != null && handshakeManager.sessionKey.length == 32;
                        if (!hasValidKey && now > 10000) {
                            ApiResponse handshake = handshakeManager.performHandshake();
                            // Success means performHandshake returned null and a 32-byte key is
                            // now set; a non-null response is logged with its message and code.
                            if (handshake == null && handshakeManager.sessionKey != null && handshakeManager.sessionKey.length == 32) {
                                AppUtils.logDebug("HandshakeManager Handshake completed successfully");
                                AppUtils.logDebug("HandshakeManager AES Key saved to AppDefine, length: " + AppDefine.aesKey.length());
                                AppUtils.logDebug("HandshakeManager AES IV saved to AppDefine, length: " + AppDefine.aesIv.length());
                                // The ready flags are set only when store is non-null; while
                                // secretReady stays false, UpdateDialogTask mode 0 keeps waiting.
                                if (handshakeManager.store != null) handshakeManager.secretReady = handshakeManager.isReady = true;
                            } else {
                                String msg = "Handshake failed or invalid AES Key";
                                String msg3 = handshake != null
                                        ? ("Handshake failed: " + handshake.message + " (Code: " + handshake.code + ")")
                                        : msg;
                                AppUtils.logDebug("HandshakeManager " + msg3);
                            }
                        }
                        Thread.sleep(3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.logDebug("HandshakeManager thread stopped");
                return;
            }
            case 3: {
                AppUtils.logDebug("RefDataManager thread started");
                running = true;
                while (running) {
                    try {
                        long now = System.currentTimeMillis();
                        RefDataManager mgr = (RefDataManager) target;
                        // Reference data is refetched when missing or older than 86400000 ms (one
                        // day), with failures held back 10000 ms; this loop ticks every 1000 ms.
                        if (mgr.refData == null || now - mgr.loadedAt > 86400000L) {
                            if (now - mgr.failedAt > 10000) RefDataManager.fetchRefData(mgr);
                        }
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.logDebug("RefDataManager thread stopped");
                return;
            }
            default: {
                // Applies the default data collection setting, then finishes initialization.
                ServiceHolder holder = (ServiceHolder) target;
                AppServices s = (AppServices) holder.services;
                boolean prevDefault = s.isCollectionEnabled();
                // Reads the old stored default before it is overwritten, treating null as false; a
                // match with the requested value is logged as already set.
                boolean targetValue = s.defaultCollection != null && s.defaultCollection;
                s.defaultCollection = running;
                if (targetValue == running) {
                    Telemetry tele = s.telemetry;
                    AppServices.requireTelemetry(tele);
                    tele.collectionLog.logState(running, "Default data collection state already set to");
                }
                // Logs a mismatch when the effective collection state did not change, or when it
                // disagrees with the new default.
                if (s.isCollectionEnabled() == prevDefault
                        || s.isCollectionEnabled() != (s.defaultCollection != null && s.defaultCollection)) {
                    Telemetry tele = s.telemetry;
                    AppServices.requireTelemetry(tele);
                    tele.mismatchLog.logMismatch(running, prevDefault, "Default data collection is different than actual status");
                }
                // Initialization finishes on every path, after any logging.
                holder.finishInit();
                return;
            }
        }
    }
}
