package action;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.midero.newmobileselect.ui.more.FastLoginActivity;

import app.net.DialogCallback;

/**
 * Small actions keyed by kind: 1 keeps the activity root clear of the navigation bar, 6 opens
 * the fast-login (biometric) settings from the fragment given, 11 marks a tip dialog whose
 * "shown" flag is to be saved, and every other kind just closes the dialog it is attached to.
 */
public final class ClickAction implements DialogCallback, OnApplyWindowInsetsListener {
    public final int kind;
    public final Fragment fragment;

    public ClickAction(int kind) {
        this(kind, null);
    }

    public ClickAction(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object data) {
        if (kind == 6 && fragment != null && fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), FastLoginActivity.class));
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
