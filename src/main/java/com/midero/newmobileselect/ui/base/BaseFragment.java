/*
 * Base class for the app's screens. It bundles toolbar setup, alert and promotion dialogs, runtime
 * permissions, a biometric prompt backed by an AES/GCM cipher, browser and in-app link opening,
 * and finishing activities held in BaseActivity.activities. Show/hide transactions and
 * resume/pause both run through procOnResume and procOnPause, so subclasses get one pair of hooks
 * for visibility. State shared across methods is the bound toolbar, the single errorDialog, and
 * the loadRequests/refreshRequests counters. Those counters are raised by
 * RequestFragment.sendRequest and lowered by handleResponseError.
 */
package com.midero.newmobileselect.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import base.FragmentCallback;
import base.FragmentHandler;
import base.PromotionCallback;
import app.base.ToolbarCallback;


import com.midero.newmobileselect.ui.event.EventDoneFragment;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.home.more.MoreFragment;
import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;
import com.midero.newmobileselect.ui.picture.PictureViewActivity;
import com.midero.newmobileselect.ui.webview.WebContentActivity;

import app.core.NetworkSession;
import app.core.PrefStore;

import api.ApiResponse;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.ResultList;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import app.picker.MultiModeDialog;

import scheme.ShapeDrawCallback;


import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses override the empty hooks (procOnResume, onPermissionGranted, onCustomAction,
 * onPrepare and the rest). The final helpers assume the host activity is a BaseActivity, because
 * they cast getActivity() to it.
 */
public abstract class BaseFragment extends RequestFragment implements View.OnClickListener,ToolbarCallback {

    /**
     * Holds the one alert reused by showProgressDialog. A new alert is built only when this is
     * null or no longer showing.
     */
    public android.app.Dialog errorDialog = null;
    /**
     * Null until bindToolbar runs. Every toolbar setter below does nothing while it is null.
     */
    public Toolbar toolbar = null;
    /**
     * Messages 1 and 2 on this handler are removed in procOnPause, so none of them fire after the
     * screen is paused or hidden.
     */
    public final FragmentHandler handler = new FragmentHandler(1,this);
    public final DialogClickAdapter cancelListener = new DialogClickAdapter(new FragmentCallback(this, 2), null);
    public final DialogClickAdapter fragmentListener = new DialogClickAdapter(new FragmentCallback(this, 0), null);
    public final DialogClickAdapter errorDialogListener = new DialogClickAdapter(new PromotionCallback(this), null);
    /**
     * These aliases refer to the same three listener objects, not copies, so a screen using either
     * name shares one listener instance.
     */
    public final DialogClickAdapter negativeCallback = cancelListener, positiveCallback = fragmentListener, dialogListener = errorDialogListener;
    // Other names screens use for the cancel (dismiss-only) button listener.
    public final DialogClickAdapter cancelClickListener = cancelListener, dialogOption = cancelListener, defaultDialogAction = cancelListener;

