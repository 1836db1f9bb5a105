package com.midero.newmobileselect.ui.record;

import app.base.BaseActivity;

/**
 * 對獎記錄頁 Activity。
 * <p>
 * 承載 {@link RecordCompFragment}，簡單的單一 Fragment 容器。
 *
 * @see BaseActivity
 */
public class RecordCompActivity extends BaseActivity
{
    /**
     * 初始化 Fragment，放入 {@link RecordCompFragment}。
     */
    @Override
    public final void initFragments() {
        // This activity takes no intent extras and only ever shows the list fragment.
        showFragment(RecordCompFragment.class.getName());
    }
}
