/*
 * An empty-state view. It inflates view_no_data, requires two child views, and shows a message in
 * the second one. The message comes from the NoData_title attribute when that is non-empty, and
 * setText can replace it later.
 */
package com.midero.newmobileselect.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.R;

import attrs.StyleableAttrs;

import ui.binding.TextHolder;

import views.ViewFinder;

public class NoDataView extends RelativeLayout {

    public TextHolder holder = null;

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 视图合并
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_no_data, null, false);
        // The layout check runs before the attributes are read. missingId is moved to each ID
        // before its lookup, so a failure names the first absent view.
        int missingId = 2131296958;
        if (ViewFinder.findChildViewById(rootView, 2131296958) != null) {
            missingId = 2131297266;
            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, 2131297266);
            if (textView != null) {
                RelativeLayout layout = (RelativeLayout) rootView;
                holder = new TextHolder(layout, textView);
                addView(layout);
            }
        }
        if (holder == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // 获取自定义属性
        String title = "";
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.NO_DATA_ATTRS);
            title = typedArray.getString(R.styleable.NoData_title);
            typedArray.recycle();
        }
        // An absent or empty title keeps whatever text view_no_data itself defines.
        if (!TextUtils.isEmpty(title)) {
            holder.text.setText(title);
        }
    }

    public void setText(String text) {
        // Null becomes empty text, so unlike the constructor this always replaces the layout's
        // default text.
        holder.text.setText(TextUtils.isEmpty(text) ? "" : text);
    }

}
