package recordcomp;

import app.lottery.model.BetSlip;
import app.lottery.model.LotteryResult;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultList;
import app.net.AppUtils;

import com.midero.newmobileselect.ui.record.RecordCompResultFragment;

import java.util.ArrayList;

/**
 * One row of the record comparison result. A row with a bet (item) lists the bet's numbers found
 * in the chosen draw and whether the bet wins; rows without a bet (game 1102 only) carry the super
 * number, big/small or odd/even result filled in by the fragment.
 */
public final class RecordCompItem {

    public final int index;
    public final int gameType;
    public final BetSlip item;
    // numbers of the bet that are in the draw (RandomSelection)
    public final ArrayList numbers = new ArrayList();
    public boolean isWinner = false;
    public boolean hasSpecial = false;
    public String specialNumber = null;
    public boolean hasBigSmall = false;
    public String bigSmallValue = null;
    public boolean hasOddEven = false;
    public String oddEvenValue = null;
    public String label = null;

    public RecordCompItem(RecordCompResultFragment fragment, int index, int gameType, BetSlip item) {
        this.index = index;
        this.gameType = gameType;
        this.item = item;
        LotteryResult draw = fragment.lastNumber;
        if (item == null || draw == null)
            return;
        ResultList bets = item.getZoneOneBets();
        int picks = bets == null ? 0 : bets.getSize();
        for (int i = 0; i < picks; i++) {
            RandomSelection selection = bets.getDraw(i);
            if (selection == null)
                continue;
            boolean hit;
            if (gameType == 2108 || gameType == 2109)
                hit = draw.matchesDigitAt(selection.getNum(), gameType, selection.getColIndex());
            else
                hit = draw.containsNumber(selection.getNum(), gameType);
            if (hit)
                this.numbers.add(selection);
        }
        boolean specialHit = false;
        if (gameType == 5134 || gameType == 5118) {
            ArrayList zoneTwo = gameType == 5134 ? item.getZoneTwoNums() : item.getZoneOneNums();
            if (zoneTwo != null) {
                for (Object number : zoneTwo) {
                    if (draw.isSpecialMatch((Integer) number, gameType)) {
                        specialHit = true;
                        this.specialNumber = AppUtils.formatCode(gameType, (Integer) number);
                        break;
                    }
                }
            }
        }
        this.isWinner = wins(gameType, this.numbers.size(), specialHit, picks, item.getPlayMethod());
    }

    /**
     * Whether a bet with the given hits reaches the lowest prize of its game: the special-number
     * games 5134 and 5118 by hits plus special, the positional games 2108 and 2109 only with every
     * position, the games that pick their count by play method only with every pick drawn, bingo
     * 1102 by its star table, and the other games from two hits on.
     */
    public static boolean wins(int gameType, int hits, boolean specialHit, int picks, int playMethod) {
        switch (gameType) {
            case 5134:
                return hits >= 3 || (hits >= 1 && specialHit);
            case 5118:
                return hits >= 3 || (hits >= 2 && specialHit);
            case 2108:
            case 2109:
                return picks > 0 && hits == picks;
            case 5122:
            case 1197:
            case 1121:
                return playMethod > 0 && hits >= playMethod;
            case 1102: {
                int stars = playMethod > 0 ? playMethod : picks;
                if (stars <= 2)
                    return hits == stars;
                if (stars <= 4)
                    return hits >= 2;
                if (stars <= 6)
                    return hits >= 3;
                if (stars <= 7)
                    return hits == 0 || hits >= 3;
                if (stars <= 9)
                    return hits == 0 || hits >= 4;
                return hits == 0 || hits >= 5;
            }
            default:
                return hits >= 2;
        }
    }
}
