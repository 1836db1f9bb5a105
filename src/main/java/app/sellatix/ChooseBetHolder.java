package app.sellatix;

import android.view.View;

import app.picker.IconItemView;
import recycler.ViewHolderBase;

/**
 * Holds the IconItemView bound to this row. view stays null until assigned.
 */
public final class ChooseBetHolder extends ViewHolderBase
{
	public IconItemView view;
	public ChooseBetHolder(View view)
	{
		super(view);
	}
}
