package group;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.ui.common.CustomActionBtn;

import java.util.Locale;

import app.net.AppUtils;

import ui.binding.DependencyGraph;

import version.CallbackDispatcher;

/**
 * Header of the free-bet group list: the game icon, how many numbers are ticked for the group
 * being built (out of maxGroups), the budget amount, and a button that clears the ticks.
 */
public final class GroupSelectorView extends RelativeLayout {
    public DependencyGraph holder = null;
    public int amount = 0;
    public int selectedGroup = 0;
    public int maxGroups = 0;
    public CallbackDispatcher callback = null;
    public Context context;

    public GroupSelectorView(Context context) {
        super(context);
        this.context = context;
    }

    public final void setSelGroup(int count) {
        selectedGroup = count;
        refresh();
    }

    public final void refresh() {
        if (holder == null) {
            return;
        }
        ((TextView) holder.title).setText(String.format(Locale.getDefault(), context.getString(com.midero.newmobileselect.R.string.free_bet_group_selected), selectedGroup, maxGroups));
        ((TextView) holder.amount).setText(AppUtils.formatCurrency(amount));
        // Clearing is offered only while something is ticked.
        ((CustomActionBtn) holder.button).setEnabled(selectedGroup > 0);
    }
}
