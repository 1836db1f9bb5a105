/*
 * Drives the member screens of the More tab against the app and server that AppHarness boots,
 * under Robolectric. Most tests start from the logged-in home activity returned by
 * MoreTabTest.member(). They open a screen with Account.tap and Account.next, type into fields by
 * view id and then wait on the texts the screen shows. incompleteProfileOpensTheForm logs in with
 * its own account instead. BaseActivity.shutdownAll is called after each test.
 */
package com.midero.newmobileselect.account;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.more.NotifyJackpotFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The member screens opened from the More tab's menu: profile, password, jackpot alerts. */
@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    /**
     * Types the old password into the first field and the new one into both the second and third,
     * so the confirmation always matches; one call makes one change request. The case-mismatch
     * check in memberChangesPassword types its fields by hand instead.
     */
    private static void change(Activity screen, String from, String to) {
        Account.type(screen, 2131296434, from);
        Account.type(screen, 2131296435, to);
        Account.type(screen, 2131296436, to);
        screen.findViewById(R.id.action_button).performClick();
    }

    @Test
    public void memberSavesTheProfile() throws Exception {
        Activity home = MoreTabTest.member();
        // Waits for a text of digits and commas followed by " 點", such as "1,200 點", before the
        // menu is used.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(home.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("[\\d,]+ 點")), 10000));
        Account.tap(home, "會員資料");
        Activity screen = Account.next(home);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(screen.getWindow().getDecorView()).toString().contains("王小明"), 10000));
        screen.findViewById(R.id.item4).performClick();
        // The region is read before the picker opens, so the assertNotEquals below can tell that
        // confirming the picker changed it.
        String region = ((CustomSelectView) screen.findViewById(R.id.item7)).getText();
        // The first Button among the select view's touchables is the one that opens the picker
        // dialog.
        screen.findViewById(R.id.item7).getTouchables().stream().filter(v -> v instanceof Button).findFirst().get().performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(2131296891);
        // Moves the wheel one step forward and wraps to 0 past the maximum. With value 4 and max
        // 4, (4 + 1) % 5 = 0. The private setValueInternal is called by reflection with notify set
        // to true, so the wheel's change listener runs as it would for a scroll.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ClassParameter.from(int.class, (wheel.getValue() + 1) % (wheel.getMaxValue() + 1)),
                ClassParameter.from(boolean.class, true));
        picker.findViewById(2131296373).performClick();
        assertNotEquals(region, ((CustomSelectView) screen.findViewById(R.id.item7)).getText());
        screen.findViewById(R.id.btn1).performClick();
        Account.confirm(screen.getString(R.string.member_info_saved__message));
    }

    /** An account whose profile is incomplete is sent to the member form, its ID number open to editing. */
    @Test
    public void incompleteProfileOpensTheForm() throws Exception {
        Activity login = Account.login(AppHarness.boot(), "new@example.com", "Demo1234");
        Account.confirm(login.getString(2131821010));
        Activity form = Account.next(login);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(form.getWindow().getDecorView()).contains("new@example.com"), 10000));
        assertTrue(((CustomInputView) form.findViewById(2131296432)).isEnabled());
    }

    @Test
    public void jackpotAlertTurnsOn() throws Exception {
        Activity home = MoreTabTest.member();
        Account.tap(home, "頭獎通知");
        FragmentActivity screen = (FragmentActivity) Account.next(home);
        // The screen's first fragment is taken to be the NotifyJackpotFragment. Its jackpotInfo
        // stays null until the wait below sees it filled.
        NotifyJackpotFragment page = (NotifyJackpotFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppHarness.waitUntil(() -> page.jackpotInfo != null, 10000));
        // Only the prizeOn5134 flag is compared. The test passes once the flag differs from this
        // value after the first shown, clickable ImageButton is clicked.
        boolean before = page.jackpotInfo.json.optBoolean("prizeOn5134");
        ImageButton button = first(screen.getWindow().getDecorView());
        button.performClick();
        assertTrue(AppHarness.waitUntil(() -> page.jackpotInfo.json.optBoolean("prizeOn5134") != before, 10000));
    }

    /**
     * Depth-first search in child order that checks the view itself before its children. It
     * returns the first ImageButton that is shown and has a click listener, or null when there is
     * none.
     */
    private static ImageButton first(View view) {
        if (view instanceof ImageButton && view.isShown() && view.hasOnClickListeners()) {
            return (ImageButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageButton found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void memberChangesPassword() throws Exception {
        Activity home = MoreTabTest.member();
        Account.tap(home, "變更密碼");
        Activity screen = Account.next(home);
        // A confirmation that differs only in case doesn't match.
        Account.type(screen, 2131296434, "Demo1234");
        Account.type(screen, 2131296435, "Demo5678");
        Account.type(screen, 2131296436, "demo5678");
        screen.findViewById(R.id.action_button).performClick();
        // The mismatch message is read right after the click, with no wait.
        assertTrue(AppHarness.texts(screen.getWindow().getDecorView()).contains(screen.getString(2131821440)));
        change(screen, "Demo1234", "Demo5678");
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密碼變更成功。"), 10000));
        // Clears the latest dialog, so the next wait cannot match the success dialog from the
        // previous change.
        ShadowDialog.reset();
        // The old password is sent again after it was changed, so this request must be answered
        // with the wrong-old-password dialog.
        change(screen, "Demo1234", "Demo5678");
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("舊密碼錯誤"), 10000));
        // Changes the password back to Demo1234, the password member() logs in with. The final
        // fixed wait gives that request time before tearDown.
        change(screen, "Demo5678", "Demo1234");
        AppHarness.waitUntil(() -> false, 2000);
    }
}
