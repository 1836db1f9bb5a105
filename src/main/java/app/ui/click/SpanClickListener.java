package app.ui.click;

import android.text.style.ClickableSpan;
import android.view.View;

import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetNumberFragment;

/**
 * Retry link in FreeBetNumberFragment's hints: kind 0 asks for the multi-draw limits again, kind 1
 * for the next-draw dates.
 */
public final class SpanClickListener extends ClickableSpan {
    public final FreeBetNumberFragment fragment;
    public final int kind;

    public SpanClickListener(FreeBetNumberFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (kind == 0) {
            fragment.loadMaxMultiDraw();
        } else {
            fragment.loadNextDrawDate();
        }
    }
}
