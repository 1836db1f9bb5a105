package com.midero.newmobileselect.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import app.base.BaseActivity;
import app.core.LoginSession;

import com.midero.newmobileselect.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Login from the More tab's guest button (Member/Login). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void memberLogsIn() throws Exception {
        Account.login(AppHarness.boot(), "Demo1234");
        assertTrue(AppHarness.waitUntil(() -> LoginSession.getInstance().isLoggedIn(), 10000));
        assertTrue(LoginSession.getInstance().sessionToken.length() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        Activity login = Account.login(AppHarness.boot(), "Wrong1234");
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("帳號或密碼錯誤"), 10000));
        assertFalse(LoginSession.getInstance().isLoggedIn());
    }
}
