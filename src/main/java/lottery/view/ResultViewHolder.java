package lottery.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public LotteryResultView view;
    public ResultViewHolder(View view) {
        super(view);
    }
}
