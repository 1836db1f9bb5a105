// Stand-in for AppCompat internal ImageTints: only the members app/dispatch2/TaggedPayload.java calls.
package U;

public class ImageTints {
    public static void setTintList(android.widget.ImageView p0, Object p1) {
    }

    public static void setTintMode(android.widget.ImageView p0, Object p1) {
    }
}
