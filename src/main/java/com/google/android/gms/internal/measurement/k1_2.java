package com.google.android.gms.internal.measurement;

/** The app's shared number helpers (edit-type check, lerp). */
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
}
