/*
 * Hosts the result-detail fragment: copies the serialized note string from the launching intent's
 * extras into a new argument bundle and shows the fragment.
 */
package com.midero.newmobileselect.ui.lotterynote;

import app.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 中獎單 Activity
 */
public class LotteryGameDetailActivity extends BaseActivity
{
    @Override
    public final void initFragments()
    {
        LotteryGameDetailFragment fragment = new LotteryGameDetailFragment();

        Intent intent = this.getIntent();

        Bundle bundle = intent.getExtras();

        // Defaults to an empty string when the extras or the key are absent; the fragment skips
        // parsing an empty note.
        String note = "";

        if (bundle != null)
        {
            note = bundle.getString("BUNDLE_KEY_LOTTO_NOTE", "");
        }

        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_LOTTO_NOTE", note);

        fragment.setArguments(args);

        this.fragmentNavigator.show(fragment);
    }
}
