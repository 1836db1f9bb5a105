/*
 * Deferred action: kind 0 reports a failed font request with the stored code, and any other kind
 * settles a side sheet to the stored target state.
 */
package app.dispatch2;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int offset;

    public SideSheetSettleRunnable(Object sideSheet, int targetState, int modePlugin) {

        this.kind = modePlugin;
        this.target = sideSheet;
        this.offset = targetState;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                ((androidx.core.provider.FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(offset);
                return;
            default:
                // Any kind other than 0 treats target as a SideSheetBehavior, and when o.get()
                // yields null the call on u is skipped.
                SideSheetBehavior sideSheet = (SideSheetBehavior) target;

                View child = (View) sideSheet.o.get();
                if (child != null) {
                    sideSheet.u(child, offset, false);
                }
                return;
        }
    }
}
