package com.midero.newmobileselect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import app.base.BaseActivity;
import app.core.LoginSession;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.home.Taps;
import com.midero.newmobileselect.ui.register.UserStatementActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Login from the More tab's guest button (Member/Login); the field checks; an unknown account offers registration. */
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

    @Test
    public void fieldChecksAndUnknownAccount() throws Exception {
        Activity login = Account.login(AppHarness.boot(), "abc");
        Account.type(login, 2131296431, "0812345678");
        login.findViewById(R.id.btn).performClick();
        assertTrue(AppHarness.texts(login.getWindow().getDecorView()).containsAll(List.of("手機號碼格式錯誤", "密碼長度至少需 8 碼")));
        // An unknown account: the server's message offers the terms, the first step of registration.
        Account.type(login, 2131296431, "nobody@example.com");
        Account.type(login, 2131296435, "Abcd1234");
        login.findViewById(R.id.btn).performClick();
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && AppHarness.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("此帳號尚未註冊，是否立即註冊？"), 10000));
        Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "閱讀條款").performClick();
        assertEquals(UserStatementActivity.class, Account.next(login).getClass());
    }
}
