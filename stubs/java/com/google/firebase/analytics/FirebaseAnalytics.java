// Stand-in for Firebase Analytics: records the events logged and the user id set, and writes each to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /**
     * Kept in memory only, and nothing is uploaded, unlike Firebase Analytics.
     */
    public final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();
    public String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(new Pair<>(name, params == null ? null : new Bundle(params)));
        }
        Log.v("FA", "Logging event: " + name + ", params " + params);
    }

    public void setUserId(String id) {
        userId = id;
        Log.v("FA", "Setting user id: " + id);
    }
}
