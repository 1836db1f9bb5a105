/*
 * Dialog that shows a title, a message, a confirm label and a fourth text whose string resource
 * depends on isLoggedIn. Callers set the public fields before the dialog is first shown, because
 * onCreate reads them only once. onCreate inflates the layout, checks that each required child
 * view exists, wraps four TextViews in a TextViewHolder, sizes the window and fills the texts. A
 * missing view stops creation with a NullPointerException naming that view's resource.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ui.binding.TextViewHolder;
import views.ViewFinder;

/**
 * 信息对话框
 */
public final class InfoDialog extends Dialog {
  /**
   * Used only to resolve the login-dependent string, so it must be non-null before onCreate runs.
   */
  public FragmentActivity fragment;

  /**
   * title, message and confirmText may be null or empty; each one is then shown as an empty
   * string.
   */
  public String title;
  public String message;
  public String confirmText;
  /**
   * Chooses which of two string resources fills the holder's thirdText.
   */
  public boolean isLoggedIn;
  public TextViewHolder binding;

  public InfoDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = this.getLayoutInflater()
        .inflate(2131492909, null, false);
    // 记录当前检查的视图ID，缺失时用于异常信息
    int missingId = 2131296637;
    // Views are checked one at a time in a fixed order, and missingId is moved ahead before each
    // lookup, so the exception reports the first absent view. Several views are only checked for
    // presence and are not kept.
    if ((ImageView) ViewFinder.findChildView(view, 2131296637) != null) {
      missingId = 2131296706;
      if ((ImageView) ViewFinder.findChildView(view, 2131296706) != null) {
        missingId = 2131296888;
        if ((ProgressBar) ViewFinder.findChildView(view, 2131296888) != null) {
          missingId = 2131296926;
          if ((RelativeLayout) ViewFinder.findChildView(view, 2131296926) != null) {
            missingId = 2131296929;
            if ((RelativeLayout) ViewFinder.findChildView(view, 2131296929) != null) {
              missingId = 2131297172;
              TextView btn1 = (TextView) ViewFinder.findChildView(view, 2131297172);
              if (btn1 != null) {
                missingId = 2131297173;
                if ((TextView) ViewFinder.findChildView(view, 2131297173) != null) {
                  missingId = 2131297254;
                  TextView msgView = (TextView) ViewFinder.findChildView(view, 2131297254);
                  if (msgView != null) {
                    missingId = 2131297342;
                    TextView statusText = (TextView) ViewFinder.findChildView(view, 2131297342);
                    if (statusText != null) {
                      missingId = 2131297353;
                      TextView hintView = (TextView) ViewFinder.findChildView(view, 2131297353);
                      if (hintView != null) {
                        // The inflated root is cast to RelativeLayout, so the layout's root
                        // element must be one.
                        RelativeLayout rootView = (RelativeLayout) view;
                        binding = new TextViewHolder(rootView, btn1, msgView,
                            statusText, hintView);
                        this.setContentView(rootView);
                        Window window = this.getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.gravity = 49;
                        window.setAttributes(params);
                        window.setLayout(-1, -1);
                        // The holder slots map as follows: fourthText gets the title, secondText
                        // the message, firstText the confirm label and thirdText the
                        // login-dependent string.
                        TextView titleView = binding.fourthText;
                        String resolvedText = title;
                        String titleText = TextUtils.isEmpty(resolvedText) ? "" : resolvedText;
                        titleView.setText(titleText);
                        titleView = binding.secondText;
                        resolvedText = message;
                        String messageText = TextUtils.isEmpty(resolvedText) ? "" : resolvedText;
                        titleView.setText(messageText);
                        titleView = binding.firstText;
                        resolvedText = confirmText;
                        String confirmLabel = !TextUtils.isEmpty(resolvedText) ? resolvedText : "";
                        titleView.setText(confirmLabel);
                        titleView = binding.thirdText;
                        resolvedText = fragment.getString(isLoggedIn
                            ? 2131820655 : 2131820634);
                        titleView.setText(resolvedText);
                        return;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null; getResourceName turns the last missingId into a
    // readable name for the message.
    throw new NullPointerException("Missing required view with ID: "
        + view.getResources().getResourceName(missingId));
  }
}
