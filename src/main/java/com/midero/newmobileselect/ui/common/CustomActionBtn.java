/*
 * A button that picks one of eight background and text-color pairs from its type attribute at
 * construction. It then applies a fixed pixel font size, a bold face, single-line text and a low
 * elevation. onMeasure keeps the width computed by AppCompatButton but forces the height to the
 * row_height_7 dimension, whatever the height spec.
 */
package com.midero.newmobileselect.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.midero.newmobileselect.R;

import attrs.StyleableAttrs;

public class CustomActionBtn extends AppCompatButton {
    /**
     * Read only in the constructor, so changing it afterwards does not restyle the button.
     */
    public int type = 0; // 按钮样式
    // 构造函数
    public CustomActionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取自定义属性
        if (attrs != null) {
            // Without XML attributes type stays 0 and the primary style is used. The TypedArray is
            // recycled right after the single read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ACTION_BTN_ATTRS);
            type = typedArray.getInteger(R.styleable.CustomActionBtn_type, 0);
            typedArray.recycle();
        }

        // A type outside 0 to 7 matches no case and keeps the button's default background and text
        // colors. The font size, bold face and elevation below still apply.
        switch (type) {
            case 0:
                setBackgroundResource(R.drawable.action_btn_primary_bg);
                setTextColor(getResources().getColorStateList(R.color.action_btn_primary_text, null));
                break;
            case 1:
                setBackgroundResource(R.drawable.action_btn_secondary_bg);
                setTextColor(getResources().getColorStateList(R.color.action_btn_secondary_text, null));
                break;
            case 2:
                setBackgroundResource(R.drawable.btn_bg_04);
                setTextColor(getResources().getColorStateList(R.color.btn_text_04, null));
                break;
            case 3:
                setBackgroundResource(R.drawable.btn_bg_07);
                setTextColor(getResources().getColorStateList(R.color.btn_text_07, null));
                break;
            case 4:
                setBackgroundResource(R.drawable.btn_bg_05);
                setTextColor(getResources().getColorStateList(R.color.btn_text_05, null));
                break;
            case 5:
                setBackgroundResource(R.drawable.btn_bg_09);
                setTextColor(getResources().getColorStateList(R.color.btn_text_09, null));
                break;
            case 6:
                setBackgroundResource(R.drawable.btn_bg_02);
                setTextColor(getResources().getColorStateList(R.color.btn_text_02, null));
                break;
            case 7:
                setBackgroundResource(R.drawable.btn_bg_06);
                setTextColor(getResources().getColorStateList(R.color.btn_text_06, null));
                break;
        }

        Resources resources = getResources();
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again
        // as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_size_7)); // 字体大小
        setTypeface(getTypeface(), Typeface.BOLD); // 字体加粗
        setSingleLine(); // 设置单行显示
        setElevation(resources.getDimensionPixelSize(R.dimen.elevation_low)); // 设置阴影
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the width follows the text and the width spec; only the height is
        // then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 强制更新高度
        setMeasuredDimension(getMeasuredWidth(),
                getResources().getDimensionPixelSize(R.dimen.row_height_7));
    }
}
