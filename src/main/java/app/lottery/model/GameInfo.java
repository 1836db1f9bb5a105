/*
 * Turns one GameInfoBuilder's values into a game record that the rest of the app reads. The
 * constructor copies each builder field once, then fills many alias fields from those copies. It
 * also derives a few values: the ends of the number ranges, the multiplier items, the composite
 * flag and the tab memberships. The has… methods test the same lists. Every field except selected
 * is final, but the lists are the builder's own list objects, not copies, so a later change to a
 * list through the builder or a screen shows up under every alias at once.
 */
package app.lottery.model;

import java.util.ArrayList;

/**
 * One game's bet configuration, built at boot by GameInfoBuilder and kept in the GameRegistry by
 * game code. Screens read the same values under several names.
 */
public class GameInfo {
    /**
     * The games in screen order. Screens list the first nine; the order of the remaining
     * registered games is not known from the code.
     */
    public static final int[] GAME_IDS = {5134, 5118, 9999, 5120, 5290, 1102, 2108, 2109, 5122, 1197, 1121};
    /**
     * gameCodes and GAME_CODES are the same array object as GAME_IDS, so writing an element
     * through any of the three names changes all of them.
     */
    public static final int[] gameCodes = GAME_IDS;
    public static final int[] GAME_CODES = GAME_IDS;

    /**
     * code, id, type, gameId and gameType all receive this same value, and getGameType returns it
     * too.
     */
    public final int gameCode;
    public final int code;
    public final int id;
    public final int type;
    public final String gameName;
    public final String name;
    /**
     * Its last element is read as the highest zone-one number and its first as the lowest. The
     * list should therefore ascend, as GameRegistry.range(1, 49) does, and it must hold Integer
     * elements or the constructor's casts throw ClassCastException.
     */
    public final ArrayList numberRange;
    /**
     * Its last element becomes zoneTwoMaxNumber, and getZoneTwoNumbers, zoneTwoRange and
     * getZoneTwoRule return this list.
     */
    public final ArrayList secondRange;
    public final ArrayList multiSelectCounts;
    public final ArrayList amounts;
    /**
     * The raw multiple values. The constructor wraps each one in a SelectableItem in multipliers,
     * and hasMultipliers tests this list.
     */
    public final ArrayList multiples;
    /**
     * Read also as zoneOneList, playTypes, zones and playMethods. A non-empty list with
     * extraOptions null makes the game composite.
     */
    public final ArrayList options;
    public final ArrayList extraOptions;
    public final ArrayList sizeOptions;
    public final ArrayList orderOptions;
    public final ArrayList groupSizes;
    public final int pickCount;
    public final int secondPickCount;
    public final int maxPick;
    public final int secondMaxPick;
    public final int groupLimit;
    public final int secondGroupLimit;
    /**
     * Copied into unitPrice and price, so the builder's maxBetCount is the value screens read
     * under those names.
     */
    public final int maxBetCount;
    /**
     * Together with a nonzero mainBallRes, this decides first-tab membership; it is also read as
     * supportsQuickPick.
     */
    public final boolean quickPickEnabled;
    public final boolean multipleEnabled;
    public final boolean bankerEnabled;
    public final boolean wheelEnabled;
    public final boolean tailEnabled;
    public final boolean randomEnabled;
    public final boolean singleColorBall;
    public final boolean groupSizeEnabled;
    /**
     * 0 means no drawable was given, which keeps the game out of the first tab. It is also read as
     * backgroundRes, backgroundResId and numberBackgroundRes.
     */
    public final int mainBallRes;
    public final int secondBallRes;
    public final int inactiveBallRes;
    /**
     * Also read as iconRes, iconResId, winIconRes and logoRes.
     */
    public final int mainIconRes;
    public final int secondIconRes;
    public final int inactiveIconRes;
    public final int defaultIconRes;

