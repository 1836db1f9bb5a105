package com.google.android.gms.internal.measurement;

/** The app's shared string and number helpers (outlined concatenation, edit-type check, lerp). */
public final class k1_2 {
    private k1_2() {
    }

    /** Edit type 2 is a composite bet; every other value is a general bet (1). */
    public static int a(int editType) {
        return editType == 2 ? 2 : 1;
    }

    /** (a - b) * c + d, e.g. the linear interpolation (to - from) * progress + from. */
    public static float e(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static String i(String text, int value) {
        return text + value;
    }

    public static String j(String first, String second) {
        return first + second;
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }

    public static String s(String first, String second) {
        return first + second;
    }
}
