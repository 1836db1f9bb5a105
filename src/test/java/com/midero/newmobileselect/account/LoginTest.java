package com.midero.newmobileselect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.core.LoginSession;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.home.Taps;
import com.midero.newmobileselect.ui.more.ChangePwdActivity;
import com.midero.newmobileselect.ui.register.UserStatementActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Login from the More tab's guest button (Member/Login); the field checks; an unknown account offers registration;
 * Home after login. */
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
        // A masked account with no remembered one is checked as typed.
        Account.type(login, 2131296431, "0912***678");
        login.findViewById(R.id.btn).performClick();
        assertTrue(AppHarness.texts(login.getWindow().getDecorView()).contains("手機號碼格式錯誤"));
        // An unknown account: the server's message offers the terms, the first step of registration.
        Account.type(login, 2131296431, "nobody@example.com");
        Account.type(login, 2131296435, "Abcd1234");
        login.findViewById(R.id.btn).performClick();
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && AppHarness.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("此帳號尚未註冊，是否立即註冊？"), 10000));
        Taps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "閱讀條款").performClick();
        assertEquals(UserStatementActivity.class, Account.next(login).getClass());
    }

    private static Dialog reminder() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && AppHarness.texts(d.getWindow().getDecorView())
                .contains("您的密碼已久未變更，為了帳號安全，建議您立即變更密碼。")).findFirst().orElse(null);
    }

    /** Home after login greets the member (Member/Profile); a password over six months old is reminded of,
     * again on pull to refresh; "change now" opens the password screen. */
    @Test
    public void memberIsGreetedAndRemindedOfAnOldPassword() throws Exception {
        Activity home = AppHarness.boot();
        Activity login = Account.login(home, "chen@example.com", "Chen1234");
        assertTrue(AppHarness.waitUntil(() -> LoginSession.getInstance().isLoggedIn(), 10000));
        Account.back(login, home);
        home.findViewById(R.id.tabbar).findViewWithTag(0).performClick();
        assertTrue(AppHarness.waitUntil(() -> Taps.showsText(home, "陳美麗 小姐 您好") && reminder() != null, 10000));
        // The profile may come twice as the tab opens (resumed, then shown); each reply reminds.
        for (int i = 0; i < 5 && reminder() != null; i++) {
            Taps.find(reminder().getWindow().getDecorView(), "稍後再說").performClick();
            AppHarness.waitUntil(() -> false, 300);
        }
        assertTrue(reminder() == null);
        // Pulling down reloads the profile, and the reminder comes again.
        android.view.ViewParent swipe = Taps.find(home.getWindow().getDecorView(), "陳美麗 小姐 您好").getParent();
        while (!(swipe instanceof SwipeRefreshLayout)) {
            swipe = swipe.getParent();
        }
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(swipe)).onRefresh();
        assertTrue(AppHarness.waitUntil(() -> reminder() != null, 10000));
        Taps.find(reminder().getWindow().getDecorView(), "立即變更").performClick();
        AppHarness.waitUntil(() -> false, 300);
        Taps.open(home, ChangePwdActivity.class);
    }
}
