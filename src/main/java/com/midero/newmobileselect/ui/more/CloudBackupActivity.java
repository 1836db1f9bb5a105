/*
 * Hosts the cloud backup screen by showing CloudBackupFragment, looked up by class name.
 */
package com.midero.newmobileselect.ui.more;

import app.base.BaseActivity;

public class CloudBackupActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        showFragment(CloudBackupFragment.class.getName());
    }
}
