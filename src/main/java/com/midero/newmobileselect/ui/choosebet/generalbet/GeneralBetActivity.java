/*
 * Copies the game code, the lotto record list string and the record-detail flag from the launching
 * intent's extras into a fresh bundle, then shows a GeneralBetFragment with that bundle as its
 * arguments.
 */
package com.midero.newmobileselect.ui.choosebet.generalbet;

import app.base.BaseActivity;

import android.os.Bundle;

public class GeneralBetActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        int nGameCode = 0; // 游戏代码
        boolean isRt = false;
        String strLottoRecordList = "";
        // Without extras the defaults 0, empty string and false are forwarded, so the fragment
        // always receives all three keys.
        Bundle mDataBundle = getIntent().getExtras();
        if (mDataBundle != null) {
            nGameCode = mDataBundle.getInt("BUNDLE_KEY_GAME_CODE", 0);
            strLottoRecordList = mDataBundle.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            isRt = mDataBundle.getBoolean("BUNDLE_KEY_TO_RECORD_DETAIL", false);
        }
        Bundle mBundle = new Bundle();
        mBundle.putInt("BUNDLE_KEY_GAME_CODE", nGameCode);
        mBundle.putString("BUNDLE_KEY_LOTTO_RECORD_LIST", strLottoRecordList);
        mBundle.putBoolean("BUNDLE_KEY_TO_RECORD_DETAIL", isRt);

        GeneralBetFragment mFragment = new GeneralBetFragment();
        mFragment.setArguments(mBundle);
        fragmentNavigator.show(mFragment);
    }

}
