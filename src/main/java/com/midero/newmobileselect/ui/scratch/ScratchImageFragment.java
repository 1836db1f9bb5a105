/*
 * Shows one scratch-game image in the detail pager and passes taps on it to the owning detail
 * fragment. onCreateView loads imageUrl into the image view through Universal Image Loader and
 * listens for clicks on the overlay layout. onClick follows clickListener's target, a pager
 * adapter, to its source ScratchDetailFragment. It then opens the picture viewer at this page's
 * position and logs an analytics event with the game name added. This class never assigns
 * position, imageUrl or clickListener.
 */
package com.midero.newmobileselect.ui.scratch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sellatix.MultiModePagerAdapter;
import app.net.AppUtils;
import app.ui.MultiListener;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;

import image.ImageLoader;


import views.ViewFinder;

public class ScratchImageFragment extends BaseFragment {

    public ImageLoader binding = null;
    public int position = 0;
    public String imageUrl = null;
    /**
     * Taps do nothing while this is null.
     */
    public MultiListener clickListener = null;

    // 找不到必要的 View 時丟出例外
    private static View requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             final ViewGroup parent, final Bundle savedInstanceState) {

        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
        // On a restore no view is built and binding stays null.
        if (savedInstanceState != null)
            return null;

        View contentView = inflater.inflate(R.layout.fragment_scratch_image, parent, false);
        ImageView imageView = (ImageView) requireView(contentView, 2131296669);
        RelativeLayout clickLayout = (RelativeLayout) requireView(contentView, R.id.taintLayout);
        // Wraps the root, the image view and the overlay layout so later code reaches them through
        // binding.
        this.binding = new ImageLoader((RelativeLayout) contentView, imageView, clickLayout, 23, false);

        // 顯示圖片
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(this.imageUrl, (ImageView) this.binding.imageView, new MultiListener(18, this));

        // 設定 Click Listener
        ((RelativeLayout) this.binding.clickLayout).setOnClickListener(this);

        return (RelativeLayout) this.binding.root;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.taintLayout) {
            if (this.clickListener != null) {
                int position = this.position;
                // The casts require the target to be a MultiModePagerAdapter whose source is a
                // ScratchDetailFragment; any other type throws ClassCastException.
                MultiModePagerAdapter adapter = (MultiModePagerAdapter) this.clickListener.target;
                ScratchDetailFragment fragment = (ScratchDetailFragment) adapter.source;
                fragment.openPictureViewer(position, fragment.record.getImageUrls());

                // Cloned so that appending the game name leaves the shared AppUtils array
                // unchanged.
                String[] labels = AppUtils.imageClickEvent.clone();
                labels[2] = labels[2] + ((ScratchDetailFragment) adapter.source).record.getName();
                AppUtils.logAnalyticsEvent(labels);
            }
        }
    }
}
