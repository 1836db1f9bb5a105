/*
 * Passes login-related extras from the launching intent to a new UserStatementFragment and shows
 * it through fragmentNavigator. The biometrics flag, login account, login info and the
 * keep-account and keep-status flags are copied one to one under the same keys.
 */
package com.midero.newmobileselect.ui.register;

import app.base.BaseActivity;

import android.os.Bundle;

public class UserStatementActivity extends BaseActivity
{
    @Override
    public final void initFragments()
    {
        boolean doBiometricsAuth = false; // 是否執行生物辨識驗證
        String loginAccount = null; // 登入帳號
        String loginInfo = null; // 登入資料
        boolean keepAccount = false; // 是否保持登入帳號
        boolean keepState = false; // 是否保持登入狀態

        Bundle extras = getIntent().getExtras();
        // Without extras the flags stay false and both strings stay null. The fragment then
        // receives nulls rather than the empty-string defaults used when extras exist but lack a
        // key.
        if( extras != null )
        {
            doBiometricsAuth = extras.getBoolean( "BUNDLE_KEY_DO_BIOMETRICS_AUTH", false );
            loginAccount = extras.getString( "BUNDLE_KEY_LOGIN_ACCOUNT", "" );
            loginInfo = extras.getString( "BUNDLE_KEY_LOGIN_INFO", "" );
            keepAccount = extras.getBoolean( "BUNDLE_KEY_KEEP_ACCOUNT", false );
            keepState = extras.getBoolean( "BUNDLE_KEY_KEEP_STATUS", false );
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean( "BUNDLE_KEY_DO_BIOMETRICS_AUTH", doBiometricsAuth );
        bundle.putString( "BUNDLE_KEY_LOGIN_ACCOUNT", loginAccount );
        bundle.putString( "BUNDLE_KEY_LOGIN_INFO", loginInfo );
        bundle.putBoolean( "BUNDLE_KEY_KEEP_ACCOUNT", keepAccount );
        bundle.putBoolean( "BUNDLE_KEY_KEEP_STATUS", keepState );

        UserStatementFragment page = new UserStatementFragment();
        page.setArguments(bundle);

        fragmentNavigator.show(page );
    }
}
