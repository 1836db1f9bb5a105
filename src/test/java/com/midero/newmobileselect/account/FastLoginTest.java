package com.midero.newmobileselect.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.provider.Settings;
import android.widget.ImageButton;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.core.LoginSession;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Fast login with biometrics: turned on from the More tab, used on the login screen, turned off. */
@RunWith(RobolectricTestRunner.class)
public class FastLoginTest {

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0f3c9b7d2468");
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    /** The sensor: the prompt shown is passed, handing back the cipher it was given. */
    private static void touch(FragmentActivity screen) {
        assertTrue(AppHarness.waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 10000));
        BiometricViewModel model = new ViewModelProvider(screen).get(BiometricViewModel.class);
        BiometricPrompt.CryptoObject crypto = ReflectionHelpers.callInstanceMethod(model, "getCryptoObject");
        Object session = ReflectionHelpers.getStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession");
        android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback = ReflectionHelpers.getField(session, "callback");
        ReflectionHelpers.setStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession", null);
        callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(android.hardware.biometrics.BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(android.hardware.biometrics.BiometricPrompt.CryptoObject.class,
                        new android.hardware.biometrics.BiometricPrompt.CryptoObject(crypto.getCipher())),
                ClassParameter.from(int.class, 2)));
        AppHarness.waitUntil(() -> false, 1000);
    }

    /** More > 快速登入, the switch, the terms ticked and agreed, a touch, the alert's OK. */
    private static Activity turnOn(Activity home) {
        Account.tap(home, "快速登入");
        Activity settings = Account.next(home);
        settings.findViewById(2131296607).performClick();
        FragmentActivity terms = (FragmentActivity) Account.next(settings);
        terms.findViewById(2131297153).performClick();
        terms.findViewById(2131296407).performClick();
        touch(terms);
        Account.confirm("快速登入設定完成。");
        Account.life(settings, "performResume");
        return settings;
    }

    /** Turned on, the switch shows it, then turned off with it (Member/DeleteAuthDevice). */
    @Test
    public void fastLoginTurnsOnAndOff() throws Exception {
        Activity settings = turnOn(MoreTabTest.member());
        assertTrue(AppHarness.waitUntil(() -> Shadows.shadowOf(((ImageButton) settings.findViewById(2131296607)).getDrawable())
                .getCreatedFromResId() == 2131230930, 10000));
        settings.findViewById(2131296607).performClick();
        assertTrue(AppHarness.waitUntil(() -> !LoginSession.getInstance().hasBiometricToken(), 10000));
        assertTrue(AppHarness.waitUntil(() -> Shadows.shadowOf(((ImageButton) settings.findViewById(2131296607)).getDrawable())
                .getCreatedFromResId() == 2131230931, 10000));
    }

    /**
     * Logged out, the login screen asks the server about this device, shows the prompt, decrypts
     * the token and logs in with it. The token is AppUtils.toToken of a random id, blank while the
     * digest name stays hidden, so the server takes the login for a password one and refuses it.
     * Unticking remember-account there turns fast login off (Member/DeleteAuthDevice).
     */
    @Test
    public void loginScreenUsesFastLogin() throws Exception {
        Activity home = MoreTabTest.member();
        Account.back(turnOn(home), home);
        Account.row(home, home.getString(2131821196)).performClick();
        AppHarness.waitUntil(() -> false, 1000);
        home.findViewById(2131296384).performClick();
        FragmentActivity login = (FragmentActivity) Account.next(home);
        touch(login);
        Account.confirm("帳號或密碼錯誤");
        assertFalse(LoginSession.getInstance().isLoggedIn());
        login.findViewById(R.id.rememberIcon).performClick();
        Account.confirm(login.getString(2131821016));
        assertTrue(AppHarness.waitUntil(() -> !LoginSession.getInstance().hasBiometricToken(), 10000));
    }
}
