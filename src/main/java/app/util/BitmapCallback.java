package app.util;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Told the bitmap an image load produced. As an image-loader listener it hands on only the
 * completed load; start, failure and cancel change nothing.
 */
public interface BitmapCallback extends ImageLoadingListener {
    void onBitMapResult(Bitmap bitmap);

    @Override
    default void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        onBitMapResult(loadedImage);
    }

    @Override
    default void onLoadingCancelled(String imageUri, View view) {
    }
}
