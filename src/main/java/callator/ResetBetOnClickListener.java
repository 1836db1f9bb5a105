/*
 * Confirms a reset dialog for one of three bet fragments. It closes the dialog, turns off and
 * zeroes the chosen draw settings, then saves the bet. resetSelection covers the next or future
 * draw setting and resetCount covers the multi-draw setting. Both flags may be true, and with both
 * false only the save runs. The flags and fragment are fixed at construction, so one instance
 * always resets the same fields.
 */
package callator;

import android.content.DialogInterface;

import app.net.DialogCallback;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.choosebet.callator.CallaTorFragment;
import com.midero.newmobileselect.ui.choosebet.compositebet.CompositeBetFragment;
import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetFragment;

/**
 * fragmentType picks the cast: 0 is CallaTorFragment, 1 is CompositeBetFragment, any other value
 * is GeneralBetFragment. A fragment of a different class throws ClassCastException.
 */
public final class ResetBetOnClickListener implements DialogCallback {
    public final int fragmentType;
    public final BaseFragment fragment;
    /**
     * When true, the next draw (the future draw on the composite fragment) is switched off and its
     * index set back to 0.
     */
    public final boolean resetSelection;
    /**
     * When true, the multi-draw is switched off and its index set back to 0.
     */
    public final boolean resetCount;

    public ResetBetOnClickListener(BaseFragment fragment, boolean selection, boolean count, int fragmentType) {
        this.fragmentType = fragmentType;
        this.fragment = fragment;
        this.resetSelection = selection;
        this.resetCount = count;
    }

    @Override
    public final void onDialogAction(final DialogInterface dialog, final Object data) {
        switch (fragmentType) {
            case 0: {
                // The cast runs before dismiss, so a fragment of the wrong class throws while the
                // dialog is still open.
                final CallaTorFragment comboFragment = (CallaTorFragment) fragment;
                dialog.dismiss();
                if (resetSelection) {
                    comboFragment.nextDrawEnabled = false;
                    comboFragment.nextDrawIndex = 0;
                }
                if (resetCount) {
                    comboFragment.multiDrawEnabled = false;
                    comboFragment.multiDrawIndex = 0;
                }
                // Saving comes after the field changes, so the saved record holds the reset
                // values.
                comboFragment.saveRecord();
                return;
            }
            case 1: {
                final CompositeBetFragment compositeFragment = (CompositeBetFragment) fragment;
                dialog.dismiss();
                if (resetSelection) {
                    compositeFragment.futureDrawEnabled = false;
                    compositeFragment.futureDrawIndex = 0;
                }
                if (resetCount) {
                    compositeFragment.multiDrawEnabled = false;
                    compositeFragment.multiDrawIndex = 0;
                }
                compositeFragment.saveBet();
                return;
            }
            default: {
                final GeneralBetFragment generalFragment = (GeneralBetFragment) fragment;
                dialog.dismiss();
                if (resetSelection) {
                    generalFragment.nextDrawEnabled = false;
                    generalFragment.nextDrawIndex = 0;
                }
                if (resetCount) {
                    generalFragment.multiDrawEnabled = false;
                    generalFragment.multiDrawIndex = 0;
                }
                generalFragment.saveRecord();
            }
        }
    }
}
