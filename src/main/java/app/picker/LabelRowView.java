/*
 * Selectable text label row. The constructor inflates a layout, checks its container and text
 * children, attaches a click handler to the container, starts unselected and applies default right
 * and bottom margins. bind sets the index, text, optional size and EntryChangeListener, and the
 * setters restyle the inner TextView. Selection only affects that TextView: selected rows show in
 * bold, and other rows are reset to the default typeface.
 */
package app.picker;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core.ChooseBetBinding;
import app.ui.click.ClickHandler;
import views.ViewFinder;

public final class LabelRowView extends RelativeLayout {

	public ChooseBetBinding binding = null;

	public int index = 0;
	public String text = null;

	/**
	 * The listener
	 */
	public EntryChangeListener listener = null;

	public LabelRowView(final FragmentActivity activity) {
		super(activity);

		View view = LayoutInflater.from(activity).inflate(2131493061, null, false);
		// id records which child is being searched for, so the thrown message names the missing
		// view.
		int id = 2131296969;
		RelativeLayout layout = (RelativeLayout) ViewFinder.findChild(view, 2131296969);
		if (layout != null) {
			id = 2131297259;
			TextView textView = (TextView) ViewFinder.findChild(view, 2131297259);
			if (textView != null) {
				RelativeLayout root = (RelativeLayout) view;
				binding = new ChooseBetBinding(root, layout, textView, 25, false);
				addView(root);
				((RelativeLayout) binding.firstChild)
						.setOnClickListener(new ClickHandler(5, this));

				// Initialize properties
				setSelected(false);
				// Right and bottom use the same dimension. This relies on the layout params that
				// addView created for the root.
				applyMargins(getResources().getDimensionPixelSize(2131166270), getResources().getDimensionPixelSize(2131166270));
				return;
			}
		}
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	/**
	 * Null or empty text shows as an empty string. A fontSize of -1 keeps the current size; any
	 * other value is applied in pixels, so 36 gives 36 px text.
	 */
	public final void bind(
			final int index, final String text, final int fontSize,
			final EntryChangeListener listener) {
		// Set up parameters
		this.index = index;
		this.text = text;
		this.listener = listener;

		// Set up views
		((TextView) binding.secondChild).setText(TextUtils.isEmpty(text) ? "" : text);
		if (fontSize != -1) {((TextView) binding.secondChild).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);}
	}

	/**
	 * Left and top are always reset to 0. The params object is changed in place, with no new
	 * setLayoutParams call.
	 */
	public final void applyMargins(final int right, final int bottom) {
		final RelativeLayout container = (RelativeLayout) binding.root;
		final LayoutParams params =  (LayoutParams) container.getLayoutParams();
		params.leftMargin = 0;
		params.rightMargin = right;
		params.topMargin = 0;
		params.bottomMargin = bottom;
	}

	public void setBackgroundRes(int resId) {
		((TextView) binding.secondChild).setBackgroundResource(resId);
	}

	/**
	 * Does not call the superclass, so the row's own selected state is left unchanged. Bold keeps
	 * the current font family, while deselecting switches to the default typeface.
	 */
	@Override
	public void setSelected(boolean selected) {
		((TextView) binding.secondChild).setSelected(selected);

		if (selected) {
			// Apply bold font
			((TextView) binding.secondChild).setTypeface(((TextView) binding.secondChild).getTypeface(), Typeface.BOLD
			);
		}
		else {
			((TextView) binding.secondChild).setTypeface(null, Typeface.NORMAL);
		}
	}

	public void setTextColor(int color) {
		((TextView) binding.secondChild).setTextColor(color);
	}

	public void setTextColorState(ColorStateList color) {
		((TextView) binding.secondChild).setTextColor(color);
	}

	public void setTextSize(int size) {
		((TextView) binding.secondChild).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setWidth(int width) {
		((TextView) binding.secondChild).setWidth(width);
	}
}
