/*
 * Holds the four values LotteryResultView.bind takes, with matching types, plus a fixed type code;
 * the four start null and are set after construction.
 */
package lottery.view;

import app.lottery.model.JsonWrapper;
import app.lottery.model.LotteryResult;
import app.lottery.model.RawData;

public final class ResultData {
    public final int type;
    public String imageUrl;
    public RawData jackpot;
    public LotteryResult lastNumber;
    public JsonWrapper nextDraw;

    public ResultData(int type) {
        this.imageUrl = null;
        this.jackpot = null;
        this.lastNumber = null;
        this.nextDraw = null;
        this.type = type;
    }
}
