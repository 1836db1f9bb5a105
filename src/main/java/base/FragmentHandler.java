package base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.midero.newmobileselect.ui.base.BaseFragment;

/**
 * Main-thread handler of a screen. Message 1 is the delayed first-resume step (onPrepare) and
 * message 2 the one-second tick (onBeforeLoad); other messages are ignored.
 */
public final class FragmentHandler extends Handler {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentHandler(int kind, BaseFragment fragment) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.onPrepare();
        } else if (msg.what == 2) {
            fragment.onBeforeLoad();
        }
    }
}
