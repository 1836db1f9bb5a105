package lotterynote;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.home.listeners.EventAdapter;
import app.lottery.model.ScanRecord;
import app.lottery.model.VolumeInfo;
import app.ui.click.ClickHandler;
import rowbinding.NoteRowBinding;

/**
 * One row of the lottery notebook: a scanned ticket with its state. In edit mode every tap
 * toggles the row's check; in volume (delete) mode only tickets whose results are not all settled
 * toggle. A tap is handled by ClickHandler kind 19; listener.target is the list adapter.
 */
public final class LotteryNoteRowView extends RelativeLayout {
    public NoteRowBinding binding;
    public int position;
    public ScanRecord record;
    public VolumeInfo volume;
    public EventAdapter listener;
    public boolean editMode;
    public boolean deleteMode;
    public boolean checked;
    /** False while the ticket has news the member has not looked at since its last update. */
    public boolean read;
    public FragmentActivity context;

    public LotteryNoteRowView(Context context) {
        super(context);
    }

    /** Shows the unread hint and routes taps on the row to its click handling. */
    public final void updateState() {
        if (binding == null) {
            return;
        }
        ((TextView) binding.hintText).setVisibility(!read && !editMode && !deleteMode ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.container).setOnClickListener(new ClickHandler(19, this));
    }

    /** Marks the check icon with the row's checked state. */
    public final void updateCheckIcon() {
        if (binding != null) {
            ((ImageView) binding.checkIcon).setSelected(checked);
        }
    }
}