    // The names the screens read, each taken from the builder values above.
    public final int gameId;
    public final int gameType;
    public final int iconRes;
    public final int iconResId;
    public final int winIconRes;
    public final int logoRes;
    public final int altLogoRes;
    public final boolean useAltLogo;
    public final int backgroundRes;
    public final int backgroundResId;
    public final int numberBackgroundRes;
    public final ArrayList zoneOneList;
    public final ArrayList numbers;
    public final ArrayList zoneTwoList;
    public final ArrayList specialNumbers;
    public final int zoneOneMaxNumber;
    public final int zoneOneMinIndex;
    public final int zoneTwoMaxNumber;
    public final int positionCount;
    /** The prize option a check starts on: the first. */
    public final int defaultWinIndex = 0;
    public final int zoneOneBase;
    public final int zoneTwoBase;
    public final int zoneOneCount;
    public final int zoneOnePickCount;
    public final int zoneOneDrawCount;
    public final int numberCount;
    public final int defaultSelectCount;
    public final int minSelectCount;
    public final int drawCount;
    public final int zoneTwoCount;
    public final int zoneTwoPickCount;
    public final int zoneTwoDrawCount;
    public final int zoneTwoMinCount;
    public final int specialCount;
    public final int specialPickCount;
    public final int maxSelect;
    public final int maxSelectCount;
    public final int zoneOneMaxCount;
    public final int numberLimit;
    public final int zoneTwoMaxCount;
    public final int zoneTwoLimit;
    public final ArrayList multiDraws;
    public final ArrayList multiDrawList;
    public final ArrayList multiDrawOptions;
    public final ArrayList betAmounts;
    public final ArrayList drawPrizes;
    public final ArrayList multipliers;
    public final ArrayList playTypes;
    public final ArrayList zones;
    public final ArrayList defaultZones;
    public final ArrayList playMethods;
    public final ArrayList superNumbers;
    public final ArrayList superNumberOptions;
    public final ArrayList bigSmallItems;
    public final ArrayList bigSmallOptions;
    public final ArrayList oddEvenItems;
    public final ArrayList oddEvenOptions;
    /** The price of one bet. */
    public final int unitPrice;
    public final int price;
    public final boolean supportsQuickPick;
    public final boolean compositeBet;
    public final boolean hasFutureDraw;
    public final boolean supportsNextDraw;
    public final boolean nextDrawAvailable;
    public final boolean inFirstTab;
    public final boolean inSecondTab;
    public final boolean inThirdTab;
    public final boolean inFourthTabPrimary;
    public final boolean inFourthTabSecondary;
    /**
     * The only non-final field. It starts true when numberRange has at least one number, and
     * screens may change it afterwards.
     */
    public boolean selected;

