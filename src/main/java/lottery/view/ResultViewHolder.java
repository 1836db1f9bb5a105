/*
 * View holder whose view field is assigned separately, not by the constructor.
 */
package lottery.view;

import android.view.View;

import recycler.ViewHolderBase;

public final class ResultViewHolder extends ViewHolderBase {
    public LotteryResultView view;
    public ResultViewHolder(View view) {
        super(view);
    }
}
