/*
 * Bundles the root and child views of a record row, two number grids and five texts, into final
 * fields set once by the constructor, so row code reads them directly.
 */
package itembinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.gridlayout.widget.GridLayout;

// View holder for RecordItemView2.java (one per layout: the root and the child views the screen reads).
public final class EventRecordBinding {

    public final RelativeLayout root;
    public final GridLayout numbersGrid;
    public final GridLayout specialGrid;
    /**
     * The background is a layout of its own, separate from root, so it can be styled without
     * touching the whole row.
     */
    public final RelativeLayout background;
    public final TextView betText;
    public final TextView positionText;
    public final TextView playModeText;
    public final TextView noteText;
    public final TextView specialText;

    /**
     * Each argument is stored as given, with no null check, so a missing view shows up only when a
     * reader uses that field.
     */
    public EventRecordBinding(RelativeLayout root, GridLayout numbersGrid, GridLayout specialGrid, RelativeLayout background, TextView betText, TextView positionText, TextView playModeText, TextView noteText, TextView specialText) {
        this.root = root;
        this.numbersGrid = numbersGrid;
        this.specialGrid = specialGrid;
        this.background = background;
        this.betText = betText;
        this.positionText = positionText;
        this.playModeText = playModeText;
        this.noteText = noteText;
        this.specialText = specialText;
    }
}

