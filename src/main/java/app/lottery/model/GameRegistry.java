package app.lottery.model;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The game-configuration registry: GameInfo per game code in second (a Hashtable filled at boot by
 * BaseActivity), the activity in first. The class also serves as the colour stops of a gradient
 * drawable (first the colours as int[], second the offsets as float[]) and as a linked value
 * holder of a string helper (first the value, second the next holder).
 */
public final class GameRegistry {
    public static GameRegistry instance = null;

    public Object first;
    public Object second;

    public GameRegistry() {
        this.first = null;
        this.second = new Hashtable();
    }

    public GameRegistry(List colors, List offsets) {
        int size = colors.size();
        int[] colorArray = new int[size];
        float[] offsetArray = new float[size];
        for (int index = 0; index < size; index++) {
            colorArray[index] = ((Integer) colors.get(index)).intValue();
            offsetArray[index] = ((Float) offsets.get(index)).floatValue();
        }
        this.first = colorArray;
        this.second = offsetArray;
    }

    public GameRegistry(int startColor, int centerColor, int endColor) {
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    public GameRegistry(int startColor, int endColor) {
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0f, 1.0f};
    }

    /** A value holder of the merged string-helper role: first the value, second the next holder. */
    public GameRegistry(int kind, boolean unused) {
        this.first = null;
        this.second = null;
    }

    public static GameRegistry getInstance() {
        if (instance == null) {
            instance = new GameRegistry();
        }
        return instance;
    }

    /** The game with that code, or null. */
    public final GameInfo getGame(int gameCode) {
        return (GameInfo) ((Hashtable) this.second).get(Integer.valueOf(gameCode));
    }

    /** The numbers from first to last, both included. */
    public static ArrayList range(int first, int last) {
        ArrayList list = new ArrayList();
        for (int value = first; value <= last; value++) {
            list.add(Integer.valueOf(value));
        }
        return list;
    }

    public static ArrayList listOf(int... values) {
        ArrayList list = new ArrayList();
        for (int value : values) {
            list.add(Integer.valueOf(value));
        }
        return list;
    }

    /** The standard multiples offered for a bet. */
    public static ArrayList standardMultiples() {
        return multiples(1, 2, 3, 4, 5, 6, 8, 10, 12, 20, 50);
    }

    public static ArrayList multiples(int... values) {
        return listOf(values);
    }

    /** Flow collection entry of the merged library role; no such flow is built by this app. */
    public Object collect(Object collector, Object continuation) {
        return null;
    }
}
