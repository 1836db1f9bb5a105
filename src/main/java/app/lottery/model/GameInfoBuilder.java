/*
 * Holds one game's settings in public fields that the caller sets directly before calling build.
 * Unset fields keep Java defaults: null lists, 0 and false. GameInfo tolerates null for the lists
 * it tests. Each build creates a new GameInfo that shares this builder's list objects, so reusing
 * the builder for another game needs fresh lists.
 */
package app.lottery.model;

import java.util.ArrayList;

/** Collects one game's bet configuration at boot (BaseActivity) and builds its GameInfo. */
public final class GameInfoBuilder {
    public int gameCode;
    public String gameName;
    public ArrayList numberRange;
    public ArrayList secondRange;
    public ArrayList multiSelectCounts;
    public ArrayList amounts;
    public ArrayList multiples;
    public ArrayList options;
    public ArrayList extraOptions;
    public ArrayList sizeOptions;
    public ArrayList orderOptions;
    public ArrayList groupSizes;
    public int pickCount;
    public int secondPickCount;
    public int maxPick;
    public int secondMaxPick;
    public int groupLimit;
    public int secondGroupLimit;
    public int maxBetCount;
    public boolean quickPickEnabled;
    public boolean multipleEnabled;
    public boolean bankerEnabled;
    public boolean wheelEnabled;
    public boolean tailEnabled;
    public boolean randomEnabled;
    public boolean singleColorBall;
    public boolean groupSizeEnabled;
    public int mainBallRes;
    public int secondBallRes;
    public int inactiveBallRes;
    public int mainIconRes;
    public int secondIconRes;
    public int inactiveIconRes;
    public int defaultIconRes;

    /**
     * Can be called more than once. Each result copies the current ints and booleans but shares
     * the current lists.
     */
    public GameInfo build() {
        return new GameInfo(this);
    }
}
