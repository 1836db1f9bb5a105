package betparts;

import app.lottery.model.BetSlip;

import tabitem.ImageLoadRequest;

/**
 * One slip tab of GeneralBetFragment: the slip saved for it (null until the tab is first left) and
 * its tab view, kept so the view is reused when the tabs are redrawn.
 */
public final class BetTabItem {
    public BetSlip slip;
    public ImageLoadRequest holder = null;

    public BetTabItem(BetSlip slip) {
        this.slip = slip;
    }
}
