package moresettings;

import android.view.View;

import com.midero.newmobileselect.ui.more.NotifyJackpotFragment;

import app.lottery.model.JsonBuilder;
import app.sellatix.MultiTypeAdapter;

/**
 * Clicks on a jackpot-notify row (kind 1) or its switch (kind 0): both turn the row's
 * notification on or off and send the new switch settings (Member/JackpotSwitch), based on the
 * settings last received.
 */
public final class JackpotClickListener implements View.OnClickListener {
    public final JackpotView view;
    public final int kind;

    public JackpotClickListener(JackpotView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (view.listener == null) {
            return;
        }
        NotifyJackpotFragment fragment = (NotifyJackpotFragment) ((MultiTypeAdapter) view.listener.target).fragment;
        JsonBuilder current = fragment.jackpotInfo;
        JsonBuilder updated = new JsonBuilder(current == null ? "{}" : current.toString());
        updated.put(!view.notify, "prizeOn" + view.gameType);
        if (updated.json != null && updated.json.isNull("prize" + view.gameType)) {
            updated.put(view.amount, "prize" + view.gameType);
        }
        NotifyJackpotFragment.updateJackpotSwitch(fragment, updated);
    }
}
