// Stand-in for AppCompat internal TintManager: only the members app/dispatch2/TaggedPayload.java calls.
package l;

public class TintManager {
    public static void tintDrawable(android.graphics.drawable.Drawable p0, androidx.appcompat.widget.TintInfo p1, int[] p2) {
    }
}
