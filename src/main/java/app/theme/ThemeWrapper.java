/*
 * Wraps a context in a ThemedContext when the attributes or the default style name a theme through
 * styleAttrs, then applies a theme read from themeAttrs on top. Otherwise, the input context is
 * returned.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.view.ThemedContext;

public abstract class ThemeWrapper
{
	public static final int[] themeAttrs = new int[]{android.R.attr.theme, 2130969768};
	public static final int[] styleAttrs = new int[]{2130969378};

	public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		boolean wrapped = false;
		TypedArray array = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
		// A result of 0 means no theme is named, so the context is returned unchanged.
		int themeId = array.getResourceId(0, 0);
		array.recycle();

		if (context instanceof ThemedContext)
		{
			ThemedContext tc = (ThemedContext) context;
			// A ThemedContext that already carries this theme is returned as is, which avoids a
			// second wrapper.
			wrapped = (tc.themeResId == themeId);
		}

		if (themeId != 0 && !wrapped)
		{
			ThemedContext themed = new ThemedContext(context, themeId);

			// the theme attributes are read from the original context, not the wrapper
			array = context.obtainStyledAttributes(attrs, themeAttrs);
			int theme = array.getResourceId(0, 0);
			int overlay = array.getResourceId(1, 0);
			array.recycle();

			// android:theme takes precedence, and the second attribute is used only when it is
			// absent; with neither set, the wrapper keeps only themeId.
			theme = theme != 0 ? theme : overlay;
			if(theme != 0)
				themed.getTheme().applyStyle(theme, true);
			return themed;
		}
		return context;
	}
}
