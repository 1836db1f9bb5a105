/*
 * Displays a single banner card: it inflates a card with a rounded image and loads the image URL
 * taken from the banner's JSON. On a tap it chooses an action from the banner type and runs it on
 * the HomeFragment reached through the presenter's pager adapter. It then logs an analytics event
 * carrying the banner title. The banner field must be set before the view is created, and the
 * presenter before any tap, or the tap does nothing.
 */
package com.midero.newmobileselect.ui.home.home;

import app.dispatch.TaggedDispatcher;
import app.core.ChooseBetBinding;
import app.home.BannerHolder;
import image.ImageLoader;
import app.home.listeners.TaggedDelegate;
import app.lottery.model.BetSlip;
import app.sellatix.MultiModePagerAdapter;
import scheme.ShapeDrawCallback;
import app.net.AppUtils;
import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeBannerFragment extends BaseFragment {

    /**
     * Created in onCreateView and read back in the same method for the image target, the click
     * target and the returned root.
     */
    public ChooseBetBinding binding = null;

    /**
     * Used here only in the click log message.
     */
    public int position = 0;

    /**
     * Dereferenced without a null check in onCreateView and onClick, so it must be assigned before
     * either runs.
     */
    public BetSlip banner = null;

    /**
     * A null presenter makes taps a no-op. Its target is cast to MultiModePagerAdapter, whose
     * holder leads to the HomeFragment.
     */
    public TaggedDelegate presenter = null;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        View ret = null;
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
        // When the fragment is restored from saved state no view is built, and null is returned.
        if (savedInstanceState == null) {

            View view = inflater.inflate(R.layout.fragment_home_banner_item,
                    container, false);
            CardView cardView = (CardView) ViewFinder.findView(view,
                    R.id.f_banner_root);
            if (cardView != null) {
                RoundedImageView imageView = (RoundedImageView) ViewFinder.findView(view,
                        R.id.f_banner_image);
                if (imageView != null) {

                    // Wraps the root, the card and the image. The values 22 and false are passed
                    // through unchanged.
                    binding = new ChooseBetBinding((RelativeLayout) view,
                            cardView, imageView, 22, false);

                    JSONObject v_json = banner.json;
                    // A null JSON object or a missing or JSON-null imageUrl key gives a null URL
                    // to the image loader.
                    String v_imgUrl = v_json != null && !v_json.isNull("imageUrl")
                            ? v_json.optString("imageUrl") : null;
                    ImageLoader.getInstance()
                            .load(v_imgUrl, (RoundedImageView) binding.secondView,
                                    new TaggedDispatcher(29, this));
                    ((CardView) binding.firstView).setOnClickListener(this);

                    ret = (RelativeLayout) binding.rootView;

                } else {
                    // A missing view throws with its resource name, for example the name of
                    // f_banner_image when only the image is absent.
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.f_banner_image)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.f_banner_root)));
            }
        }
        return ret;
    }

    @Override
    public final void onClick(View v) {
        int v_vId = v.getId();
        // Only the banner root id is handled; clicks from other views fall through.
        switch (v_vId) {

            // 首頁 Banner
            case R.id.f_banner_root: {
                if (presenter != null) {
                    int v_position = position;
                    BetSlip v_banner = banner;
                    AppUtils.logDebug("onClickBanner " + v_position);
                    int v_bannerType = v_banner.getType();
                    MultiModePagerAdapter v_adapter = (MultiModePagerAdapter) presenter.target;
                    // Type 2 opens a route, types 1, 3 and 5 open a web page titled from
                    // bannerTitle, and type 4 opens a one-image gallery at index 0. Any other type
                    // navigates nowhere, but the analytics event below is still logged.
                    if (v_bannerType == 2) {
                        ((HomeFragment) ((BannerHolder) v_adapter.holder).fragment)
                                .openRoute(new ShapeDrawCallback(v_banner.getTargetUrl()));
                    } else if (v_banner.getType() == 1 || v_banner.getType() == 3
                            || v_banner.getType() == 5) {
                        BaseFragment v_fragment = (HomeFragment) ((BannerHolder) v_adapter.holder).fragment;
                        String v_url = v_banner.getTargetUrl();
                        JSONObject v_json = v_banner.json;
                        v_fragment.openWebPage(v_url, v_json != null && !v_json.isNull("bannerTitle")
                                ? v_json.optString("bannerTitle") : null);
                    } else if (v_banner.getType() == 4) {
                        ArrayList<String> v_urls = new ArrayList<>();
                        v_urls.add(v_banner.getTargetUrl());
                        ((HomeFragment) ((BannerHolder) v_adapter.holder).fragment)
                                .showImageGallery(0, v_urls);
                    }
                    // The shared label array is cloned so the appended title never changes it for
                    // later clicks.
                    String[] v_analyticsParams = AppUtils.bannerClickLabels.clone();
                    JSONObject v_json = v_banner.json;
                    // Java string concatenation turns a null title into the text "null", so a
                    // label "A" with no bannerTitle becomes "Anull".
                    v_analyticsParams[2] = v_analyticsParams[2] + (v_json != null && !v_json.isNull("bannerTitle")
                                    ? v_json.optString("bannerTitle") : null);
                    AppUtils.logAnalyticsTriple(v_analyticsParams);
                }
                break;
            }
        }
    }
}
