/*
 * Clickable text span whose action is chosen by type, with link holding the object the action runs
 * on. Types 1 to 3 and the default open a URL from RefDataManager through the target fragment's
 * openLink, with a title from a string resource. Types 5 and 6 open a fixed URL with no title.
 * Type 0 forwards to a CustomInputView's listener, and type 4 starts biometric authentication on a
 * LoginFragment.
 */
package app.picker;

import android.text.style.ClickableSpan;
import android.view.View;

import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.forgetpwd.ForgetPwdFragment;
import com.midero.newmobileselect.ui.forgetpwd.VerifyCodeFragment;
import com.midero.newmobileselect.ui.home.more.MoreFragment;
import com.midero.newmobileselect.ui.login.LoginFragment;
import com.midero.newmobileselect.ui.record.RecordDetailFragment;
import com.midero.newmobileselect.ui.record.RecordDetailPagerContentFragment;
import com.midero.newmobileselect.ui.register.UserStatementFragment;

import org.json.JSONObject;

import app.core.RefDataManager;
import app.login.BiometricAuthCallback;

/**
 * 文本中的可点击链接Span
 */
public final class LinkSpan extends ClickableSpan {
  public final int type;
  public final Object link;

  /**
   * type and link must agree: each branch casts link to the class it expects, and a mismatch
   * throws ClassCastException on click.
   */
  public LinkSpan(int type, Object link) {
    super();
    this.type = type;
    this.link = link;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        InputListener listener = ((CustomInputView) link).listener;
        // If the input view has no listener, the click is ignored.
        if (listener != null) {
          listener.onInput();
        }
        return;
      }
      case 1: {
        String url = RefDataManager.getInstance().getHelpUrl();
        ForgetPwdFragment fragment = (ForgetPwdFragment) link;
        fragment.openLink(url, fragment.getString(2131820706));
        return;
      }
      case 2: {
        String url = RefDataManager.getInstance().getHelpUrl();
        VerifyCodeFragment fragment = (VerifyCodeFragment) link;
        fragment.openLink(url, fragment.getString(2131820706));
        return;
      }
      case 3: {
        RefDataManager manager = RefDataManager.getInstance();
        boolean hasRefData = manager.hasRefData();
        String url = null;
        // When reference data is missing or has no contributionUrl, url stays null and openLink
        // receives null.
        if (hasRefData) {
          JSONObject json = manager.refData.json;
          if (json != null && !json.isNull("contributionUrl")) {
            url = json.optString("contributionUrl");
          }
        }
        MoreFragment fragment = (MoreFragment) link;
        fragment.openLink(url, fragment.getString(2131821177));
        return;
      }
      case 4: {
        LoginFragment fragment = (LoginFragment) link;
        fragment.authenticateWithBiometric(fragment.requireActivity(), false,
            new BiometricAuthCallback(fragment, 0));
        return;
      }
      case 5:
        ((RecordDetailFragment) link).openLink("https://www.lottery.example", null);
        return;
      case 6:
        ((RecordDetailPagerContentFragment) link).openLink("https://www.lottery.example", null);
        return;
      // Any type outside 0 to 6 lands here and opens the privacy URL from the reference data, or
      // null when that URL is absent.
      default: {
        RefDataManager manager = RefDataManager.getInstance();
        boolean hasRefData = manager.hasRefData();
        String url = null;
        if (hasRefData) {
          JSONObject json = manager.refData.json;
          if (json != null && !json.isNull("privacyUrl")) {
            url = json.optString("privacyUrl");
          }
        }
        UserStatementFragment fragment = (UserStatementFragment) link;
        fragment.openLink(url, fragment.getString(2131821515));
        return;
      }
    }
  }
}
