/*
 * Routes callbacks from several unrelated sources into screen-specific actions through one object:
 * image loading, pull-to-refresh, activity results, window insets, swipe dismiss, list picks, text
 * entry and analytics breadcrumbs. Each instance holds a fixed kind and a single target. Each
 * callback casts the target to the type that its role expects, and switch-based methods branch on
 * the kind. A mismatched kind and target therefore fails at the cast with a ClassCastException.
 * The breadcrumb role gets its target later through f, and g drops events until then.
 */
package app.ui;

import A0.j_2;

import app.bet.FreeBetItem;
import app.core.LogEventBuilder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.FlushedInputStream;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import app.net.AppUtils;
import app.net.DialogClickAdapter;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.SelectableItem;
import app.picker.ItemSelectListener;
import app.picker.MultiModeDialog;
import app.picker.TextSubmitListener;
import items.ScratchItem;

import K.d;

import O.W_2;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.os.CancellationSignal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.H_2;
import androidx.fragment.app.K_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.choosebet.callator.CallaTorActivity;
import com.midero.newmobileselect.ui.choosebet.compositebet.CompositeBetActivity;
import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetActivity;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.notification.NotificationFragment;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedFragment;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailHeaderView;
import com.midero.newmobileselect.ui.picture.PictureFullViewFragment;
import com.midero.newmobileselect.ui.record.RecordCompResultFragment;
import com.midero.newmobileselect.ui.record.RecordDetailFragment;
import com.midero.newmobileselect.ui.scratch.ScratchDemoFragment;
import com.midero.newmobileselect.ui.scratch.ScratchFragment;
import com.midero.newmobileselect.ui.scratch.ScratchImageFragment;

import i1.i_2;