    /**
     * Ints and booleans are copied at this moment, so later builder changes to them do not reach
     * this object. List fields are shared, so changes to their contents do.
     */
    public GameInfo(GameInfoBuilder builder) {
        this.gameCode = builder.gameCode;
        this.code = builder.gameCode;
        this.id = builder.gameCode;
        this.type = builder.gameCode;
        this.gameName = builder.gameName;
        this.name = builder.gameName;
        this.numberRange = builder.numberRange;
        this.secondRange = builder.secondRange;
        this.multiSelectCounts = builder.multiSelectCounts;
        this.amounts = builder.amounts;
        this.multiples = builder.multiples;
        this.options = builder.options;
        this.extraOptions = builder.extraOptions;
        this.sizeOptions = builder.sizeOptions;
        this.orderOptions = builder.orderOptions;
        this.groupSizes = builder.groupSizes;
        this.pickCount = builder.pickCount;
        this.secondPickCount = builder.secondPickCount;
        this.maxPick = builder.maxPick;
        this.secondMaxPick = builder.secondMaxPick;
        this.groupLimit = builder.groupLimit;
        this.secondGroupLimit = builder.secondGroupLimit;
        this.maxBetCount = builder.maxBetCount;
        this.quickPickEnabled = builder.quickPickEnabled;
        this.multipleEnabled = builder.multipleEnabled;
        this.bankerEnabled = builder.bankerEnabled;
        this.wheelEnabled = builder.wheelEnabled;
        this.tailEnabled = builder.tailEnabled;
        this.randomEnabled = builder.randomEnabled;
        this.singleColorBall = builder.singleColorBall;
        this.groupSizeEnabled = builder.groupSizeEnabled;
        this.mainBallRes = builder.mainBallRes;
        this.secondBallRes = builder.secondBallRes;
        this.inactiveBallRes = builder.inactiveBallRes;
        this.mainIconRes = builder.mainIconRes;
        this.secondIconRes = builder.secondIconRes;
        this.inactiveIconRes = builder.inactiveIconRes;
        this.defaultIconRes = builder.defaultIconRes;
        // The aliases are read from this object's own fields after the copy above, so each alias
        // equals the value of the field it names.
        this.gameId = this.gameCode;
        this.gameType = this.gameCode;
        this.iconRes = this.mainIconRes;
        this.iconResId = this.mainIconRes;
        this.winIconRes = this.mainIconRes;
        this.logoRes = this.mainIconRes;
        this.altLogoRes = this.secondIconRes;
        this.useAltLogo = this.singleColorBall;
        this.backgroundRes = this.mainBallRes;
        this.backgroundResId = this.mainBallRes;
        this.numberBackgroundRes = this.mainBallRes;
        this.zoneOneList = this.options;
        this.numbers = this.numberRange;
        this.specialNumbers = this.secondRange;
        // Example: with numberRange = range(1, 49), zoneOneMaxNumber is 49 and zoneOneMinIndex is
        // 1. A null or empty list gives 0 for both.
        this.zoneOneMaxNumber = this.numberRange == null || this.numberRange.isEmpty() ? 0
                : ((Integer) this.numberRange.get(this.numberRange.size() - 1)).intValue();
        this.zoneOneMinIndex = this.numberRange == null || this.numberRange.isEmpty() ? 0
                : ((Integer) this.numberRange.get(0)).intValue();
        // A game with no second zone, whose secondRange is null or empty, gets 0 here.
        this.zoneTwoMaxNumber = this.secondRange == null || this.secondRange.isEmpty() ? 0
                : ((Integer) this.secondRange.get(this.secondRange.size() - 1)).intValue();
        // pickCount is fanned out to ten names and secondPickCount to eight, so all of them stay
        // equal.
        this.positionCount = this.pickCount;
        this.zoneOneBase = this.pickCount;
        this.zoneTwoBase = this.secondPickCount;
        this.zoneOneCount = this.pickCount;
        this.zoneOnePickCount = this.pickCount;
        this.zoneOneDrawCount = this.pickCount;
        this.numberCount = this.pickCount;
        this.defaultSelectCount = this.pickCount;
        this.minSelectCount = this.pickCount;
        this.drawCount = this.pickCount;
        this.zoneTwoCount = this.secondPickCount;
        this.zoneTwoPickCount = this.secondPickCount;
        this.zoneTwoDrawCount = this.secondPickCount;
        this.zoneTwoMinCount = this.secondPickCount;
        this.specialCount = this.secondPickCount;
        this.specialPickCount = this.secondPickCount;
        // maxPick feeds four names and secondMaxPick feeds two.
        this.maxSelect = this.maxPick;
        this.maxSelectCount = this.maxPick;
        this.zoneOneMaxCount = this.maxPick;
        this.numberLimit = this.maxPick;
        this.zoneTwoMaxCount = this.secondMaxPick;
        this.zoneTwoLimit = this.secondMaxPick;
        this.multiDraws = this.multiSelectCounts;
        this.multiDrawList = this.multiSelectCounts;
        this.multiDrawOptions = this.multiSelectCounts;
        this.betAmounts = this.amounts;
        // A banker bet's count is the last number of zone one less the bankers (BetSlip.calcPrize).
        this.drawPrizes = this.numberRange;
        // This list is always created, even when empty. Example: standardMultiples() gives 1, 2,
        // 3, 4, 5, 6, 8, 10, 12, 20 and 50, which become eleven unselected items with text and
        // value "1" through "50".
        this.multipliers = new ArrayList();
        if (this.multiples != null) {
            for (Object multiple : this.multiples) {
                this.multipliers.add(new SelectableItem(String.valueOf(multiple), String.valueOf(multiple), false));
            }
        }
        // zoneTwoList is the multiplier list and not secondRange, so hasZoneTwo reports whether
        // there are multiples.
        this.zoneTwoList = this.multipliers;
        this.playTypes = this.options;
        this.zones = this.options;
        // The composite screen reads these as zone ids (Integer), unlike the options above.
        this.defaultZones = this.groupSizes;
        this.playMethods = this.options;
        this.superNumbers = this.extraOptions;
        this.superNumberOptions = this.extraOptions;
        this.bigSmallItems = this.sizeOptions;
        this.bigSmallOptions = this.sizeOptions;
        this.oddEvenItems = this.orderOptions;
        this.oddEvenOptions = this.orderOptions;
        this.unitPrice = this.maxBetCount;
        this.price = this.maxBetCount;
        this.supportsQuickPick = this.quickPickEnabled;
        // The composite screen plays each option as a zone needing that many numbers: the games
        // whose only options are such play methods (5122, 1121, 1197), not 1102 with its extras.
        this.compositeBet = this.options != null && !this.options.isEmpty() && this.extraOptions == null;
        // randomEnabled is copied to three names.
        this.hasFutureDraw = this.randomEnabled;
        this.supportsNextDraw = this.randomEnabled;
        this.nextDrawAvailable = this.randomEnabled;
        // Tab 0 (general bet) needs a number sheet, so a game without ball drawables stays out;
        // tab 1 (happy meal) lists the games that have meal amounts.
        this.inFirstTab = this.quickPickEnabled && this.mainBallRes != 0;
        // A null or empty amounts list keeps the game out of the second tab.
        this.inSecondTab = this.amounts != null && !this.amounts.isEmpty();
        this.inThirdTab = this.wheelEnabled;
        this.inFourthTabPrimary = this.tailEnabled;
        // Tab 3's second row (four game slots) adds the composite games to the full-meal ones.
        this.inFourthTabSecondary = !this.tailEnabled && this.compositeBet;
        this.selected = this.numberRange != null && !this.numberRange.isEmpty();
    }

