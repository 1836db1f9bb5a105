/*
 * Walks registration and the forgot-account form, both starting from the login screen reached
 * through the More tab. login() boots the app, opens More, clicks view 2131296384 and returns the
 * activity that click started. newMemberRegisters runs terms, profile form, one-time code and
 * completion, then logs in with the new account on that same login activity.
 * forgotAccountTakesIdAndBirthday checks only what the form shows after submitting.
 */
package com.midero.newmobileselect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;
import app.core.LoginSession;

import callback.FragmentCallback;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.register.RegisterProfileFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Registration from the login screen: terms, profile form, code (Member/Register), done, login. Forgot account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    /** Taps a select field's button and confirms the picker it opens. */
    private static void pick(Activity a, int id) {
        // The picker is confirmed without moving its wheel, so the field takes the picker's
        // initial value.
        a.findViewById(id).findViewById(2131296402).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296373).performClick();
    }

    private static Activity login() throws Exception {
        Activity home = AppHarness.boot();
        Account.openMore(home);
        home.findViewById(2131296384).performClick();
        return Account.next(home);
    }

    @Test
    public void newMemberRegisters() throws Exception {
        Activity login = login();
        login.findViewById(R.id.statementLink).performClick();
        Activity terms = Account.next(login);
        // Two views on the terms screen are clicked before 2131296407. That view must start the
        // profile activity that Account.next picks up.
        terms.findViewById(2131297153).performClick();
        terms.findViewById(2131297154).performClick();
        terms.findViewById(2131296407).performClick();
        FragmentActivity profile = (FragmentActivity) Account.next(terms);
        Account.type(profile, R.id.etAccount, "0912345678");
        Account.type(profile, R.id.etPassword, "Abcd1234");
        Account.type(profile, R.id.etConfirmPassword, "ABCD1234");
        Account.type(profile, R.id.etIdNumber, "F123456789");
        Account.type(profile, R.id.etName, "林大同");
        pick(profile, R.id.tvBirthday);
        pick(profile, R.id.tvCity);
        pick(profile, R.id.tvArea);
        profile.findViewById(R.id.rlMale).performClick();
        // A confirmation that differs only in case doesn't match.
        profile.findViewById(R.id.btnAction).performClick();
        assertTrue(AppHarness.texts(profile.getWindow().getDecorView()).contains(profile.getString(R.string.err_confirm_password_unmatched)));
        Account.type(profile, R.id.etConfirmPassword, "Abcd1234");
        profile.findViewById(R.id.btnAction).performClick();
        // A fixed half-second wait lets the dialog from the submit appear before the texts are
        // read and the latest dialog is taken.
        AppHarness.waitUntil(() -> false, 500);
        // The other fields pass; no ID passes AppUtils' blank ID pattern, so Member/GetMemberExist is
        // never asked. The form's "correct" step carries the form on to the one-time code.
        List<String> texts = AppHarness.texts(profile.getWindow().getDecorView());
        // Neither the age-limit error nor the empty-area hint may show. This means the default
        // birthday passes the age check and the area picker filled its field.
        assertFalse(texts.contains(profile.getString(R.string.err_birthday_age_limited)) || texts.contains(profile.getString(R.string.hint_area)));
        RegisterProfileFragment form = (RegisterProfileFragment) profile.getSupportFragmentManager().getFragments().get(0);
        // The test does not tap a button in the dialog. It calls onDialogAction on a
        // FragmentCallback wrapping the form, passing the latest dialog and null.
        new FragmentCallback(form).onDialogAction(ShadowDialog.getLatestDialog(), null);
        Activity verify = Account.next(profile);
        // Account.sentCode supplies the code sent for this number, which is typed into the code
        // field.
        Account.type(verify, 2131296437, Account.sentCode(verify, "0912345678"));
        verify.findViewById(R.id.confirm_button).performClick();
        Activity done = Account.next(verify);
        assertTrue(AppHarness.texts(done.getWindow().getDecorView()).contains("註冊完成"));
        done.findViewById(R.id.btnAction).performClick();
        // The original login activity is resumed by hand. The account field must then hold the
        // registered number, as checked below.
        Account.life(login, "performResume");
        AppHarness.waitUntil(() -> false, 500);
        assertEquals("0912345678", ((CustomInputView) login.findViewById(2131296431)).getText());
        Account.type(login, 2131296435, "Abcd1234");
        login.findViewById(R.id.btn).performClick();
        assertTrue(AppHarness.waitUntil(() -> LoginSession.getInstance().isLoggedIn(), 10000));
    }

    @Test
    public void forgotAccountTakesIdAndBirthday() throws Exception {
        Activity login = login();
        TextView link = ForgetPwdTest.find(login.getWindow().getDecorView(), "忘記帳號");
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Activity forget = Account.next(login);
        Account.type(forget, 2131296432, "A123456789");
        pick(forget, R.id.visiting);
        forget.findViewById(R.id.order).performClick();
        // The birthday is taken; no ID passes AppUtils' blank ID pattern, so Member/GetMemberAccount is not asked.
        List<String> texts = AppHarness.texts(forget.getWindow().getDecorView());
        // The birthday must read as any year followed by /07/15, such as "1990/07/15". All shown
        // texts serve as the failure message, so a failed check prints the whole screen.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d{4}/07/15")) && !texts.contains(forget.getString(2131820810))
                && texts.contains("生日") && !texts.contains(forget.getString(R.string.hint_city)));
    }
}
