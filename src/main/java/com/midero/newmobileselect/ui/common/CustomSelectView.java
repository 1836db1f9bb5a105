/*
 * A selector field built from view_select: a button that shows the chosen value and takes clicks,
 * a title, and a label line used for extra text or errors. The constructor reads the XML
 * attributes, checks the required children in order, and wraps them in an ImageLoader. It then
 * sends title and label through setTitle and setLabel so that visibilityMode applies from the
 * start. Mode 0 gives the button input-style colors and lets setError switch its background;
 * showError simply calls setError.
 */
package com.midero.newmobileselect.ui.common;

import app.picker.ClickDispatcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.R;

import image.ImageLoader;

import attrs.StyleableAttrs;

import views.ViewFinder;

public class CustomSelectView extends RelativeLayout {
    /**
     * Only 0 has an effect here: it sets the input text color and the normal background, and lets
     * setError swap backgrounds. Other values keep the layout's own button look.
     */
    public int mode; // 模式：0:预设样式
    /**
     * With 1, setTitle and setLabel hide their view for null or empty text and show it otherwise.
     * With 0, this class never changes their visibility.
     */
    public int visibilityMode; // 显示模式：0:一直显示, 1:内容不为空才显示
    public ImageLoader views = null;
    // 构造函数
    public CustomSelectView(Context context, AttributeSet attrs) {

        super(context, attrs);

        mode = 0;
        visibilityMode = 0;
        // 获取自定义属性
        String title = "";

        String label = "";
        String hint = "";
        boolean isEnabled = true;
        if (attrs != null) {
            // Unset string attributes come back null; setTitle and setLabel turn null into empty
            // text.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.VIEW_ATTRS);
            title = typedArray.getString(R.styleable.CustomView_title);
            hint = typedArray.getString(R.styleable.CustomView_hint);
            label = typedArray.getString(R.styleable.CustomView_label);
            isEnabled = typedArray.getBoolean(R.styleable.CustomView_isEnabled, true);
            mode = typedArray.getInteger(R.styleable.CustomView_mode, 0);
            visibilityMode = typedArray.getInteger(R.styleable.CustomView_visibilityMode, 0);
            typedArray.recycle();
        }
        // 视图合并
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_select, null, false);
        // 依序查找子视图，记录缺少的视图 ID
        int missingId = 2131296402;
        // Same pattern as the other views: missingId is moved to each numeric ID before its
        // lookup, so the exception names the first absent child. The second ID is only checked for
        // presence.
        Button button = (Button) ViewFinder.findChildViewById(rootView, 2131296402);
        if (button != null) {
            missingId = 2131296969;
            if (ViewFinder.findChildViewById(rootView, 2131296969) != null) {
                missingId = 2131297188;
                TextView subtitleView = (TextView) ViewFinder.findChildViewById(rootView, 2131297188);
                if (subtitleView != null) {
                    missingId = 2131297236;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, 2131297236);
                    if (titleView != null) {
                        RelativeLayout layout = (RelativeLayout) rootView;
                        views = new ImageLoader(layout, button, subtitleView, titleView, 24);
                        addView(layout);
                    }
                }
            }
        }
        // views stays null unless all four lookups succeed, so every later access relies on this
        // check.
        if (views == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        if (mode == 0) {
            ((Button) views.button).setTextColor(getResources().getColorStateList(R.color.input_text, null)); // 按钮字体
            ((Button) views.button).setBackgroundResource(R.drawable.input_bg_normal); // 设置输入框背景
        }
        // 设置输入框
        ((Button) views.button).setHint(hint);
        ((Button) views.button).setEnabled(isEnabled); // 设置是否启用
        // 设置文字
        setTitle(title);
        setLabel(label);
    }

    /**
     * Example with visibilityMode 1: setTitle("") empties and hides the title, and a later
     * setTitle("Amount") fills it and shows it again.
     */
    public final void setTitle(String title) {
        ((TextView) views.titleView).setText(TextUtils.isEmpty(title) ? "" : title);
        if (visibilityMode == 1) {
            ((TextView) views.titleView).setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }

    public final void setLabel(String subtitle) {
        ((TextView) views.subtitleView).setText(TextUtils.isEmpty(subtitle) ? "" : subtitle);
        if (visibilityMode == 1) {
            ((TextView) views.subtitleView).setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        }
    }

    /**
     * Shows text as the error line under the button (the label), with the error background in
     * mode 0; null or empty clears both.
     */
    public final void setError(String text) {
        // This overwrites the current label. A later setError(null) therefore leaves the label
        // empty and does not restore the XML label.
        setLabel(text);
        if (mode == 0) {
            ((Button) views.button).setBackgroundResource(TextUtils.isEmpty(text) ? R.drawable.input_bg_normal : R.drawable.input_bg_error);
        }
    }

    // 取得输入框字串
    public String getText() {
        return ((Button) views.button).getText().toString();
    }

    // 设置输入框字串
    public void setText(String input) {
        // Null and empty input both clear the button text.
        if (!TextUtils.isEmpty(input)) {
            ((Button) views.button).setText(input);
        } else {
            ((Button) views.button).setText("");
        }
    }

    /**
     * The listener is attached to the inner button through a ClickDispatcher built with this view.
     * Only taps on the button reach l; taps elsewhere on the layout do not.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        ((Button) views.button).setOnClickListener(new ClickDispatcher(this, l));
    }

    /**
     * Same as setError.
     */
    public final void showError(String text) {
        setError(text);
    }
}
