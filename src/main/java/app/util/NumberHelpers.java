package app.util;

/** The app's shared number helpers (edit-type check, lerp). */
public final class NumberHelpers {
    private NumberHelpers() {
    }

    /** Edit type 2 is a composite bet; every other value is a general bet (1). */
    public static int knownEditType(int editType) {
        return editType == 2 ? 2 : 1;
    }

    /** (a - b) * c + d, e.g. the linear interpolation (to - from) * progress + from. */
    public static float lerp(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
