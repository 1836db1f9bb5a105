/*
 * Receives biometric prompt results and routes them by mode. Mode 0 belongs to a LoginFragment: it
 * decrypts the stored biometric token with the prompt's unlocked cipher and logs in with it. Any
 * other mode belongs to a UserStatementFragment: it encrypts a newly generated token and hands
 * both forms to setAuthDevice. The fragment is cast to the type the mode implies, so a mismatched
 * pair fails with ClassCastException when the callback fires. Success without a CryptoObject
 * cipher does nothing in either mode.
 */
package app.login;

import app.core.PrefStore;
import app.core.LoginSession;

import android.text.TextUtils;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import app.net.AppUtils;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.login.LoginFragment;
import com.midero.newmobileselect.ui.register.UserStatementFragment;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 *  生物辨識 callback 回調
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    //mode 0 用於生物辨識登入
    //其他   用於使用者聲明頁設定生物辨識
    public final int mode;
    /**
     * Kept as the base type and cast in each callback according to mode.
     */
    public final BaseFragment fragment;

    public BiometricAuthCallback(BaseFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * In login mode every error code is logged, but the dialog is skipped for code 13. In other
     * modes errString is always shown, cancellation included.
     */
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        switch (mode) {
            case 0:// 用於生物辨識登入
                LoginFragment loginFragment = (LoginFragment) fragment;
                // 13 為使用者按下取消(negative)按鈕
                if(errorCode != 13) {
                    AppUtils.showMessageDialog(loginFragment.requireActivity(), errString.toString());
                }
                AppUtils.logDebug("error " + errorCode);
                break;
            default:
                AppUtils.showMessageDialog(((UserStatementFragment) fragment).requireActivity(), errString.toString());
        }
    }
    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        final BaseFragment _fragment = fragment;
        switch (mode) {
            case 0:// 用於生物辨識登入
                // Reverses the setup branch below: Base64-decode, decrypt with the cipher, read
                // the bytes as UTF-8, then pass the plain token to doLogin.
                if (result.getCryptoObject() != null && result.getCryptoObject().getCipher() != null) {
                    Cipher cipher = result.getCryptoObject().getCipher();
                    String encryptedTokenFromStorage = LoginSession.getInstance().biometricToken;
                    try {
                        byte[] encryptedData = null;
                        try {
                            // A decode failure is only printed, and encryptedData then stays null.
                            // The outer catch handles whatever doFinal raises.
                            encryptedData = Base64.decode(encryptedTokenFromStorage.getBytes("UTF-8"), Base64.DEFAULT);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        final byte[] decodedData = cipher.doFinal(encryptedData);
                        final String decodedDataStr = new String(decodedData, StandardCharsets.UTF_8);
                        final LoginFragment loginFragment = (LoginFragment) _fragment;
                        loginFragment.doLogin(decodedDataStr);
                    } catch (Exception ex) {
                        // 解密失敗的錯誤處理和調試
                        String prefEncryptVersion = PrefStore.getInstance().getString("SP_KEY_LOGIN_BIOMETRICS_ENCRYPT_VERSION");
                        // Compares simple class names, so the mismatch test is done by name text
                        // rather than by exception type.
                        String exceptionType = ex.getClass().getSimpleName();

                        // 檢測是否為算法版本不匹配 (CBC → GCM 升級的情況)
                        boolean isVersionMismatch = false;

                        // 如果沒有版本標記，說明是舊版CBC加密的數據，無法用新GCM解密
                        if (TextUtils.isEmpty(prefEncryptVersion) || !"gcm".equals(prefEncryptVersion)) {
                            if ("AEADBadTagException".equals(exceptionType) ||
                                "BadPaddingException".equals(exceptionType) ||
                                exceptionType.contains("BadTag") ||
                                exceptionType.contains("BadPadding")) {
                                isVersionMismatch = true;
                                AppUtils.logDebug("Biometric decrypt failed: VERSION MISMATCH - Old CBC encrypted token cannot be decrypted with new GCM cipher");
                                AppUtils.logDebug("User needs to re-setup biometric authentication");
                            }
                        }

                        if (!isVersionMismatch) {
                            AppUtils.logDebug("Biometric decrypt failed: " + exceptionType + " - " + ex.getMessage());
                        }

                        // These diagnostics are logged for every failure. The failure path shows
                        // no dialog and does not retry the login.
                        AppUtils.logDebug("Encrypt version: " + (prefEncryptVersion != null ? prefEncryptVersion : "null (likely old version)"));
                        AppUtils.logDebug("Token length: " + (encryptedTokenFromStorage != null ? encryptedTokenFromStorage.length() : "null"));
                        AppUtils.logDebug("Exception type: " + exceptionType);
                        if (ex.getCause() != null) {
                            AppUtils.logDebug("Cause: " + ex.getCause().getClass().getSimpleName() + " - " + ex.getCause().getMessage());
                        }
                        ex.printStackTrace();
                    }
                }
                break;
            default:// 用於使用者聲明頁設定生物辨識
                if (result.getCryptoObject() != null && result.getCryptoObject().getCipher() != null) {
                    Cipher cipher = result.getCryptoObject().getCipher();
                    // The token is built from a random UUID with its dashes removed, which leaves
                    // 32 hex characters, and is then passed through AppUtils.toToken.
                    String randomId = UUID.randomUUID().toString();
                    // Starts empty, so if Base64 encoding throws, setAuthDevice still gets the
                    // plain token, paired with an empty string.
                    String encryptedToken = "";
                    String token = AppUtils.toToken(randomId.replace("-", ""));
                    try {
                        // If doFinal throws, setAuthDevice is never called and the failure is only
                        // printed.
                        final byte[] encryptedData = cipher.doFinal(token.getBytes(StandardCharsets.UTF_8));
                        try {
                            encryptedToken = Base64.encodeToString(encryptedData, Base64.DEFAULT);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        UserStatementFragment.setAuthDevice((UserStatementFragment) _fragment, token, encryptedToken);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
        }
    }

    /**
     * Unrecognised attempts are logged in login mode only; other modes ignore them.
     */
    @Override
    public final void onAuthenticationFailed() {
        switch (mode) {
            default:
                break;
            case 0:// 用於生物辨識登入
                AppUtils.logDebug("onAuthenticationFailed ");
        }
    }
}
