package callator;

import app.lottery.model.BetSlip;

import tabitem.ImageLoadRequest;

/**
 * One slip tab of the system-bet screen: the saved slip it was loaded from (null for a new tab),
 * its tab view, and the choices made on it.
 */
public final class BetItem {
    public BetSlip slip;
    public ImageLoadRequest request;
    /** Set once the tab's choices have been taken from its slip. */
    public boolean initialized;
    /** True when the slip's winning odds mark the zone-one group choice. */
    public boolean zoneOneSelected;
    /** Play-method index and multiplier index. */
    public int zoneOneIndex, zoneTwoIndex;
    /** Chosen group size of each zone. */
    public int zoneOneOption, zoneTwoOption;
    /** Whether each zone holds a random fill. */
    public boolean randomOneOn, randomTwoOn;
    /** Menu choice and per-zone counts reset by the option menu. */
    public int selectedOption, zoneOneCount, zoneTwoCount;

    public BetItem(BetSlip slip) {
        this.slip = slip;
    }
}
