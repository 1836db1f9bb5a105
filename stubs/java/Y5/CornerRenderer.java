// Stand-in for Blurry internal CornerRenderer (its Blur.of helper, plus Guava's checkEntryNotNull): only the members app/dispatch2/TaggedPayload.java and app/dispatch2/TaskRunnable.java call.
package Y5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class CornerRenderer {
    // Shrinks the picture by options.scale (filtered, which softens it), brings it back to the
    // requested size and lays the overlay colour over it.
    public static Bitmap blur(Context context, Bitmap source, l5.BlurOptions options) {
        int scale = Math.max(1, options.scale);
        int width = options.width > 0 ? options.width : source.getWidth();
        int height = options.height > 0 ? options.height : source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / scale), Math.max(1, height / scale), true);
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(options.overlayColor);
        return result;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key");
        }
        if (value == null) {
            throw new NullPointerException("null value for key " + key);
        }
    }
}
