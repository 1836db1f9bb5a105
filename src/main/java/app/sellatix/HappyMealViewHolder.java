package app.sellatix;

import android.view.View;

import recycler.ViewHolderBase;

/**
 * Holds the HappyMealView bound to this row. view stays null until assigned.
 */
public final class HappyMealViewHolder extends ViewHolderBase
{
	public HappyMealViewHolder(View view)
	{
		super(view);
	}

	public HappyMealView view;
}
