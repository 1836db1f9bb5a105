package lottery.view;

import android.view.View;

import v0.Y_2;

public final class ResultViewHolder extends Y_2 {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public LotteryResultView view;
    public ResultViewHolder(View view) {
        super(view);
    }
}
