package fullmeal;

import android.text.style.ClickableSpan;
import android.view.View;

import app.net.AppUtils;

import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetFragment;

/**
 * Retry link in FullMealBetFragment's hints: kind 0 asks for the multi-draw limits again, kind 1
 * for the next-draw dates.
 */
public final class LinkSpan extends ClickableSpan {
    public final FullMealBetFragment fragment;
    public final int kind;

    public LinkSpan(FullMealBetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (kind == 0) {
            fragment.sendRequest(AppUtils.createPostRequest("Lottery/MaxMultiDraw",
                    AppUtils.buildGameCodeJson(fragment.gameInfo.gameCode), true, null));
        } else {
            fragment.requestNextDrawDates();
        }
    }
}