import java.util.Objects;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import k3.r_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback object; {@link #kind} selects which screen's behaviour runs.
 */
public final class MultiListener implements j_2, ImageLoadingListener, androidx.activity.result.ActivityResultCallback, d, ItemSelectListener, TextSubmitListener, androidx.core.view.OnApplyWindowInsetsListener, CancellationSignal.OnCancelListener, i3.b_2, j3.a_2, SwipeRefreshLayout.OnRefreshListener, ImageDownloader {
    /**
     * Fixed at construction, this chooses the branch in onFragmentStart, k, onBitmapLoaded and
     * onItemChosen. Kinds with no case of their own fall to the default branch where one exists.
     */
    public final int kind;
    /**
     * The object each role casts to and acts on. It is mutable only so that f can install the
     * breadcrumb handler after construction.
     */
    public Object target;

    /**
     * Generic constructor. The caller must pair the kind with a target of the type that kind's
     * branches cast to.
     */
    public MultiListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes the kind at 12, keeps the helper as the target, and registers a c3.b_2 built around
     * this instance as a listener on the source.
     */
    public MultiListener(FreeBetItem source, i_2 helper) {
        this.kind = 12;
        this.target = helper;
        c3.b_2 callback = new c3.b_2(1, this);
        source.addListener(callback);
    }

    /**
     * Fixes the kind at 1 and keeps the callback as the target.
     */
    public MultiListener(kotlin.jvm.functions.Function1 callback) {
        this.kind = 1;
        this.target = (kotlin.jvm.internal.FunctionBase) callback;
    }

    /**
     * Fixes the kind at 19 and stores the EditText wrapped in an i_2 as the target.
     */
    public MultiListener(EditText editText) {
        this.kind = 19;
        this.target = new i_2(editText);
    }

    // Fails as soon as the list holds any element.
    public static void checkExhausted(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw q0.a_2.e(it);
        }
    }

    private void clearPending() {
    }

    private void releaseResources() {
    }

    private void resetState() {
    }

    /**
     * Builds a JSON string with the event name and a nested object holding every bundle entry. For
     * example, name "open" with a bundle {id=5} gives {"name":"open","parameters":{"id":5}}. The
     * key order in the output is not guaranteed.
     */
    public static String toEventJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public InputStream getStream(String str, Object extra) throws java.io.IOException {
        // The real download is delegated to the target, which must itself be an ImageDownloader.
        InputStream inputStream = ((ImageDownloader) this.target).getStream(str, extra);
        // The scheme is parsed from the URI, so the wrapping decision depends only on the URI
        // string and not on the delegate.
        int ordinal = ImageDownloader.Scheme.ofUri(str).ordinal();
        // Only schemes with ordinals 0 and 1 get the FlushedInputStream wrapper. Every other
        // scheme returns the delegate's stream unchanged.
        return (ordinal == 0 || ordinal == 1) ? new FlushedInputStream(inputStream) : inputStream;
    }

    public InputStream openStream(String str) throws java.io.IOException {
        // Same as getStream with no extra object passed to the delegate.
        return getStream(str, null);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failed load sets the skip flag for kinds 14 and 15, so those screens stop waiting for
        // a bitmap.
        onFragmentStart();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap is handed to the kind-specific handler. There is no null check here.
        onBitmapLoaded(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through k, which picks the fragment by kind.
        k();
    }

    @Override
    public void onActivityResult(Object obj) {
        // Forwards the activity result to c, which does the routing.
        c(obj);
    }

    public void c(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        // The target's queue C holds launch entries. Each result consumes the oldest one, so
        // results must arrive in launch order.
        K_2 fragmentManager = (K_2) this.target;
        H_2 launchedInfo = (H_2) fragmentManager.C.pollFirst();
        // An empty queue means no launch was recorded. The result is logged and dropped.
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        // The entry's l value is the key used to look up the receiving fragment through c.f.
        String who = launchedInfo.l;
        Fragment fragment = fragmentManager.c.f(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        // The entry's m value goes in as the request code, followed by the result code and data
        // from the ActivityResult.
        fragment.onActivityResult(launchedInfo.m, result.getResultCode(), result.getData());
    }

    @Override
    public void g(String name, Bundle bundle) {
        k3.Fragment breadcrumbHandler = (k3.Fragment) this.target;
        // Until f has installed a handler, the target is null and the event is silently ignored.
        if (breadcrumbHandler != null) {
            try {
                // The "$A$:" prefix is added to the JSON form of the event to make the breadcrumb
                // text.
                String breadcrumb = "$A$:" + toEventJson(name, bundle);
                k3.s_2 core = breadcrumbHandler.a;
                // The timestamp is relative, in milliseconds since the core's d value, rather than
                // absolute.
                long elapsed = System.currentTimeMillis() - core.d;
                // The breadcrumb is not written here. It is wrapped in an r_2 and passed to
                // core.o.a.a.
                core.o.a.a(new r_2(core, elapsed, breadcrumb, 0));
            } catch (JSONException e) {
                // A bundle value that JSONObject rejects ends up here. The event is then skipped
                // with only a warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void f(k3.Fragment breadcrumbHandler) {
        // Replaces whatever target the constructor set, so an instance used this way must not also
        // serve a cast-based role.
        this.target = breadcrumbHandler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Delegates to e, which does the actual work.
        return e(view, windowInsets);
    }

    public WindowInsetsCompat e(View view, WindowInsetsCompat windowInsets) {
        // AppBarLayout's own insets listener; r, G and getTopInset() are its private state.
        libinternal.AppBarLayoutState appBarLayout = (libinternal.AppBarLayoutState) this.target;
        WeakHashMap weakHashMap = W_2.a;
        WindowInsetsCompat newInsets = null;
        // The insets are kept only when the bar fits system windows. Otherwise null is stored,
        // which clears any earlier insets.
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = windowInsets;
        }
        // The layout is redone only when the stored insets actually change, so repeated identical
        // dispatches cost nothing.
        if (!Objects.equals(appBarLayout.r, newInsets)) {
            appBarLayout.r = newInsets;
            // The view draws only when G is set and the top inset is positive. For example, a 24px
            // top inset with G present enables drawing, while a 0px inset disables it.
            appBarLayout.setWillNotDraw(!(appBarLayout.G != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The original insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }

    @Override
    public boolean d(View view) {
        // SwipeDismissBehavior's accessibility dismiss; d is its private swipe direction.
        libinternal.SwipeDismissState swipeDismissBehavior = (libinternal.SwipeDismissState) this.target;
        // When the behaviour refuses, nothing is moved and false is returned.
        boolean canDismiss = swipeDismissBehavior.canSwipeDismissView(view);
        if (canDismiss) {
            WeakHashMap weakHashMap = W_2.a;
            // A layout direction of 1 means right-to-left.
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.d;
            // The view moves one full width left for direction 0 in RTL or direction 1 in LTR, and
            // right otherwise. For example, with width 300 and direction 1 in LTR the offset is
            // -300.
            view.offsetLeftAndRight(((direction == 0 && isRtl) || (direction == 1 && !isRtl)) ? -view.getWidth() : view.getWidth());
            // The view is also made invisible, so it leaves the screen at once instead of being
            // animated away.
            view.setAlpha(0.0f);
        }
        return canDismiss;
    }

    @Override
    public void onCancel() {
        ((V_2) this.target).a();
    }

    public void onFragmentStart() {
        // Kinds 3 and 4 deliberately do nothing on failure, and kinds without a case also do
        // nothing.
        switch (this.kind) {
            case 3:
            case 4:
                break;
            case 14:
                ((ScratchDemoFragment) this.target).skipBitmapLoad = true;
                break;
            case 15:
                ((ScratchItem) this.target).host.skipBitmapLoad = true;
                break;
        }
    }

    /**
     * Kind 0 refreshes the notification list. Every other kind treats the target as the big-red
     * number detail screen.
     */
    public void k() {
        switch (this.kind) {
            case 0:
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                // The spinner is stopped right after the request is issued, not when data arrives.
                notificationFragment.requestData(true);
                ((SwipeRefreshLayout) notificationFragment.binding.fifth).setRefreshing(false);
                break;
            default:
                NumberDetailBigRedFragment numberDetailBigRedFragment = (NumberDetailBigRedFragment) this.target;
                numberDetailBigRedFragment.requestData(true);
                ((SwipeRefreshLayout) numberDetailBigRedFragment.views.refreshLayout).setRefreshing(false);
                break;
        }
    }

    public void l() {
        ((androidx.fragment.app.s_2) this.target).o.O();
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        // Kinds 3, 4 and the default only change the image's scale type. Kinds 14 and 15 store the
        // bitmap for the scratch screens.
        switch (this.kind) {
            case 3:
                ((ImageView) ((NumberDetailHeaderView) this.target).views.gameIcon).setScaleType(ImageView.ScaleType.FIT_START);
                return;
            case 4:
                ((PhotoView) ((PictureFullViewFragment) this.target).binding.photoView).setScaleType(ImageView.ScaleType.FIT_CENTER);
                return;
            case 14:
                ((ScratchDemoFragment) this.target).beforeBitmap = bitmap;
                return;
            case 15:
                ((ScratchItem) this.target).bitmap = bitmap;
                return;
            default:
                ((ImageView) ((ScratchImageFragment) this.target).binding.scratchImage).setScaleType(ImageView.ScaleType.FIT_CENTER);
                return;
        }
    }

    @Override
    public void onItemChosen(int i, SelectableItem selectableItem) {
        switch (this.kind) {
            case 9: {
                RecordCompResultFragment recordCompResultFragment = (RecordCompResultFragment) this.target;
                // Picking the date that is already selected does nothing, which avoids clearing
                // and reloading the same results.
                if (recordCompResultFragment.dateIndex != i) {
                    recordCompResultFragment.dateIndex = i;
                    // A new date invalidates any number chosen under the old one.
                    recordCompResultFragment.numberIndex = -1;
                    ArrayList items = recordCompResultFragment.dateItems;
                    int index;
                    String title;
                    // The bounds check falls back to an empty title when the list is missing,
                    // empty or the index is out of range.
                    if (items != null && items.size() > 0 && (index = recordCompResultFragment.dateIndex) >= 0 && index < items.size()) {
                        title = ((SelectableItem) items.get(recordCompResultFragment.dateIndex)).getTitle();
                    } else {
                        title = "";
                    }
                    ((CustomSelectView) recordCompResultFragment.binding.dateSelect).setText(title);
                    RecordCompResultFragment.clearResults(recordCompResultFragment);
                    // Game code 1102 reloads history for the new date. Other games re-render from
                    // the data already held.
                    if (recordCompResultFragment.gameInfo.getGameCode() == 1102) {
                        recordCompResultFragment.loadSelectedHistory();
                    } else {
                        RecordCompResultFragment.renderList(recordCompResultFragment);
                    }
                }
                return;
            }
            case 11: {
                // All keys in this branch are matched case-insensitively, so "EDIT_NUMBER" also
                // matches.
                int compareEditNumber = selectableItem.getKey().compareToIgnoreCase("edit_number");
                RecordDetailFragment recordDetailFragment = (RecordDetailFragment) this.target;
                if (compareEditNumber == 0) {
                    GameInfo gameInfo = GameRegistry.getInstance().getGame(recordDetailFragment.ticket.getGameCode());
                    // Edit type 2 opens the composite editor and passes false for the
                    // return-to-detail flag. Other types pick the editor below.
                    if (recordDetailFragment.ticket.getEditType() == 2) {
                        Intent intent = new Intent(recordDetailFragment.requireActivity(), CompositeBetActivity.class);
                        intent.putExtra("BUNDLE_KEY_GAME_CODE", recordDetailFragment.ticket.getGameCode());
                        intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", recordDetailFragment.ticket.toString());
                        intent.putExtra("BUNDLE_KEY_TO_RECORD_DETAIL", false);
                        recordDetailFragment.startActivity(intent);
                    } else {
                        // Play modes 4 and 5 are edited on the combo screen, everything else on the general one.
                        Class<?> activityClass = GeneralBetActivity.class;
                        if (gameInfo.code != 1102 && recordDetailFragment.ticket.getBetCount() > 0) {
                            int playMode = recordDetailFragment.ticket.getBet(0).classifyPrize(gameInfo);
                            if (playMode == 4 || playMode == 5) {
                                activityClass = CallaTorActivity.class;
                            }
                        }
                        Intent intent = new Intent(recordDetailFragment.requireActivity(), activityClass);
                        intent.putExtra("BUNDLE_KEY_GAME_CODE", recordDetailFragment.ticket.getGameCode());
                        intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", recordDetailFragment.ticket.toString());
                        recordDetailFragment.startActivity(intent);
                    }
                    // The shared event array is cloned before its third entry gets the game name
                    // appended, so the template stays unchanged.
                    String[] event = AppUtils.recordDetailEvent.clone();
                    event[2] = event[2] + gameInfo.name;
                    AppUtils.logAnalyticsTriple(event);
                } else if (selectableItem.getKey().compareToIgnoreCase("edit_name") == 0) {
                    // The dialog's listener is a kind-10 instance that targets this listener, and
                    // onTextSubmitted follows that chain back to the fragment.
                    new MultiModeDialog(recordDetailFragment.requireActivity(), selectableItem.getTitle(), recordDetailFragment.ticket.getName(), new MultiListener(10, this)).show();
                    String[] event = AppUtils.recordDetailEvent.clone();
                    GameInfo gameInfo = GameRegistry.getInstance().getGame(recordDetailFragment.ticket.getGameCode());
                    // Unlike the edit-number branch, an unknown game code here just appends an
                    // empty name.
                    event[2] = event[2] + (gameInfo != null ? gameInfo.name : "");
                    AppUtils.logAnalyticsTriple(event);
                } else if (selectableItem.getKey().compareToIgnoreCase("delete_record") == 0) {
                    // Deletion only happens through the confirm dialog, whose positive action is a
                    // ListenerAdapter of kind 9 wrapping this listener.
                    AppUtils.showConfirmDialog(recordDetailFragment.requireActivity(), recordDetailFragment.getString(2131821349), new DialogClickAdapter(new ListenerAdapter(9, this), null), null);
                    String[] event = AppUtils.recordDetailEvent.clone();
                    GameInfo gameInfo = GameRegistry.getInstance().getGame(recordDetailFragment.ticket.getGameCode());
                    event[2] = event[2] + (gameInfo != null ? gameInfo.name : "");
                    AppUtils.logAnalyticsTriple(event);
                }
                return;
            }
            default: {
                ScratchFragment scratchFragment = (ScratchFragment) this.target;
                // The index is stored and used to read typeItems directly, so it must be a valid
                // position in that list.
                scratchFragment.selectedTypeIndex = i;
                String title = ((SelectableItem) scratchFragment.typeItems.get(i)).getTitle();
                Toolbar toolbar = scratchFragment.toolbar;
                // The toolbar may be absent, and then only the list and the analytics are updated.
                if (toolbar != null) {
                    toolbar.setRightFunc1(title, 17, 2131231086);
                }
                // The adapter is refreshed so the list reflects the newly selected type.
                scratchFragment.listAdapter.notifyDataSetChanged();
                String[] event = AppUtils.chooseBetEvent.clone();
                event[2] = event[2] + selectableItem.getTitle();
                AppUtils.logAnalyticsTriple(event);
                return;
            }
        }
    }

    @Override
    public void onTextSubmitted(String str) {
        // Empty or null input is ignored, so the name cannot be cleared this way.
        if (!TextUtils.isEmpty(str)) {
            // The target here is the kind-11 listener from onItemChosen, and its own target is the
            // detail fragment.
            MultiListener multiListener = (MultiListener) this.target;
            RecordDetailFragment recordDetailFragment = (RecordDetailFragment) multiListener.target;
            // The text is written into the ticket with the "name" key and then saved before the
            // label is refreshed.
            recordDetailFragment.ticket.put(str, "name");
            LogEventBuilder.getInstance().saveRecord(recordDetailFragment.ticket);
            String name = recordDetailFragment.ticket.getName();
            // The label shows the name read back from the ticket, with null mapped to an empty
            // string.
            recordDetailFragment.binding.nameText.setText(TextUtils.isEmpty(name) ? "" : name);
        }
    }

    /**
     * The target stays null until it is assigned, for example by f in the breadcrumb role.
     */
    public MultiListener(int i) {
        this.kind = i;
    }
}
