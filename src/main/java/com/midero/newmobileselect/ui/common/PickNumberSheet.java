/*
 * Shows a grid of tappable number views under an optional header and tracks which of them are
 * selected, whether picked by the user or filled in at random. One of setupNumbers or setupItems
 * must run first. Each clears and rebuilds both the GridLayout and the items list, and sets the
 * columnCount that the selection methods read (setupNumbers also sets mode). Selection queries,
 * random filling and the enable/disable rules all walk items by position, taking row as index /
 * columnCount and column as index % columnCount. Random picks are told apart from user picks by
 * the dimmed flag on each view.
 */
package com.midero.newmobileselect.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.midero.newmobileselect.R;

import app.binding.PictureViewBinding;

import app.dispatch.TaggedDispatcher;

import java.util.ArrayList;

import app.lottery.model.ResultList;
import app.lottery.model.RandomSelection;
import app.lottery.model.SelectableItem;

import app.net.AppUtils;

import org.json.JSONObject;

import app.picker.ActionListener;
import app.picker.NumberItemView;
import app.picker.SheetCallback;
import app.picker.ToggleListener;

import views.ViewFinder;

public class PickNumberSheet extends RelativeLayout {
    public Context context = null;
    public PictureViewBinding binding = null;
    public ActionListener actionListener = null;
    /**
     * Holds only the number views, in row-major order. Header views added by populateGrid live in
     * the grid but not here, so positions in this list differ from grid child positions when
     * headers exist.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Same list object as items, not a copy, so changes made through either name show in both.
     */
    public final ArrayList numberViews = items;
    /**
     * 2108 and 2109 make setupNumbers build a headed grid with three or four columns. 0 makes
     * isSelectionFull, disableUnselectedIfFull and enableAll ignore the selection limit.
     */
    public int mode = 0;
    public boolean checkMaxSelCount = true;
    public boolean allowAllInSameRow = true;
    public boolean allowSameColumn = true;
    /**
     * Selection limit compared against the counts of selected views; randomSelect fills up to it.
     */
    public int maxSelected = 0;
    public int currSelIndex = 0;
    public int columnCount = 0;
    public boolean allowDeselect = false;
    /**
     * setAllowDeselect keeps allowDeselect, selectMode and locked in step: allowing deselect gives
     * selectMode 0 and locked false, forbidding it gives 1 and true.
     */
    public int selectMode = 1;
    public boolean locked = true;

