package betcallbacks;

import java.util.ArrayList;
import java.util.Comparator;

import app.lottery.model.SelectableItem;

/**
 * Orders zone indexes by the id of the zone they point to, smallest first.
 */
public final class ZoneComparator implements Comparator<Integer> {
    public final ArrayList<SelectableItem> zones;

    public ZoneComparator(ArrayList<SelectableItem> zones) {
        this.zones = zones;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Integer.compare(zones.get(a).getIdAsInt(), zones.get(b).getIdAsInt());
    }
}
