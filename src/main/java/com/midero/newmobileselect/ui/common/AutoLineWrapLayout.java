/*
 * Lays children out left to right and wraps to a new row when the next child would pass the right
 * padding edge. onMeasure measures every visible child, stores the tallest child height plus its
 * rowSpan in the public lineHeight field, and sizes the group from the row count. onLayout then
 * uses that stored lineHeight as the step between rows, so a measure pass must run before layout.
 * Each child's columnSpan from its GridLayoutParams is added as a horizontal gap after that child.
 */
package com.midero.newmobileselect.ui.common;

import app.picker.GridLayoutParams;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLineWrapLayout extends ViewGroup {
    public int lineHeight;

    public AutoLineWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only GridLayoutParams are accepted because both passes cast each child's params to that type
     * to read columnSpan and rowSpan.
     */
    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof GridLayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new GridLayoutParams();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount(); // 获取子节点的个数
        // Right limit in this view's own coordinates; it matches the sizeWidth plus left padding
        // bound that onMeasure used when the view is laid out at its measured width.
        int lineWidth = r - l - getPaddingRight();
        int curLeft = getPaddingLeft(); // 当前 child 应排列的 left 坐标
        int curTop = getPaddingTop(); // 当前 child 应排列的 top 坐标
        View curChild;
        int curChildWidth;
        int curChildHeight;
        GridLayoutParams layoutParams;
        for (int i = 0; i < childCount; i++) {
            curChild = getChildAt(i);
            if (curChild.getVisibility() == View.GONE) {
                continue;
            }
            curChildWidth = curChild.getMeasuredWidth();
            curChildHeight = curChild.getMeasuredHeight();
            layoutParams = (GridLayoutParams) curChild.getLayoutParams();
            // Example with left padding 10, lineWidth 300, child widths 120 and columnSpan 10: the
            // first child spans 10 to 130 and curLeft becomes 140. The second spans 140 to 260.
            // The third would end at 390, which is past 300, so it moves to left 10, one
            // lineHeight lower.
            if (curLeft + curChildWidth > lineWidth) {
                curLeft = getPaddingLeft();
                curTop = curTop + lineHeight;
            }
            curChild.layout(curLeft, curTop, curLeft + curChildWidth, curTop + curChildHeight);
            curLeft += curChildWidth + layoutParams.columnSpan;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content size left after padding; children are measured AT_MOST this width, so no single
        // child is wider than a row.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // 子节点的个数
        int childCount = getChildCount();
        // 所有子节点中最高的值（含间距），作为每行的行高
        int lineHeight = 0;
        // 当前 ViewGroup 高度
        int vgHeight = sizeHeight;
        // 初始值
        int curTop = getPaddingTop();
        int curLeft = getPaddingLeft();
        View curChild;
        GridLayoutParams curLayoutParam;
        int curChildWidth;
        int curChildHeight;
        int curDiffWith;
        int curDiffHeight;
        for (int i = 0; i < childCount; i++) {
            curChild = getChildAt(i);
            if (curChild.getVisibility() == View.GONE) {
                continue;
            }
            curLayoutParam = (GridLayoutParams) curChild.getLayoutParams();
            curChild.measure(
                    MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.UNSPECIFIED));
            curChildWidth = curChild.getMeasuredWidth();
            curDiffWith = curLayoutParam.columnSpan;
            curChildHeight = curChild.getMeasuredHeight();
            curDiffHeight = curLayoutParam.rowSpan;
            // lineHeight only grows. Each wrap in this loop advances by the tallest child seen so
            // far, while onLayout later steps by the final maximum.
            lineHeight = Math.max(lineHeight, curChildHeight + curDiffHeight); // 最高的子节点

            if (curLeft + curChildWidth > sizeWidth + getPaddingLeft()) {
                curLeft = getPaddingLeft();
                curTop += lineHeight;
            }
            curLeft += curChildWidth + curDiffWith;
        }
        this.lineHeight = lineHeight;
        // In UNSPECIFIED mode the height is the top of the last row plus lineHeight. In AT_MOST
        // mode that total is used only if it is below sizeHeight. In EXACTLY mode, and when the
        // total is not smaller, sizeHeight is kept. The total includes the top padding but not the
        // bottom one.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            vgHeight = curTop + lineHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int max = curTop + lineHeight;
            if (max < sizeHeight) {
                vgHeight = max;
            }
        }
        // The reported width always fills the spec size, whatever the children's combined width.
        setMeasuredDimension(sizeWidth + getPaddingLeft() + getPaddingRight(), vgHeight);
    }
}