    public PickNumberSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated without a parent and then added with addView, so the layout root becomes a
        // child of this sheet.
        View view = LayoutInflater.from(context).inflate(R.layout.pick_number_sheet, null);
        int id = 0;
        GridLayout grid = null;
        {
            id = R.id.grid;
            // Each required child is looked up by id. A missing one throws NullPointerException
            // naming the resource, so a broken layout fails at construction.
            grid = (GridLayout) ViewFinder.findChildViewById(view, id);
            if (grid == null) {
                NullPointerException npe = new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                throw npe;
            }
            id = R.id.cht;
            // cht is checked for presence but is not kept in the binding.
            RelativeLayout cht = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (cht == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
            id = R.id.header;
            TextView header = (TextView) ViewFinder.findChildViewById(view, id);
            if (header == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
            binding = new PictureViewBinding((RelativeLayout /*root*/)view, grid /*grid*/, header /*header*/, 12);
        }
        addView((RelativeLayout) view);
        // Starts with the header hidden, since a null header makes setHeader set the view GONE.
        setHeader(null);
    }

    // Builds the grid with category headers for modes 2108 and 2109
    public final void populateGrid(final ArrayList numList)
    {
        final Context context = this.context;
        final ArrayList items = this.items;
        // Clears items and the grid before rebuilding, so a second call replaces the views rather
        // than appending to them.
        items.clear();
        ((GridLayout) binding.grid).removeAllViews();
        ((GridLayout) binding.grid).setColumnCount(columnCount);
        if (numList != null) {
            final Resources res = context.getResources();
            final Resources resources = context.getResources();
            final int marginV = res.getDimensionPixelSize(R.dimen.number_item_margin);
            final int marginH = resources.getDimensionPixelSize(R.dimen.number_item_margin);

            // Add category headers
            if (this.mode == 2109) {
                NumberItemView item = new NumberItemView(context);
                item.setAsHeader(context.getString(R.string.title_special));
                ((GridLayout) binding.grid).addView(item);
            }

            {
                NumberItemView item = new NumberItemView(context);
                item.setAsHeader(context.getString(R.string.title_east));
                ((GridLayout) binding.grid).addView(item);
            }
            {
                NumberItemView item = new NumberItemView(context);
                item.setAsHeader(context.getString(R.string.title_south));
                ((GridLayout) binding.grid).addView(item);
            }
            {
                NumberItemView item = new NumberItemView(context);
                item.setAsHeader(context.getString(R.string.title_west));
                ((GridLayout) binding.grid).addView(item);
            }

            // Add the items
            for (int row = 0; row < numList.size(); ++row) {
                // Every column of a row gets the same number, numList.get(row). For example, with
                // columnCount 3 and row 2 holding 7, items 6, 7 and 8 all show 7, which is why
                // applySelection tells them apart by column index.
                for (int column = 0; column < columnCount; ++column) {
                    // Create the view
                    NumberItemView item = new NumberItemView(context);
                    {
                        ToggleListener dispatch = new TaggedDispatcher(14, this);
                        final int mode = this.mode;
                        // Equals the view's position in items, because views are appended in
                        // row-major order.
                        final int index = columnCount * row + column;
                        int number = ((Integer) numList.get(row));
                        item.groupId = mode;
                        item.index = index;
                        item.rawNumber = number;
                        item.number = AppUtils.formatCode(mode, number);
                        item.listener = dispatch;
                        item.setEnabled(true);
                        item.applyMargins(marginH, marginV);
                    }
                    // Add to the grid and the items array
                    items.add(item);
                    ((GridLayout) binding.grid).addView(item);
                }
            }
        }
    }

    /**
     * Returns positions in items, not grid child positions, so header views are never counted.
     */
    public ArrayList<Integer> getAllSelectedNumViewIndex() {
        ArrayList<Integer> ret = new ArrayList();
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView item = (NumberItemView) this.items.get(i);
            if (item.selected) {
                ret.add(Integer.valueOf(i));
            }
        }
        return ret;
    }

