package app.lottery.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A bet in the server's form (gameCode, isQuickPick, playType, multiplier, zoneOneNums,
 * zoneTwoNums, bingoSuperNumber), the counterpart of the local BetSlip (BetSlip.toBetRequest
 * builds one; toBet turns one back into a slip). type tells the use (2 the bingo extras holder,
 * 3 a bet).
 */
public final class BetDetail {
    public final int type;
    public JSONObject json;

    public BetDetail(int type) {
        this.type = type;
        this.json = new JSONObject();
    }

    public BetDetail(int type, JSONObject json) {
        this.type = type;
        this.json = json;
    }

    /** Same argument order as BetSlip.putValue: value first, key second. */
    public final void put(Object value, String key) {
        try {
            this.json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final BetSlip toBet() {
        BetSlip slip = new BetSlip(1, new JSONObject());
        if (this.json == null) {
            return slip;
        }
        if (!this.json.isNull("gameCode")) {
            slip.putValue(this.json.optInt("gameCode"), "game_code");
        }
        if (!this.json.isNull("isQuickPick")) {
            slip.putValue(this.json.optBoolean("isQuickPick"), "quick_pick");
        }
        if (!this.json.isNull("playType")) {
            slip.putValue(this.json.optInt("playType"), "play_method");
        }
        if (!this.json.isNull("multiplier")) {
            slip.putValue(this.json.optInt("multiplier"), "multiplier");
        }
        slip.putValue(toLocalNumbers(this.json.optJSONArray("zoneOneNums")), "zone_one_number");
        slip.putValue(toLocalNumbers(this.json.optJSONArray("zoneTwoNums")), "zone_two_number");
        if (!this.json.isNull("bingoSuperNumber")) {
            slip.putValue(this.json.optBoolean("bingoSuperNumber"), "bingo_super_number");
        }
        return slip;
    }

    private static JSONArray toLocalNumbers(JSONArray serverNumbers) {
        if (serverNumbers == null) {
            return null;
        }
        JSONArray numbers = new JSONArray();
        for (int index = 0; index < serverNumbers.length(); index++) {
            JSONObject pick = serverNumbers.optJSONObject(index);
            if (pick != null) {
                numbers.put(new NumberSelection(pick).toNumber().json);
            }
        }
        return numbers;
    }
}
