/*
 * One class stands in for many listener types. Each instance holds an int kind and an untyped
 * target, and every callback casts target to the type it expects, so the target must match the
 * callback that will fire. onItemChosen and onDialogAction pick a branch by kind, while the other
 * callbacks ignore it. The extra constructors fill target with SharedPreferences (kind 24,
 * clearing restored data), a ContentProviderClient (kind 22, used by query and close), or an empty
 * HashSet of LibraryVersion that snapshotSet exposes to HeartBeatHeader.
 */
package version;

import app.base.AppConfig;
import app.sellatix.MultiTypeAdapter;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import app.dispatch2.TaggedPayload;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.jackpot.OnItemCheckedListener;
import app.measurement.task.MeasurementTask;
import app.net.AppUtils;
import app.net.DialogCallback;
import app.picker.ItemSelectListener;
import app.picker.NewsItemView;
import app.ui.click.SelectableItem;
import app.accessibility.CancelListener;
import app.util.BitmapCallback;
import app.provider.CloseableCallback;
import callback.PendingResult;
import callator.BetItem;
import callator.CallaTorListener;
import betparts.GeneralBetHolder;
import app.layout.FragmentLayoutBinding;
import result.ResultDispatcher;
import result.ResultHolder;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.emoji2.text.f_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.home.HomeMenuManager;
import com.midero.newmobileselect.ui.choosebet.callator.CallaTorFragment;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetGroupFragment;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetNumberFragment;
import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetFragment;
import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetFragment;
import com.midero.newmobileselect.ui.event.EventActivity;
import com.midero.newmobileselect.ui.event.EventDetailFragment;
import com.midero.newmobileselect.ui.event.EventFragment;
import com.midero.newmobileselect.ui.event.EventRecordFragment;
import com.midero.newmobileselect.ui.event.EventScannerActivity;
import com.midero.newmobileselect.ui.event.EventScannerFragment;
import com.midero.newmobileselect.ui.event.EventWebViewActivity;
import com.midero.newmobileselect.ui.forgetpwd.ForgetAccountFragment;
import com.midero.newmobileselect.ui.forgetpwd.ForgetPwdFragment;
import com.midero.newmobileselect.ui.forgetpwd.ResetPwdFragment;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.login.LoginActivity;
import com.midero.newmobileselect.ui.register.UserStatementActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * 多種回呼介面的共用實作，依 kind 決定 target 的型別與處理方式。
 */
