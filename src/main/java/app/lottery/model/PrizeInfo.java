/*
 * Read-only view over one JSON prize object, where data and json are the same reference. Each
 * getter returns 0 when the object is null or its key is missing or null. getPrice, getQuantity
 * and getWinRate forward to money, firstPrize and oddsOfWinning.
 */
package app.lottery.model;

import org.json.JSONObject;

// 奖项信息
public final class PrizeInfo {
    public final JSONObject data;
    public final JSONObject json;

    public PrizeInfo(final JSONObject json) {
        data = json;
        this.json = this.data;
    }

    public final int getFirstPrize() {
        if (data != null && !data.isNull("firstPrize")) {
            // optInt converts a numeric string such as "5" but gives 0 for non-numeric text, so a
            // present key can still read as 0.
            return data.optInt("firstPrize");
        } else {
            return 0;
        }
    }

    public final int getMoney() {
        if (data != null && !data.isNull("money")) {
            return data.optInt("money");
        } else {
            return 0;
        }
    }

    public final double getOddsOfWinning() {
        if (data != null && !data.isNull("oddsOfWinning")) {
            return data.optDouble("oddsOfWinning");
        } else {
            return 0;
        }
    }

    @Override
    public final String toString() {
        if (data == null) {
            return "";
        } else {
            return data.toString();
        }
    }

    public final int getPrice() {
        return getMoney();
    }

    public final int getQuantity() {
        return getFirstPrize();
    }

    public final double getWinRate() {
        return getOddsOfWinning();
    }
}