    public ArrayList<NumberItemView> getAllSelectedNumView() {
        ArrayList<NumberItemView> ret = new ArrayList();
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView item = (NumberItemView) this.items.get(i);
            if (item.selected) {
                ret.add(item);
            }
        }
        return ret;
    }

    public int getColCount() {
        return columnCount;
    }
    public int getCurrSelIndex() {
        return currSelIndex;
    }
    /**
     * Single-selection setter: only the view at position is selected and all others are cleared. A
     * negative or out-of-range position leaves none selected.
     */
    public void setCurrSelIndex(int position) {
        this.currSelIndex = position;
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView item = (NumberItemView) this.items.get(i);
            if (i == this.currSelIndex) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
    }

    // Not the same as user selected count.
    // Returns the count of random and user selected items.
    public int getTotalSelectCount() {
        int ret = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView view = (NumberItemView) this.items.get(i);
            if (view.selected) {
                ++ret;
            }
        }
        return ret;
    }
    // Random selected count
    public int getRandomSelectCount() {
        int ret = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView view = (NumberItemView) this.items.get(i);
            // dimmed is the marker that randomSelect and applySelection put on random picks.
            if (view.selected && view.dimmed) {
                ++ret;
            }
        }
        return ret;
    }
    // User selected count
    public int getUserSelectCount() {
        int ret = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView view = (NumberItemView) this.items.get(i);
            if (view.selected && !view.dimmed) {
                ++ret;
            }
        }
        return ret;
    }

    public void setHeader(final String header)
    {
        // Null or empty text sets the view GONE (8); otherwise the text is set and the view is
        // made VISIBLE (0).
        if (TextUtils.isEmpty(header)) {
            ((TextView) binding.header).setVisibility(8);
        } else {
            ((TextView) binding.header).setText(header);
            ((TextView) binding.header).setVisibility(0);
        }
    }

    public void setAllowAllInTheSameRow(boolean allow) {
        this.allowAllInSameRow = allow;
    }
    public void setAllowDeselect(boolean allow) { this.allowDeselect = allow; this.selectMode = allow ? 0 : 1; this.locked = !allow; }
    public void setAllowSameColumn(boolean allow) {
        this.allowSameColumn = allow;
    }
    public void setCheckMaxSelCount(boolean check) {
        this.checkMaxSelCount = check;
    }

    public void setMaxSelectedCount(int count) {
        maxSelected = count;
        // Re-runs updateSelection so that enabled states match the new limit at once.
        updateSelection();
    }
    public final boolean isSelectionFull() {
        if (mode == 0) {
            return false;
        }
        // Counts only user picks, unlike disableUnselectedIfFull, which uses the total.
        int sel = this.getUserSelectCount();
        return (sel == maxSelected);
    }
    public final void disableUnselectedIfFull() {
        if (mode == 0) return;
        int sel = this.getTotalSelectCount();
        // Only when the total is exactly at the limit are the unselected views disabled; selected
        // views are left as they are.
        if (sel == maxSelected) {
            for (int i = 0; i < this.items.size(); ++i) {
                NumberItemView item = (NumberItemView) this.items.get(i);
                if (item.selected) {
                    continue;
                }
                item.setEnabled(false);
            }
        }
    }
    public final void enableAll() {
        // Skipped when the total equals the limit in a limited mode, so it never undoes the lock
        // set by disableUnselectedIfFull. With mode 0 it always enables every view.
        if (mode == 0 || this.getTotalSelectCount() != maxSelected) {
            for (int i = 0; i < this.items.size(); ++i) {
                NumberItemView item = (NumberItemView) this.items.get(i);
                item.setEnabled(true);
            }
        }
    }
    public final void disableUnselected() {
        // Unlike disableUnselectedIfFull, this disables the unselected views regardless of mode or
        // count.
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView item = (NumberItemView) this.items.get(i);
            if (item.selected) {
                continue;
            }
            item.setEnabled(false);
        }
    }

    // Drops previous random picks and fills the remaining slots with new random ones
    public final void randomSelect()
    {
        // This first pass releases earlier random picks while keeping user picks, so the slot
        // count below covers only what the user left open.
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView view = (NumberItemView) this.items.get(i);
            if (view.selected && view.dimmed) {
                view.selected = false;
                view.dimmed = false;
                view.setEnabled(true);
            }
        }
        // For example, maxSelected 5 with 2 user picks gives 3 random picks. A result of zero or
        // less makes the loop run no times.
        final int selectCount = this.maxSelected - this.getTotalSelectCount();
        // Needs at least one item, as get(0) throws on an empty list. The draw range runs from the
        // first view's rawNumber to the last view's, as AppUtils.randomInt treats those bounds.
        final int startRaw = ((NumberItemView) this.items.get(0)).getRawNumber();
        final int endRaw = ((NumberItemView) this.items.get(this.items.size() - 1)).getRawNumber();
        NumberItemView view = null;
        for (int i = 0; i < selectCount; ++i) {
            int raw = AppUtils.randomInt(startRaw, endRaw);
            // Keeps drawing until findAvailableItem returns a view, so a number that is already
            // taken or blocked by the row/column rules is simply drawn again.
            for (view = this.findAvailableItem(raw); view == null; view = this.findAvailableItem(raw)) {
                raw = AppUtils.randomInt(startRaw, endRaw);
            }
            view.dimmed = true;
            view.selected = true;
            view.setEnabled(true);
        }
        // Afterwards the enabled states are refreshed: at the limit the remaining views are
        // locked, and below it all views are enabled.
        final int totalSelectCount = this.getTotalSelectCount();
        if (totalSelectCount == maxSelected) {
            disableUnselectedIfFull();
        } else if (totalSelectCount < maxSelected) {
            enableAll();
        }
    }
    // Returns an unselected item with the given number that respects the row and column rules
    public final NumberItemView findAvailableItem(int raw)
    {
        // Matching is by formatted text, ignoring case, so it relies on formatCode producing for
        // the current mode the same text stored on the views.
        final String data = AppUtils.formatCode(this.mode, raw);
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView item = (NumberItemView) this.items.get(i);
            if (item.getNumber().compareToIgnoreCase(data) != 0 || item.selected) {
                continue;
            }
            // When several views share the number, as in the headed modes, the first one in list
            // order that passes both checks is returned.
            int col = i % this.columnCount;
            int row = i / this.columnCount;
            boolean allowSameColumn = this.allowSameColumn;
            if (!allowSameColumn) {
                // With same-column picks forbidden, any selected view in this column rejects the
                // candidate.
                allowSameColumn = !this.isColumnSelected(col);
            }
            boolean allowAllInSameRow = this.allowAllInSameRow;
            if (!allowAllInSameRow) {
                // With full rows forbidden, a row already holding columnCount - 1 selections
                // rejects the candidate, so random filling never completes a row.
                allowAllInSameRow = !this.isRowNearlyFull(row);
            }
            if (allowSameColumn && allowAllInSameRow) {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds a single-select list from mixed entries without changing this.mode. Its views get
     * SheetCallback with 1, while the plain grid in setupNumbers uses 0.
     */
    public final void setupItems(int mode, ArrayList numList, int selected, int colCount, ActionListener listener) {
        this.currSelIndex = selected;
        this.columnCount = colCount;
        this.actionListener = listener;
        this.items.clear();
        ((GridLayout) binding.grid).removeAllViews();
        ((GridLayout) binding.grid).setColumnCount(this.columnCount);
        if (numList != null) {
            ToggleListener dispatch = null;
            final Context context = this.context;
            final int marginV = context.getResources().getDimensionPixelSize(R.dimen.number_item_margin);
            final int marginH = context.getResources().getDimensionPixelSize(R.dimen.number_item_margin);
            for (int i = 0; i < numList.size(); ++i) {
                Object obj = numList.get(i);
                String text = null;
                // Integer entries are formatted for the current mode, Strings are used as they
                // are, and SelectableItem entries give their name. Entries of any other type, or
                // with empty text, are skipped.
                if (Integer.class.isInstance(obj)) {
                    String form = AppUtils.formatCode(this.mode, (Integer) obj);
                    text = form;
                } else if (String.class.isInstance(obj)) {
                    String plain = (String) obj;
                    text = plain;
                } else if (SelectableItem.class.isInstance(obj)) {
                    SelectableItem item = (SelectableItem) obj;
                    text = item.getName();
                }
                if (!TextUtils.isEmpty(text)) {
                    NumberItemView item = new NumberItemView(context);
                    dispatch = new SheetCallback(this,1);
                    item.mode = mode;
                    // index is the position in numList, and the selection check below also
                    // compares currSelIndex with i. Once entries are skipped, positions in items
                    // no longer equal i, which setCurrSelIndex uses.
                    item.index = i;
                    item.number = text;
                    item.listener = dispatch;
                    if (item.dimmed) {
                        item.selected = true;
                    }
                    item.setEnabled(true);
                    boolean sel = (this.currSelIndex == i);
                    item.setSelected(sel);
                    item.applyMargins(marginH, marginV);
                    ((GridLayout) binding.grid).addView(item);
                    items.add(item);
                }
            }
        }
    }

    public final void setupNumbers(int mode, ArrayList numList, ActionListener callback)
    {
        this.mode = mode;
        this.actionListener = callback;
        final Context context = this.context;
        // Modes 2108 and 2109 go through populateGrid with three or four columns, forbidding two
        // selections in one column while allowing full rows.
        if (mode == 2108) {
            this.columnCount = 3;
            this.allowSameColumn = false;
            this.allowAllInSameRow = true;
            this.populateGrid(numList);
        } else if (mode == 2109) {
            this.columnCount = 4;
            this.allowSameColumn = false;
            this.allowAllInSameRow = true;
            this.populateGrid(numList);
        } else {
            // Any other mode uses five columns with one view per entry, and leaves the row and
            // column flags as they were.
            this.columnCount = 5;
            this.items.clear();
            ((GridLayout) binding.grid).removeAllViews();
            ((GridLayout) binding.grid).setColumnCount(this.columnCount);
            if (numList != null) {
                final int marginV = context.getResources().getDimensionPixelSize(R.dimen.number_item_margin);
                final int marginH = context.getResources().getDimensionPixelSize(R.dimen.number_item_margin);
                for (int i = 0; i < numList.size(); ++i) {
                    NumberItemView item = new NumberItemView(context);
                    {
                        ToggleListener dispatch = new SheetCallback(this,0);
                        final int mode2 = this.mode;
                        final int index = i;
                        // Entries must be Integers here; any other type throws ClassCastException.
                        final int number = (Integer) numList.get(i);
                        item.groupId = mode2;
                        item.index = index;
                        item.rawNumber = number;
                        item.number = AppUtils.formatCode(mode2, number);
                        item.listener = dispatch;
                        item.setEnabled(true);
                        item.applyMargins(marginH, marginV);
                    }
                    ((GridLayout) binding.grid).addView(item);
                    this.items.add(item);
                }
            }
        }
    }

    public final boolean isColumnSelected(int col)
    {
        for (int i = 0; i < this.items.size(); ++i) {
            // The column is derived from list position, so this depends on items having been added
            // in row-major order with columnCount columns.
            int column = i % this.columnCount;
            NumberItemView item = (NumberItemView) this.items.get(i);
            if (column != col) {
                continue;
            }
            if (item.selected) {
                return true;
            }
        }
        return false;
    }
    // True when all but one item of the row are selected
    public final boolean isRowNearlyFull(int row)
    {
        int count = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            int r = i / this.columnCount;
            if (r == row && ((NumberItemView) this.items.get(i)).selected) {
                ++count;
            }
        }
        // Only exactly columnCount - 1 selections count; for columnCount 3, two selected views in
        // the row give true.
        return (count == this.columnCount -1)? true : false;
    }

    // Enables or disables items according to the selection limit and the row/column rules
    public final void updateSelection()
    {
        int sel = this.getTotalSelectCount();
        // The limit check wins over the row/column rules when checkMaxSelCount is set and the
        // total equals maxSelected.
        if (checkMaxSelCount && (sel == maxSelected)) {
            disableUnselectedIfFull();
        } else if (allowSameColumn && allowAllInSameRow) {
            enableAll();
        } else if (!allowSameColumn && !allowAllInSameRow) {
            for (int i = 0; i < this.items.size(); ++i) {
                NumberItemView item = (NumberItemView) this.items.get(i);
                int row = i / this.columnCount;
                int column = i % this.columnCount;
                boolean disabledRow = this.isRowNearlyFull(row);
                boolean disabledCol = this.isColumnSelected(column);
                // A selected view stays enabled. An unselected one is enabled only if its row is
                // not nearly full and its column has no selection.
                if (item.selected || !disabledRow && !disabledCol) {
                    item.setEnabled(true);
                    continue;
                }
                item.setEnabled(false);
            }
        } else if (!allowAllInSameRow) {
            // Integer division leaves a trailing partial row untouched by this branch, e.g. 14
            // items in 5 columns give 2 rows, skipping items 10 to 13.
            int rowCount = this.items.size() / this.columnCount;
            for (int i = 0; i < rowCount; ++i) {
                // A nearly full row disables its unselected views, while any other row has every
                // view re-enabled, so earlier locks clear once a selection is removed.
                if (this.isRowNearlyFull(i)) {
                    for (int j = 0; j < this.items.size(); ++j) {
                        int row = j / this.columnCount;
                        NumberItemView item = (NumberItemView) this.items.get(j);
                        if (!item.selected && row == i) {
                            item.setEnabled(false);
                        }
                    }
                    continue;
                }
                for (int j = 0; j < this.items.size(); ++j) {
                    int row = j / this.columnCount;
                    NumberItemView item = (NumberItemView) this.items.get(j);
                    if (row == i) {
                        item.setEnabled(true);
                    }
                }
            }
        } else if (!allowSameColumn) {
            for (int i = 0; i < this.columnCount; ++i) {
                // A column that holds a selection disables its unselected views; columns without
                // one are fully re-enabled.
                if (this.isColumnSelected(i)) {
                    for (int j = 0; j < this.items.size(); ++j) {
                        int column = j % this.columnCount;
                        NumberItemView item = (NumberItemView) this.items.get(j);
                        if (!item.selected && column == i) {
                            item.setEnabled(false);
                        }
                    }
                    continue;
                }
                for (int j = 0; j < this.items.size(); ++j) {
                    int column = j % this.columnCount;
                    NumberItemView item = (NumberItemView) this.items.get(j);
                    if (column == i) {
                        item.setEnabled(true);
                    }
                }
            }
        }
    }

    public final void clearSelection()
    {
        // Resets every view to unselected, not random and enabled, which also lifts any lock set
        // by the limit or the row/column rules.
        for (int i = 0; i < this.items.size(); ++i) {
            NumberItemView item = (NumberItemView) this.items.get(i);
            item.selected = false;
            item.dimmed = false;
            item.setEnabled(true);
        }
    }
    public final void applySelection(ResultList betList)
    {
        int count = betList.getSize();
        for (int i = 0; i < count; ++i) {
            NumberItemView targetView = null;
            RandomSelection rs = betList.getDraw(i);
            int data = rs.getNum();
            final int colIndex = rs.getColIndex();
            String target = AppUtils.formatCode(this.mode, data);
            // c counts consecutive views with the target text and resets on any other text, so
            // colIndex picks the nth view in a run. For example, 7 in mode 2108 sits at items 6, 7
            // and 8, and colIndex 1 picks item 7.
            for (int j = 0, c = 0; j < this.items.size(); ++j) {
                NumberItemView view = (NumberItemView) this.items.get(j);
                if (view.getNumber().compareToIgnoreCase(target) == 0) {
                    if (c == colIndex) {
                        targetView = view;
                        break;
                    }
                    ++c;
                    continue;
                }
                c = 0;
            }
            // Entries with no matching view are ignored.
            if (targetView == null) {
                continue;
            }
            boolean random = false;
            JSONObject json = rs.json;
            // A pick counts as random only when its json has a non-null "random" key that reads
            // true. Those are marked dimmed like randomSelect's picks; the others are selected as
            // user picks.
            if (json != null && !json.isNull("random")) {
                random = json.optBoolean("random");
            }
            if (random) {
                targetView.dimmed = true;
                targetView.selected = true;
                targetView.setEnabled(true);
            } else {
                targetView.setSelected(true);
            }
        }
    }
    public final void setSelectedIndexes(ArrayList indexes) {
        for (int i = 0; i < indexes.size(); ++i) {
            int span = ((Integer) indexes.get(i)).intValue();
            // Indexes outside items are ignored, and views are only added to the selection, never
            // cleared.
            if (span >= 0 && span < this.items.size()) {
                ((NumberItemView) this.items.get(span)).setSelected(true);
            }
        }
    }
    public final void removeGridCenterRule()
    {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((GridLayout) binding.grid).getLayoutParams();
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL; setting the params back applies its removal
        // to the grid.
        params.removeRule(14);
        ((GridLayout) binding.grid).setLayoutParams(params);
    }
}
