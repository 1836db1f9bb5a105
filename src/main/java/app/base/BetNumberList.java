package app.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.midero.newmobileselect.ui.home.HomeActivity;

/**
 * Main-thread handler of an activity. Message 1 on HomeActivity re-runs the start-up readiness
 * check; other messages and activities are ignored.
 */
public final class BetNumberList extends Handler {
    public final int kind;
    public final BaseActivity activity;

    public BetNumberList(int kind, BaseActivity activity) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && activity instanceof HomeActivity) {
            ((HomeActivity) activity).checkReadyAndProceed();
        }
    }
}
