package moresettings;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.home.listeners.EventAdapter;
import binding.IconRowBinding;

/**
 * One row of the jackpot-notify list: a game, its prize threshold and whether the member is
 * notified when the jackpot reaches it. listener.target is the list adapter.
 */
public final class JackpotView extends RelativeLayout {
    public IconRowBinding binding;
    public int position;
    public int gameType;
    public double amount;
    public boolean notify;
    public EventAdapter listener;
    public FragmentActivity context;

    public JackpotView(Context context) {
        super(context);
    }
}