    /**
     * Returns the same value as gameCode and every other code alias.
     */
    public final int getGameType() {
        return this.gameCode;
    }

    /**
     * Returns the list object itself, which may be null. getAllNumbers, zoneOneRange,
     * getZoneOneRule and getZoneConfig return the same list.
     */
    public final ArrayList getZoneOneNumbers() {
        return this.numberRange;
    }

    public final ArrayList getAllNumbers() {
        return this.numberRange;
    }

    public final ArrayList zoneOneRange() {
        return this.numberRange;
    }

    public final ArrayList getZoneOneRule() {
        return this.numberRange;
    }

    public final ArrayList getZoneConfig() {
        return this.numberRange;
    }

    /**
     * May be null for games without a second zone.
     */
    public final ArrayList getZoneTwoNumbers() {
        return this.secondRange;
    }

    public final ArrayList zoneTwoRange() {
        return this.secondRange;
    }

    public final ArrayList getZoneTwoRule() {
        return this.secondRange;
    }

    /**
     * zoneOneList is options, so this returns the same result as hasPlayTypes.
     */
    public final boolean hasZoneOne() {
        return this.zoneOneList != null && !this.zoneOneList.isEmpty();
    }

    /**
     * multipliers is never null, so this is true exactly when multiples had at least one value.
     */
    public final boolean hasZoneTwo() {
        return this.zoneTwoList != null && !this.zoneTwoList.isEmpty();
    }

    public final boolean hasMultipliers() {
        return this.multiples != null && !this.multiples.isEmpty();
    }

    /**
     * Delegates to hasMultipliers, as hasPlayMethods and hasOptions delegate to hasPlayTypes.
     */
    public final boolean hasMultiplier() {
        return hasMultipliers();
    }

    public final boolean hasPlayTypes() {
        return this.options != null && !this.options.isEmpty();
    }

    public final boolean hasPlayMethods() {
        return hasPlayTypes();
    }

    public final boolean hasOptions() {
        return hasPlayTypes();
    }
}
