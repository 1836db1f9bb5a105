package app.sellatix;

import android.view.View;

import recycler.ViewHolderBase;

/**
 * Holds the AdvanceMealView bound to this row. view stays null until assigned.
 */
public final class AdvanceMealViewHolder extends ViewHolderBase
{
	public AdvanceMealViewHolder(View view)
	{
		super(view);
	}

	public AdvanceMealView view;
}
