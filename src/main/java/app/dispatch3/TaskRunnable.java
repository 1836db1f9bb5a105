/*
 * Bundles many small deferred UI and callback actions into one Runnable. The kind picks the
 * action, and target is cast to the type that action needs, so a kind paired with the wrong target
 * fails with ClassCastException when run rather than when built. Actions include cancelling an
 * ExecutorCallback delegate under its lock, fitting number grids into seven equal columns, and
 * advancing an auto-scroller. Others slide a dragged item's overlay into place, fail a
 * FreeBetAdapter with a TIMEOUT exception, and show the soft keyboard. When a grid has no usable
 * width yet, some grid actions re-post themselves and others ask their holder to refresh.
 */
package app.dispatch3;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ListFragment;
import androidx.fragment.app.q_2;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kenilt.loopingviewpager.scroller.AutoScroller;
import com.midero.newmobileselect.ui.common.CustomNumberView;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedLastNumberView;
import com.woxthebox.draglistview.DragItemRecyclerView;

import java.io.IOException;

import app.numberdetail.ui.BigRedDrawHolder;
import app.numberdetail.ui.NumberGridHolder;
import app.net.AppUtils;
import app.draglist.DragItemOverlay;
import records.RecordItemView2;
import callbacks.ShapeDrawCallback;
import widget.MenuCallback;
import widget.TintedView;
import client.ClientHolder;
import client.ResultHolder;
import logging.ClientLogger;
import recycler.ScrollBarState;
import recycler.ViewHolderBase;
import ui.binding.NumberGridBinding;
import drawable.LoadingDrawable;
import sheet.SettleTask;
import listener.SettleListener;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 26 each have a branch in run; any other value falls to the default, which treats
     * target as a StaggeredGridLayoutManager.
     */
    public final int kind;
    /**
     * Not checked at construction; its runtime type must match what the chosen kind casts it to.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Holding the callback's own lock keeps the null check and the cancel call
                // together with respect to anything else synchronized on that lock.
                synchronized (((ExecutorCallback) target).lock) {
                    ExecutorCallback c = (ExecutorCallback) target;
                    BetNumberList delegate = (BetNumberList) c.delegate;
                    if (delegate != null) delegate.cancel();
                }
                break;
            }
            case 1: {
                NumberDetailBigRedLastNumberView _this = (NumberDetailBigRedLastNumberView) target;
                int width = ((GridLayout)_this.views.grid).getWidth();
                // Each cell gets one seventh of the grid width, truncated: a 700 px grid gives 100
                // px squares, 706 px still gives 100, and anything under 7 px gives 0, which is
                // treated as not laid out yet.
                if (width / 7 > 0) {
                    _this.itemSize = width / 7;
                    for (int i = 0; i < ((GridLayout)_this.views.grid).getChildCount(); i++) {
                        View child = ((GridLayout)_this.views.grid).getChildAt(i);
                        AppUtils.setViewSize(child, _this.itemSize, _this.itemSize);
                    }
                    CustomNumberView b = (CustomNumberView) _this.views.numberView;
                    AppUtils.setViewSize(b, _this.itemSize, _this.itemSize);
                } else {
                    // Leaves the retry to the view's scheduleRefresh instead of re-posting this
                    // runnable.
                    _this.scheduleRefresh();
                }
                break;
            }
            case 2: {
                BigRedDrawHolder _this = (BigRedDrawHolder) target;
                int width = ((NumberGridBinding)_this.binding).grid.getWidth();
                if (width / 7 > 0) {
                    _this.size = width / 7;
                    for (int i = 0; i < ((NumberGridBinding)_this.binding).grid.getChildCount(); i++) {
                        View child = ((NumberGridBinding)_this.binding).grid.getChildAt(i);
                        AppUtils.setViewSize(child, _this.size, _this.size);
                    }
                    // Besides the grid cells, the three number views and textView2 are all sized
                    // to the same square.
                    CustomNumberView b = ((NumberGridBinding)_this.binding).numberViewC;
                    AppUtils.setViewSize(b, _this.size, _this.size);
                    View tvBigRed = ((NumberGridBinding)_this.binding).textView2;
                    AppUtils.setViewSize(tvBigRed, _this.size, _this.size);
                    CustomNumberView c = ((NumberGridBinding)_this.binding).numberViewA;
                    AppUtils.setViewSize(c, _this.size, _this.size);
                    CustomNumberView d = ((NumberGridBinding)_this.binding).numberViewB;
                    AppUtils.setViewSize(d, _this.size, _this.size);
                } else {
                    _this.scheduleRefresh();
                }
                break;
            }
            case 3: {
                NumberGridHolder g = (NumberGridHolder) target;
                int width = ((GridLayout)g.binding.numberGrid).getWidth();
                // Only the grid children are resized in this variant; no separate number views are
                // touched.
                if (width / 7 > 0) {
                    g.size = width / 7;
                    for (int i = 0; i < ((GridLayout)g.binding.numberGrid).getChildCount(); i++) {
                        View child = ((GridLayout)g.binding.numberGrid).getChildAt(i);
                        AppUtils.setViewSize(child, g.size, g.size);
                    }
                } else {
                    g.scheduleRefresh();
                }
                break;
            }
            case 6: {
                DialogFragment dialog = (DialogFragment) target;
                // Invokes the dismiss callback with whatever getDialog returns, which can be null
                // before the dialog has been created.
                dialog.onDismiss(dialog.getDialog());
                break;
            }
            case 7: {
                q_2 tabFragment = (q_2) target;
                if (tabFragment.T != null) {
                    tabFragment.l().getClass();
                }
                break;
            }
            case 8: {
                androidx.fragment.app.FragmentManager k = (androidx.fragment.app.FragmentManager) target;
                // Runs any queued fragment transactions synchronously on the current thread.
                k.executePendingTransactions();
                break;
            }
            case 9: {
                ViewGroup root = ((ListFragment) target).getListView();
                // Passes the list view itself up its parent chain as a newly available focusable
                // view.
                root.focusableViewAvailable(root);
                break;
            }
            case 10: {
                y_2 lData = (y_2) target;
                Object newValue;
                // The read and the reset happen inside one synchronized block, so a value stored
                // under the same lock is either taken now or left for a later run; the call with
                // the taken value is made after the lock is released.
                synchronized (lData.a) {
                    newValue = lData.f;
                    lData.f = y_2.k;
                }
                lData.j(newValue);
                break;
            }
            case 11: {
                androidx.viewpager2.adapter.c_2 panelView = (androidx.viewpager2.adapter.c_2)target;
                panelView.k = false;
                panelView.r();
                break;
            }
            case 12: {
                AutoScroller autoScroller = (AutoScroller)target;
                androidx.viewpager.widget.PagerAdapter adapter = autoScroller.l.getAdapter();
                // With no adapter or fewer than 2 pages there is nothing to scroll, and the
                // position is left unchanged.
                if (adapter != null && adapter.getCount() >= 2) {
                    // With 3 pages the position goes 0, 1, 2 and back to 0; because the test is >=
                    // count - 1, a position already past the end also resets to 0.
                    if (autoScroller.m >= adapter.getCount() - 1)
                        autoScroller.m = 0;
                    else
                        autoScroller.m++;
                    autoScroller.l.setCurrentItem(autoScroller.m, true);
                }
                break;
            }
            case 13: {
                BigRedDrawHolder _this = (BigRedDrawHolder) target;
                int width = ((NumberGridBinding)_this.binding).grid.getWidth();
                if (width / 7 > 0) {
                    _this.size = width / 7;
                    for (int i = 0; i < ((NumberGridBinding)_this.binding).grid.getChildCount(); i++) {
                        View child = ((NumberGridBinding)_this.binding).grid.getChildAt(i);
                        AppUtils.setViewSize(child, _this.size, _this.size);
                    }
                    // Unlike kind 2, textView2 is not resized here, and a missing width is retried
                    // locally instead of through scheduleRefresh.
                    CustomNumberView b = ((NumberGridBinding)_this.binding).numberViewC;
                    AppUtils.setViewSize(b, _this.size, _this.size);
                    CustomNumberView c = ((NumberGridBinding)_this.binding).numberViewA;
                    AppUtils.setViewSize(c, _this.size, _this.size);
                    CustomNumberView d = ((NumberGridBinding)_this.binding).numberViewB;
                    AppUtils.setViewSize(d, _this.size, _this.size);
                } else {
                    // Retries every 100 ms only while no size has ever been computed; once size is
                    // non-zero, a zero width keeps the old size and stops retrying. The
                    // no-argument Handler binds to the current thread's Looper, so this must run
                    // on a thread that has one.
                    if (_this.size == 0)
                        new Handler().postDelayed(new TaskRunnable(kind, _this), 100);
                }
                break;
            }
            case 14: {
                RecordItemView2 _this = (RecordItemView2) target;
                int width = ((GridLayout)_this.binding.numbersGrid).getWidth();
                if (width / 7 > 0) {
                    _this.minWidth = width / 7;
                    for (int i = 0; i < ((GridLayout)_this.binding.numbersGrid).getChildCount(); i++) {
                        View child = ((GridLayout)_this.binding.numbersGrid).getChildAt(i);
                        AppUtils.setViewSize(child, _this.minWidth, _this.minWidth);
                    }
                    // The special grid reuses the same computed size as the numbers grid, so both
                    // grids get identical squares.
                    for (int i = 0; i < ((GridLayout)_this.binding.specialGrid).getChildCount(); i++) {
                        View child = ((GridLayout)_this.binding.specialGrid).getChildAt(i);
                        AppUtils.setViewSize(child, _this.minWidth, _this.minWidth);
                    }
                } else {
                    // Same 100 ms retry as kind 13, gated on minWidth still being 0.
                    if (_this.minWidth == 0)
                        new Handler().postDelayed(new TaskRunnable(kind, _this), 100);
                }
                break;
            }
            case 15: {
                LoadingDrawable d = (LoadingDrawable)target;
                d.setRunning(true);
                d.invalidateSelf();
                break;
            }
            case 16: {
                SettleTask _this = (SettleTask)target;
                _this.pending = false;
                BottomSheetBehavior b = (BottomSheetBehavior)_this.behavior;
                // Settles unless the sheet is already settling, in which case only the target state
                // is set again.
                if (b.getState() != BottomSheetBehavior.STATE_SETTLING) {
                    _this.settle(_this.state);
                } else {
                    b.setState(_this.state);
                }
                break;
            }
            case 17: {
                DragItemRecyclerView _this = (DragItemRecyclerView)target;
                // Holds null when no view holder is currently bound at the stored adapter
                // position, which sends the run to the else branch.
                final ViewHolderBase item = (ViewHolderBase) _this.findViewHolderForAdapterPosition(_this.a1);
                if (item != null) {
                    if (_this.getItemAnimator() != null) {
                        // Ends any running item animation so the item's position is settled before
                        // it is used as the slide target.
                        _this.getItemAnimator().endAnimation(item);
                    }
                    DragItemOverlay overlay = _this.Y0;
                    SettleListener listener = new SettleListener(this, 2, item);
                    // Move the drag overlay so that its centre lands on the item's view
                    View itemView = item.itemView;
                    View dragView = overlay.itemView;
                    // For an item at x 100 with width 80 and an overlay 120 wide, left is 100 -
                    // (120 - 80) / 2 = 80 and targetX is 60 + 80 = 140, the item's horizontal
                    // centre; the Y pair works the same way with heights.
                    float left = itemView.getX() - (dragView.getMeasuredWidth() - itemView.getMeasuredWidth()) / 2.0F;
                    float targetX = dragView.getMeasuredWidth() / 2.0F + left;
                    float top = itemView.getY() - (dragView.getMeasuredHeight() - itemView.getMeasuredHeight()) / 2.0F;
                    float targetY = dragView.getMeasuredHeight() / 2.0F + top;
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(overlay,
                            PropertyValuesHolder.ofFloat("X", overlay.posX, targetX),
                            PropertyValuesHolder.ofFloat("Y", overlay.posY, targetY));
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(250L);
                    // The listener is attached before start, so it is registered for the whole 250
                    // ms decelerating slide.
                    animator.addListener(listener);
                    animator.start();
                } else {
                    DragItemRecyclerView.q0(_this);
                }
                break;
            }
            case 18: {
                FreeBetAdapter adapter = (FreeBetAdapter) target;
                IOException e = new IOException("TIMEOUT");
                // The warning is logged only when tryFail returns true; otherwise the timeout
                // passes silently.
                if (adapter.tryFail(e)) {
                    Log.w("Rpc", "No response");
                }
                break;
            }
            case 19: {
                TintedView view = (TintedView) target;
                // Clearing the tint before drawableStateChanged makes the view reapply its
                // drawable state with no tint.
                view.tint = null;
                view.drawableStateChanged();
                break;
            }
            case 20: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) target;
                // The keyboard is shown while the field has focus.
                if (searchAutoComplete.hasFocus()) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchAutoComplete, 0);
                }
                break;
            }
            case 21: {
                Toolbar toolbar = (Toolbar) target;
                // Closes the menu popups of the toolbar's action menu view.
                toolbar.dismissPopupMenus();
                break;
            }
            case 22: {
                final ClientHolder client = (ClientHolder) (Object) target;
                client.connect();
                break;
            }
            case 23: {
                final ShapeDrawCallback d = (ShapeDrawCallback) target;
                final ClientHolder client = (ClientHolder) d.client;
                final ClientLogger lg = client.logger;
                // The message starts with the logger's runtime class name, so subclasses show
                // their own name.
                lg.disconnect(lg.getClass().getName() + " disconnecting because it was signed out.");
                break;
            }
            case 24: {
                final ResultHolder result = (ResultHolder) (Object) target;
                result.handler.post(new l1.b_2(4));
                break;
            }
            case 25: {
                // Unlike kind 20, the keyboard is requested whether or not the view has focus, and
                // with the SHOW_IMPLICIT flag instead of 0.
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 26: {
                ScrollBarState state = (ScrollBarState) target;
                // Only states 1 and 2 start a fade. State 1 first cancels the running animation
                // and falls through. Both then mark state 3 and restart the animator from its
                // current animated value down to 0 over 500 ms. Any other state leaves the
                // animator untouched.
                int i = state.animationState;
                ValueAnimator v = state.animator;
                switch(i) {
                    case 1: {
                        v.cancel();
                        // fall through
                    }
                    case 2: {
                        state.animationState = 3;
                        v.setFloatValues(new float[] { (Float) v.getAnimatedValue(), 0f });
                        v.setDuration(500);
                        v.start();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 4: {
                try {
                    androidx.activity.j_2.d((FragmentActivity) target);
                } catch (final IllegalStateException ex) {
                    // Only an IllegalStateException carrying exactly this message is swallowed;
                    // any other message, including a null one, is rethrown.
                    if (!TextUtils.equals(
                        ex.getMessage(),
                        "Can not perform this action after onSaveInstanceState")
                    ) {
                        throw ex;
                    }
                }
                break;
            }
            case 5: {
                final androidx.fragment.app.e_2 transition = (androidx.fragment.app.e_2) target;
                // The view transition is ended before the second call runs, keeping this order.
                transition.b.endViewTransition(transition.c);
                transition.d.d();
                break;
            }
            // Reached only for kind values outside 0 to 26.
            default: {
                ((StaggeredGridLayoutManager) target).requestLayout();
                break;
            }
        }
    }
}
