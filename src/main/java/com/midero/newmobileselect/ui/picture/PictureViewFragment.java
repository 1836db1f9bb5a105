/*
 * Shows a list of images in a ViewPager under a toolbar whose title reads "current/total".
 * onCreateView reads the start index and URL list from the arguments, then inflates and checks the
 * root, toolbar and pager. It binds and styles the toolbar, attaches a MultiModePagerAdapter and
 * jumps to the start index. It then registers a page listener and sets the first title;
 * onCustomAction closes the activity for button code 2.
 */
package com.midero.newmobileselect.ui.picture;

import app.sellatix.PagePositionListener;
import app.sellatix.MultiModePagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import layout.PictureViewBinding;

import views.ViewFinder;

public class PictureViewFragment extends BaseFragment {
    public PictureViewBinding binding = null;

    /**
     * Zero-based page shown; the title displays it plus one.
     */
    public int index = 0;
    public ArrayList imageList = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // With a saved state, no view is built and null is returned.
        if (savedInstanceState != null) return null;

        Bundle arguments = this.getArguments();
        if (null != arguments) {
            index = arguments.getInt("BUNDLE_KEY_INDEX", 0);
            imageList = arguments.getStringArrayList("BUNDLE_KEY_IMG_LIST");
        }

        View inflate1 = inflater.inflate(2131492960, container, false);
        // i holds the ID under lookup so that the exception names the first missing view.
        int i = 2131296930;
        if ((RelativeLayout) ViewFinder.findChildViewById(inflate1, 2131296930) != null) {
            i = 2131297138;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate1, 2131297138);
            if (toolbar != null) {
                i = 2131297392;
                ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(inflate1, 2131297392);
                if (viewPager != null) {
                    binding = new PictureViewBinding((RelativeLayout) inflate1, toolbar, viewPager);

                    this.bindToolbar(toolbar, 6);

                    this.setToolbarStyle(null, 2);

                    MultiModePagerAdapter adapter = new MultiModePagerAdapter(this, this.getChildFragmentManager(), 2);
                    ((ViewPager) binding.viewPager).setAdapter(adapter);
                    ((ViewPager) binding.viewPager).setCurrentItem(index);

                    ((ViewPager) binding.viewPager).addOnPageChangeListener(new PagePositionListener(3, this));


                    this.updatePageIndicator();

                    return (RelativeLayout) binding.root;
                }
            }
        }
        // Thrown when the root, toolbar or pager is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate1.getResources().getResourceName(i)));
    }

    @Override
    public final boolean isNotEventDone() { return false; }

    @Override
    public final void onCustomAction(int buttonCode) {
        // Button code 2 from the toolbar finishes the hosting activity; other codes do nothing.
        if (2 == buttonCode) finishActivity();
    }

    public final void updatePageIndicator() {
        // Needs a non-null imageList; for example, index 2 with five images gives the title "3/5".
        setTitle(String.format(Locale.getDefault(), "%d/%d", index + 1, imageList.size()));
    }

}