public final class CallbackDispatcher implements DialogCallback ,SwipeRefreshLayout.OnRefreshListener,ItemSelectListener,CancelListener,CloseableCallback,BitmapCallback,OnItemCheckedListener,OnCompleteListener<String>,ResultCallback<Result> {
    public static volatile CallbackDispatcher instance;
    /**
     * Chooses the branch in onItemChosen and onDialogAction; the Context constructors fix it at 24
     * or 22.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind and on the callback in use; a mismatch surfaces as a
     * ClassCastException at the cast.
     */
    public Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Result result) {
        // Target must be a ResultHolder whose registrar supplies the lock, the flag and the
        // pending result.
        HomeMenuManager listenerRegistrar = ((ResultHolder)target).registrar;
        PendingResult pendingResult;
        // Clearing the flag and reading the pending result happen under the registrar's lock, so
        // they stay paired for other code locking the same object; the dispatch runs after the
        // lock is released.
        synchronized (listenerRegistrar) {
            listenerRegistrar.flag = false;
            pendingResult = (PendingResult)((f_2)listenerRegistrar.second).b;
        }
        // With no pending result nothing is dispatched, though the flag has already been cleared.
        if (pendingResult != null) {
            ((ResultDispatcher)listenerRegistrar.first).dispatch(pendingResult, 2441);
        }
    }

    @Override
    public void onItemChosen(int position, app.lottery.model.SelectableItem item) {
        // Kind 8 expects a FreeBetNumberFragment; every other kind, 12 included, treats the target
        // as a FullMealBetFragment.
        switch (kind){
        case 8:{
            FreeBetNumberFragment freeBetNumberFragment =(FreeBetNumberFragment) target;
            // Choosing the draw already selected changes nothing; only a new index triggers the
            // two refreshes.
            if (freeBetNumberFragment.selectedDrawIndex != position) {
                freeBetNumberFragment.selectedDrawIndex = position;
                freeBetNumberFragment.refreshDrawDateView(false);
                freeBetNumberFragment.refreshMultiDrawView(false);
            }
            return ;
        }
        default:
        case 12:

            FullMealBetFragment fb=(FullMealBetFragment) target;
            if (fb.selectedDrawIndex != position) {
                fb.selectedDrawIndex = position;
                fb.refreshDrawDateInfo(false);
                fb.refreshMultiDrawSheet(false);
            }
            return;
        }
    }


    public void onReset() {

    }

    @Override
    public void onRefresh() {
        // Target must be an EventFragment; the refresh indicator is switched off right after the
        // three fetch calls return.
        EventFragment eventFragment=(EventFragment) target;
        eventFragment.fetchProfile(true);
        eventFragment.fetchPoint();
        eventFragment.fetchEventList(true);
        ((SwipeRefreshLayout) eventFragment.binding.refreshLayout).setRefreshing(false);
    }

    @Override
    public void onComplete(Task<String> task) {
        // On failure the exception is only logged and the token step is skipped.
        if (!task.isSuccessful()) {
            AppUtils.logDebug("fetching FCM token failed " + task.getException());
            return;
        }
        String fcmToken = (String) task.getResult();
        AppUtils.logDebug("fcm token received");
        HomeActivity homeActivity=(HomeActivity) target;
        // The token goes to a MeasurementTask run on a new thread rather than on the caller's
        // thread.
        new Thread(new MeasurementTask(homeActivity,fcmToken,12,false)).start();
    }

    @Override
    public void onItemChecked(int position, boolean shouldSelect) {
        // The list shows the selected items first, in selectedIndices order, followed by all
        // number items, so a row's meaning depends on the current selected count.
        MultiTypeAdapter adapter= (MultiTypeAdapter) target;
        int selectedCount = ((FreeBetGroupFragment) adapter.fragment).selectedIndices.size();
        FreeBetGroupFragment freeBetGroupFragment=((FreeBetGroupFragment) adapter.fragment);
        // Below the selected count the row is a selected one and gets unselected; otherwise a
        // selection is added only while fewer than 10 are chosen, and further taps on unselected
        // rows are ignored.
        if (position < selectedCount) {
            // Unselect
            int itemIdx = (Integer)freeBetGroupFragment.selectedIndices.remove(position);
            ((SelectableItem)freeBetGroupFragment.numberItems.get(itemIdx)).selected = false;
            freeBetGroupFragment.groupAdapter.notifyDataSetChanged();
            freeBetGroupFragment.updateSelectionCount();
            freeBetGroupFragment.updateConfirmButton();
            FreeBetGroupFragment.setConfirmVisible(freeBetGroupFragment, true);
        } else if (freeBetGroupFragment.selectedIndices.size() < 10) {
            // A row past the selected block maps back to its number item: with selectedIndices [2,
            // 7], position 5 gives itemIdx 3.
            int itemIdx = position - freeBetGroupFragment.selectedIndices.size();
            ((SelectableItem)freeBetGroupFragment.numberItems.get(itemIdx)).selected = true;
            // The scan counts entries not greater than itemIdx, keeping selectedIndices ascending:
            // with [2, 7] and itemIdx 3 it stops at 7, so insertAt is 1 and the list becomes [2,
            // 3, 7].
            int insertAt = 0;
            Iterator<Integer> it=freeBetGroupFragment.selectedIndices.iterator();
            while (it.hasNext() && itemIdx >= (Integer)it.next()) {
                ++insertAt;
            }
            freeBetGroupFragment.selectedIndices.add(insertAt, itemIdx);
            freeBetGroupFragment.groupAdapter.notifyDataSetChanged();
            freeBetGroupFragment.updateSelectionCount();
            freeBetGroupFragment.updateConfirmButton();
            FreeBetGroupFragment.setConfirmVisible(freeBetGroupFragment, true);
            // The tapped row's offset below the list's top padding, or 0 when that row has no
            // view, is applied 50 ms later through the fragment's handler, scrolling the same
            // position to the same offset after the change above.
            View itemView = ((LinearLayoutManager) ((RecyclerView) freeBetGroupFragment.binding.recyclerView).getLayoutManager()).findViewByPosition(position);
            final int scrollY = itemView != null ? itemView.getTop() - ((RecyclerView) freeBetGroupFragment.binding.recyclerView).getPaddingTop() : 0;
            freeBetGroupFragment.handler.postDelayed(() -> ((LinearLayoutManager) ((RecyclerView) freeBetGroupFragment.binding.recyclerView).getLayoutManager()).scrollToPositionWithOffset(position, scrollY), 50L);
        }
    }

    @Override
    public void onBitMapResult(Bitmap bm) {
        // Only the image view's scale type is set, to CENTER_CROP.
        NewsItemView newsItemView=(NewsItemView) target;
        ((ImageView) ((layoutbinding.EventRecordBinding) newsItemView.binding).imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object userInfo) {
        // userInfo varies by kind: a String URL for 1 and an Integer for 4 and 13, while the other
        // branches ignore it. Any kind not listed falls to the ResetPwdFragment branch.
        switch (kind){
            case 1:
            {String setting=(String) userInfo;
                // A null or empty URL shows a message dialog instead of starting a view intent.
                boolean isEmpty = TextUtils.isEmpty(setting);
                AppConfig appConfig =(AppConfig) target;
                if (!isEmpty) {
                    Uri uri = Uri.parse(setting);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    appConfig.activity.startActivity(intent);
                } else {
                    AppUtils.showMessageDialog(appConfig.activity, "no url");
                }
                return;
            }
            case 4:
            {
                // The chosen option is stored on the current bet item and both zone counts are
                // zeroed before the item and the zone hints, counts and buttons are refreshed.
                CallaTorListener betListener=(CallaTorListener) target;
                Integer menuIndex=(Integer) userInfo;
                ((BetItem) betListener.fragment.betItems.get(betListener.fragment.currentIndex)).selectedOption= menuIndex;
                ((BetItem) betListener.fragment.betItems.get(betListener.fragment.currentIndex)).zoneOneCount=0;
                ((BetItem) betListener.fragment.betItems.get(betListener.fragment.currentIndex)).zoneTwoCount=0;
                betListener.fragment.refreshCurrentItem();
                CallaTorFragment callaTorFragment= betListener.fragment;
                callaTorFragment.updateZoneOneHint();
                callaTorFragment.updateZoneOneCount();
                callaTorFragment.updateZoneTwoCount();
                callaTorFragment.updateSelectButtons();
                return;
            }
            case 6:
                dialog.dismiss();
                // The payload carries the group fragment, a level and an ArrayList, all handed to
                // restoreSelection after the dialog closes.
                TaggedPayload info=(TaggedPayload) target;
                FreeBetGroupFragment groupFragment=(FreeBetGroupFragment)info.secondary;
                ArrayList identifier=(ArrayList) info.primary;
                FreeBetGroupFragment.restoreSelection(groupFragment, info.level, identifier);
                return;
            case 13:
                GeneralBetHolder generalbetHolder=(GeneralBetHolder) target;
                generalbetHolder.fragment.superNumberIndex=(Integer) userInfo;
                GeneralBetFragment.resetSuperBet(generalbetHolder.fragment);
                return;
            case 15: {
                EventDetailFragment f;
                dialog.dismiss();
                f=(EventDetailFragment) target;
                // Event type routes the action: 0 attends directly, 1 or any event requiring a
                // scan opens EventScannerActivity, 3 opens EventWebViewActivity, and 4 attends the
                // trunk game. Any other type only closes the dialog.
                if (f.eventInfo.getType() == 0) {
                    f.attendEvent();
                } else if (f.eventInfo.getType() != 1 && !f.eventInfo.requiresScan()) {
                    if (f.eventInfo.getType() == 3) {
                        Intent intent = new Intent(f.requireActivity(), EventWebViewActivity.class);
                        JSONObject eventInfo = f.eventInfo.json;
                        intent.putExtra(
                                "BUNDLE_KEY_URL",
                                eventInfo != null && !eventInfo.isNull("externalUrl") ? eventInfo.optString("externalUrl") : null
                        );
                        intent.putExtra("BUNDLE_KEY_EVENT_INFO", f.eventInfo.toString());
                        // Both launched activities receive the event as a string and the class
                        // name of the launching activity.
                        intent.putExtra("BUNDLE_KEY_ENTRY_CLASSNAME", f.requireActivity().getClass().getName());
                        f.startActivity(intent);
                    } else if (f.eventInfo.getType() == 4) {
                        f.attendTrunkGame();
                    }
                } else {
                    Intent intent = new Intent(f.requireActivity(), EventScannerActivity.class);
                    intent.putExtra("BUNDLE_KEY_EVENT_INFO", f.eventInfo.toString());
                    intent.putExtra("BUNDLE_KEY_ENTRY_CLASSNAME", f.requireActivity().getClass().getName());
                    f.startActivity(intent);
                }
                return;
            }
            case 18:
                dialog.dismiss();
                ((EventRecordFragment)target).finishActivitiesUntil(EventActivity.class.getName());
                return;
            case 20: {
                EventScannerFragment s;
                dialog.dismiss();
                s = (EventScannerFragment) target;
                s.restartPreview();
                return;
            }
            // Here the target is a MeasurementTask whose owner must be the EventScannerFragment to
            // restart.
            case 21:
                dialog.dismiss();
                ((EventScannerFragment)((MeasurementTask)target).owner).restartPreview();
                return;
            // Kinds 25 and 26 follow the same steps for different fragment types, opening
            // UserStatementActivity from the fragment's activity.
            case 25:
                dialog.dismiss();
                Fragment forgetAccountFragment=(ForgetAccountFragment) target;
                FragmentActivity activity=forgetAccountFragment.requireActivity();
                forgetAccountFragment.startActivity(new Intent(activity, UserStatementActivity.class));
                return;
            case 26:
                dialog.dismiss();
                Fragment forgetPwdFragment=(ForgetPwdFragment) target;
                FragmentActivity activity2=forgetPwdFragment.requireActivity();
                forgetPwdFragment.startActivity(new Intent(activity2, UserStatementActivity.class));
                return;
            // Any unlisted kind lands here and requires a ResetPwdFragment target.
            default:
                dialog.dismiss();
                ((ResetPwdFragment)target).finishActivitiesUntil(LoginActivity.class.getName());
                return;
        }
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager2 =(ViewPager2) view;
        // The new index comes from the view passed in, while the pager that moves is the target: a
        // current item of 3 gives 2. The move is skipped when user input is disabled, and true is
        // returned either way.
        int targetIndex = viewPager2.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) target;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(targetIndex, true);
        }
        return true;
    }

    @Override
    public void close() {
        // Target is null when the Uri constructor could not acquire a client, so release is
        // guarded.
        ContentProviderClient target2 =(ContentProviderClient)target;
        if (target2 != null) {
            target2.release();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient target2=(ContentProviderClient) target;
        if (target2 == null) {
            return null;
        }
        try {
            // The selection string is fixed and selectionArgs fill its placeholder; a missing
            // client or a RemoteException yields null, and the exception is logged.
            return target2.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException ex) {
            Log.w("FontsProvider", "Unable to query the content provider", ex);
            return null;
        }
    }

    public CallbackDispatcher(int kind){
        this.kind=kind;
        // Kind 3 leaves target null; every other kind gets an empty HashSet for snapshotSet.
        switch (this.kind){
            case 3: {
                break;
            }
            default:{
                this.target = new HashSet<LibraryVersion>();
                break;
            }
        }
    }

    public CallbackDispatcher(Context context){
        kind=24;
        SharedPreferences sharedPreferences =context.getSharedPreferences("com.google.android.gms.appid",0);
        this.target=sharedPreferences;
        // A marker file in the no-backup directory, which Android leaves out of backups, separates
        // a fresh start from a restore. If the marker has to be created while the preferences
        // already hold data, that data is treated as restored and cleared.
        File noBackupFile =androidx.core.content.ContextCompat.getNoBackupFilesDir(context);

        File su=new File(noBackupFile,"com.google.android.gms.appid-no-backup");
        if(!su.exists()) {
            try {
                if(su.createNewFile()) {
                    boolean isEmpty;
                    // Locks on this, the same monitor that the synchronized clearPreferences
                    // holds.
                    synchronized(this) {
                        isEmpty = sharedPreferences.getAll().isEmpty();
                    }
                    if(!isEmpty) {
                        Log.i("FirebaseMessaging" ,"App restored, clearing state");
                        this.clearPreferences();
                    }
                }
            } catch (IOException ex) {
                // Level 3 is Log.DEBUG; the failure is only logged, and the preferences are left
                // as they are.
                if(Log.isLoggable("FirebaseMessaging" ,3)) {
                    Log.d("FirebaseMessaging" ,"Error creating file in no backup dir: " + ex.getMessage());
                }
            }
        }
    }

    /**
     * commit writes synchronously, so the clear is complete before the constructor continues.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences)this.target).edit().clear().commit();
    }

    public CallbackDispatcher(Context context,Uri uri ){
        kind=22;
        // An unstable client may be null when no provider matches the URI; query and close both
        // check for that.
        this.target =context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Requires the HashSet target. Returns a read-only view rather than a copy, so later changes
     * to the set show through it.
     */
    public Set<LibraryVersion> snapshotSet() {
        synchronized ((HashSet)target){
            Set<LibraryVersion> heartBeats = Collections.unmodifiableSet((HashSet) target);
            return heartBeats;
        }
    }
}
