/*
 * Keeps the signed-in member's state in a shared instance and mirrors selected parts of it into
 * PrefStore under SP_KEY_ keys. login encrypts the account with AppDefine's AES key and IV before
 * storing it, and getAccount reverses that, so both rely on the values the handshake writes to
 * AppDefine. login and logout both go through setLoginInfo and then refresh analytics and
 * LottoNoteStore. isLoggedIn and getMemberId depend only on loginInfo.
 */
package app.core;

import android.text.TextUtils;

import app.lottery.model.BetSlip;
import app.measurement.task.AppDefine;
import app.net.AppUtils;

import org.json.JSONObject;

// LoginSession - Represents a user login session
public final class LoginSession {
    public BetSlip loginInfo = null;
    public String account = null;
    public String biometricToken = null;
    public String lastAccount = new String();
    public boolean keepAccount = false;
    public boolean keepStatus = false;
    public long remindDate = 0;
    public boolean biometricEnabled = true;
    public boolean isReady = false;
    /** The login reply's token, sent as Authorization. */
    public String sessionToken = null;
    
    public static LoginSession instance = null;

    public LoginSession() {
    }

    public static LoginSession getInstance() {
        if (instance == null) {
            instance = new LoginSession();
        }
        return instance;
    }

    public static boolean isCreated() {
        return instance != null;
    }

    /**
     * Same as isCreated: it shows only that the instance exists, not that anyone is logged in;
     * isLoggedIn answers that.
     */
    public static boolean hasSession() {
        return isCreated();
    }

    /**
     * When decryption yields nothing, the stored value is returned unchanged rather than an empty
     * string.
     */
    public final String getAccount() {
        String decrypted = AppUtils.decryptAesGcm(AppDefine.aesKey, AppDefine.aesIv, this.account);
        if (TextUtils.isEmpty(decrypted)) {
            return this.account;
        }
        return decrypted;
    }

    /**
     * Returns -1 when logged out or when the login JSON lacks memberId or holds null there; optInt
     * gives 0 for a non-numeric value.
     */
    public final int getMemberId() {
        if (this.isLoggedIn()) {
            JSONObject info = this.loginInfo.json;
            if (info != null && !info.isNull("memberId")) {
                return info.optInt("memberId");
            }
        }
        return -1;
    }

    public final boolean hasBiometricToken() {
        return !TextUtils.isEmpty(this.biometricToken);
    }

    public final boolean isLoggedIn() {
        return this.loginInfo != null;
    }

    public final void logout() {
        // Passes the already-encrypted account back in and clears loginInfo, which also blanks
        // SP_KEY_LOGIN_INFO.
        this.setLoginInfo(this.account, null);
        AppUtils.logUserIdAnalytics();
        LottoNoteStore.getInstance().loadNotes();
        
        PrefStore prefs = PrefStore.getInstance();
        // N and -1 are written as plain strings; N matches what putBoolean stores for false, so
        // getBoolean reads it correctly.
        prefs.putString("SP_KEY_MEMBER_PROFILE_CHANGED", "N");
        
        prefs = PrefStore.getInstance();
        prefs.putString("SP_KEY_NEXT_PASSWORD_UPDATE_REMIND_DATE", String.valueOf(-1));
    }

    /**
     * A non-empty token forces keepAccount on and blanks the two older token keys; the V3 key
     * always receives the token or an empty string.
     */
    public final void setBiometricToken(String token) {
        this.biometricToken = token;
        if (!TextUtils.isEmpty(token)) {
            this.keepAccount = true;
            PrefStore.getInstance().putBoolean("SP_KEY_LOGIN_KEEP_ACCOUNT", this.keepAccount);
            PrefStore.getInstance().putString("SP_KEY_LOGIN_BIOMETRICS_TOKEN", "");
            PrefStore.getInstance().putString("SP_KEY_LOGIN_BIOMETRICS_TOKEN_V2", "");
        }
        PrefStore prefs = PrefStore.getInstance();
        String tokenValue = TextUtils.isEmpty(token) ? "" : token;
        prefs.putString("SP_KEY_LOGIN_BIOMETRICS_TOKEN_V3", tokenValue);
    }

    public final void setKeepAccount(boolean keepAccount) {
        this.keepAccount = keepAccount;
        // Turning keepAccount off drops the account both in memory and in prefs.
        if (!keepAccount) {
            this.account = null;
            PrefStore.getInstance().putString("SP_KEY_LOGIN_ACCOUNT_ID", "");
        }
        PrefStore.getInstance().putBoolean("SP_KEY_LOGIN_KEEP_ACCOUNT", keepAccount);
    }

    public final void setLoginInfo(String account, BetSlip loginInfo) {
        this.account = account;
        this.loginInfo = loginInfo;
        
        if (loginInfo != null) {
            // Only loginInfo whose getStatus() is 0 touches stored prefs; other statuses change
            // the in-memory fields and leave SP_KEY_LOGIN_INFO and the account key as they were.
            if (loginInfo.getStatus() == 0) {
                if (this.keepStatus) {
                    PrefStore.getInstance().putString("SP_KEY_LOGIN_INFO", loginInfo == null ? "" : loginInfo.toString());
                } else {
                    PrefStore.getInstance().putString("SP_KEY_LOGIN_INFO", "");
                }
                PrefStore.getInstance().putString("SP_KEY_LOGIN_ACCOUNT_ID", !TextUtils.isEmpty(this.account) ? this.account : "");
            }
        } else {
            PrefStore.getInstance().putString("SP_KEY_LOGIN_INFO", "");
        }
    }

    public final void login(String account, BetSlip loginInfo, boolean keepAccount, boolean keepStatus) {
        // Order matters: setKeepAccount may clear account, and keepStatus must be set before
        // setLoginInfo reads it.
        this.setKeepAccount(keepAccount);
        this.keepStatus = keepStatus;
        PrefStore.getInstance().putBoolean("SP_KEY_LOGIN_KEEP_STATUS", keepStatus);
        this.setLoginInfo(AppUtils.aesGcmEncrypt(AppDefine.aesKey, AppDefine.aesIv, account), loginInfo);
        AppUtils.logUserIdAnalytics();
        LottoNoteStore.getInstance().loadNotes();
        PrefStore.getInstance().putBoolean("SP_KEY_MEMBER_PROFILE_CHANGED", true);
    }

    public final void setAccountKept(boolean keepAccount) {
        setKeepAccount(keepAccount);
    }
}
