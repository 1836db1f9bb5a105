/*
 * Holds one result row's NumberRowLayout, assigned after construction.
 */
package app.bralavex.result;

import android.view.View;

import recycler.ViewHolderBase;

public final class ResultViewHolder extends ViewHolderBase {

	public NumberRowLayout rowView;

	public ResultViewHolder(View itemView) {
		super(itemView);
	}
}
