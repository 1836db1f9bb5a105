// Stand-in for Mobile Vision's Frame: one camera picture given to a detector.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

/**
 * Holds only a bitmap, without the metadata or image buffer that Mobile Vision's Frame carries.
 */
public class Frame {
    private Bitmap bitmap;

    private Frame() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap image) {
            frame.bitmap = image;
            return this;
        }

        public Frame build() {
            if (frame.bitmap == null) {
                throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
            }
            return frame;
        }
    }
}
