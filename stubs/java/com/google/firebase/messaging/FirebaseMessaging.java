// Stand-in for Firebase Messaging: getToken() hands out a push token made once on this device and kept in its preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    // The token store as the library's own fetch task (app/dispatch2/TaskRunnable kind 2) names it.
    public static N3.CallbackDispatcher k;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(blockingGetToken());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public String a() throws Exception {
        return blockingGetToken();
    }

    private synchronized String blockingGetToken() throws Exception {
        // The application context is taken the way the platform keeps it, as Firebase's own start-up provider would.
        Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        if (context == null) {
            throw new IllegalStateException("No application context for FirebaseMessaging");
        }
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = randomPart(16) + ":" + randomPart(96);
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }

    private static String randomPart(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
