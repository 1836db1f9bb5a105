/*
 * Bundles many unrelated callback interfaces into one class: each constructor records an integer
 * type and a single target object, and each method casts target to the class it needs. A method
 * called on an instance built for a different purpose fails with ClassCastException, so the
 * constructor used decides which methods are valid. The behaviours include news-link routing,
 * record deletion, ContentInfo.Builder forwarding, filter-chip and dialog option selection,
 * pull-to-refresh, and measurement session and event logging. The session methods share state in
 * e0_2 fields: updateSession and checkAppForeground may set flag x, and startSession later clears
 * it.
 */
package app.home.listeners;

import app.core.ChooseBetBinding;
import app.lottery.model.GameRegistry;
import app.core.LogEventBuilder;

import app.picker.EntryChangeListener;
import app.picker.LabelRowView;
import app.picker.NewsClickListener;
import app.picker.PickerDialog;

import O.z_2;

import P0.o_2;

import S1.C0_2;
import S1.F0;
import S1.L1;
import S1.T0_2;
import S1.W_2;
import S1.X_2;
import S1.e0_2;
import S1.q0_2;
import S1.t0_2;
import S1.w1_2;


import notes.CheckDialog;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.gridlayout.widget.GridLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.AppUtils;
import app.net.DialogCallback;


import app.lottery.model.NavLink;
import app.lottery.model.NewsItem;
import app.lottery.model.SelectableItem;

import app.sellatix.MultiTypeAdapter;

import app.record.RecordSelectItem;

import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.home.record.RecordFragment;
import com.midero.newmobileselect.ui.home.winnumber.WinNumberFragment;
import com.midero.newmobileselect.ui.lotterynote.LotteryGameDetailFragment;
import com.midero.newmobileselect.ui.news.NewsFragment;


