/*
 * A compound text field. The constructor inflates view_input, checks that each required child
 * exists, and wraps them in an InputBinding that every later method goes through. It copies XML
 * attributes into the fields and the widgets and installs input filters built from allowedChars
 * and maxLength. Only kind 1 shows the clear button with a touch listener and masks the text as a
 * password. clearFilters and restoreFilters switch between unrestricted and configured filters.
 * showError and setError put a message in the label line and switch the input background.
 */
package com.midero.newmobileselect.ui.common;

import listener.FocusChangeListener;

import listener.TouchListener;

import app.picker.PassthroughInputFilter;
import app.picker.LinkSpan;
import app.picker.CharacterFilter;
import app.picker.InputListener;

import app.jackpot.InputBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.R;

import attrs.StyleableAttrs;

import views.ViewFinder;

public class CustomInputView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0; // 普通输入框
    private static final int PASSWORD_VALUE = 1; // 密码输入框
    /**
     * With Integer.MAX_VALUE the LengthFilter effectively never trims, so a field without
     * inputMaxLength has no length cap.
     */
    private static final int DEFAULT_MAX_LENGTH = Integer.MAX_VALUE;
    private static final String DEFAULT_ALLOWED_CHARS = "";
    public final Context context;
    /**
     * Only the value 1 changes behavior here; any other value is treated as a plain input with the
     * button hidden.
     */
    public int kind; // 种类：0:普通输入框, 1:密码输入框
    public boolean allowCjk;
    public int maxLength; // 最大字数
    /**
     * This can be null when the XML omits allowedChars, because TypedArray.getString returns null
     * for an unset attribute. createFilters treats null the same as empty.
     */
    public String allowedChars; // 允许的字元组
    public InputBinding binding = null;
    public InputListener listener = null; // 输入框监听器
    // 构造函数
    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        allowCjk = false;

        this.context = context;
        kind = CustomInputView.DEFAULT_VALUE;
        maxLength = CustomInputView.DEFAULT_MAX_LENGTH;
        allowedChars = CustomInputView.DEFAULT_ALLOWED_CHARS;
        // 获取自定义属性
        int inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        int imeOptions = EditorInfo.IME_ACTION_DONE;
        String title = "";
        String link = "";

        String label = "";
        String hint = "";
        boolean isEnabled = true;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.VIEW_ATTRS);
            inputType = typedArray.getInt(R.styleable.CustomView_view_inputType, inputType);
            imeOptions = typedArray.getInt(R.styleable.CustomView_imeOptions, imeOptions);
            // Unset string attributes come back null rather than empty, so title, link, hint and
            // label may be null from here on.
            title = typedArray.getString(R.styleable.CustomView_title);
            link = typedArray.getString(R.styleable.CustomView_link);
            hint = typedArray.getString(R.styleable.CustomView_hint);
            label = typedArray.getString(R.styleable.CustomView_label);
            isEnabled = typedArray.getBoolean(R.styleable.CustomView_isEnabled, true);
            kind = typedArray.getInt(R.styleable.CustomView_inputKind, DEFAULT_VALUE);
            allowCjk = typedArray.getBoolean(R.styleable.CustomView_isFlagged, false);
            maxLength = typedArray.getInt(R.styleable.CustomView_inputMaxLength, DEFAULT_MAX_LENGTH);
            allowedChars = typedArray.getString(R.styleable.CustomView_allowedChars);
            typedArray.recycle();
        }
        // 视图合并
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_input, null, false);
        // 依序查找子视图，记录缺少的视图 ID
        int missingId = 2131296537;
        // missingId is moved to each numeric ID just before that ID is looked up. If a lookup
        // fails, it still holds the first absent view for the exception below. The third ID is
        // only checked for presence and is not kept.
        EditText editText = (EditText) ViewFinder.findChildViewById(rootView, 2131296537);
        if (editText != null) {
            missingId = 2131296605;
            ImageButton clearButton = (ImageButton) ViewFinder.findChildViewById(rootView, 2131296605);
            if (clearButton != null) {
                missingId = 2131296969;
                if (ViewFinder.findChildViewById(rootView, 2131296969) != null) {
                    missingId = 2131297188;
                    TextView labelView = (TextView) ViewFinder.findChildViewById(rootView, 2131297188);
                    if (labelView != null) {
                        missingId = 2131297239;
                        TextView linkView = (TextView) ViewFinder.findChildViewById(rootView, 2131297239);
                        if (linkView != null) {
                            missingId = 2131297348;
                            TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, 2131297348);
                            if (titleView != null) {
                                RelativeLayout layout = (RelativeLayout) rootView;
                                // binding is assigned only when all six lookups succeed; on any
                                // failure it stays null.
                                binding = new InputBinding(layout, editText, clearButton, labelView, linkView, titleView, 13);
                                addView(layout);
                            }
                        }
                    }
                }
            }
        }
        // Throwing here means every method below can dereference binding without a null check.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        // 设置标题和链接
        if (!TextUtils.isEmpty(link)) {
            // The span covers the whole link text, and LinkSpan receives the tap.
            // LinkMovementMethod is needed for a TextView to deliver clicks to spans. A null or
            // empty link clears the view instead.
            SpannableString spannableString = new SpannableString(link);
            spannableString.setSpan(new LinkSpan(0, this), 0, link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置点击事件
            ((TextView) binding.linkView).setText(spannableString);
            ((TextView) binding.linkView).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            ((TextView) binding.linkView).setText("");
        }
        // 设置文字
        ((TextView) binding.titleView).setText(title);
        ((TextView) binding.labelView).setText(label);
        ((EditText) binding.editText).setTextColor(getResources().getColorStateList(R.color.input_text, null)); // editText字体
        // 设置输入框
        ((EditText) binding.editText).setHint(hint);
        ((EditText) binding.editText).setInputType(inputType);
        ((EditText) binding.editText).setImeOptions(imeOptions);
        ((EditText) binding.editText).setBackgroundResource(R.drawable.input_bg_normal); // 设置输入框背景
        ((EditText) binding.editText).setFilters(createFilters(allowedChars, maxLength));
        ((EditText) binding.editText).setEnabled(isEnabled); // 设置是否启用
        ((EditText) binding.editText).clearFocus(); // 清除焦点
        ((EditText) binding.editText).setOnFocusChangeListener(new FocusChangeListener(2, this)); // 设置焦点事件
        // 密码输入框才显示按钮
        if (kind == PASSWORD_VALUE) {
            ((ImageButton) binding.clearButton).setVisibility(VISIBLE);
            ((ImageButton) binding.clearButton).setOnTouchListener(new TouchListener(1, this));
            ((EditText) binding.editText).setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ((ImageButton) binding.clearButton).setVisibility(GONE);
        }
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    // 取得输入框字串
    public String getText() {
        return ((EditText) binding.editText).getText().toString();
    }

    // 输入框是否启用
    @Override
    public final boolean isEnabled() {
        // The answer comes from the inner EditText and not from this layout. It therefore follows
        // setEnable and the isEnabled attribute, not a setEnabled call on the layout itself.
        return ((EditText) binding.editText).isEnabled();
    }

    // 设置输入框字串
    public void setText(String input) {
        // Null and empty input both clear the field.
        if (!TextUtils.isEmpty(input)) {
            ((EditText) binding.editText).setText(input);
        } else {
            ((EditText) binding.editText).setText("");
        }
    }

    public void setEnable(boolean value) {
        ((EditText) binding.editText).setEnabled(value);
    }

    /**
     * The key listener goes on the inner EditText, which is the view that receives key events
     * while typing.
     */
    @Override
    public void setOnKeyListener(View.OnKeyListener listener) {
        ((EditText) binding.editText).setOnKeyListener(listener);
    }

    /**
     * Input filters also apply to setText. Text longer than maxLength or containing disallowed
     * characters only gets through between clearFilters and restoreFilters.
     */
    public final void clearFilters() {
        ((EditText) binding.editText).setFilters(createFilters(CustomInputView.DEFAULT_ALLOWED_CHARS, CustomInputView.DEFAULT_MAX_LENGTH));
    }

    /**
     * Rebuilt from the current field values, so changes to allowedChars or maxLength made after
     * construction take effect here.
     */
    public final void restoreFilters() {
        ((EditText) binding.editText).setFilters(createFilters(allowedChars, maxLength));
    }

    /**
     * Always returns two non-null filters: the length cap first, then either a CharacterFilter or
     * a passthrough filter. For example, allowedChars "0123456789" with maxLength 6 gives a
     * 6-character cap plus a CharacterFilter over those digits.
     */
    public final InputFilter[] createFilters(String allowedCharacters, int maxLength) {
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        if (!TextUtils.isEmpty(allowedCharacters)) {
            filters[1] = new CharacterFilter(this, allowedCharacters);
        } else {
            filters[1] = new PassthroughInputFilter(1);
        }

        return filters;
    }

    /**
     * Either branch replaces the label text, including any label set from XML. Null or empty text
     * clears the label and restores the normal background.
     */
    public final void showError(String text) {
        if (!TextUtils.isEmpty(text)) {
            ((TextView) binding.labelView).setText(text);
            ((EditText) binding.editText).setBackgroundResource(R.drawable.input_bg_error); // 设置输入框背景
        } else {
            ((TextView) binding.labelView).setText("");
            ((EditText) binding.editText).setBackgroundResource(R.drawable.input_bg_normal); // 设置输入框背景
        }
    }

    /**
     * Same as showError; both names lead to one behavior.
     */
    public final void setError(String text) {
        showError(text);
    }
}
