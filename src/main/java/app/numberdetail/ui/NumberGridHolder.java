package app.numberdetail.ui;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.databinding.ImageLoadRequest;
import app.dispatch3.TaskRunnable;
import app.lottery.model.CountInfo;
import app.ui.ListenerAdapter;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.common.CustomNumberView;

/**
 * One row of the number statistics tab: a grid of single-digit cells and an info text. A row shows
 * either a drawn combination with its count (countInfo) or a not-yet-drawn one (numbers), which
 * can be tapped to bet it through listener.
 */
public final class NumberGridHolder extends RelativeLayout {
    public ImageLoadRequest binding = null;
    public int gameType = -1;
    public ListenerAdapter listener = null;
    public CountInfo countInfo = null;
    public String numbers = null;
    public int state = 0;
    public int size = 0;
    public Context context;

    public NumberGridHolder(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A square cell, sized to a seventh of the grid once known, else to custom_number_height.
     */
    public final CustomNumberView createNumberView() {
        CustomNumberView view = new CustomNumberView(context);
        int side = size > 0 ? size : getResources().getDimensionPixelSize(R.dimen.custom_number_height);
        view.setLayoutParams(new ViewGroup.LayoutParams(side, side));
        return view;
    }

    /**
     * Resizes the cells after the grid has been laid out.
     */
    public final void refresh() {
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        new Handler().postDelayed(new TaskRunnable(3, this), 100L);
    }
}
