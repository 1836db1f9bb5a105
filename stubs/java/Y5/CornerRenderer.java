// Stand-in for library internal CornerRenderer: only the members app/dispatch2/TaggedPayload.java and app/dispatch2/TaskRunnable.java calls.
package Y5;

public class CornerRenderer {
    public static android.graphics.Bitmap blur(android.content.Context p0, android.graphics.Bitmap p1, l5.BlurOptions p2) {
        return null;
    }

    public static void checkEntryNotNull(Object p0, Object p1) {
    }
}
