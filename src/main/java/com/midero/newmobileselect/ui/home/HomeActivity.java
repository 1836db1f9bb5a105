/*
 * Holds the home screen behind a loading layout until a set of singleton data managers all report
 * ready. initFragments shows the loading layout and a progress dialog, and onTabsReady runs the
 * readiness check. The check reads eight flags each time it runs. While any flag is false it posts
 * handler message 1 for 300 ms later. Once all are true it hides the loading UI, requests the
 * messaging token, and shows either the onboarding page or the selected tab.
 */
package com.midero.newmobileselect.ui.home;

import app.base.BaseActivity;
import app.core.AppUpdateManager;
import app.core.HandshakeManager;
import app.core.LogEventBuilder;
import app.core.LoginSession;
import app.core.LottoNoteStore;
import app.core.PrefStore;
import app.core.RefDataManager;
import dispatch.TaggedRunnable;
import fragments.EditTextHolder;
import tasks.TokenCompleteListener;
import app.net.AppUtils;

import android.app.ProgressDialog;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.HomeMenuManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.home.onboarding.OnBoardingFragment;

public class HomeActivity extends BaseActivity {
    public static final int NO_VALUE = 0;

    /**
     * Each manager's flag is read fresh on every call and nothing is cached, so a repeated call
     * sees whatever the managers have set since.
     */
    public final void checkReadyAndProceed() {
        boolean v_isHandReady = HandshakeManager.getInstance().isReady;
        boolean v_isCommonReady = PrefStore.getInstance().isReady;
        boolean v_isAppVersionInfoReady = AppUpdateManager.getInstance().isReady;
        boolean v_isLoginDataReady = LoginSession.getInstance().isReady;
        boolean v_isRefDataReady = RefDataManager.getInstance().isReady;
        // The menu manager exposes its readiness through a field named flag rather than isReady.
        boolean v_isMenuDataReady = HomeMenuManager.getInstance().flag;
        boolean v_isLottoNoteReady = LottoNoteStore.getInstance().isReady;
        boolean v_isLottoRecordReady = LogEventBuilder.getInstance().isReady;
        AppUtils.logDebug("HandshakeReady = " + v_isHandReady
                + ", CommonDataReady = " + v_isCommonReady
                + ", LoginDataReady = " + v_isLoginDataReady
                + ", AppVersionInfoReady = " + v_isAppVersionInfoReady
                + ", RefDataReady = " + v_isRefDataReady
                + ", MenuDataReady = " + v_isMenuDataReady
                + ", LottoNoteReady = " + v_isLottoNoteReady
                + ", LottoRecordReady = " + v_isLottoRecordReady);
        // All eight flags must be true. A single false flag sends control to the else branch, and
        // none of the UI steps run on that pass.
        if (v_isHandReady && v_isCommonReady && v_isLoginDataReady
                && v_isAppVersionInfoReady && v_isRefDataReady && v_isMenuDataReady
                && v_isLottoNoteReady && v_isLottoRecordReady) {
            ((ConstraintLayout) binding.loadingLayout).setVisibility(View.GONE);
            // The field is set to null whether or not the dismiss succeeds, so initFragments will
            // build a new dialog the next time it runs. A dismiss that throws is only printed.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                progressDialog = null;
            }
            // The token arrives asynchronously, and the listener receives tag 28 and this
            // activity.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new TokenCompleteListener(28, this));
            // Onboarding takes the place of the tab UI whenever the stored onboarding preference
            // is not true.
            if (!PrefStore.getInstance().getBoolean("SP_KEY_ON_BOARDING_READ")) {
                EditTextHolder v_fragMgr = fragmentManagerWrapper;
                String onBoardghPageName = OnBoardingFragment.class.getName();
                try {
                    // The fragment is created reflectively from its class name, which also serves
                    // as the tag passed to showFragment. On failure the error is only printed, and
                    // neither onboarding nor the tabs are shown.
                    Class<?> fragClazz = Class.forName(onBoardghPageName);
                    BaseFragment f1 = (BaseFragment) fragClazz.newInstance();
                    v_fragMgr.addFragment(f1);
                    v_fragMgr.showFragment(onBoardghPageName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showSelectedTabFragment();
                setTabBarVisible(true);
            }
        } else {
            // Schedules message 1 on the handler after 300 ms.
            handler.sendEmptyMessageDelayed(1, 300L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts a task tagged 5 for this activity 300 ms after each resume.
        handler.postDelayed(new TaggedRunnable(5, this), 300L);
    }

    @Override
    public final void initFragments() {
        ((ConstraintLayout) binding.loadingLayout).setVisibility(View.VISIBLE);
        String v_loadTaskText = getString(R.string.mobw_mg_load_task_message);
        // The null check means repeated calls reuse one dialog. ProgressDialog.show already
        // displays it before the explicit show call.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", v_loadTaskText);
            progressDialog.show();
        }
    }

    @Override
    public final void onTabsReady() {
        checkReadyAndProceed();
    }
}
