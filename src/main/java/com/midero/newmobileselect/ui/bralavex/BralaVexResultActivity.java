/*
 * Relays three string extras, the lotto record list, last number and last number list, from the
 * launching intent into a new argument bundle for BralaVexResultFragment, then pushes that
 * fragment through fragmentNavigator. A missing extra, or no extras at all, becomes an empty
 * string, which the fragment treats as absent data.
 */
package com.midero.newmobileselect.ui.bralavex;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Host for BralaVexResultFragment that copies the three result strings from the intent into
 * fresh fragment arguments.
 */
public class BralaVexResultActivity extends BaseActivity
{
    /* =========================================================
     *
     *                      Lifecycle
     *
     * ========================================================= */

    @Override
    public final void initFragments()
    {
        Bundle argData = getIntent().getExtras();

        String lottoRecordList;
        String lastNumber;
        String lastNumberList;

        lottoRecordList = "";
        lastNumber = "";
        lastNumberList = "";

        if (argData != null)
        {
            lottoRecordList = argData.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            lastNumber = argData.getString("BUNDLE_KEY_LAST_NUMBER", "");
            lastNumberList = argData.getString("BUNDLE_KEY_LAST_NUMBER_LIST", "");
        }

        // The fresh bundle carries only these three keys, so any other extras on the intent are
        // not forwarded.
        Bundle inputData = new Bundle();
        inputData.putString("BUNDLE_KEY_LOTTO_RECORD_LIST", lottoRecordList);
        inputData.putString("BUNDLE_KEY_LAST_NUMBER", lastNumber);
        inputData.putString("BUNDLE_KEY_LAST_NUMBER_LIST", lastNumberList);

        Fragment fragment = new BralaVexResultFragment();
        fragment.setArguments(inputData);

        fragmentNavigator.pushFragment(fragment);
    }// end of initFragments

}// end of BralaVexResultActivity
