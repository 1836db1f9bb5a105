package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

/**
 * Views of a number-statistics row: the root, the number grid and the info text under it.
 */
public final class ImageLoadRequest {
    public final RelativeLayout root;
    public final GridLayout numberGrid;
    public final TextView infoText;

    public ImageLoadRequest(RelativeLayout root, GridLayout numberGrid, TextView infoText) {
        this.root = root;
        this.numberGrid = numberGrid;
        this.infoText = infoText;
    }
}
