/*
 * Shows the page that appears after registration. onCreateView parses the register-info string
 * from the arguments into a GameRecord, inflates the layout and checks that the required views
 * exist. It wraps them in a DependencyGraph, then fills the toolbar and a message that holds the
 * masked account. The action button sends clicks to onClick, which puts the record on PrefStore,
 * calls finishActivitiesExcept with LoginActivity's name and logs an analytics label chosen by
 * whether the account contains "@".
 */
package com.midero.newmobileselect.ui.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ui.binding.DependencyGraph;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.login.LoginActivity;
import app.core.PrefStore;
import app.lottery.model.GameRecord;
import app.net.AppUtils;

import java.util.Locale;

import views.ViewFinder;

public class RegisterDoneFragment extends BaseFragment
{
    public DependencyGraph binding = null;
    public GameRecord registerInfo = null;  // 註冊資訊


    /**
     * Returns false unconditionally; the profile fragment's version of this check depends on the
     * login state instead.
     */
    @Override
    public final boolean isNotEventDone()
    {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        String registrationInfo;

        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());

        // After a state restore nothing is parsed or bound, and the method returns null.
        if (savedInstanceState != null) return null;

        Bundle params = getArguments();
        if (params != null)
        {
            registrationInfo = params.getString("BUNDLE_KEY_REGISTER_INFO", "");
            // An empty or absent string leaves registerInfo null, so the message text is not set
            // and onClick returns before logging analytics.
            if (!TextUtils.isEmpty(registrationInfo))
                registerInfo = new GameRecord(registrationInfo);
        }

        View view = inflater.inflate(R.layout.fragment_register_done, container, false);

        // look up the required views, remembering the id of the one that is missing
        int missingId = R.id.btnAction;
        // The do/while(false) lets any failed lookup break straight to the exception below, which
        // names missingId; reaching the return means all five views were found.
        do
        {
            CustomActionBtn loginButton = (CustomActionBtn) ViewFinder.findChildViewById(view, R.id.btnAction);
            if (loginButton == null) break;
            missingId = R.id.ivIcon;
            if (ViewFinder.findChildViewById(view, R.id.ivIcon) == null) break;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) break;
            missingId = R.id.tvTitle;
            if (ViewFinder.findChildViewById(view, R.id.tvTitle) == null) break;
            missingId = R.id.tvContent;
            TextView contentView = (TextView) ViewFinder.findChildViewById(view, R.id.tvContent);
            if (contentView == null) break;

            binding = new DependencyGraph((RelativeLayout) view, loginButton, toolbar, contentView);

            applyTransparentStatusBar();

            // toolbar
            bindToolbar((Toolbar) binding.order, 2);

            // info text
            if (registerInfo != null)
            {
                // The account goes through AppUtils.maskMiddle before it is inserted into the
                // localized pattern.
                String message = String.format(Locale.getDefault(), getString(R.string.pattern_register_done_sent), AppUtils.maskMiddle(registerInfo.getAccount()));
                ((TextView) binding.visiting).setText(message);
            }

            // login
            ((CustomActionBtn) binding.adjacency).setOnClickListener(this);

            AppUtils.trackPageviewWithTitle("註冊完成");

            return (RelativeLayout) binding.layout;
        } while (false);

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public final void onClick(View view)
    {
        int vid;

        vid = view.getId();
        if (vid == R.id.btnAction)
        {
            // The record is stored before the other activities are finished, even when
            // registerInfo is null.
            PrefStore.getInstance().listener = registerInfo;
            finishActivitiesExcept(LoginActivity.class.getName());
            if (registerInfo == null)
                return;
            // An account containing "@" logs labelSetC; any other account, such as a mobile
            // number, logs labelSetD.
            if (registerInfo.getAccount().contains("@"))
                AppUtils.logAnalyticsTriple(AppUtils.labelSetC);
            else
                AppUtils.logAnalyticsTriple(AppUtils.labelSetD);
        }
    }
}
