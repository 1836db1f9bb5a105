/*
 * Checks a prize value typed by the user and writes it into the jackpot settings of the
 * NotifyJackpotFragment reached through an EventAdapter. It also sets a bottom-sheet state on
 * click and builds alert dialogs. The single holder field takes a different type per constructor,
 * and each callback casts it to the type it needs, so a helper works only for callbacks that match
 * how it was built. onTextSubmitted parses the text, checks it against a per-mode range, puts it
 * into a JsonBuilder made from the fragment's jackpotInfo, logs analytics labels and passes the
 * result to updateJackpotSwitch.
 */
package app.jackpot;

import callbacks.CancelListener;
import draglist.DragCallback;
import app.picker.TextSubmitListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.sellatix.MultiTypeAdapter;
import app.home.listeners.EventAdapter;
import app.lottery.model.JsonBuilder;
import app.net.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.midero.newmobileselect.ui.more.NotifyJackpotFragment;
import com.woxthebox.draglistview.DragListView;

import java.util.Locale;

public final class PrizeDialogHelper
    implements TextSubmitListener, CancelListener, DragCallback {

    /**
     * Cast to BottomSheetBehavior in onClick, to EventAdapter in onTextSubmitted and to
     * AlertDialog.Builder in buildDialog; any other runtime type throws ClassCastException.
     */
    public final Object holder;
    /**
     * Serves as the bottom-sheet state in onClick and as the prize selector in onTextSubmitted.
     */
    public int mode;

    public PrizeDialogHelper(DragListView dragListView) {
        this.holder = dragListView;
    }


    public PrizeDialogHelper(int mode, Object[] arr ) {
        this.mode = mode;
        this.holder = arr;

    }


    public PrizeDialogHelper(int mode, Object o ) {
        this.holder = o;
        this.mode = mode;

    }

    /**
     * holder is an AlertDialog.Builder for context's default alert dialog theme; buildDialog
     * creates the dialog from it.
     */
    public PrizeDialogHelper( Context context ) {
        mode = 0;
        holder = new AlertDialog.Builder(context);
    }

    @Override
    public boolean onClick(View v) {
        ((BottomSheetBehavior) holder).setState(mode);

        return true;
    }
    @Override
    public void onTextSubmitted( String prizeText) {
        if (TextUtils.isEmpty(prizeText)) {
            AppUtils.showMessageDialog(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).requireActivity(),
                ((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).getString(2131821271));
            return;
        }

        // Non-numeric text such as "abc" prints the stack trace and leaves prize at 0.0, which
        // modes 0 and 1 then reject as below their minimum.
        double prize = 0.0;
        if (!TextUtils.isEmpty(prizeText)) {
            try {
                prize = Double.parseDouble(prizeText);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // mode 0 edits the "prize5134" percentage, mode 1 the "prize5118" one
        if (mode == 0 && prize < 2) {
            AppUtils.showMessageDialog(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).requireActivity(),
                String.format(Locale.getDefault(), ((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).getString(2131821269), 2));
            return;
        }
        if (mode == 1 && prize < 1) {
            AppUtils.showMessageDialog(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).requireActivity(),
                String.format(Locale.getDefault(), ((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).getString(2131821269), 1));
            return;
        }
        // This upper bound holds for every mode and is exclusive: "99.9" passes but "100" is
        // rejected, so mode 0 accepts [2, 100) and mode 1 accepts [1, 100).
        if (prize >= 100) {
            AppUtils.showMessageDialog(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).requireActivity(),
                String.format(Locale.getDefault(), ((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).getString(2131821270), 100));
            return;
        }

        final JsonBuilder jsonBuilder =
            new JsonBuilder(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).jackpotInfo.toString());
        // With mode 0 and "50", 50.0 is put under prize5134 and "50.0" is appended to label 2.
        // Other modes put and log nothing but still pass the JSON on.
        if( mode == 0 ) {
            jsonBuilder.put(prize, "prize5134");
            // Cloned so the appended value leaves the shared static label array unchanged for
            // later calls.
            String[] labels = AppUtils.labelSetUpperW.clone();
            labels[2] = labels[2] + prize;
            AppUtils.logAnalyticsTriple(labels);
        }else if (mode == 1) {
            jsonBuilder.put(prize, "prize5118");
            String[] labels = AppUtils.labelSetUpperX.clone();
            labels[2] = labels[2] + prize;
            AppUtils.logAnalyticsTriple(labels);
        }

        NotifyJackpotFragment.updateJackpotSwitch(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment), jsonBuilder);
    }

    /**
     * This is only valid when holder is an AlertDialog.Builder, which only the Context constructor
     * provides.
     */
    public AlertDialog buildDialog() {
        return ((AlertDialog.Builder) this.holder).create();
    }


}
