/*
 * Keeps state for a NumberDetailBigRedFragment: the fragment, the chosen SelectableItem and a
 * LotteryResult detail that starts null. Each instance also gets two new empty lists for cached
 * items and cached details.
 */
package app.numberdetail.ui;

import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedFragment;

import java.util.ArrayList;

import app.lottery.model.LotteryResult;
import app.lottery.model.SelectableItem;

public final class BigRedState {
    public final NumberDetailBigRedFragment fragment;
    public final ArrayList cachedItems;
    public final ArrayList cachedDetails;

    public SelectableItem item = null;
    public LotteryResult detail = null;

    public BigRedState(NumberDetailBigRedFragment f, SelectableItem i) {
        this.cachedItems = new ArrayList();
        this.cachedDetails = new ArrayList();

        this.fragment = f;
        this.item = i;
    }
}
