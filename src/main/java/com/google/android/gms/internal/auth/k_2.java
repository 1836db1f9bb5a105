package com.google.android.gms.internal.auth;

import app.lottery.model.GameInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The game-configuration registry: GameInfo per game code in n (a Hashtable filled at boot by
 * BaseActivity), the activity in m. The class also serves as the colour stops of a gradient
 * drawable (m the colours as int[], n the offsets as float[]).
 */
public final class k_2 {
    public static k_2 p = null;

    public Object m;
    public Object n;

    public k_2() {
        this.m = null;
        this.n = new Hashtable();
    }

    public k_2(List colors, List offsets) {
        int size = colors.size();
        int[] colorArray = new int[size];
        float[] offsetArray = new float[size];
        for (int index = 0; index < size; index++) {
            colorArray[index] = ((Integer) colors.get(index)).intValue();
            offsetArray[index] = ((Float) offsets.get(index)).floatValue();
        }
        this.m = colorArray;
        this.n = offsetArray;
    }

    public k_2(int startColor, int centerColor, int endColor) {
        this.m = new int[]{startColor, centerColor, endColor};
        this.n = new float[]{0.0f, 0.5f, 1.0f};
    }

    public k_2(int startColor, int endColor) {
        this.m = new int[]{startColor, endColor};
        this.n = new float[]{0.0f, 1.0f};
    }

    /** A value holder of the merged string-helper role: m the value, n the next holder. */
    public k_2(int kind, boolean unused) {
        this.m = null;
        this.n = null;
    }

    public static k_2 F() {
        if (p == null) {
            p = new k_2();
        }
        return p;
    }

    /** The game with that code, or null. */
    public final GameInfo E(int gameCode) {
        return (GameInfo) ((Hashtable) this.n).get(Integer.valueOf(gameCode));
    }

    /** The numbers from first to last, both included. */
    public static ArrayList A(int first, int last) {
        ArrayList list = new ArrayList();
        for (int value = first; value <= last; value++) {
            list.add(Integer.valueOf(value));
        }
        return list;
    }

    public static ArrayList B(int... values) {
        ArrayList list = new ArrayList();
        for (int value : values) {
            list.add(Integer.valueOf(value));
        }
        return list;
    }

    /** The standard multiples offered for a bet. */
    public static ArrayList y() {
        return z(1, 2, 3, 4, 5, 6, 8, 10, 12, 20, 50);
    }

    public static ArrayList z(int... values) {
        return B(values);
    }

    /** Flow collection entry of the merged library role; no such flow is built by this app. */
    public Object o(Object collector, Object continuation) {
        return null;
    }
}
