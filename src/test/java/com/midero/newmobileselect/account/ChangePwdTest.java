package com.midero.newmobileselect.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Change password from the More tab's menu (Member/ChangePwd); it is changed back afterwards. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    private static void change(Activity screen, String from, String to) {
        Account.type(screen, 2131296434, from);
        Account.type(screen, 2131296435, to);
        Account.type(screen, 2131296436, to);
        screen.findViewById(R.id.action_button).performClick();
    }

    @Test
    public void memberChangesPassword() throws Exception {
        Activity home = MoreTabTest.member();
        Account.tap(home, "變更密碼");
        Activity screen = Account.next(home);
        change(screen, "Demo1234", "Demo5678");
        AppHarness.waitUntil(() -> false, 3000);
        ShadowDialog.reset();
        change(screen, "Demo1234", "Demo5678");
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("舊密碼錯誤"), 10000));
        change(screen, "Demo5678", "Demo1234");
        AppHarness.waitUntil(() -> false, 2000);
    }
}
