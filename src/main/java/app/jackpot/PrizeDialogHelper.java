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

import androidx.appcompat.app.AlertController$RecycleListView;

import app.sellatix.MultiTypeAdapter;
import app.home.listeners.EventAdapter;
import app.lottery.model.JsonBuilder;
import app.net.AppUtils;

import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.midero.newmobileselect.ui.more.NotifyJackpotFragment;
import com.woxthebox.draglistview.DragListView;

import java.util.Locale;

/**
 * holder's type depends on the constructor used, and each callback casts it to the type it
 * expects, so an instance works only through the interface matching how it was built.
 */
public final class PrizeDialogHelper
    implements TextSubmitListener, CancelListener, DragCallback {

    public final Object holder;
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
     * mode keeps the value from f.e_2.i(context, 0), and buildDialog later passes it to the f.e_2
     * constructor.
     */
    public PrizeDialogHelper( Context context ) {
        int mMode =f.e_2.i(context, 0);
        mode = mMode;
        f.b_2 builder = new f.b_2(new ContextThemeWrapper(context, f.e_2.i(context, mMode)));
        holder = builder;
    }

    /**
     * This works only when holder is a BottomSheetBehavior, so the instance must come from the
     * (int, Object) constructor.
     */
    @Override
    public boolean onClick(View v) {
        ((BottomSheetBehavior) holder).C(mode);

        return true;
    }
    /**
     * Checks run in order: empty text, per-mode minimum, then the upper bound, and the first
     * failure shows a message and saves nothing. Unparseable text leaves prize at 0.0, which fails
     * the minimum in modes 0 and 1.
     */
    @Override
    public void onTextSubmitted( String prizeText) {
        if (TextUtils.isEmpty(prizeText)) {
            AppUtils.showMessageDialog(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).requireActivity(),
                ((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).getString(2131821271));
            return;
        }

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
        // For example, 1.5 is rejected in mode 0, whose minimum is 2, but accepted in mode 1.
        if (mode == 1 && prize < 1) {
            AppUtils.showMessageDialog(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).requireActivity(),
                String.format(Locale.getDefault(), ((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).getString(2131821269), 1));
            return;
        }
        // The bound is exclusive and applies to every mode: 99.9 passes and 100 is rejected.
        if (prize >= 100) {
            AppUtils.showMessageDialog(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).requireActivity(),
                String.format(Locale.getDefault(), ((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).getString(2131821270), 100));
            return;
        }

        final JsonBuilder jsonBuilder =
            new JsonBuilder(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment).jackpotInfo.toString());
        if( mode == 0 ) {
            jsonBuilder.put(prize, "prize5134");
            String[] labels = AppUtils.labelSetUpperW;
            Locale.getDefault();
            labels[2] = k1_2.j(labels[2], "" + prize);
            AppUtils.logAnalyticsTriple(labels);
        }else if (mode == 1) {
            jsonBuilder.put(prize, "prize5118");
            String[] labels = AppUtils.labelSetUpperX;
            Locale.getDefault();
            labels[2] = k1_2.j(labels[2], "" + prize);
            AppUtils.logAnalyticsTriple(labels);
        }

        // This runs for any mode that passes validation, including modes other than 0 and 1, where
        // no key was put.
        NotifyJackpotFragment.updateJackpotSwitch(((NotifyJackpotFragment)((MultiTypeAdapter)(((EventAdapter) this.holder).target)).fragment), jsonBuilder);
    }

    /**
     * This is only valid when holder is an f.b_2, which only the Context constructor provides.
     */
    public f.e_2 buildDialog() {

        f.e_2 dialog = new f.e_2(((f.b_2) this.holder).a, mode);
        View v = ((f.b_2) this.holder).e;
        f.d dialogHolder = dialog.q;
        // When e is set, d and c are skipped entirely.
        if (v != null) {

            dialogHolder.w = v;
        } else {
            if (((f.b_2) this.holder).d != null) {
                dialogHolder.d = ((f.b_2) this.holder).d;
                TextView textView = dialogHolder.u;
                // The value is stored on dialogHolder even when the view is null, and only the
                // text update is skipped.
                if (textView != null) {
                    textView.setText(((f.b_2) this.holder).d);
                }
            }
            Drawable drawable = ((f.b_2) this.holder).c;
            if (drawable != null) {
                dialogHolder.s = drawable;
                ImageView imageView = dialogHolder.t;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    dialogHolder.t.setImageDrawable(drawable);
                }
            }
        }
        if (((f.b_2) this.holder).f != null) {
            dialogHolder.e_3 = ((f.b_2) this.holder).f;
            TextView textView = dialogHolder.v;
            if (textView != null) {
                textView.setText(((f.b_2) this.holder).f);
            }
        }
        String string = ((f.b_2) this.holder).g;
        if (string != null) {
            // -1 and -2 match DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            dialogHolder.c(-1, string, ((f.b_2) this.holder).h);
        }
        if (((f.b_2) this.holder).i != null) {
            dialogHolder.c(-2, ((f.b_2) this.holder).i, ((f.b_2) this.holder).j);
        }

        if (((f.b_2) this.holder).m != null) {
            AlertController$RecycleListView lv = (AlertController$RecycleListView) ((f.b_2) this.holder).b
                    .inflate(dialogHolder.A, null);
            // p chooses between layouts B and C and also turns on single-choice mode.
            int layout = ((f.b_2) this.holder).p ? dialogHolder.B : dialogHolder.C;
            ListAdapter adapter = (ListAdapter) ((f.b_2) this.holder).m;
            if (adapter == null) {
                adapter = new f.c_2(((f.b_2) this.holder).a, layout, android.R.id.text1, null);
            }
            dialogHolder.x = adapter;
            dialogHolder.y = ((f.b_2) this.holder).q;
            if (((f.b_2) this.holder).n != null) {
                lv.setOnItemClickListener(
                        new f.a_2((f.b_2) this.holder, dialogHolder));
            }
            if (((f.b_2) this.holder).p) {
                lv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            }
            dialogHolder.f = lv;
        }
        View v3 = ((f.b_2) this.holder).o;
        if (v3 != null) {
            dialogHolder.g = v3;
            dialogHolder.h = false;
        }
        dialog.setCancelable(((f.b_2) this.holder).k);
        // Outside-touch cancel is only turned on when the dialog is cancelable.
        if (((f.b_2) this.holder).k) {
            dialog.setCanceledOnTouchOutside(true);
        }

        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);

        if (((f.b_2) this.holder).l != null) {
            dialog.setOnKeyListener(((f.b_2) this.holder).l);
        }
        return dialog;
    }


}
