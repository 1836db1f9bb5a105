package app.bralavex.result;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.common.CustomNumberView;

import ui.binding.NumberGridBinding;

/**
 * The constructor sets neither context nor binding. Both must be assigned before newNumberView
 * or reset is called.
 */
public final class NumberRowLayout extends RelativeLayout {
	
	public NumberGridBinding binding;
	
	public int cellSize;
	
	public int index;
	
	public int gameType;
	
	public FragmentActivity context;
	
	public NumberRowLayout(Context context_) {
		super(context_);
		
	}
	
	public final CustomNumberView newNumberView() {
		CustomNumberView v = new CustomNumberView(context);
		
		// A cellSize of zero or less falls back to the dimension resource. The view is always
		// square.
		int size = (cellSize > 0 ? cellSize : getResources().getDimensionPixelSize(R.dimen.number_item_size));
		v.setLayoutParams(new ViewGroup.LayoutParams(size, size));
		return v;
	}
	
	/**
	 * Clears both texts, empties the grid and hides the optional parts so a reused row shows
	 * nothing left over.
	 */
	public final void reset() {
		binding.textView1.setText("");
		binding.textView2.setText("");
		
		binding.textView2.setVisibility(View.GONE);
		
		((TextView) binding.divider).setVisibility(View.GONE);
		
		// Remove all grid children
		binding.grid.removeAllViews();		
		
		binding.layoutC.setBackgroundResource(R.drawable.toggle_transparent_background);
		
		binding.layoutD.setVisibility(View.GONE);
		binding.layoutA.setVisibility(View.GONE);
		binding.layoutB.setVisibility(View.GONE);
	}
}
