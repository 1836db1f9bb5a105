/*
 * Switches a password field between shown and masked text while a button is held, and keeps the
 * cursor at the end after each touch event.
 */
package listener;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.midero.newmobileselect.ui.common.CustomInputView;

/**
 * Touch listener; kind 1 is CustomInputView's password button: the password shows while the button
 * is held down and is masked again when it is released.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Other kinds leave the touch unhandled by returning false, so the view's own handling
        // still runs.
        if (kind != 1) {
            return false;
        }
        EditText editText = (EditText) ((CustomInputView) target).binding.editText;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            // CANCEL is treated like UP, so the text is masked again when the gesture is taken
            // away, e.g. by a scrolling parent.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            default:
                break;
        }
        // Puts the cursor after the last character, e.g. at 8 for an 8-character password, on
        // every event including moves.
        editText.setSelection(editText.getText().length());
        // Consumes each kind-1 event, so the button gets no click handling of its own.
        return true;
    }
}
