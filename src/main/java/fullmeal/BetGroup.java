package fullmeal;

import java.util.ArrayList;

import org.json.JSONArray;

import app.lottery.model.BetSlip;
import app.lottery.model.RandomSelection;

import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetFragment;

/**
 * One generated slip of the full-meal screen: its zone-one numbers (and zone-two numbers for
 * 5134) as a bet slip of the screen's game, and whether it is ticked for saving. New slips start
 * ticked.
 */
public final class BetGroup {
    public final BetSlip slip;
    public boolean selected = true;

    public BetGroup(FullMealBetFragment fragment, ArrayList<Integer> zoneOne, ArrayList<Integer> zoneTwo) {
        slip = new BetSlip(fragment.gameInfo.gameCode);
        slip.putValue(false, "quick_pick");
        JSONArray one = new JSONArray();
        for (Integer number : zoneOne) {
            one.put(new RandomSelection(number, false).json);
        }
        slip.putValue(one, "zone_one_number");
        if (zoneTwo != null && zoneTwo.size() > 0) {
            JSONArray two = new JSONArray();
            for (Integer number : zoneTwo) {
                two.put(new RandomSelection(number, false).json);
            }
            slip.putValue(two, "zone_two_number");
        }
    }
}
