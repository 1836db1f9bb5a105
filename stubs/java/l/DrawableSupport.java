// Stand-in for AppCompat internal DrawableSupport: only the members app/dispatch2/TaggedPayload.java calls.
package l;

public class DrawableSupport {
    public static void fixDrawable(android.graphics.drawable.Drawable p0) {
    }
}
