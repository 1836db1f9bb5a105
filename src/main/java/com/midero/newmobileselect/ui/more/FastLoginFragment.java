/*
 * Shows a settings list whose single entry reflects whether the login session holds a biometric
 * token. onCreateView checks that the list and toolbar views exist and wraps them in
 * fastLoginBinding. It then fills itemList with that one entry and attaches a MultiTypeAdapter to
 * the list. procOnResume and handleResponseError later set the entry's selected flag from
 * LoginSession and refresh the adapter, so both depend on onCreateView having run first. Beyond
 * the base class, responses are acted on only for the "Member/DeleteAuthDevice" request.
 */
package com.midero.newmobileselect.ui.more;

import app.sellatix.MultiTypeAdapter;

import api.ApiResponse;

import app.cloudbackup.ItemInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import app.net.AppUtils;

import app.core.LoginSession;

import java.util.ArrayList;

import recycler.RecyclerUtils;

import model.ApiRequest;

import ui.binding.RecyclerScreenHolder;

import views.ViewFinder;

public class FastLoginFragment extends BaseFragment {

    public RecyclerScreenHolder fastLoginBinding = null;
    public MultiTypeAdapter adapter = null;
    /**
     * Shared by onCreateView, procOnResume and handleResponseError; index 0 is the biometric
     * entry, and both updaters read it without a size check, so it must be filled before either
     * runs.
     */
    public final ArrayList<ItemInfo> itemList = new ArrayList<ItemInfo>();

    @Override
    public final void procOnResume(){
        super.procOnResume();

        //更新用戶指紋登入的狀態
        boolean hasBiometricToken = LoginSession.getInstance().hasBiometricToken();
        itemList.get(0).selected = hasBiometricToken;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // A restored fragment returns no view and leaves itemList empty and adapter null.
        if (pSavedInstanceState != null) {
            return null;
        }

        View v = pInflater.inflate(2131492934, pContainer, false);

        // Each required view is looked up in turn; missingId names the one reported if absent
        int missingId = 2131297004;
        RecyclerView list = (RecyclerView) ViewFinder.findChildView(v, 2131297004);
        if (list != null) {
            missingId = 2131297138;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(v, 2131297138);
            if (toolbar != null) {
                RelativeLayout root = (RelativeLayout) v;
                fastLoginBinding = new RecyclerScreenHolder(root, list, toolbar);

                bindToolbar(toolbar, 5);
                setTitle(getString(2131820800));
                setToolbarLeftIcon(1);

                //init itemList
                itemList.clear();
                {
                    ItemInfo item = new ItemInfo();
                    item.type = 1;
                    item.label = getString(2131820798);
                    // The starting checked state comes from the session's token, the same source
                    // procOnResume uses.
                    item.selected = LoginSession.getInstance().hasBiometricToken();
                    item.position = 2131231038;
                    itemList.add(item);
                }

                // The adapter receives this fragment rather than itemList; changes to itemList
                // reach the list only through notifyDataSetChanged.
                adapter = new MultiTypeAdapter(13, this);
                RecyclerUtils.setupLayout(1, fastLoginBinding.recyclerView);
                fastLoginBinding.recyclerView.setHasFixedSize(true);
                fastLoginBinding.recyclerView.setAdapter(adapter);

                //analytics logging
                AppUtils.logAnalyticsProperty("\u5feb\u901f\u767b\u5165\u8a2d\u5b9a");
                return fastLoginBinding.rootView;
            }
        }
        String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

    @Override
    public final void handleResponseError(ApiResponse pApiResponse) {
        super.handleResponseError(pApiResponse);
        // Only responses whose request title matches this path, ignoring case, get handling beyond
        // the base class.
        if(((ApiRequest)pApiResponse.request).title.compareToIgnoreCase("Member/DeleteAuthDevice") == 0){
            if(pApiResponse.isLoading()){
                showProgressDialog((String)pApiResponse.message);
            }
            else {
                if (pApiResponse.isNetworkError()) {
                    LoginSession.getInstance().setBiometricToken(null);
                    // The flag is read back from the session after the token is cleared instead of
                    // being set directly, which keeps the entry tied to the session's state.
                    itemList.get(0).selected = LoginSession.getInstance().hasBiometricToken();
                    adapter.notifyDataSetChanged();
                } else {
                    AppUtils.showMessageDialog(getContext(), (String)pApiResponse.message);
                }
            }
        }
    }
}
