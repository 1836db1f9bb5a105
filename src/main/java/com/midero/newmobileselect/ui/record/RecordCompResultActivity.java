package com.midero.newmobileselect.ui.record;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 對獎記錄結果 Activity。
 * <p>
 * 承載 {@link RecordCompResultFragment}，初始化時從 Intent 取出
 * 記錄資料，組裝為 Fragment 的 Bundle 參數。
 *
 * @see RecordCompResultFragment
 */
public class RecordCompResultActivity extends BaseActivity
{
    /**
     * 初始化 Fragment，從 Intent 讀取 {@code BUNDLE_KEY_LOTTO_RECORD_LIST}
     * 並傳入 {@link RecordCompResultFragment}。
     */
    @Override
    public final void initFragments() {
        // A. Retrieve constructor data
        Bundle extras = getIntent().getExtras();
        // The default is an empty string, never null, so the fragment's isEmpty check treats an
        // absent extra the same as an empty one.
        String str = "";
        if (extras != null) {
            str = extras.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
        }

        // B. Put into bundle
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_LOTTO_RECORD_LIST", str);

        // C. Display fragment
        Fragment f = new RecordCompResultFragment();
        f.setArguments(bundle);
        navigator.show(f);
    }
}
