package app.util;

import android.graphics.Bitmap;

/** Told the bitmap an image load produced. */
public interface BitmapCallback {
    void onBitMapResult(Bitmap bitmap);
}
