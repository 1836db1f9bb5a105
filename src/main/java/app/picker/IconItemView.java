/*
 * Row view that shows one game icon. The constructor inflates a layout, checks that its image and
 * container children exist, and puts a click handler on the container. bind then records the index
 * and listener and picks the icon drawable from the game registry.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.core.ChooseBetBinding;
import app.lottery.model.GameInfo;
import app.ui.click.ClickHandler;
import views.ViewFinder;

import app.lottery.model.GameRegistry;

public final class IconItemView extends RelativeLayout {

	/**
	 * The binding
	 */
	public ChooseBetBinding binding = null;

	public int index = 0;

	/**
	 * The listener
	 */
	public IconClickListener listener = null;

	public IconItemView(final FragmentActivity activity) {
		super(activity);

		View view = LayoutInflater.from(activity).inflate(2131493073, null, false);
		// id tracks the child being looked up, so the exception below names the first one that was
		// missing.
		int id = 2131296669;
		ImageView imageView = (ImageView) ViewFinder.findChild(view, 2131296669);
		if (imageView != null) {
			id = 2131296941;
			RelativeLayout layout = (RelativeLayout) ViewFinder.findChild(view, 2131296941);
			if (layout != null) {
				RelativeLayout root = (RelativeLayout) view;
				binding = new ChooseBetBinding(root, imageView, layout, 27, false);
				// Centering changes the layout params that addView gave the root, so it has to
				// come after addView.
				addView(root);
				((LayoutParams) ((RelativeLayout) binding.root).getLayoutParams()).addRule(CENTER_HORIZONTAL);
				((RelativeLayout) binding.secondChild)
						.setOnClickListener(new ClickHandler(6, this));
				return;
			}
		}
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	public final void bind(final int index, final int textColor, final IconClickListener listener) {
		// Set up parameters
		this.index = index;
		this.listener = listener;

		// Determine icon
		int iconRes = -1;
		// The registry is looked up by the bound index.
		GameInfo game = GameRegistry.getInstance().getGame(this.index);
		if (game != null) {
			iconRes = game.iconRes;
		}
		// A missing game and a game whose icon is -1 both fall back to the same default drawable.
		if (iconRes == -1) {iconRes = 2131231184;}

		// Set up views
		((ImageView) binding.firstChild).setImageResource(iconRes);
	}
}