    /**
     * Accepts only exactly ten characters that start with "09" and are all digits. For example,
     * "0912345678" passes and "091234567a" fails in the loop. A null argument throws
     * NullPointerException.
     */
    public static boolean isValidPhoneNumber(String phone) {
        if (phone.length() != 10 || !phone.startsWith("09")) return false;

        for (int i = 0; i < phone.length(); i++) {
            if (!Character.isDigit(phone.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when the text holds at least one letter and at least one digit, so "abc" and ""
     * both give false. Character.isLetter also counts non-ASCII letters.
     */
    public static boolean containsLetterAndDigit(String txt) {

        boolean hasLetter = false;
        boolean hasDigit = false;

        for (int i = 0; i < txt.length(); i++) {
            char c = txt.charAt(i);
            if (Character.isLetter(c)) {
                hasLetter = true;  // 包含字母
            }
            if (Character.isDigit(c)) {
                hasDigit = true;   // 包含數字
            }
        }
        return hasLetter == true && hasDigit == true;
    }

    /**
     * Only a minimum is checked: "abcdefg" (7 chars) fails and any text of 8 or more characters
     * passes.
     */
    public static boolean isPasswordLengthValid(String txt) {

        if (txt.length() < 8) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1002 with RESULT_OK is handled here. The picked image is loaded and
        // its EXIF orientation tag is read, defaulting to 0 when the tag is absent.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            Context context =  getActivity();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                int orientation;
                // A second stream is opened just for the EXIF read, and try-with-resources closes
                // it even when parsing throws.
                try (java.io.InputStream exifStream = context.getContentResolver().openInputStream(uri)) {
                    orientation = new android.media.ExifInterface(exifStream)
                            .getAttributeInt("Orientation", 0);
                }

                Matrix matrix = new Matrix();
                // EXIF orientation values
                switch (orientation) {
                    case 6: // rotate 90
                        matrix.setRotate(90);
                        break;
                    case 3: // rotate 180
                        matrix.setRotate(180);
                        break;
                    case 8: // rotate 270
                        matrix.setRotate(-90);
                        break;
                    case 2: // flip horizontal
                        matrix.setScale(-1, 1);
                        break;
                    case 4: // flip vertical
                        matrix.setRotate(180);
                        matrix.postScale(-1, 1);
                        break;
                    case 5: // transpose
                        matrix.setRotate(90);
                        matrix.postScale(-1, 1);
                        break;
                    case 7: // transverse
                        matrix.setRotate(-90);
                        matrix.postScale(-1, 1);
                        break;
                    default:
                        // Orientation 0 (tag missing) or 1 (normal) returns at this point, so no
                        // transformed bitmap is built.
                        return;
                }
                // The matrix is applied over the full width and height, and filter=true smooths
                // pixels when rotating.
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (Exception e) {
                // Decode, stream or EXIF failures are only logged.
                e.printStackTrace();
            }
        } else {
            // Every other request code is passed to the Fragment default.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs from onResume when the fragment is visible and from onHiddenChanged(false). Overrides
     * that call super keep the debug log.
     */
    public void procOnResume() {
        AppUtils.logDebug("onProcOnResume " + getClass().getSimpleName());
    }

    /**
     * Receives every onDialogResult action other than 1.
     */
    public void onCustomAction(int type) {
    }

    /**
     * False for EventDoneFragment and any subclass of it, because isInstance matches subclasses.
     */
    public boolean isNotEventDone() {
        return !EventDoneFragment.class.isInstance(this);
    }

    public final void openUrlInBrowser(String url) {
        try {
            // Constructing a URL serves only as a syntax check. A string without a known protocol,
            // such as "abc", throws, and the method returns before any intent starts.
            new URL(url);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public final void confirmOpenUrl(String url) {
        try {
            // Same URL syntax check as openUrlInBrowser.
            new URL(url);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The url rides as the payload of the confirm listener built with code 1. The cancel
        // button uses the shared cancelListener.
        AppUtils.showDialogWithButtons(getActivity(), getString(2131820579), new DialogClickAdapter(new FragmentCallback(this,1),url), cancelListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void openPictureViewer(int selectIndex, ArrayList<String> imgList) {
        Intent intent = new Intent(getActivity(), PictureViewActivity.class);
        intent.putExtra("BUNDLE_KEY_INDEX", selectIndex);
        intent.putExtra("BUNDLE_KEY_IMG_LIST", imgList);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // System.gc only asks the VM to collect. It runs before super, while the view hierarchy
        // still exists.
        System.gc();
        super.onDestroyView();
    }

    public final void openLink(String url, String title) {
        // A null or empty url does nothing.
        if (!TextUtils.isEmpty(url)) {
            // URLs that AppUtils treats as outer web links lose their prefix and go through the
            // same confirm dialog as confirmOpenUrl, but without the URL syntax check.
            if (AppUtils.isOuterWebUrl(getActivity(), url)) {
                String newUrl = AppUtils.stripOuterWebPrefix(getActivity(), url);
                AppUtils.showDialogWithButtons(getActivity(), getString(2131820579), new DialogClickAdapter(new FragmentCallback(this, 1), newUrl), cancelListener);
            } else {
                Intent intent = new Intent(getActivity(), WebContentActivity.class);
                // The content-type extra holds the string BUNDLE_KEY_URL, the same key the url is
                // stored under on the next line.
                intent.putExtra("BUNDLE_KEY_CONTENT_TYPE", "BUNDLE_KEY_URL");
                intent.putExtra("BUNDLE_KEY_URL", url);
                intent.putExtra("BUNDLE_KEY_TITLE", title);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public final void onDialogResult(int action) {
        // Action 1 asks the host BaseActivity to handle exit, and is skipped when the fragment is
        // detached. Every other action goes to onCustomAction.
        if (action == 1) {
            BaseActivity self = (BaseActivity) getActivity();
            if (self != null) {
                self.handleExitRequest();
            }
        } else {
            onCustomAction(action);
        }
    }

    public final void navigateToFragment(String fragmentClassPath) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            try {
                // Reflection needs a fully qualified class name with a public no-argument
                // constructor. An unknown class, a class that is not a BaseFragment, or a failed
                // construction is logged and nothing is replaced.
                BaseFragment create = (BaseFragment) Class.forName(fragmentClassPath).newInstance();
                activity.fragmentManagerWrapper.replaceFragment(create);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show/hide transactions do not call onResume or onPause, so this maps them onto the same
        // visibility hooks.
        if (!hidden) {
            procOnResume();
        } else {
            procOnPause();
        }
    }

    public final void setToolbarLeftIcon(int funcId) {
        if (toolbar != null) {
            // The function id is stored even when its icon is missing, so the callback still sees
            // the current id.
            toolbar.leftFuncId = funcId;
            int resId = toolbar.getIconResId(funcId);
            String textStr = null;
            // textStr is always null here, so visibility depends only on resId. For example, a
            // getIconResId result of -1 hides the whole left layout, while a valid id sets the
            // image, clears the text and shows it.
            if (resId < 0 && TextUtils.isEmpty(textStr)) {
                toolbar.views.leftLayout.setVisibility(View.GONE);
            } else {
                if (resId >= 0) {
                    toolbar.views.leftImage.setImageResource(resId);
                } else {
                    toolbar.views.leftImage.setImageResource(android.R.color.transparent);
                }
                if (!TextUtils.isEmpty(textStr)) {
                    toolbar.views.leftText.setText(textStr);
                } else {
                    toolbar.views.leftText.setText("");
                }
                toolbar.views.leftLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setToolbarStyle(String title, int color) {
        if (toolbar != null) {
            // Passes title and color to the first right slot, with -1 as the third argument.
            toolbar.setRightFunc1(title, color, -1);
        }
    }

    public final void setToolbarRightIcon(int funcId) {
        if (toolbar != null) {
            // Same icon/visibility rule as setToolbarLeftIcon, applied to the second right slot.
            toolbar.rightFuncId2 = funcId;
            int resId = toolbar.getIconResId(funcId);
            String textStr = null;
            if (resId < 0 && TextUtils.isEmpty(textStr)) {
                toolbar.views.right2Layout.setVisibility(View.GONE);
            } else {
                if (resId >= 0) {
                    toolbar.views.right2Image.setImageResource(resId);
                } else {
                    toolbar.views.right2Image.setImageResource(android.R.color.transparent);
                }
                if (!TextUtils.isEmpty(textStr)) {
                    toolbar.views.right2Text.setText(textStr);
                } else {
                    toolbar.views.right2Text.setText("");
                }
                toolbar.views.right2Layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment already received procOnPause through onHiddenChanged(true). Checking
        // isHidden keeps the hook from running twice.
        if (!isHidden()) {
            procOnPause();
        }
    }

    public final void setToolbarSecondaryIcon(int funcId) {
        if (toolbar != null) {
            // Same icon/visibility rule, applied to the third right button.
            toolbar.rightFuncId3 = funcId;
            int resId = toolbar.getIconResId(funcId);
            String textStr = null;
            if (resId < 0 && TextUtils.isEmpty(textStr)) {
                toolbar.views.btnRight3.setVisibility(View.GONE);
            } else {
                if (resId >= 0) {
                    toolbar.views.iconRight3.setImageResource(resId);
                } else {
                    toolbar.views.iconRight3.setImageResource(android.R.color.transparent);
                }
                if (!TextUtils.isEmpty(textStr)) {
                    toolbar.views.textRight3.setText(textStr);
                } else {
                    toolbar.views.textRight3.setText("");
                }
                toolbar.views.btnRight3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1001 is handled; requestPermissions below uses this code. blGranted turns
        // false as soon as any single result is denied.
        if (requestCode == 1001) {
            boolean blGranted = true;

            // When grantResults is empty, the loop never runs and onPermissionGranted is called.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    blGranted = false;

                    // remember permissions the user will not be asked for again
                    if ((Build.VERSION.SDK_INT < 33 && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permissions[i])) ||
                            (Build.VERSION.SDK_INT >= 32 && !shouldShowRequestPermissionRationale(permissions[i])) ||
                            (Build.VERSION.SDK_INT == 31 && !shouldShowRequestPermissionRationale(permissions[i])) ||
                            (Build.VERSION.SDK_INT <= 30 && !shouldShowRequestPermissionRationale(permissions[i]))) {
                        // The flag is stored under the permission's own name. A denial is flagged
                        // at every SDK level when no rationale would be shown, and below SDK 33 a
                        // POST_NOTIFICATIONS denial is flagged regardless. requestPermissions
                        // skips flagged permissions from then on.
                        PrefStore.getInstance().putBoolean(permissions[i], true);
                    }
                }
            }

            if (blGranted) {
                onPermissionGranted();
            } else {
                onPermissionDenied();
            }
        }
    }

    public final void setTitle(String title) {
        if (toolbar != null) {
            // No-op until bindToolbar has set a toolbar.
            toolbar.setToolbarTitle(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments skip this whole step; they resume through onHiddenChanged instead.
        if (!isHidden()) {
            procOnResume();

            BaseActivity self = (BaseActivity) getActivity();
            if (self != null
                    && HomeActivity.class.isInstance(self)) {
                // Only inside HomeActivity: when consumePendingTab returns true, the progress
                // dialog is dismissed and no promotion is shown, otherwise showPromotionDialog
                // runs.
                if (self.consumePendingTab()) {
                    dismissProgressDialog();
                } else {
                    showPromotionDialog();
                }
            }
        }
    }

    public final void applyTransparentStatusBar() {
        BaseActivity self = (BaseActivity) getActivity();
        if (self != null) {
            Window window = self.getWindow();
            int sdkInt = Build.VERSION.SDK_INT;

            // Adding and then clearing the translucent flag leaves it cleared. The next lines
            // instead lay content out behind the status bar.
            self.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int visibilityFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (sdkInt >= Build.VERSION_CODES.O) {
                // From Android O, the light navigation bar flag is added so the navigation bar
                // uses dark icons.
                visibilityFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(visibilityFlag);
            // The window only paints the status bar color set on the next line when
            // DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public final void authenticateBiometric(androidx.fragment.app.FragmentActivity activity,boolean blEncrypt,BiometricPrompt.AuthenticationCallback appUtils) {
        // The activity argument is used only to pick the main-thread executor that receives the
        // callback. The prompt itself is attached to this fragment.
        int sdkInt = Build.VERSION.SDK_INT;
        Executor executor;
        if (sdkInt >= Build.VERSION_CODES.P) {
            executor = ContextCompat.getMainExecutor(activity);
        } else {
            // Before Android P, posting each Runnable to a main-looper Handler serves as the
            // main-thread executor.
            executor = new Handler(activity.getMainLooper())::post;
        }
        BiometricPrompt promptCompat = new BiometricPrompt(this, executor,appUtils);
        String promptTitle = getString(2131820585);
        String negativeButtonText = getString(2131820571);

        // Validate the provided prompt information.
        BiometricPrompt.PromptInfo promptInfo;
        // These checks sit outside the try below, so an empty title or button string escapes to
        // the caller as IllegalArgumentException.
        if (TextUtils.isEmpty(promptTitle)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        } else if (TextUtils.isEmpty(negativeButtonText)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        } else {
            promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(promptTitle)
                    .setNegativeButtonText(negativeButtonText).build();
        }

        Cipher cipher = null;
        try {
            javax.crypto.SecretKey key = AppUtils.getOrCreateGcmKey();
            // Both branches use the same AES/GCM key from AppUtils. Encrypting stores a fresh IV;
            // decrypting must reuse that stored IV.
            cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");

            if (blEncrypt) {
                // No IV is passed in encrypt mode, so the provider generates one. It has to be
                // saved because decryption fails without the identical IV.
                cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
                byte[] iv = cipher.getIV();
                String encodeIv;
                try {
                    encodeIv = Base64.encodeToString(iv,Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If encoding fails, an empty IV string is stored. The decrypt branch then
                    // rejects it, and no prompt appears.
                    encodeIv = "";
                }
                PrefStore.getInstance().putString("SP_KEY_LOGIN_BIOMETRICS_ENCRYPT_IV",encodeIv);
                // 標記版本
                PrefStore.getInstance().putString("SP_KEY_LOGIN_BIOMETRICS_ENCRYPT_VERSION","gcm");
            } else {
                String encodeIv = PrefStore.getInstance().getString("SP_KEY_LOGIN_BIOMETRICS_ENCRYPT_IV");
                byte[] iv;
                try {
                    iv = Base64.decode(encodeIv.getBytes("UTF-8"),Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                    // When decoding throws, iv becomes null and the check below rejects it.
                    iv = null;
                }
                if (iv == null || iv.length == 0) {
                    // This exception is caught by the outer handler, so the method returns without
                    // showing a prompt.
                    throw new IllegalStateException("Invalid IV for biometric decrypt");
                }
                // 128 is the GCM authentication tag length in bits.
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE,key,new GCMParameterSpec(128,iv));
            }
        } catch (Exception e) {
            // Key and cipher failures are logged. The prompt is not shown without a ready
            // cipher.
            e.printStackTrace();
            return;
        }

        // The cipher is only usable after the user authenticates. The callback receives this
        // CryptoObject on success.
        BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);

        // The library checks the crypto/authenticator combination, the fragment manager state and
        // shows (or reuses) its BiometricFragment.
        promptCompat.authenticate(promptInfo, cryptoObject);
    }

    public final void showProgressDialog(String errorMessage) {
        // While an alert is already showing, a new message is dropped instead of stacked. A
        // dismissed alert is replaced by a new one.
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = AppUtils.showAlertDialog(getActivity(), errorMessage, errorDialogListener);
            errorDialog.show();
        }
    }

    public final void showPromotionDialog() {
        // Promotions come from the list cached in NetworkSession. When there is no cached object,
        // nothing happens.
        ResultList promotionList = (ResultList) NetworkSession.getInstance().contentType;
        if (promotionList != null) {
            JSONArray list = promotionList.list;

            int count = (list == null ? 0 : list.length());
            for (int i = 0; i < count; i++) {
                BetSlip item = null;
                // optJSONObject returns null for entries that are not JSON objects.
                JSONObject json = (list == null || list.length() == 0 || i < 0 || i >= list.length() ? null : list.optJSONObject(i));
                if (json != null) {
                    item = new BetSlip(5, (byte) 0);
                    item.json = json;
                }

                // we should skip the rest of loop if imgUrl is empty
                JSONObject itemJson = item.json;
                // A missing or JSON-null imageUrl becomes null, and the item is skipped.
                String ruleJson = (itemJson != null && !itemJson.isNull("imageUrl") ? itemJson.optString("imageUrl") : null);
                if (TextUtils.isEmpty(ruleJson)) {
                    continue;
                }

                JSONObject isShownJson = item.json;
                boolean blIsShown = (isShownJson != null && !isShownJson.isNull("isShown") ? isShownJson.optBoolean("isShown", false) : false);
                if (blIsShown) {
                    continue;
                }

                int promoteType = 0;
                boolean blShow = false;

                // The fragment is home(1) and the content is for home
                boolean blFeature = (item.getPageType() == 1);
                // An item's page type must match the screen: 1 with HomeFragment, 2 with
                // ScanCompFragment, 3 with MoreFragment. promoteType records the matched number.
                if (blFeature && HomeFragment.class.isInstance(this)) {
                    blShow = true;
                    promoteType = 1;
                } else {
                    // The fragment is scan(2) and the content is for scan
                    blFeature = (item.getPageType() == 2);
                    if (blFeature && ScanCompFragment.class.isInstance(this)) {
                        blShow = true;
                        promoteType = 2;
                    } else {
                        // The fragment is more(3) and the content is for more
                        blFeature = (item.getPageType() == 3);
                        if (blFeature && MoreFragment.class.isInstance(this)) {
                            blShow = true;
                            promoteType = 3;
                        }
                    }
                }

                if (blShow) {
                    androidx.fragment.app.FragmentActivity context = getActivity();
                    PromotionCallback listener = new PromotionCallback(this);
                    MultiModeDialog promotionDialog = new MultiModeDialog(context, 2131886368);
                    promotionDialog.listener = null;
                    promotionDialog.payload = listener;
                    promotionDialog.inputBinding = context;
                    promotionDialog.content = item;
                    // The dialog is not cancelable, so it closes only through its own controls.
                    promotionDialog.setCancelable(false);
                    promotionDialog.show();

                    try {
                        // optJSONObject returns the object stored in the session's list, so this
                        // flag stays on that cached entry and later calls skip it on any screen.
                        itemJson.put("isShown", true); // avoid this promotion shown again in this fragment
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // tracker - view
                    String[] trackerLabels = AppUtils.analyticsLabels.clone();
                    trackerLabels[2] = trackerLabels[2] + String.valueOf(promoteType);
                    AppUtils.logAnalyticsTriple(trackerLabels);
                    // At most one promotion is shown per call.
                    break;
                }
            }
        }
    }

    public final void setLoadingVisible(boolean isVisible) {
        BaseActivity a = (BaseActivity) getActivity();
        if (a != null) {
            // Forwards the flag to the host's tab bar visibility; nothing happens when detached.
            a.setTabBarVisible(isVisible);
        }
    }

    /**
     * Final and empty, so non-loading requests started through sendRequest show no indicator.
     */
    @Override
    public final void showRequestIndicator() {
    }

    public final boolean requestPermissions(String[] requestPermissions) {
        ArrayList<String> requiredPermList = new ArrayList<String>();
        for (int i = 0; i < requestPermissions.length; i++) {
            // A permission is requested only when it is not granted and not flagged by
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(getActivity(), requestPermissions[i]) != PackageManager.PERMISSION_GRANTED
                    && !PrefStore.getInstance().getBoolean(requestPermissions[i])) {
                requiredPermList.add(requestPermissions[i]);
            }
        }

        boolean blRequest;
        // Returns true only when a system request was started. False means nothing was asked,
        // either because all permissions were granted or because the rest were flagged; no
        // callback follows in that case. For example, CAMERA granted plus a flagged LOCATION gives
        // false.
        if (requiredPermList.size() > 0) {
            blRequest = true;

            String[] reqsPerm = new String[requiredPermList.size()];
            for (int i = 0; i < requiredPermList.size(); i++) {
                reqsPerm[i] = requiredPermList.get(i);
            }

            // Request code 1001 routes the result back to this fragment's handler.
            requestPermissions(reqsPerm, 1001);
        } else {
            blRequest = false;
        }

        return blRequest;
    }

    /**
     * Final and empty, pairing with showRequestIndicator.
     */
    public final void hideRequestIndicator() {
    }

    public final void executeUrlScheme(ShapeDrawCallback caller) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            // Delegates to the host; nothing happens when detached.
            activity.executeUrlScheme(caller);
        }
    }

    public final void finishActivity() {
        BaseActivity self = (BaseActivity) getActivity();
        if (self != null) {
            self.finish();
        }
    }

    /**
     * Walks the activity list from its end, finishing each entry until the first whose full class
     * name matches, ignoring case. The match is kept, and with no match every activity is
     * finished. For example, [Home, A, B] kept at Home finishes B and then A.
     */
    public final void finishActivitiesUntil(String keepActivityName) {
        BaseActivity self = (BaseActivity) getActivity();
        if (self != null) {
            ArrayList<BaseActivity> activities = BaseActivity.activities;
            for (int i = activities.size() - 1; i >= 0; i--) {
                BaseActivity activity = activities.get(i);
                if (activity != null) {
                    String actName = activity.getClass().getName();
                    if (actName.compareToIgnoreCase(keepActivityName) == 0) {
                        break;
                    } else {
                        activity.finish();
                    }
                }
            }
        }
    }

    public final void finishActivitiesThrough(String beforeActivityName) {
        BaseActivity self = (BaseActivity) getActivity();
        if (self != null) {
            ArrayList<BaseActivity> activities = BaseActivity.activities;
            // Unlike finishActivitiesUntil, the matching activity is finished too before the loop
            // stops. For example, [Home, A, B] through A finishes B and A and keeps Home.
            for (int i = activities.size() - 1; i >= 0; i--) {
                BaseActivity activity = activities.get(i);
                if (activity != null) {
                    activity.finish();
                    AppUtils.logDebug("call finish on "+activity.getClass().getName());
                    String actName = activity.getClass().getName();
                    if (actName.compareToIgnoreCase(beforeActivityName) == 0) {
                        break;
                    }
                }
            }
        }
    }

    public void bindToolbar(Toolbar barSupport, int resId) {
        // Must run before any toolbar setter takes effect. This fragment becomes the toolbar's
        // callback, and the given theme resource is applied.
        toolbar = barSupport;
        toolbar.setCallback(this);
        toolbar.setTheme(resId);
    }

    public final boolean isBiometricAvailable() {
        boolean isSupported = false;
        // Below Android P this always returns false. A result of 0 from canAuthenticate is
        // BiometricManager.BIOMETRIC_SUCCESS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            int code = BiometricManager.from(activity).canAuthenticate();

            AppUtils.logDebug("isBiometricAvailable " + (code == 0));
            if (code == 0) {
                isSupported = true;
            }
        }
        return isSupported;
    }

    @Override
    public void onClick(View v) {
    }

    public final void setKeepScreenOn(boolean isKeepScreenOn) {
        if (isKeepScreenOn) {
            // Needs an attached activity; getActivity() is dereferenced without a check.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void onProcCreate() {
    }

    public void onProcDestroy() {
    }

    public void handleResponseError(ApiResponse response) {
        // The counter lowered here mirrors the one sendRequest raised, chosen by the same
        // showLoading flag. For example, two loading requests drop the count 2 to 1 (dialog stays)
        // and then 1 to 0 (dialog dismissed). Each response must pass through here exactly once,
        // or the counts drift.
        if (((ApiRequest) response.request).showLoading) {
            loadRequests--;
            if (loadRequests == 0) {
                dismissProgressDialog();
            }
        } else {
            refreshRequests--;
            if (refreshRequests == 0) {
                hideRequestIndicator();
            }
        }

        // getString throws when the fragment is detached. The catch keeps that from escaping after
        // the counters have already been updated.
        try {
            if (response.code == 8999) {
                response.setMessage(getString(2131820573));
            } else if (response.code == 8998) {
                response.setMessage(getString(2131820572));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {

    }

    public void onPermissionDenied() {

    }

    public void onPermissionGranted() {

    }

    /**
     * Overrides should call super so the handler's pending messages 1 and 2 are dropped.
     */
    public void procOnPause() {
        AppUtils.logDebug("onProcOnPause " + getClass().getSimpleName());
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    public void onPrepare() {
    }

    public void onBeforeLoad() {
    }

    public void onAfterLoad() {
    }

    /**
     * The default only does counter bookkeeping and message mapping. Overrides should call super
     * to keep the loading dialog in step.
     */
    public void onResponse(ApiResponse response) {
        handleResponseError(response);
    }

    public final void noticeFragmentResponseError(String errorMessage) {
        showProgressDialog(errorMessage);
    }

    public final void showErrorDialog(String errorMessage, String title) {
        showProgressDialog(errorMessage);
        // When an alert was already showing, the title changes on that alert and the new message
        // is not shown.
        if (errorDialog != null) {
            errorDialog.setTitle(title);
        }
    }

    public final void finishActivitiesExcept(String keepActivityName) {
        // Same behaviour as finishActivitiesUntil: the named activity is kept.
        finishActivitiesUntil(keepActivityName);
    }

    public final void setToolbarRightButton(String title, int funcId) {
        // Forwards funcId in the color position of setToolbarStyle.
        setToolbarStyle(title, funcId);
    }

    public final String getStringResource(int resId) {
        return getString(resId);
    }

    public final androidx.fragment.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    public final void authenticateWithBiometric(androidx.fragment.app.FragmentActivity activity, boolean blEncrypt, BiometricPrompt.AuthenticationCallback callback) {
        // Alias kept for callers using this name; all checks happen in authenticateBiometric.
        authenticateBiometric(activity, blEncrypt, callback);
    }

    public final void openWebPage(String url, String title) {
        openLink(url, title);
    }

    public final void showImageGallery(int selectIndex, ArrayList<String> imgList) {
        openPictureViewer(selectIndex, imgList);
    }

    public final void showMessage(ShapeDrawCallback caller) {
        executeUrlScheme(caller);
    }

    public final void openRoute(ShapeDrawCallback caller) {
        executeUrlScheme(caller);
    }

    public final boolean isConnectionTimedOut() {
        // True when the fragment is no longer added to an activity.
        return !isAdded();
    }

    public final void onLoadTimeout() {
        // A timeout does not reset the counter, so the dialog is dismissed only if all loading
        // requests have already finished.
        if (loadRequests == 0) {
            dismissProgressDialog();
        }
    }

    public final void onRefreshTimeout() {
        // Same rule for non-loading requests.
        if (refreshRequests == 0) {
            hideRequestIndicator();
        }
    }

    public final void showErrors(int type, ArrayList<String> messages) {
        // All messages are joined with newlines into one alert; type does not change the output.
        showProgressDialog(TextUtils.join("\n", messages));
    }
}
