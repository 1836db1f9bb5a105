package com.midero.newmobileselect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Runs the app as a person would: the stand-in server on this machine, real time, the main looper. */
public final class AppHarness {
    private static StandInServer server;

    private AppHarness() {
    }

    /** Starts the stand-in server once, on the port that app_config_domain_server_url names. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            String url = RuntimeEnvironment.getApplication().getString(R.string.app_config_domain_server_url);
            server = StandInServer.start(URI.create(url).getPort());
        }
        return server;
    }

    /**
     * Launches the app as its launcher does. The handshake reply waits until the activity has
     * resumed, as it does on a phone, where the network is slower than loopback.
     */
    public static <T extends Activity> T launch(Class<T> type) throws Exception {
        server().holdHandshakes(true);
        try {
            return org.robolectric.Robolectric.buildActivity(type).setup().get();
        } finally {
            server.holdHandshakes(false);
        }
    }

    /**
     * Starts the app and passes onboarding by tapping Next on each page, as a person does, until
     * the tab bar shows. Returns the launcher activity with its first tab shown.
     */
    public static com.midero.newmobileselect.ui.home.HomeActivity boot() throws Exception {
        com.midero.newmobileselect.ui.home.HomeActivity activity = launch(com.midero.newmobileselect.ui.home.HomeActivity.class);
        if (!waitUntil(() -> shown(activity, R.id.btnNext), 30000)) {
            throw new AssertionError("boot did not reach onboarding");
        }
        for (int page = 0; page < 4 && shown(activity, R.id.btnNext); page++) {
            activity.findViewById(R.id.btnNext).performClick();
            waitUntil(() -> false, 300);
        }
        if (!waitUntil(() -> shown(activity, R.id.tabbar), 10000)) {
            throw new AssertionError("onboarding did not lead to the tabs");
        }
        return activity;
    }

    /** Whether the view with this id is on screen. */
    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** Lets real time pass, running the main looper, until the condition holds or the time is up. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Saves a picture of the activity's window as a PNG. */
    public static void snapshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the text views shown on screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
