/*
 * Single number cell for a number-picking view. The constructor inflates a layout, checks its
 * container and text children and puts a click handler on the text. Fields such as mode, groupId,
 * number and selected are public, and refreshStyle turns them into the text, text colour,
 * background and selected state. setSelected, setEnabled and setAsHeader each end by calling
 * refreshStyle, so these state changes are all drawn by that one method.
 */
package app.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.PictureViewBinding;
import app.lottery.model.GameInfo;
import app.ui.click.ClickHandler;
import views.ViewFinder;

import app.lottery.model.GameRegistry;

public final class NumberItemView extends RelativeLayout {

	public final Context context;

	public PictureViewBinding binding = null;
    public ToggleListener listener = null;

	/**
	 * groupId picks the game whose number background is used for selected cells in modes other
	 * than 0, 1, 2 and 4.
	 */
	public int groupId = 0;
	/**
	 * Stays -1 until set; setAsHeader sets it to 4.
	 */
	public int mode = -1;
	public int index = 0;
	public int rawNumber = -1;
	public String number = null;
	public boolean selected = false;
	public boolean dimmed = false;


	public NumberItemView(Context context) {
		super(context);
		this.context = context;

		View view = LayoutInflater.from(context).inflate(2131493059, null, false);
		// id follows the lookup in progress, so the exception names the missing child.
		int id = 2131296969;
		RelativeLayout layout = (RelativeLayout) ViewFinder.findChild(view, 2131296969);
		if (layout != null) {
			id = 2131297278;
			TextView textView = (TextView) ViewFinder.findChild(view, 2131297278);
			if (textView != null) {
				RelativeLayout root = (RelativeLayout) view;
				binding = new PictureViewBinding(root, layout, textView, 10);
				addView(root);
				((TextView) binding.secondChild)
						.setOnClickListener(new ClickHandler(4, this));
				return;
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Changes the inner container's params in place; left and bottom are always 0.
	 */
	public final void applyMargins(int top, int right) {
		final RelativeLayout container = (RelativeLayout) binding.firstChild;
		final RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) container.getLayoutParams();
		params.leftMargin = 0;
		params.topMargin = top;
		params.rightMargin = right;
		params.bottomMargin = 0;
	}

	/**
	 * Unselected cells always get the same background and the default text colour, whatever the
	 * mode. For a selected cell, dimmed overrides the mode and only changes the text colour.
	 * Otherwise modes 0, 2 and 4 change both background and colour, and mode 1 changes only the
	 * colour. Any other mode, such as 3, takes the background from the game for groupId, or the
	 * unselected background if no game is found.
	 */
	public final void refreshStyle() {
		// Determine colors and background
		int backgroundRes = 2131230881;
		int textColor = 2131100425;
		if (selected) {
			if (dimmed) {
				textColor = 2131099690;
			}
			else if (mode == 0) {
				backgroundRes = 2131231315;
				textColor = 2131100422;
			}
			else if (mode == 1) {
				textColor = 2131099690;
			}
			else if (mode == 2) {
				backgroundRes = 2131231180;
				textColor = 2131099786;
			}
            else if (mode == 4) {
                backgroundRes = 2131100475;
                textColor = 2131099779;
            }
			else {
				GameInfo game = GameRegistry.getInstance().getGame(groupId);
				if (game != null) {
					backgroundRes = game.numberBackgroundRes;
				}
				else {
					backgroundRes = 2131231326;
				}
			}
		}
		else {
			backgroundRes = 2131231326;
		}

		// Set value
		((TextView) binding.secondChild).setText(TextUtils.isEmpty(number) ? "" : number);
		((TextView) binding.secondChild).setTextColor(context.getColorStateList(textColor));
		((TextView) binding.secondChild).setBackgroundResource(backgroundRes);
		((TextView) binding.secondChild).setSelected(selected);
	}

	public int getIndex() {
		return index;
	}

	public String getNumber() {
		return number;
	}

	public int getRawNumber() {
		return rawNumber;
	}

	@Override
	public final boolean isSelected() {
		return selected;
	}

    /**
     * mode, number and selected are set before setEnabled because setEnabled calls refreshStyle.
     * The cell is then drawn selected and disabled, with the mode 4 colours.
     */
    public void setAsHeader(String label) {
        mode = 4;
        number = label;
        selected = true;
        setEnabled(false);
    }

	/**
	 * Only the TextView is enabled or disabled; the superclass method isn't called.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		((TextView) binding.secondChild).setEnabled(enabled);
		refreshStyle();
	}

	/**
	 * Stores the flag that isSelected returns, instead of using the superclass state.
	 */
	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
		refreshStyle();
	}
}
