/*
 * Makes clickable text that forwards to the fragment. Kind 0 calls requestMaxMultiDraw, and any
 * other kind calls requestNextDrawDate. The span holds no state beyond the kind and fragment fixed
 * at construction.
 */
package callator;

import android.text.style.ClickableSpan;
import android.view.View;

import com.midero.newmobileselect.ui.choosebet.callator.CallaTorFragment;

public final class CallaTorClickableSpan extends ClickableSpan {
    public final int kind;
    public final CallaTorFragment fragment;

    public CallaTorClickableSpan(final CallaTorFragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                this.fragment.requestMaxMultiDraw();
                return;
            }
            default: {
                this.fragment.requestNextDrawDate();
            }
        }
    }
}
