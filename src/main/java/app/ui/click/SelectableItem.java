package app.ui.click;

import app.lottery.model.BetSlip;

/**
 * One number combination of the free-bet group screen: its slip and whether it is ticked.
 */
public final class SelectableItem {
    public final BetSlip slip;
    public boolean selected = false;

    public SelectableItem(BetSlip slip) {
        this.slip = slip;
    }
}
