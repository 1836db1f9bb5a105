package app.event.ui;

import android.content.DialogInterface;

import androidx.core.widget.NestedScrollView;

import app.net.DialogCallback;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.event.EventPointDetailFragment;

public final class PointDetailDialogListener implements NestedScrollView.OnScrollChangeListener, DialogCallback {
    public final EventPointDetailFragment fragment;

    public PointDetailDialogListener(EventPointDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object data) {
        BaseFragment fragment2 = this.fragment;
        fragment2.getClass();
        dialog.dismiss();
        fragment2.finishActivity();
    }

    // The point header scrolls under a see-through toolbar: the toolbar and status bar take on the
    // theme-1 colours as the page scrolls, fully once it has moved by the toolbar's height.
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (this.fragment.binding == null)
            return;
        Toolbar toolbar = (Toolbar) this.fragment.binding.toolbar;
        int range = Math.max(1, toolbar.getHeight());
        int alpha = Math.min(255, Math.max(0, scrollY * 255 / range));
        int toolbarColor = view.getResources().getColor(2131100470, null);
        int statusColor = view.getResources().getColor(2131100449, null);
        toolbar.setToolbarBgColor((alpha << 24) | (toolbarColor & 0xFFFFFF));
        toolbar.setStatusBarBgColor((alpha << 24) | (statusColor & 0xFFFFFF));
    }
}
