/*
 * Shows LotteryNoteFragment, by class name, as this activity's only fragment.
 */
package com.midero.newmobileselect.ui.lotterynote;

import app.base.BaseActivity;

public class LotteryNoteActivity extends BaseActivity
{
    @Override
    public final void initFragments()
    {
        this.showFragment(LotteryNoteFragment.class.getName());
    }
}
