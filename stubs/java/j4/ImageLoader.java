// Stand-in for AppCompat internal ImageLoader: only the members app/dispatch2/TaggedPayload.java calls.
package j4;

public class ImageLoader {
    public Object wrapped;

    public Object getColorStateList(int p0) {
        return null;
    }

    public static ImageLoader obtainStyled(android.content.Context p0, android.util.AttributeSet p1, int[] p2, int p3) {
        return null;
    }

    public void recycle() {
    }
}
