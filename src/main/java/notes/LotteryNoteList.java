package notes;

import android.text.TextUtils;

import app.lottery.model.ResultSummary;
import app.lottery.model.ScanRecord;
import app.lottery.model.SelectableItem;

import com.midero.newmobileselect.ui.lotterynote.LotteryNoteFragment;

import java.util.ArrayList;

/**
 * The notes of one notebook tab (type 0 computer-lottery tickets, type 1 scratch tickets) with the
 * tab's filter. The filter options are "all", the periods found in the notes ("extras") and, on
 * the ticket tab, the result states; a note is listed when it matches every group with a selection.
 */
public final class LotteryNoteList {

    // At most this many notes can be checked at once
    public static final int MAX_SELECTED = 20;

    public final LotteryNoteFragment fragment;
    public final int type;
    public final ArrayList<LotteryNoteItem> items = new ArrayList<>();
    // null while no filter is chosen
    public ArrayList<LotteryNoteItem> filteredItems = null;
    // every option offered by the filter dialog
    public final ArrayList<SelectableItem> filterOptions = new ArrayList<>();
    // the options the user chose (copies of filterOptions entries, by id)
    public final ArrayList<SelectableItem> selectedFilters = new ArrayList<>();

    public LotteryNoteList(LotteryNoteFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    // the list shown: the filtered notes when a filter is on, otherwise all of them
    public final ArrayList<LotteryNoteItem> getShown() {
        return filteredItems != null ? filteredItems : items;
    }

    public final int getSize() {
        return getShown().size();
    }

    public final LotteryNoteItem getItem(int position) {
        ArrayList<LotteryNoteItem> shown = getShown();
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    public final int countAll() {
        return getShown().size();
    }

    public final int countSelected() {
        int count = 0;
        for (LotteryNoteItem item : getShown()) {
            if (item.checked)
                count++;
        }
        return count;
    }

    // notes that can still be checked again: their result has some undecided draw
    public final int countEnabled() {
        int count = 0;
        for (LotteryNoteItem item : getShown()) {
            ResultSummary result = item.record.getScanResult();
            if (result != null && !result.allDetailsResolved())
                count++;
        }
        return count;
    }

    // the number of checked notes, compared with the limits below
    public final int getCode() {
        return countSelected();
    }

    // every re-checkable note is checked (volume mode)
    public final int getMaxCode() {
        return Math.min(MAX_SELECTED, countEnabled());
    }

    // every listed note is checked (edit mode)
    public final int getLimitCode() {
        return Math.min(MAX_SELECTED, countAll());
    }

    // chosen period options
    public final ArrayList<SelectableItem> getExtras() {
        ArrayList<SelectableItem> list = new ArrayList<>();
        for (SelectableItem option : selectedFilters) {
            if (option.getId().startsWith("vol:"))
                list.add(option);
        }
        return list;
    }

    // chosen result-state options
    public final ArrayList<SelectableItem> getFiltered() {
        ArrayList<SelectableItem> list = new ArrayList<>();
        for (SelectableItem option : selectedFilters) {
            if (option.getId().startsWith("state:"))
                list.add(option);
        }
        return list;
    }

    // state of a note's result: 0 not checked yet, 1 won, 2 no win, 3 waiting for a draw
    public static int stateOf(ScanRecord record) {
        ResultSummary result = record.getScanResult();
        if (result == null)
            return 0;
        if (result.isWin())
            return 1;
        return result.allDetailsResolved() ? 2 : 3;
    }

    /**
     * Rebuilds the options from the current notes, drops chosen options that no longer exist and
     * recomputes filteredItems.
     */
    public final void applyFilter() {
        filterOptions.clear();
        // option 0 is "all": chosen when no other option is
        if (fragment != null && fragment.getContext() != null)
            filterOptions.add(new SelectableItem("all", fragment.getString(com.midero.newmobileselect.R.string.label_all), selectedFilters.isEmpty()));
        ArrayList<String> vols = new ArrayList<>();
        for (LotteryNoteItem item : items) {
            String vol = item.record.getPeriod();
            if (!TextUtils.isEmpty(vol) && !vols.contains(vol))
                vols.add(vol);
        }
        for (String vol : vols) {
            String name = vol;
            filterOptions.add(new SelectableItem("vol:" + vol, name, isChosen("vol:" + vol)));
        }
        if (type == 0 && fragment != null && fragment.getContext() != null) {
            filterOptions.add(new SelectableItem("state:0", fragment.getString(2131821092), isChosen("state:0")));
            filterOptions.add(new SelectableItem("state:1", fragment.getString(2131821095), isChosen("state:1")));
            filterOptions.add(new SelectableItem("state:2", fragment.getString(2131821091), isChosen("state:2")));
            filterOptions.add(new SelectableItem("state:3", fragment.getString(2131821094), isChosen("state:3")));
        }
        // keep only chosen options that are still offered
        ArrayList<SelectableItem> kept = new ArrayList<>();
        for (SelectableItem option : filterOptions) {
            if (option.isSelected() && !"all".equals(option.getId()))
                kept.add(option);
        }
        selectedFilters.clear();
        selectedFilters.addAll(kept);

        ArrayList<SelectableItem> extras = getExtras();
        ArrayList<SelectableItem> states = getFiltered();
        if (extras.isEmpty() && states.isEmpty()) {
            filteredItems = null;
            return;
        }
        filteredItems = new ArrayList<>();
        for (LotteryNoteItem item : items) {
            boolean volOk = extras.isEmpty();
            for (SelectableItem option : extras) {
                if (option.getId().equals("vol:" + item.record.getPeriod()))
                    volOk = true;
            }
            boolean stateOk = states.isEmpty();
            for (SelectableItem option : states) {
                if (option.getId().equals("state:" + stateOf(item.record)))
                    stateOk = true;
            }
            if (volOk && stateOk)
                filteredItems.add(item);
        }
    }

    private boolean isChosen(String id) {
        for (SelectableItem option : selectedFilters) {
            if (option.getId().equals(id))
                return true;
        }
        return false;
    }
}
