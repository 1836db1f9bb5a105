/*
 * A button styled in its constructor as a single-line selector with a down arrow on the right,
 * white text and horizontal padding. onMeasure fixes its height at the row_height_3 dimension
 * regardless of the height spec.
 */
package com.midero.newmobileselect.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.midero.newmobileselect.R;

public class CustomSelectItemBtn extends AppCompatButton {
    // 构造函数
    public CustomSelectItemBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(R.drawable.action_btn_select_item_bg); // 设定按钮样式
        setTextColor(getResources().getColor(R.color.white, null)); // 设定字体颜色
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_5)); // 字体大小
        setStateListAnimator(null); // 取消按下动画
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0); // 设定右边之图示
        // Vertical padding is zero because the height is fixed in onMeasure rather than derived
        // from padding.
        setPadding(getResources().getDimensionPixelSize(R.dimen.padding_normal), 0, getResources().getDimensionPixelSize(R.dimen.padding_normal), 0); // 设定内边距
        setSingleLine(); // 设定单行显示
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super computes the width from the text, padding and arrow. The height is then replaced,
        // so a layout height set on this button has no effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 强制更新高度
        setMeasuredDimension(getMeasuredWidth(),
                getResources().getDimensionPixelSize(R.dimen.row_height_3));
    }
}
