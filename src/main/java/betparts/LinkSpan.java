package betparts;

import android.text.style.ClickableSpan;
import android.view.View;

import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetFragment;

/**
 * Retry link in GeneralBetFragment's "not available" texts: kind 0 asks for the multi-draw limits
 * again, kind 1 for the next-draw dates.
 */
public final class LinkSpan extends ClickableSpan {
    public final GeneralBetFragment fragment;
    public final int kind;

    public LinkSpan(GeneralBetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (kind == 0) {
            fragment.requestMaxMultiDraw();
        } else {
            fragment.requestNextDrawDate();
        }
    }
}
