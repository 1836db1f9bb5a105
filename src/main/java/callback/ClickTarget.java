package callback;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.picker.ActionListener;

import app.net.DialogCallback;

/**
 * A callback that only marks its owner as attached (a non-null value counts) and, on a dialog
 * button, closes the dialog. As a click, number-sheet or image-load listener it does nothing. The kind tells the places that create it apart.
 */
public final class ClickTarget implements DialogCallback, ActionListener, View.OnClickListener, ImageLoadingListener {
    public final int kind;

    public ClickTarget(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
