package cloudbackup;

/**
 * One row of the jackpot-notification settings: the game, its jackpot amount and whether the
 * member wants to be told when it is reached.
 */
public final class JackpotItem {

    public final int gameType;
    public double amount = 0.0;
    public boolean notify = false;

    public JackpotItem(int gameType) {
        this.gameType = gameType;
    }
}
