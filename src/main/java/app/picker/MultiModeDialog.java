/*
 * Dialog with two layouts chosen by mode. Mode 0, from the (Context, int) constructor, shows an
 * image loaded from a URL in a BetSlip, and tapping the image may follow a link. Mode 1, from the
 * four-argument constructor, asks for text and hands it to a TextSubmitListener. The untyped
 * fields change meaning with mode, so onCreate and onClick cast them to what that mode stored. In
 * both modes onCreate inflates a layout, verifies the required children, builds a view holder,
 * sizes the window and registers this dialog as click listener; onClick then routes by view id.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.realtimeblurview.RealtimeBlurView;

import org.json.JSONObject;

import app.dispatch.TaggedDispatcher;
import scheme.ShapeDrawCallback;
import app.fragment.FragmentHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import holder.PagerHolder;
import app.lottery.model.BetSlip;
import app.request.ImageLoadRequest;
import views.ViewFinder;

/**
 * 多模式对话框：图片提示或文本输入，继承自Dialog
 */
public final class MultiModeDialog extends Dialog implements View.OnClickListener {
  /**
   * 0 for the image layout and 1 for the text-input layout; set by whichever constructor was used.
   */
  public final int mode;
  /**
   * Holder of the input layout's views; only mode 1's onCreate assigns it.
   */
  public Object inputBinding;
  /**
   * In mode 0 this is the ImageLoadRequest holding the close button and image, created in
   * onCreate; in mode 1 it is the TextSubmitListener from the constructor.
   */
  public Object listener;
  /**
   * In mode 0 this is a BetSlip that must be assigned before the dialog is shown, since onCreate
   * reads its JSON; in mode 1 it is the title text.
   */
  public Object content;
  /**
   * In mode 0 this is an optional FragmentHolder used to follow the image's link; in mode 1 it is
   * the text pre-filled into the edit field.
   */
  public Object payload;

