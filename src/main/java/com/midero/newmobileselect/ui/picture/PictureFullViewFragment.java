/*
 * Shows one image full screen in a zoomable PhotoView. onCreateView reads the image URL from the
 * fragment arguments and inflates the layout. It then checks that the photo view and the
 * RelativeLayout root exist, wraps them in an ImageLoadRequest and starts ImageLoader on the URL.
 */
package com.midero.newmobileselect.ui.picture;

import app.ui.MultiListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.midero.newmobileselect.ui.base.BaseFragment;

import app.net.AppUtils;

import holder.ImageLoadRequest;

import views.ViewFinder;

import image.ImageLoader;

public class PictureFullViewFragment extends BaseFragment {
    public ImageLoadRequest binding = null;

    public String imageUrl = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // When a saved state is present, no view is built and null is returned.
        if (savedInstanceState != null) return null;

        Bundle arguments = this.getArguments();
        if (null != arguments) {
            arguments.getInt("BUNDLE_KEY_INDEX", 0);
            // A missing URL key becomes an empty string, which is still passed to the loader.
            imageUrl = arguments.getString("BUNDLE_KEY_IMG_URL", "");
        }

        View inflate1 = inflater.inflate(2131492959, container, false);
        // i tracks the ID being looked up so that the exception names whichever view is missing.
        int i = 2131296902;
        PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(inflate1, 2131296902);
        if (photoView != null) {
            i = 2131296930;
            if ((RelativeLayout) ViewFinder.findChildViewById(inflate1, 2131296930) != null) {
                this.binding = new ImageLoadRequest((RelativeLayout) inflate1, photoView);

                ImageLoader.getInstance().loadImage(imageUrl, (PhotoView) binding.photoView, new MultiListener(4, this));

                return (RelativeLayout) binding.root;
            }
        }
        // Thrown when either required view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate1.getResources().getResourceName(i)));
    }
}
