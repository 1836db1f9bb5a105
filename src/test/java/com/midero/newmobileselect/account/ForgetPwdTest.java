/*
 * Drives the forgot-password flow from the More tab, through the login screen's link, the e-mail
 * screen and the code screen, and on to a new password. The second test covers an expired code,
 * which should bring a new one, and a wrong code, which should close the code screen. Every step
 * waits in real time for the server's reply and taps the positive button of the resulting alert.
 */
package com.midero.newmobileselect.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.common.CustomInputView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Forgot password from the login screen: e-mail, one-time code, new password (Member/ResetPwd); code errors. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    /**
     * Waits for a showing dialog whose texts no longer include the 載入中… loading text, taps its
     * positive button, clears ShadowDialog so the next wait cannot match this dialog again, then
     * runs the looper for 1.5 seconds.
     */
    private static void confirm() {
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("載入中…"), 10000));
        Dialog d = ShadowDialog.getLatestDialog();
        // The two AlertDialog classes share no type that has getButton, hence the branch; any
        // other Dialog class fails the cast.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowDialog.reset();
        AppHarness.waitUntil(() -> false, 1500);
    }

    /** From the More tab: login, its forgot-password link, the e-mail, the code screen. */
    private static Activity verifyScreen() throws Exception {
        Activity home = AppHarness.boot();
        Account.openMore(home);
        home.findViewById(2131296384).performClick();
        Activity login = Account.next(home);
        // Clicking the TextView itself would not fire its link, so the first ClickableSpan in its
        // text is called directly.
        TextView link = find(login.getWindow().getDecorView(), "忘記密碼");
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Activity forget = Account.next(login);
        Account.type(forget, 2131296431, "demo@example.com");
        forget.findViewById(R.id.order).performClick();
        // Closes the alert shown after the e-mail is submitted, before the code screen is built.
        confirm();
        Activity verify = Account.next(forget);
        // Waits until the code-sent message shows; the returned code is not needed here.
        Account.sentCode(verify, "demo@example.com");
        return verify;
    }

    @Test
    public void passwordIsResetWithACode() throws Exception {
        Activity verify = verifyScreen();
        // The correct code is read back from the server rather than from the screen.
        Account.type(verify, 2131296437, AppHarness.server().lastCode("demo@example.com"));
        verify.findViewById(R.id.confirm_button).performClick();
        AppHarness.waitUntil(() -> false, 2000);
        Activity reset = Account.next(verify);
        Account.type(reset, 2131296435, "Demo1234");
        Account.type(reset, 2131296436, "Demo1234");
        reset.findViewById(R.id.order).performClick();
        confirm();
    }

    /** An expired code offers a new one and sends it; a wrong code closes the code screen. */
    @Test
    public void expiredAndWrongCodes() throws Exception {
        Activity verify = verifyScreen();
        String old = AppHarness.server().lastCode("demo@example.com");
        // The code already sent is now expired, so typing it tests the expired path.
        AppHarness.server().expireCodes();
        Account.type(verify, 2131296437, old);
        // Cleared so that confirm waits for the alert from this tap, not an older one.
        ShadowDialog.reset();
        verify.findViewById(R.id.confirm_button).performClick();
        confirm();
        // After the expired-code alert the field is emptied.
        assertTrue(((CustomInputView) verify.findViewById(2131296437)).getText().isEmpty());
        // A fresh code was sent, and it differs from the expired one.
        assertTrue(!old.equals(Account.sentCode(verify, "demo@example.com")));
        // Picks any code other than the old one, for example old 482913 gives 000000, and old
        // 000000 gives 111111.
        Account.type(verify, 2131296437, old.equals("000000") ? "111111" : "000000");
        ShadowDialog.reset();
        verify.findViewById(R.id.confirm_button).performClick();
        confirm();
        // A wrong code finishes the code screen.
        assertTrue(verify.isFinishing());
    }

    /**
     * Depth-first search for the first TextView whose text is Spanned and equal to text; a view
     * holding the same words as a plain String is skipped. Returns null if no view matches.
     */
    static TextView find(android.view.View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
