/*
 * Passes scroll direction to a NumberDetailCommonFragment. On every scroll change it calls
 * updateModeButtons with true when the vertical position did not increase, and false when it did.
 */
package app.numberdetail.ui;

import android.view.View;

import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonFragment;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final int mode;
    public final NumberDetailCommonFragment fragment;

    public ScrollVisibilityListener(NumberDetailCommonFragment f, int mode) {
        this.mode = mode;
        this.fragment = f;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.mode) {
            case 0:
                // Both modes pass the same value. For example, scrollY 120 from oldScrollY 150
                // gives -30, so true is passed, while 150 from 120 passes false.
                this.fragment.updateModeButtons(scrollY - oldScrollY <= 0);
                break;
            default:
                this.fragment.updateModeButtons(scrollY - oldScrollY <= 0);
                break;
        }
    }
}
