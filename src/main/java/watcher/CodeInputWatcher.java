package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.midero.newmobileselect.ui.forgetpwd.VerifyCodeFragment;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonFragment;

/**
 * kind 1: the verify-code field, re-checks the confirm button after each change.
 * kind 2: the number-statistics code field, keeps the typed digits as the list filter and redraws.
 */
public final class CodeInputWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public CodeInputWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 1:
                ((VerifyCodeFragment) target).updateConfirmButton();
                break;
            default:
                NumberDetailCommonFragment fragment = (NumberDetailCommonFragment) target;
                fragment.emptyText = s == null ? "" : s.toString();
                if (fragment.optionAdapter != null) {
                    fragment.optionAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