import scheme.ShapeDrawCallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class EventAdapter implements EntryChangeListener, SwipeRefreshLayout.OnRefreshListener, MoreCallback, O.d, DialogCallback, S3.b_2, NewsClickListener, J5.b_2 {
    // type selects which of the wrapped behaviours this instance provides
    public final int type;
    /**
     * Final and set exactly once by whichever constructor ran; it holds a UI fragment, a builder
     * or a service depending on type.
     */
    public final Object target;

    public EventAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Null or empty input, and any string longer than one character, map to C0_2.UNINITIALIZED.
     * Only a single character goes through F0.c; for example "a" is converted, while "ab" is not.
     * TextUtils.isEmpty also returns true for null, so str.length() is never called on a null
     * string.
     */
    public static EventAdapter ofSymbol(String str) {
        C0_2 result;
        boolean empty = TextUtils.isEmpty(str);
        if (empty || str.length() > 1) {
            result = C0_2.UNINITIALIZED;
        } else {
            result = F0.c(str.charAt(0));
        }
        return new EventAdapter(12, result);
    }

    /**
     * API 25 and up stores a T.f_2 holder; older releases store an InputContentInfoBase built from the same
     * arguments.
     */
    public EventAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 18;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new T.f_2(uri, clipDescription, uri2);
        } else {
            this.target = new libinternal.InputContentInfoBase(uri, clipDescription, uri2, 6, false);
        }
    }

    /**
     * Scales only while attacher.d() is below attacher.p, or whenever f is under 1, so zooming out
     * is never blocked by that limit. The scale is posted onto x about the pivot (f2, f3), and a()
     * runs only when a scale was applied.
     */
    public void zoomImage(float f, float f2, float f3) {
        o_2 attacher = (o_2) target;
        if (attacher.d() < attacher.p || f < 1.0f) {
            attacher.x.postScale(f, f, f2, f3);
            attacher.a();
        }
    }

    /**
     * Same type 6 as the View constructor, but the controller is stored in o and the z_2 gets no
     * view.
     */
    public EventAdapter(WindowInsetsController windowInsetsController) {
        this.type = 6;
        z_2 controller = new z_2(6, null);
        controller.o = windowInsetsController;
        this.target = controller;
    }

    /**
     * Both branches use type 6, so type alone does not say whether target is a z_2 (API 30 and up)
     * or a TaggedDelegate.
     */
    public EventAdapter(View view) {
        this.type = 6;
        if (Build.VERSION.SDK_INT >= 30) {
            z_2 controller = new z_2(6, view);
            controller.n = view;
            this.target = controller;
        } else {
            this.target = new TaggedDelegate(6, view);
        }
    }

    /**
     * Type 28 gets a TaggedDelegate tagged 29; every other value gets an X_2 built on the shared
     * okhttp TaskRunner with minutes as its time unit. The null check cannot fail here because the
     * unit is a constant.
     */
    public EventAdapter(int i) {
        this.type = i;
        switch (i) {
            case 28:
                this.target = new TaggedDelegate(29);
                return;
            default:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                X_2 instance = new X_2(okhttp3.internal.concurrent.TaskRunner.INSTANCE, timeUnit);
                this.target = instance;
                return;
        }
    }

    @Override
    public void onNewsSelected(NewsItem newsItem) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) target;
        // Link types 1, 3 and 5 open the URL in a link view, 2 runs it as an in-app route, 4 opens
        // the picture viewer, and any other value does nothing.
        if (newsItem.getLinkType() != 1 && newsItem.getLinkType() != 3 && newsItem.getLinkType() != 5) {
            if (newsItem.getLinkType() == 2) {
                ((NewsFragment) adapter.fragment).showMessage(new ShapeDrawCallback(newsItem.getLinkUrl()));
            } else if (newsItem.getLinkType() == 4) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(newsItem.getLinkUrl());
                ((NewsFragment) adapter.fragment).openPictureViewer(0, arrayList);
                // The shared static parameter array is cloned first so that appending the news
                // title to element 2 does not build up across clicks.
                String[] strArr = (String[]) AppUtils.pictureViewEventParams.clone();
                strArr[2] = strArr[2] + newsItem.getNewsTitle();
                AppUtils.logAnalyticsTriple(strArr);
            }
        } else {
            ((NewsFragment) adapter.fragment).openLink(newsItem.getLinkUrl(), ((NewsFragment) adapter.fragment).getString(2131820707));
        }
    }

    /**
     * Type 9 deletes the selected records and leaves delete mode; any other type treats target as
     * a LotteryGameDetailFragment and finishes its activity. The dialog is dismissed first in both
     * cases.
     */
    @Override
    public void onDialogAction(DialogInterface dialogInterface, Object holder) {
        switch (type) {
            case 9:
                dialogInterface.dismiss();
                RecordFragment holder2 = (RecordFragment) target;
                int i3 = 0;
                // The index is stepped back after a removal so the element that shifts into the
                // freed slot is checked next. For [A selected, B selected, C], A is removed with
                // i3 back at 0, then B is removed the same way, then C is kept; without the step
                // back, B would be skipped.
                while (i3 < holder2.records.size()) {
                    RecordSelectItem recordSelectItem = (RecordSelectItem) holder2.records.get(i3);
                    if (recordSelectItem.selected) {
                        // The record is removed from the LogEventBuilder store before it leaves
                        // the fragment's list, so both stay in step for each deleted item.
                        LogEventBuilder.getInstance().removeRecord(recordSelectItem.ticket);
                        holder2.records.remove(i3);
                        i3--;
                    }
                    i3++;
                }
                holder2.exitDeleteMode();
                return;
            default:
                dialogInterface.dismiss();
                ((LotteryGameDetailFragment) target).finishActivity();
                return;
        }
    }

    /**
     * Type 4 wraps a ContentInfo.Builder, which requires API 31 or later; d, g, i and setExtras
     * all forward to this builder.
     */
    public EventAdapter(ClipData clipData, int i) {
        this.type = 4;
        this.target = new ContentInfo.Builder(clipData, i);
    }

    /**
     * Builds a new ContentInfo on every call, so later changes made through g, i or setExtras only
     * appear in later results.
     */
    @Override
    public O.g d() {
        return new O.g(new TaggedDelegate(((ContentInfo.Builder) target).build()));
    }

    /**
     * Duplicates are found by equals on the listener stored in each Pair, under the list's lock,
     * and are logged and ignored. If h is present, registration is tried on the calling thread and
     * returns on success. Any of the listed exceptions, or a null h, sends the same wrapper
     * through b(new Y_2(..., 3)) instead.
     */
    public void registerEventListener(c3.b_2 listener) {
        k0_2 eventService = (k0_2) this.target;

        eventService.getClass();
        ArrayList arrayList = eventService.e;
        h0_2 listenerWrapper;
        synchronized (arrayList) {
                for (int i = 0; i < arrayList.size(); i++) {
                if (listener.equals(((Pair) arrayList.get(i)).first)) {
                    Log.w(eventService.a, "OnEventListener already registered.");
                    return;
                }
                }
            listenerWrapper = new h0_2(listener);
            arrayList.add(new Pair(listener, listenerWrapper));
        }
        if (eventService.h != null) {
            try {
                eventService.h.registerOnMeasurementEventListener(listenerWrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w(eventService.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        eventService.b(new Y_2(eventService, listenerWrapper, 3));
    }

    @Override
    public void g(Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    @Override
    public Object get() {
        // Each call fetches from the k5.a_2 provider again and wraps the result in a new T3.n_2.
        Y.g welcomeScreenBehavior = (Y.g) ((k5.a_2) target).get();
        return new T3.n_2(welcomeScreenBehavior);
    }

    @Override
    public void i(int i) {
        ((ContentInfo.Builder) target).setFlags(i);
    }

    /**
     * Only when r returns true for the current time does this set flag x and check process
     * importance. A value of 100 is ActivityManager's foreground importance, and only then is a
     * session started at the same wall-clock time.
     */
    public void checkAppForeground() {
        w1_2 service = (w1_2) target;
        service.i();
        q0_2 appServices = (q0_2) service.l;
        e0_2 preferencesHelper = appServices.s;
        q0_2.i(preferencesHelper);
        v1.a_2 clock = appServices.y;
        clock.getClass();
        if (preferencesHelper.r(System.currentTimeMillis())) {
            e0_2 preferencesHelper2 = appServices.s;
            q0_2.i(preferencesHelper2);
            preferencesHelper2.x.a(true);
            ActivityManager.RunningAppProcessInfo memoryInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(memoryInfo);
            if (memoryInfo.importance == 100) {
                W_2 logger = appServices.t;
                q0_2.k(logger);
                logger.y.b("Detected application was in foreground");
                clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onRefresh() {
        stopRefreshing();
    }

    /**
     * Requests the lottery data with true, then turns the refresh indicator off as soon as
     * requestLotteryData returns.
     */
    public void stopRefreshing() {
        WinNumberFragment winNumberFragment = (WinNumberFragment) target;
        winNumberFragment.requestLotteryData(true);
        ((SwipeRefreshLayout) winNumberFragment.binding.swipeRefresh).setRefreshing(false);
    }

    /**
     * Moves the NavLink at index i from the selected list to the end of the other list and
     * refreshes dateOrAdapter. An index outside the selected list throws before anything changes.
     * A JSON failure is only printed, and the move still happens.
     */
    @Override
    public void deselectItem(int i) {
        NavLink navLink = (NavLink) ((ArrayList) ((OrderListAdapter) this.target).pickerDialog.minOrSelected).remove(i);
        navLink.getClass();
        try {
            navLink.json.put("selected", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PickerDialog pickerDialog = ((OrderListAdapter) this.target).pickerDialog;
        ((ArrayList) pickerDialog.maxOrOthers).add(navLink);
        ((OrderListAdapter) pickerDialog.dateOrAdapter).notifyDataSetChanged();
    }

    /**
     * In both branches index 0 acts as an "all" option. Checking it clears every other choice.
     * Unchecking it immediately re-selects it. Clearing the last other choice re-selects it. Type
     * 1 keeps names in betBinding.selectedNames and HomeFragment chips, and any other type keeps
     * flags on CheckDialog options. For example, with selectedNames ["A"], unchecking "A" empties
     * the list, so chip 0 is selected again.
     */
    @Override
    public void onValueChanged(String str, boolean isChecked, int i) {
        switch (type) {
            case 1:
                ChooseBetBinding betBinding = (ChooseBetBinding) target;
                if (isChecked) {
                    if (i == 0) {
                        ((ArrayList) betBinding.selectedNames).clear();
                        int childCount = ((HomeFragment) betBinding.homeFragment).binding.categoryLayout.getChildCount();
                        for (int j = 0; j < childCount; j++) {
                            ((LabelRowView) ((HomeFragment) betBinding.homeFragment).binding.categoryLayout.getChildAt(j)).setSelected(j == 0);
                        }
                    } else {
                        // Ignores a name that is already present, so repeated check events cannot
                        // add duplicates.
                        if (!((ArrayList) betBinding.selectedNames).contains(str)) {
                            ((ArrayList) betBinding.selectedNames).add(str);
                            ((LabelRowView) ((HomeFragment) betBinding.homeFragment).binding.categoryLayout.getChildAt(0)).setSelected(false);
                        }
                    }
                } else {
                    if (i == 0) {
                        ((LabelRowView) ((HomeFragment) betBinding.homeFragment).binding.categoryLayout.getChildAt(0)).setSelected(true);
                    } else {
                        if (((ArrayList) betBinding.selectedNames).contains(str)) {
                            ((ArrayList) betBinding.selectedNames).remove(str);
                        }
                        if (((ArrayList) betBinding.selectedNames).size() == 0) {
                            ((LabelRowView) ((HomeFragment) betBinding.homeFragment).binding.categoryLayout.getChildAt(0)).setSelected(true);
                        }
                    }
                }
                ((MultiTypeAdapter) betBinding.adapter).notifyDataSetChanged();
                // Logged for every change, unchecks included, with the changed name appended to
                // element 2 of a cloned copy of the shared array.
                String[] strArr = (String[]) AppUtils.filterChangeEventParams.clone();
                strArr[2] = strArr[2] + str;
                AppUtils.logAnalyticsTriple(strArr);
                break;
            default:
                CheckDialog dialog = (CheckDialog) target;
                if (isChecked) {
                    if (i == 0) {
                        CheckDialog.selectOption(dialog, 0);
                        int childCount2 = ((GridLayout) dialog.binding.optionGrid).getChildCount();
                        for (int j2 = 0; j2 < childCount2; j2++) {
                            ((LabelRowView) ((GridLayout) dialog.binding.optionGrid).getChildAt(j2)).setSelected(j2 == 0);
                        }
                    } else {
                        // Skips selectOption for an option that is already selected.
                        if (!((SelectableItem) dialog.options.get(i)).isSelected()) {
                            CheckDialog.selectOption(dialog, i);
                            ((LabelRowView) ((GridLayout) dialog.binding.optionGrid).getChildAt(0)).setSelected(false);
                        }
                    }
                } else {
                    if (i == 0) {
                        ((LabelRowView) ((GridLayout) dialog.binding.optionGrid).getChildAt(0)).setSelected(true);
                        return;
                    }
                    ((SelectableItem) dialog.options.get(i)).setSelected(false);
                    // Counts every selected option, index 0 included; when none remain, option 0
                    // is selected again so the dialog never ends with no choice.
                    int size = 0;
                    for (int i3 = 0; i3 < dialog.options.size(); i3++) {
                        if (((SelectableItem) dialog.options.get(i3)).isSelected()) {
                            size += 1;
                        }
                    }
                    if (size == 0) {
                        CheckDialog.selectOption(dialog, 0);
                        ((LabelRowView) ((GridLayout) dialog.binding.optionGrid).getChildAt(0)).setSelected(true);
                    }
                }
                break;
        }
    }

    /**
     * Type 14 accepts only an empty str: a non-empty one throws IllegalStateException, and an
     * empty one records "_err" with the bundle under origin "auto" at the current time. Other
     * types treat str as the app id, as the log message says. When it is empty they only log str2,
     * and only if w is set; otherwise they post a t0_2 task that carries this adapter and all
     * three arguments.
     */
    public void logEvent(String str, String str2, Bundle bundle) {
        switch (type) {
            case 14:
                T0_2 eventLogger = (T0_2) target;
                boolean empty = TextUtils.isEmpty(str);
                if (!empty) {
                    eventLogger.getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                v1.a_2 clock = ((q0_2) eventLogger.l).y;
                clock.getClass();
                eventLogger.s("auto", "_err", bundle, true, true, System.currentTimeMillis());
                break;
            default:
                L1 serviceContext = (L1) target;
                if (TextUtils.isEmpty(str)) {
                    q0_2 appServices = serviceContext.w;
                    if (appServices != null) {
                        W_2 logger = appServices.t;
                        q0_2.k(logger);
                        logger.q.c(str2, "AppId not known when logging event");
                    }
                } else {
                    serviceContext.c().s(new t0_2(this, str, str2, bundle));
                }
                break;
        }
    }

    /**
     * The collector is wrapped in J5.Fragment(2, ...) before GameRegistry.collect runs.
     * COROUTINE_SUSPENDED is passed back so the caller suspends; any other result is replaced by
     * Unit.
     */
    @Override
    public Object o(J5.c_2 collector, kotlin.coroutines.Continuation continuation) {
        J5.Fragment wrapped = new J5.Fragment(2, collector);
        Object result = ((GameRegistry) target).collect(wrapped, continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * When r(j) is true, x is set and n().q() runs. B always receives j, and afterwards a set x
     * flag starts a session at j. A session can therefore start because of this call or because of
     * an earlier one that left x set.
     */
    public void updateSession(long j, boolean sendMessage) {
        w1_2 service = (w1_2) target;
        service.i();
        service.m();
        q0_2 appServices = (q0_2) service.l;
        e0_2 preferencesHelper = appServices.s;
        q0_2.i(preferencesHelper);
        if (preferencesHelper.r(j)) {
            e0_2 preferencesHelper2 = appServices.s;
            q0_2.i(preferencesHelper2);
            preferencesHelper2.x.a(true);
            appServices.n().q();
        }
        e0_2 preferencesHelper3 = appServices.s;
        q0_2.i(preferencesHelper3);
        preferencesHelper3.B.b(j);
        if (preferencesHelper3.x.b()) {
            startSession(j);
        }
    }

    /**
     * Does nothing unless appServices.e() is true. The session id is j in whole seconds: j =
     * 5000999 gives 5000. The id is recorded as "_sid", stored in C, and sent in the "_s" event,
     * all at time j. x is cleared so updateSession does not start another session until something
     * sets it again. A "_ssr" event with "_ffr" is added only when H holds a non-empty string.
     */
    public void startSession(long j) {
        w1_2 service = (w1_2) target;
        service.i();
        q0_2 appServices = (q0_2) service.l;
        if (!appServices.e()) return;
        e0_2 preferencesHelper = appServices.s;
        q0_2.i(preferencesHelper);
        preferencesHelper.B.b(j);
        v1.a_2 clock = appServices.y;
        clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        W_2 logger = appServices.t;
        q0_2.k(logger);
        logger.y.c(Long.valueOf(elapsedRealtime), "Session started, time");
        Long l = Long.valueOf(j / 1000);
        T0_2 eventLogger = appServices.A;
        q0_2.j(eventLogger);
        eventLogger.D(j, l, "auto", "_sid");
        q0_2.i(preferencesHelper);
        preferencesHelper.C.b(l.longValue());
        preferencesHelper.x.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", l.longValue());
        q0_2.j(eventLogger);
        eventLogger.u(j, bundle, "auto", "_s");
        String f = preferencesHelper.H.f();
        if (!TextUtils.isEmpty(f)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", f);
            q0_2.j(eventLogger);
            eventLogger.u(j, bundle2, "auto", "_ssr");
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) target).setExtras(bundle);
    }
}
