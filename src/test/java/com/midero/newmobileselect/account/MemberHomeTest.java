package com.midero.newmobileselect.account;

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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home tab after login: the member's greeting (Member/Profile) and, for a password over six months old,
 * the reminder, shown again on pull to refresh; "change now" opens the password screen. */
@RunWith(RobolectricTestRunner.class)
public class MemberHomeTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    private static final String REMINDER = "您的密碼已久未變更，為了帳號安全，建議您立即變更密碼。";

    private static Dialog reminder() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppHarness.texts(d.getWindow().getDecorView()).contains(REMINDER)) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void memberIsGreetedAndRemindedOfAnOldPassword() throws Exception {
        Activity home = AppHarness.boot();
        Account.openMore(home);
        home.findViewById(2131296384).performClick();
        Activity login = Account.next(home);
        Account.type(login, 2131296431, "chen@example.com");
        Account.type(login, 2131296435, "Chen1234");
        login.findViewById(R.id.btn).performClick();
        assertTrue(AppHarness.waitUntil(() -> LoginSession.getInstance().isLoggedIn(), 10000));
        Account.back(login, home);
        home.findViewById(R.id.tabbar).findViewWithTag(0).performClick();
        assertTrue(AppHarness.waitUntil(() -> Taps.showsText(home, "陳美麗 小姐 您好") && reminder() != null, 10000));
        // The profile may be asked twice while the tab opens (resume, then shown): each reply reminds.
        Dialog first = reminder();
        Taps.find(first.getWindow().getDecorView(), "稍後再說").performClick();
        assertTrue(AppHarness.waitUntil(() -> !first.isShowing(), 2000));
        while (reminder() != null) {
            Taps.find(reminder().getWindow().getDecorView(), "稍後再說").performClick();
            AppHarness.waitUntil(() -> false, 200);
        }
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
