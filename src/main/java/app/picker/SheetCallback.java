/*
 * ToggleListener for a number-picking sheet whose behaviour depends on mode. In mode 0, every
 * state change refreshes the sheet's selection before notifying its action listener, and every
 * toggle request is answered false. In other modes, a single-select sheet records the changed
 * index, or -1 when it is unchecked, before the action listener runs. onToggleRequested then
 * returns true only when checked is false and the sheet isn't locked.
 */
package app.picker;

import com.midero.newmobileselect.ui.common.PickNumberSheet;

public final class SheetCallback implements ToggleListener {

    public final int mode;
    public final PickNumberSheet sheet;

    public SheetCallback(PickNumberSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onStateChanged(int index, boolean checked) {
        switch (mode) {
            case 0:
                final PickNumberSheet pickNumberSheet = sheet;
                pickNumberSheet.updateSelection();
                final ActionListener actionChangeListener = pickNumberSheet.actionListener;
                if (actionChangeListener != null) actionChangeListener.onAction();
                break;
            default:
                final PickNumberSheet targetSheet = sheet;
                // 單選模式時記錄目前選取的index
                if (targetSheet.selectMode == 1) {
                    // With selectMode 1, checking index 5 records 5 and unchecking records -1.
                    // Other select modes record nothing.
                    if (checked) {
                        targetSheet.setCurrSelIndex(index);
                    }
                    else {
                        targetSheet.setCurrSelIndex(-1);
                    }
                }
                // The action listener is optional; with null only the index bookkeeping above
                // happens.
                final ActionListener actionListener = targetSheet.actionListener;
                if (actionListener != null) actionListener.onAction();
                break;
        }
    }

    @Override
    public final boolean onToggleRequested(final boolean checked) {
        switch (mode) {
            case 0:
                return false;
            default:
                if (checked) {return false;}
                else {
                    if (sheet.locked) {
                        return false;
                    }
                    else {
                        return true;
                    }
                }
        }
    }

}
