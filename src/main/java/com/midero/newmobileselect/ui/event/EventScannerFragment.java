/*
 * Scans barcodes with the device camera and sends the attend-event flow on from the reply.
 * onCreateView parses the EventConfig from its arguments, binds the views and registers a
 * preview-surface callback. startCamera builds a barcode detector and CameraSource only when
 * camera permission is granted and surfaceReady is true; otherwise it posts a delayed retry on the
 * handler. procOnPause releases the camera and procOnResume builds it again, while torchOn is
 * applied through the Camera found inside CameraSource. handleResponseError takes the attend-event
 * reply and either restarts scanning or opens EventDoneActivity.
 */
package com.midero.newmobileselect.ui.event;

import app.core.LoginSession;
import app.core.RefDataManager;

import app.dispatch.TaggedDispatcher;

import app.event.ui.PreviewSurfaceCallback;

import api.ApiResponse;
import common.FragmentLayoutBinding;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import android.Manifest;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import app.net.AppUtils;
import app.net.DialogClickAdapter;


import model.ApiRequest;
import app.lottery.model.EventConfig;

import version.CallbackDispatcher;

import views.ViewFinder;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class EventScannerFragment extends BaseFragment {
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public FragmentLayoutBinding binding = null;
    public CameraSource cameraSource = null;
    /**
     * detected is reset to false each time the camera starts or restarts. permissionRequested
     * keeps the permission prompt to the first resume only. torchOn is the wanted flash state,
     * which updateTorch reapplies.
     */
    public boolean detected = false, surfaceReady = false, permissionRequested = false, torchOn = false;
    public EventConfig eventInfo = null;
    public String entryClassName = null;
    /**
     * When true, a successful attend reply restarts the preview instead of opening the result
     * screen. It starts from the event config and is flipped by the skip option.
     */
    public boolean pendingRetry = false;

    @Override
    public final boolean isNotEventDone() {
        return false;
    }

    @Override
    public final void onCustomAction(int eventId) {
        // Custom action 2 closes the hosting activity.
        if (eventId == 2)
            finishActivity();
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();
        if (!permissionRequested) {
            permissionRequested = true;
            requestPermissions(CAMERA_PERMISSIONS);
        }
        else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED)
            AppUtils.showMessageDialog(requireActivity(), getString(2131821463));

        startCamera();
        setKeepScreenOn(true);
    }

    @Override
    public final void procOnPause() {
        // Releasing and nulling cameraSource lets the next startCamera build a fresh source
        // against the current surface.
        super.procOnPause();
        if (cameraSource != null) {
            cameraSource.stop();
            CameraSource source = cameraSource;
            // Stop again and release the frame processor.
            source.release();
            cameraSource = null;
        }
        setKeepScreenOn(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        if (savedInstanceState != null)
            return null;

        if (getArguments() != null) {
            String content = getArguments().getString("BUNDLE_KEY_EVENT_INFO", "");
            // An event config is parsed only from non-empty content, so without it eventInfo stays
            // null.
            if (!TextUtils.isEmpty(content)) {
                eventInfo = new EventConfig(content);
                pendingRetry = eventInfo.isSkipDoneDesc();
            }
            entryClassName = getArguments().getString("BUNDLE_KEY_ENTRY_CLASSNAME", "");
        }
        AppUtils.logDebug("event info = " + (eventInfo != null ? eventInfo.toString() : ""));

        View layoutView = inflater.inflate(2131492932, container, false);
        // Every required child view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.btn_about;
        ImageButton aboutButton = (ImageButton) ViewFinder.findChildView(layoutView, R.id.btn_about);
        if (aboutButton != null) {
            missingId = R.id.btn_light;
            ImageButton torchButton = (ImageButton) ViewFinder.findChildView(layoutView, R.id.btn_light);
            if (torchButton != null) {
                missingId = 2131296693;
                ImageView frameImage = (ImageView) ViewFinder.findChildView(layoutView, 2131296693);
                if (frameImage != null) {
                    missingId = 2131296694;
                    if ((ImageView) ViewFinder.findChildView(layoutView, 2131296694) != null) {
                        missingId = 2131296695;
                        if ((ImageView) ViewFinder.findChildView(layoutView, 2131296695) != null) {
                            missingId = 2131296698;
                            if ((ImageView) ViewFinder.findChildView(layoutView, 2131296698) != null) {
                                missingId = 2131296699;
                                if ((ImageView) ViewFinder.findChildView(layoutView, 2131296699) != null) {
                                    missingId = 2131296700;
                                    if ((ImageView) ViewFinder.findChildView(layoutView, 2131296700) != null) {
                                        missingId = 2131296930;
                                        if ((RelativeLayout) ViewFinder.findChildView(layoutView, 2131296930) != null) {
                                            missingId = 2131296971;
                                            if ((RelativeLayout) ViewFinder.findChildView(layoutView, 2131296971) != null) {
                                                missingId = 2131297095;
                                                SurfaceView previewSurface =
                                                        (SurfaceView) ViewFinder.findChildView(layoutView, 2131297095);
                                                if (previewSurface != null) {
                                                    missingId = 2131297138;
                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildView(layoutView, 2131297138);
                                                    if (toolbar != null) {
                                                        missingId = 2131297309;
                                                        if ((TextView) ViewFinder.findChildView(layoutView, 2131297309) != null) {
                                                            missingId = 2131297324;
                                                            TextView skipText =
                                                                    (TextView) ViewFinder.findChildView(layoutView, 2131297324);
                                                            if (skipText != null) {
                                                                // All required views were found, so the binding is
                                                                // built and the method returns the root instead of
                                                                // throwing.
                                                                binding = new FragmentLayoutBinding((RelativeLayout) layoutView,
                                                                        aboutButton, torchButton, frameImage, previewSurface,
                                                                        toolbar, skipText);
                                                                bindToolbar(toolbar, 4);
                                                                setTitle(getString(2131820790));
                                                                setToolbarStyle(null, 2);

                                                                ((SurfaceView) binding.previewSurface).getHolder()
                                                                        .addCallback(new PreviewSurfaceCallback(this, 0));

                                                                ((ImageButton) binding.torchButton).setOnClickListener(this);
                                                                ((ImageButton) binding.aboutButton).setOnClickListener(this);

                                                                ((TextView) binding.skipText).setVisibility(
                                                                        eventInfo.isSkipDoneDesc() ? View.VISIBLE : View.GONE);
                                                                ((TextView) binding.skipText).setOnClickListener(this);

                                                                return (RelativeLayout) binding.root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID of the lookup that failed, so the message names the first absent
        // view.
        String resourceName = layoutView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The torch button flips the wanted state and reapplies it. The about button opens the FAQ
        // link and logs an analytics event. The skip option flips pendingRetry and swaps the end
        // icon so the text shows the current choice.
        if (id == R.id.btn_light) {
            torchOn = !torchOn;
            updateTorch();
        }
        else if (id == R.id.btn_about) {
            openLink(RefDataManager.getInstance().getFaqUrl(), getString(2131820706));

            AppUtils.logAnalyticsTriple(
                    AppUtils.labelSetS);
        }
        else if (id == R.id.btn_skip) {
            pendingRetry = !pendingRetry;
            ((TextView) binding.skipText).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, pendingRetry ? 2131230930 : 2131230931, 0);
        }
    }

    @Override
    public final void onPrepare() {
        // Also called from outside the resume path; it applies the same permission and surface
        // checks before building the camera.
        startCamera();
    }

    @Override
    public final void onAfterLoad() {
        restartPreview();
    }

    /**
     * Restarts frames on the existing cameraSource. Start failures are only logged, and detected
     * and the torch are reset whether or not the start worked.
     */
    public final void restartPreview() {
        try {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED)
                cameraSource.start(((SurfaceView) binding.previewSurface).getHolder());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        detected = false;
        updateTorch();
    }

    /**
     * Both preconditions are checked again on every call, so repeated attempts through the delayed
     * handler message keep waiting until they hold. The preview size comes from the surface and is
     * passed height first. A 1080 by 720 surface requests (1080, 720), and a side of 0 or above
     * 1000000 throws.
     */
    public final void startCamera() {
        if (!(
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        surfaceReady)) {
            // Retry once the permission is granted and the preview surface exists.
            handler.sendEmptyMessageDelayed(1, 200L);

            return;
        }

        // The barcode detector hands its results to this fragment's processor.
        // Formats 272 = QR_CODE | DATA_MATRIX.
        BarcodeDetector detector =
                new BarcodeDetector.Builder(requireActivity()).setBarcodeFormats(272).build();
        // Barcodes found by the detector are passed to this fragment through dispatcher 23.
        TaggedDispatcher processor = new TaggedDispatcher(23, this);
        detector.setProcessor(processor);

        // The camera source feeds preview frames of the surface's size to the detector.
        Context context = requireActivity();
        if (context == null)
            throw new IllegalArgumentException("No context supplied.");
        int height = ((SurfaceView) binding.previewSurface).getHeight();
        int width = ((SurfaceView) binding.previewSurface).getWidth();
        if (height <= 0 || height > 1000000 || width <= 0 || width > 1000000)
            throw new IllegalArgumentException("Invalid preview size: " + height + "x" + width);
        cameraSource = new CameraSource.Builder(context, detector)
                .setRequestedPreviewSize(height, width).setAutoFocusEnabled(true).build();
        try {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraSource.start(((SurfaceView) binding.previewSurface).getHolder());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        detected = false;
    }

    /**
     * Takes the first field of CameraSource whose type is Camera and stops there even if it holds
     * null. When no camera is found, for example with cameraSource null after a pause, only the
     * button icon changes. Errors from setting flash parameters are logged and the icon is still
     * updated.
     */
    public final void updateTorch() {
        Camera camera = null;
        // Find the Camera instance held by the camera source through reflection.
        for (Field field : CameraSource.class.getDeclaredFields()) {
            if (field.getType() == Camera.class && cameraSource != null) {
                field.setAccessible(true);
                try {
                    camera = (Camera) field.get(cameraSource);
                    if (camera != null)
                        break;

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        if (camera != null) {
            try {
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((ImageButton) binding.torchButton).setImageResource(torchOn ? 2131231054 : 2131231055);
    }

    @Override
    public final void handleResponseError(final ApiResponse response) {
        super.handleResponseError(response);
        // Only attend-event replies are handled. An expired session logs out and alerts with
        // positiveCallback, and other failures alert with callback 20 to this fragment.
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Event/AttendEvent") == 0) {
            if (response.isInProgress())
                showProgressDialog((String) response.message);
            else {
                if (response.isSessionExpired()) {
                    LoginSession.getInstance().logout();
                    AppUtils.showAlertDialog(requireActivity(), (String) response.message, positiveCallback);
                }
                else if (!response.isSuccess())
                    AppUtils.showAlertDialog(requireActivity(), (String) response.message,
                            new DialogClickAdapter(new CallbackDispatcher(20, this), null) );

                else {
                    // With pendingRetry set, a successful attend reply restarts scanning in place.
                    // Otherwise the reply data is passed on as a JSON string, or "" when there is
                    // no data, along with the entry class name.
                    if (pendingRetry)
                        restartPreview();
                    else {
                        JSONObject data = response.getData();
                        Intent it = new Intent(requireActivity(), EventDoneActivity.class);
                        it.putExtra("BUNDLE_KEY_ATTEND_EVENT_RESULT",
                                data == null ? "" : data.toString());
                        it.putExtra("BUNDLE_KEY_ENTRY_CLASSNAME", entryClassName);
                        startActivity( it );
                    }
                }
            }
        }
    }
}
