package listener;

import android.view.View;
import android.widget.EditText;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.common.CustomInputView;

/**
 * Focus listener; kind 2 serves CustomInputView's text field.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 2 && hasFocus) {
            // Editing again drops the error background; the label text stays.
            ((EditText) ((CustomInputView) target).binding.editText).setBackgroundResource(R.drawable.input_bg_normal);
        }
    }
}
