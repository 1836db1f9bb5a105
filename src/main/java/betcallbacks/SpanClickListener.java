package betcallbacks;

import android.text.style.ClickableSpan;
import android.view.View;

import com.midero.newmobileselect.ui.choosebet.compositebet.CompositeBetFragment;

/**
 * Retry link in CompositeBetFragment's "not available" texts: kind 0 asks for the multi-draw
 * limits again, kind 1 for the future-draw dates.
 */
public final class SpanClickListener extends ClickableSpan {
    public final CompositeBetFragment fragment;
    public final int kind;

    public SpanClickListener(CompositeBetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (kind == 0) {
            fragment.requestMaxMultiDraw();
        } else {
            fragment.requestNextDrawDates();
        }
    }
}
