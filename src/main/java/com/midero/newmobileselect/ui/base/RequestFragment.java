/*
 * Counts outstanding requests in two fields: blocking ones (showLoading) share a single
 * ProgressDialog, others call showRequestIndicator. Each request runs on a new thread through
 * MeasurementTask, and BaseFragment lowers the counters when responses arrive.
 */
package com.midero.newmobileselect.ui.base;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import model.ApiRequest;

import app.measurement.task.MeasurementTask;

public abstract class RequestFragment extends Fragment {
    public int loadRequests = 0;
    public int refreshRequests = 0;
    public ProgressDialog progressDialog = null;

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared even when the dialog was already hidden, so the next showLoading builds a
            // fresh one.
            progressDialog = null;
        }
    }

    public final void sendRequest(ApiRequest request) {
        if (request.showLoading) {
            loadRequests++;
            showLoading(getString(2131820575));
        } else {
            refreshRequests++;
            showRequestIndicator();
        }

        // The cast requires every subclass to be a BaseFragment. Any other subclass fails with
        // ClassCastException.
        new Thread(new MeasurementTask((BaseFragment) this,request,7,false)).start();
    }

    public abstract void showRequestIndicator();

    public final void showLoading(String message) {
        // While a dialog exists, later messages are ignored, so concurrent loading requests share
        // the first message.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(getActivity(), "", message);
            progressDialog.show();
        }
    }
}
