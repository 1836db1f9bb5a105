/*
 * Opens the member-info screen by copying four login extras from the launching intent into a new
 * MemberInfoFragment's arguments and showing it through fragmentNavigator.
 */
package com.midero.newmobileselect.ui.more;

import app.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MemberInfoActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String account = null;
        String userName = null;
        boolean keepAccount = false;
        boolean keepStatus = false;
        // With no extras the strings stay null and the flags false; with extras, a missing string
        // key gives "" instead, so the fragment can receive either null or an empty string.
        if(bundle != null){
            account = bundle.getString("BUNDLE_KEY_LOGIN_ACCOUNT", "");
            userName = bundle.getString("BUNDLE_KEY_LOGIN_INFO", "");
            keepAccount = bundle.getBoolean("BUNDLE_KEY_KEEP_ACCOUNT", false);
            keepStatus = bundle.getBoolean("BUNDLE_KEY_KEEP_STATUS", false);
        }
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("BUNDLE_KEY_LOGIN_ACCOUNT", account);
        fragmentBundle.putString("BUNDLE_KEY_LOGIN_INFO", userName);
        fragmentBundle.putBoolean("BUNDLE_KEY_KEEP_ACCOUNT", keepAccount);
        fragmentBundle.putBoolean("BUNDLE_KEY_KEEP_STATUS", keepStatus);
        Fragment memberInfoFragment = new MemberInfoFragment();
        memberInfoFragment.setArguments(fragmentBundle);

        fragmentNavigator.show(memberInfoFragment);
    }
}
