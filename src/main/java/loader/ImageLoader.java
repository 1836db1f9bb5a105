package loader;

import android.content.DialogInterface;
import android.content.Intent;

import app.lottery.model.BetSlip;
import app.net.DialogCallback;

import com.midero.newmobileselect.ui.login.LoginFragment;
import com.midero.newmobileselect.ui.more.MemberInfoActivity;

/**
 * Dialog callback for a login whose member status is 1 (profile to be completed): opens member
 * info with the account, the login reply and the remember/keep choices, which log the member in
 * once the profile is saved.
 */
public final class ImageLoader implements DialogCallback {
    public final LoginFragment fragment;
    public final String account;
    public final BetSlip loginInfo;
    public final int kind;

    public ImageLoader(LoginFragment fragment, String account, BetSlip loginInfo, int kind) {
        this.fragment = fragment;
        this.account = account;
        this.loginInfo = loginInfo;
        this.kind = kind;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        Intent intent = new Intent(fragment.requireActivity(), MemberInfoActivity.class);
        intent.putExtra("BUNDLE_KEY_LOGIN_ACCOUNT", account);
        intent.putExtra("BUNDLE_KEY_LOGIN_INFO", loginInfo.json == null ? "" : loginInfo.json.toString());
        intent.putExtra("BUNDLE_KEY_KEEP_ACCOUNT", fragment.rememberAccount);
        intent.putExtra("BUNDLE_KEY_KEEP_STATUS", fragment.keepLogin);
        fragment.startActivity(intent);
    }
}
