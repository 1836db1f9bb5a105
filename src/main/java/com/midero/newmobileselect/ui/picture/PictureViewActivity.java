/*
 * Copies the start index and image URL list from the launching intent into a new
 * PictureViewFragment's arguments, then shows that fragment through fragmentNavigator.
 */
package com.midero.newmobileselect.ui.picture;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class PictureViewActivity extends BaseActivity {
    @Override
    public final void initFragments() {

        Bundle arguments = getIntent().getExtras();
        // Without intent extras, the fragment gets index 0 and a null list.
        int currentIndex = 0;
        ArrayList<String> imageList = null;
        if (arguments != null) {
            currentIndex = arguments.getInt("BUNDLE_KEY_INDEX", 0);
            imageList = arguments.getStringArrayList("BUNDLE_KEY_IMG_LIST");
        }

        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_INDEX", currentIndex);
        args.putStringArrayList("BUNDLE_KEY_IMG_LIST", imageList);
        Fragment fragment = new PictureViewFragment();
        fragment.setArguments(args);


        fragmentNavigator.showFragment(fragment);
    }

}