  public MultiModeDialog(Context context, int themeResId) {
    super(context, themeResId);
    mode = 0;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    switch (mode) {
      case 0: {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        String imageUrl = null;
        View view = inflater.inflate(2131492910, null, false);
        // 记录当前检查的视图ID，缺失时用于异常信息
        int missingId = 2131296369;
        // missingId is updated before each lookup so the exception names the first missing view;
        // the blur view and one layout are checked but not kept.
        CustomActionBtn closeButton = (CustomActionBtn) ViewFinder.findChildView(view, 2131296369);
        if (closeButton != null) {
          missingId = 2131296631;
          ImageView imageView = (ImageView) ViewFinder.findChildView(view, 2131296631);
          if (imageView != null) {
            missingId = 2131296906;
            if ((RealtimeBlurView) ViewFinder.findChildView(view, 2131296906) != null) {
              missingId = 2131296969;
              if ((RelativeLayout) ViewFinder.findChildView(view, 2131296969) != null) {
                RelativeLayout rootView = (RelativeLayout) view;
                listener = new ImageLoadRequest(rootView, closeButton, imageView);
                this.setContentView(rootView);
                Window window = this.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = 49;
                window.setAttributes(params);
                window.setLayout(-1, -1);
                ((CustomActionBtn) ((ImageLoadRequest) listener).button).setOnClickListener(this);
                ((ImageView) ((ImageLoadRequest) listener).image).setOnClickListener(this);
                // When the JSON has no imageUrl, imageUrl stays null and no image load is started.
                JSONObject json = ((BetSlip) content).json;
                if (json != null && !json.isNull("imageUrl")) {
                  imageUrl = json.optString("imageUrl");
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                  ImageLoader.getInstance().displayImage(imageUrl,
                      (ImageView) ((ImageLoadRequest) listener).image,
                      new TaggedDispatcher(12, this));
                }
                return;
              }
            }
          }
        }

        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(missingId));
      }
      default: {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492911, null, false);
        // This is the same first-missing-view check as mode 0, applied to the input layout's five
        // views.
        int missingId = 2131296366;
        Button cancelButton = (Button) ViewFinder.findChildView(view, 2131296366);
        if (cancelButton != null) {
          missingId = 2131296373;
          Button confirmButton = (Button) ViewFinder.findChildView(view, 2131296373);
          if (confirmButton != null) {
            missingId = 2131296537;
            EditText editText = (EditText) ViewFinder.findChildView(view, 2131296537);
            if (editText != null) {
              missingId = 2131296926;
              if ((RelativeLayout) ViewFinder.findChildView(view, 2131296926) != null) {
                missingId = 2131297353;
                TextView textView = (TextView) ViewFinder.findChildView(view, 2131297353);
                if (textView != null) {
                  RelativeLayout rootView = (RelativeLayout) view;
                  inputBinding = new PagerHolder(rootView, cancelButton, confirmButton, editText,
                      textView, 26);
                  this.setContentView(rootView);
                  Window window = this.getWindow();
                  WindowManager.LayoutParams params = window.getAttributes();
                  params.gravity = 49;
                  window.setAttributes(params);
                  window.setLayout(-1, -1);
                  // A null or empty title or input text leaves the layout's own text in place
                  // rather than clearing it.
                  String titleText = (String) content;
                  if (!TextUtils.isEmpty(titleText)) {
                    ((TextView) ((PagerHolder) inputBinding).titleText).setText(titleText);
                  }

                  String inputText = (String) payload;
                  if (!TextUtils.isEmpty(inputText)) {
                    ((EditText) ((PagerHolder) inputBinding).inputText).setText(inputText);
                  }

                  ((Button) ((PagerHolder) inputBinding).confirmButton).setOnClickListener(this);
                  ((Button) ((PagerHolder) inputBinding).cancelButton).setOnClickListener(this);
                  return;
                }
              }
            }
          }
        }

        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(missingId));
      }
    }
  }

  public MultiModeDialog(FragmentActivity context, String title,
                         String confirmText, TextSubmitListener listener) {
    super(context, 2131886369);
    mode = 1;
    // Because the dialog is not cancelable, back presses and outside taps do not close it, so only
    // the two buttons dismiss it.
    this.setCancelable(false);
    content = title;
    // The parameter named confirmText becomes the initial contents of the edit field, not a button
    // label.
    payload = confirmText;
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0: {
        int id = v.getId();
        // These ids match the close button and image looked up in onCreate; taps on any other view
        // are ignored.
        if (id == 2131296369) {
          this.dismiss();
        } else if (id == 2131296631) {
          FragmentHolder holder = (FragmentHolder) payload;
          // Without a FragmentHolder, an image tap only dismisses the dialog.
          if (holder != null) {
            BetSlip slip = (BetSlip) content;
            int linkType = slip.getLinkType();
            String linkUrl = null;
            BaseFragment fragment = holder.fragment;
            // Link types 1, 3 and 5 pass linkUrl to openLink with a string-resource title, and
            // type 2 wraps it in a ShapeDrawCallback for showMessage. Any other type only
            // dismisses. A missing linkUrl is passed as null.
            if (linkType == 1 || slip.getLinkType() == 3 || slip.getLinkType() == 5) {
              JSONObject json = slip.json;
              fragment.openLink(json != null && !json.isNull("linkUrl")
                  ? json.optString("linkUrl") : linkUrl, fragment.getString(2131820704));
            } else if (slip.getLinkType() == 2) {
              JSONObject json = slip.json;
              fragment.showMessage(new ShapeDrawCallback(json != null && !json.isNull("linkUrl")
                  ? json.optString("linkUrl") : linkUrl));
            }
          }

          // Runs after every image tap, whether or not a link was followed.
          this.dismiss();
        }
        return;
      }
      default: {
        int id = v.getId();
        TextSubmitListener submitListener = (TextSubmitListener) listener;
        if (id == 2131296373) {
          // The text is read before dismissing and handed to the listener afterwards; with a null
          // listener the dialog just closes.
          String text = ((EditText) ((PagerHolder) inputBinding).inputText).getText().toString();
          this.dismiss();
          if (submitListener != null) {
            submitListener.onTextSubmitted(text);
          }
        } else if (id == 2131296366) {
          this.dismiss();
        }
        return;
      }
    }
  }
}
