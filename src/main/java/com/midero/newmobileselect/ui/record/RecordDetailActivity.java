package com.midero.newmobileselect.ui.record;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 記錄詳細頁 Activity。
 * <p>
 * 承載 {@link RecordDetailFragment}，從 Intent 取 {@code BUNDLE_KEY_LOTTO_RECORD_LIST}
 * 與編輯旗標，傳遞給 {@link RecordDetailFragment}。
 *
 * @see RecordDetailFragment
 */
public class RecordDetailActivity extends BaseActivity
{
    /**
     * 初始化 Fragment，從 Intent 取記錄資料與編輯旗標，傳遞給 Fragment。
     * 對應 {@code BUNDLE_KEY_LOTTO_RECORD_LIST} 與 {@code BUNDLE_KEY_EDITABLE}。
     */
    @Override
    public final void initFragments() {
        // A. retrieve constructor data
        String str = "";
        // Editable defaults to true both when there are no extras and when the key is absent.
        boolean boo = true;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // extra data
            str = extras.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            boo = extras.getBoolean("BUNDLE_KEY_EDITABLE", true);
        }

        // B. put into bundle
        Bundle bundle = new Bundle();
        // Both values are always put, so the fragment always receives a string, possibly empty,
        // and a boolean, even when the intent carried nothing.
        bundle.putString("BUNDLE_KEY_LOTTO_RECORD_LIST", str);
        bundle.putBoolean("BUNDLE_KEY_EDITABLE", boo);

        // C. display first fragment
        Fragment f = new RecordDetailFragment();
        f.setArguments(bundle);
        navigator.show(f);
    }
}
