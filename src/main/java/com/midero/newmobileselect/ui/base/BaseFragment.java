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

import androidx.biometric.BiometricFragment;
import androidx.biometric.n_2;
import androidx.biometric.r_2;
import androidx.biometric.v_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.H_2;

import auth.ViewFinder;

import app.base.BaseActivity;
import base.FragmentCallback;
import base.FragmentHandler;
import base.PromotionCallback;
import app.base.ToolbarCallback;

import callback.BiometricCallback;

import com.google.android.gms.internal.auth.k_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.midero.newmobileselect.ui.event.EventDoneFragment;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.home.more.MoreFragment;
import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;
import com.midero.newmobileselect.ui.picture.PictureViewActivity;
import com.midero.newmobileselect.ui.webview.WebContentActivity;

import compat.ExecutorUtils;
import compat.PermissionUtils;

import app.core.ChooseBetBinding;
import app.core.NetworkSession;
import app.core.PrefStore;

import data.ApiResponse;
import data.PagerHolder;

import executor.LooperExecutor;

import item.FreeBetItem;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.ResultList;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import permission.PermissionApi31;
import permission.PermissionApi32;
import permission.PermissionCompat;

import app.picker.MultiModeDialog;

import prompt.EditTextHolder;

import scheme.ShapeDrawCallback;

import support.ExifReader;
import support.MessageDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base screen that owns the toolbar, error and promotion dialogs, the permission round trip and
 * the biometric prompt. Hidden/shown changes are routed to onProcOnResume and onProcOnPause.
 */
public abstract class BaseFragment extends RequestFragment implements View.OnClickListener,ToolbarCallback {

    public MessageDialog errorDialog = null;
    public Toolbar toolbar = null;
    public final FragmentHandler handler = new FragmentHandler(1,this);
    public final DialogClickAdapter cancelListener = new DialogClickAdapter(new FreeBetItem(2), null);
    public final DialogClickAdapter fragmentListener = new DialogClickAdapter(new FragmentCallback(this, 0), null);
    public final DialogClickAdapter errorDialogListener = new DialogClickAdapter(new PromotionCallback(this), null);

    /**
     * Accepts exactly 10 characters, starting with "09", all digits. For example "0912345678"
     * passes, while "091234567" (9 chars) and "0812345678" fail. A null argument throws.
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
     * True only if at least one letter and at least one digit appear anywhere. "abc1" passes,
     * "abcd" fails, and an empty string fails.
     */
    public static boolean hasLetterAndDigit(String txt) {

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
     * Only a minimum of 8 characters is enforced; there is no upper bound. "abcdefgh" passes.
     */
    public static boolean isPasswordLengthValid(String txt) {

        if (txt.length() < 8) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1002 is handled here and not passed to super; every other result falls through
        // to super.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            Context context =  m();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                // A missing Orientation tag reads as 0.
                int orientation = ExifReader.read(context.getContentResolver().openInputStream(uri))
                        .getAttributeInt("Orientation", 0);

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
                        // setRotate followed by postScale rotates first and then mirrors, so the
                        // order matters for cases 4, 5 and 7.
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
                        // Orientation 0 (no tag) and 1 (already upright) leave here without
                        // building a transformed bitmap.
                        return;
                }
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (Exception e) {
                // Decoding or stream errors are only printed; the result is dropped silently.
                e.printStackTrace();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onProcOnResume() {
        AppUtils.logDebug("onProcOnResume " + getClass().getSimpleName());
    }

    public void handleToolbarFunction(int type) {
    }

    public boolean isEventEnabled() {
        // isInstance also matches subclasses, so any EventDoneFragment subtype reports false.
        return !EventDoneFragment.class.isInstance(this);
    }

    public final void openInBrowser(String url) {
        try {
            // Used only as a syntax check. A null or malformed URL returns without opening
            // anything.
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
            new URL(url);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The positive action receives the URL; cancel reuses the shared cancelListener.
        AppUtils.showDialogWithButtons(m(), getString(2131820579), new DialogClickAdapter(new k_2(this,2,url),null), cancelListener);
    }

    @Override
    public void F() {
        O_3 = true;
    }

    public final void showPictureViewer(int selectIndex, ArrayList<String> imgList) {
        Intent intent = new Intent(m(), PictureViewActivity.class);
        intent.putExtra("BUNDLE_KEY_INDEX", selectIndex);
        intent.putExtra("BUNDLE_KEY_IMG_LIST", imgList);
        startActivity(intent);
    }

    @Override
    public final void G() {
        System.gc();
        O_3 = true;
    }

    /**
     * Null or empty URLs do nothing. Outer-web URLs have their prefix stripped and need user
     * confirmation. All others open inside WebContentActivity.
     */
    public final void openWebContent(String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            if (AppUtils.isOuterWebUrl(m(), url)) {
                String newUrl = AppUtils.stripOuterWebPrefix(m(), url);
                AppUtils.showDialogWithButtons(m(), getString(2131820579), new DialogClickAdapter(new FragmentCallback(this, 1), newUrl), cancelListener);
            } else {
                Intent intent = new Intent(m(), WebContentActivity.class);
                intent.putExtra("BUNDLE_KEY_CONTENT_TYPE", "BUNDLE_KEY_URL");
                intent.putExtra("BUNDLE_KEY_URL", url);
                intent.putExtra("BUNDLE_KEY_TITLE", title);
                startActivity(intent);
            }
        }
    }

    @Override
    public final void H() {
        O_3 = true;
    }

    public final void onToolbarClick(int action) {
        // Action 1 is reserved for the host's exit handling; every other id goes to
        // handleToolbarFunction for subclasses to override.
        if (action == 1) {
            // The cast assumes the host is a BaseActivity; any other host throws
            // ClassCastException.
            BaseActivity self = (BaseActivity) m();
            if (self != null) {
                self.handleExitRequest();
            }
        } else {
            handleToolbarFunction(action);
        }
    }

    /**
     * The named class must be a BaseFragment subclass with a public no-arg constructor. Any
     * failure is printed and the current fragment stays.
     */
    public final void switchFragment(String fragmentClassPath) {
        BaseActivity activity = (BaseActivity) m();
        if (activity != null) {
            try {
                BaseFragment create = (BaseFragment) Class.forName(fragmentClassPath).newInstance();
                activity.fragmentManagerWrapper.replaceFragment(create);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void J(boolean hidden) {
        // false runs the resume hook and true runs the pause hook.
        if (!hidden) {
            onProcOnResume();
        } else {
            onProcOnPause();
        }
    }

    /**
     * textStr is always null here, so the left slot is hidden exactly when getIconResId returns a
     * negative id. Otherwise the icon is shown and the text is cleared. The two right-side setters
     * follow the same rule.
     */
    public final void setToolbarLeftFunction(int funcId) {
        if (toolbar != null) {
            toolbar.leftFuncId = funcId;
            int resId = toolbar.getIconResId(funcId);
            String textStr = null;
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

    public final void setToolbarTitleWithColor(String title, int color) {
        if (toolbar != null) {
            toolbar.updateTitle(title, color, -1);
        }
    }

    public final void setToolbarRightFunction1(int funcId) {
        if (toolbar != null) {
            toolbar.rightFuncId1 = funcId;
            int resId = toolbar.getIconResId(funcId);
            String textStr = null;
            if (resId < 0 && TextUtils.isEmpty(textStr)) {
                toolbar.views.right1Layout.setVisibility(View.GONE);
            } else {
                if (resId >= 0) {
                    toolbar.views.right1Image.setImageResource(resId);
                } else {
                    toolbar.views.right1Image.setImageResource(android.R.color.transparent);
                }
                if (!TextUtils.isEmpty(textStr)) {
                    toolbar.views.right1Text.setText(textStr);
                } else {
                    toolbar.views.right1Text.setText("");
                }
                toolbar.views.right1Layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void M() {
        O_3 = true;
        // The pause hook runs only when x() is false.
        if (!x()) {
            onProcOnPause();
        }
    }

    public final void setToolbarRightFunction2(int funcId) {
        if (toolbar != null) {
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
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1001 must match the request code queued in requestMissingPermissions.
        if (requestCode == 1001) {
            // One denial marks the whole request denied. An empty grantResults array leaves this
            // true and reports granted.
            boolean blGranted = true;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    blGranted = false;

                    // remember permissions the user will not be asked for again
                    if ((Build.VERSION.SDK_INT < 33 && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permissions[i])) ||
                            (Build.VERSION.SDK_INT >= 32 && !PermissionApi32.shouldShowRationale(m(), permissions[i])) ||
                            (Build.VERSION.SDK_INT == 31 && !PermissionApi31.shouldShowRationale(m(), permissions[i])) ||
                            (Build.VERSION.SDK_INT <= 30 && !PermissionCompat.shouldShowRationale(m(), permissions[i]))) {
                        // Flags the permission by name in PrefStore. requestMissingPermissions
                        // skips flagged permissions, so they are never requested again. Below API
                        // 33, a denied POST_NOTIFICATIONS is always flagged.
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

    public final void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setToolbarTitle(title);
        }
    }

    @Override
    public final void O() {
        O_3 = true;
        // Runs only when x() is false. On HomeActivity, a pending tab switch takes precedence over
        // showing a promotion.
        if (!x()) {
            onProcOnResume();

            BaseActivity self = (BaseActivity) m();
            if (self != null
                    && HomeActivity.class.isInstance(self)) {
                if (self.consumePendingTab()) {
                    hideProgressDialog();
                } else {
                    showPromotionDialog();
                }
            }
        }
    }

    public final void setTransparentStatusBar() {
        BaseActivity self = (BaseActivity) m();
        if (self != null) {
            Window window = self.getWindow();
            int sdkInt = Build.VERSION.SDK_INT;

            self.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN and LAYOUT_STABLE let content draw under the status bar. From API
            // 26 the light-navigation-bar flag is added as well.
            int visibilityFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (sdkInt >= Build.VERSION_CODES.O) {
                visibilityFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(visibilityFlag);
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public final void showBiometricPrompt(androidx.fragment.app.FragmentActivity activity,boolean blEncrypt,BiometricCallback appUtils) {
        int sdkInt = Build.VERSION.SDK_INT;
        Executor executor;
        // From API 28 the platform main executor is used; earlier versions post to a Handler on
        // the main looper. Either way, callbacks arrive on the main thread.
        if (sdkInt >= Build.VERSION_CODES.P) {
            executor = ExecutorUtils.getMainExecutor(activity);
        } else {
            executor = new LooperExecutor(0, new Handler(activity.getMainLooper()));
        }
        r_2 promptCompat = new r_2(this, executor,appUtils);
        String promptTitle = getString(2131820585);
        String negativeButtonText = getString(2131820571);

        // Validate the provided prompt information.
        EditTextHolder promptInfo;
        // Validation throws before any key or cipher work. An empty title or negative-button text
        // is rejected.
        if (TextUtils.isEmpty(promptTitle)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        } else if (!ViewFinder.isSupportedCombination(0)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API "
                    + Build.VERSION.SDK_INT + ": " + String.valueOf(0));
        } else if (TextUtils.isEmpty(negativeButtonText)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        } else {
            promptInfo = new EditTextHolder(promptTitle,
                    17,negativeButtonText);
        }

        Cipher cipher = null;
        try {
            javax.crypto.SecretKey key = AppUtils.getOrCreateGcmKey();
            cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");

            // Encrypting lets init generate a fresh IV. It is saved in Base64 together with the
            // "gcm" marker, so a later decrypt can rebuild the same cipher. An encrypt call must
            // therefore happen before any decrypt.
            if (blEncrypt) {
                cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
                byte[] iv = cipher.getIV();
                String encodeIv;
                try {
                    encodeIv = Base64.encodeToString(iv,Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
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
                    iv = null;
                }
                // A missing or undecodable stored IV throws here. The throw is caught by the outer
                // catch below.
                if (iv == null || iv.length == 0) {
                    throw new IllegalStateException("Invalid IV for biometric decrypt");
                }
                // 128 is the GCM tag length in bits and must match the encrypt side.
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE,key,new GCMParameterSpec(128,iv));
            }
        } catch (Exception e) {
            // Key and cipher failures are only logged. The prompt still goes ahead with whatever
            // cipher is held, possibly null.
            e.printStackTrace();
        }

        PagerHolder cryptoObject = new PagerHolder(cipher);

        if ((0xf & 0xff) == 255) {
            throw new IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ViewFinder.isDeviceCredentialAllowed(15)) {
            throw new IllegalArgumentException("Crypto-based authentication is not supported for "
                    + "device credential prior to API 30.");
        } else if ((FragmentManager) promptCompat.a == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
        } else if (((FragmentManager) promptCompat.a).M()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
        } else {
            FragmentManager fragmentManager = (FragmentManager) promptCompat.a;
            BiometricFragment biometricFragment = (BiometricFragment) fragmentManager
                    .findFragmentByTag("androidx.biometric.BiometricFragment");

            // The existing fragment is looked up by the library's tag and reused, so repeated
            // calls do not stack prompt fragments.
            if (biometricFragment == null) {
                biometricFragment = new BiometricFragment();

                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                transaction.doAddOp(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                transaction.d(true);
                fragmentManager.x(true);
                fragmentManager.C();
            }

            androidx.fragment.app.FragmentActivity fragmentActivity = biometricFragment.m();
            if (fragmentActivity == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            } else {
                v_2 viewModel = biometricFragment.i0;
                viewModel.f = promptInfo;
                viewModel.g = cryptoObject;

                if (biometricFragment.g0()) {
                    biometricFragment.i0.k = biometricFragment.getString(2131820724);
                } else {
                    biometricFragment.i0.k = null;
                }

                    if (biometricFragment.g0()
                            && new ChooseBetBinding(new r_2(fragmentActivity)).canAuthenticate() != 0) {

                        biometricFragment.i0.n = true;
                        biometricFragment.i0();
                    } else if (biometricFragment.i0.p) {
                        biometricFragment.h0.postDelayed(
                                new n_2(biometricFragment), 600L);
                    } else {
                        biometricFragment.n0();
                    }
            }
        }
    }

    public final void showErrorDialog(String errorMessage) {
        // Only one error dialog at a time; a message arriving while one is showing is dropped.
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = AppUtils.showAlertDialog(m(), errorMessage, errorDialogListener);
            errorDialog.show();
        }
    }

    /**
     * Shows at most one promotion per call, taken from the session-wide list. Items without
     * imageUrl, and items already flagged isShown, are skipped.
     */
    public final void showPromotionDialog() {
        ResultList promotionList = (ResultList) NetworkSession.getInstance().contentType;
        if (promotionList != null) {
            JSONArray list = promotionList.list;

            int count = (list == null ? 0 : list.length());
            for (int i = 0; i < count; i++) {
                BetSlip item = null;
                JSONObject json = (list == null || list.length() == 0 || i < 0 || i >= list.length() ? null : list.optJSONObject(i));
                if (json != null) {
                    item = new BetSlip(5, (byte) 0);
                    item.json = json;
                }

                // we should skip the rest of loop if imgUrl is empty
                JSONObject itemJson = item.json;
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
                    androidx.fragment.app.FragmentActivity context = m();
                    PromotionCallback listener = new PromotionCallback(this);
                    MultiModeDialog promotionDialog = new MultiModeDialog(context, 2131886368);
                    promotionDialog.data = null;
                    promotionDialog.listener = listener;
                    promotionDialog.inputBinding = context;
                    promotionDialog.content = item;
                    promotionDialog.setCancelable(false);
                    promotionDialog.show();

                    try {
                        // The flag is written into the JSON object held by the session list. Any
                        // later read of the same list sees it, so the item is skipped there too.
                        itemJson.put("isShown", true); // avoid this promotion shown again in this fragment
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // tracker - view
                    String[] trackerLabels = AppUtils.analyticsLabels.clone();
                    Locale.getDefault();
                    trackerLabels[2] = k1_2.j(trackerLabels[2],String.valueOf(promoteType));
                    AppUtils.logAnalyticsTriple(trackerLabels);
                    // Stops after the first matching item.
                    break;
                }
            }
        }
    }

    public final void setTabBarVisible(boolean isVisible) {
        BaseActivity a = (BaseActivity) m();
        if (a != null) {
            a.setTabBarVisible(isVisible);
        }
    }

    @Override
    public final void showRequestIndicator() {
    }

    /**
     * Returns true when at least one permission is neither granted nor flagged as not-to-ask.
     * Empty input returns false. The outcome arrives in onRequestPermissionsResult.
     */
    public final boolean requestMissingPermissions(String[] requestPermissions) {
        ArrayList<String> requiredPermList = new ArrayList<String>();
        for (int i = 0; i < requestPermissions.length; i++) {
            if (PermissionUtils.checkSelfPermission(m(), requestPermissions[i]) != PackageManager.PERMISSION_GRANTED
                    && !PrefStore.getInstance().getBoolean(requestPermissions[i])) {
                requiredPermList.add(requestPermissions[i]);
            }
        }

        boolean blRequest;
        if (requiredPermList.size() > 0) {
            blRequest = true;

            String[] reqsPerm = new String[requiredPermList.size()];
            for (int i = 0; i < requiredPermList.size(); i++) {
                reqsPerm[i] = requiredPermList.get(i);
            }

            if (E_3 == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            FragmentManager fragmentManager = r();
            if (fragmentManager.B != null) {
                // Request code 1001 is queued here so the result is routed back to this fragment's
                // handler.
                fragmentManager.C.addLast(new H_2(q, 1001));
                fragmentManager.B.n(reqsPerm);
            }
        } else {
            blRequest = false;
        }

        return blRequest;
    }

    public final void hideRequestIndicator() {
    }

    public final void executeUrlScheme(ShapeDrawCallback caller) {
        BaseActivity activity = (BaseActivity) m();
        if (activity != null) {
            activity.executeUrlScheme(caller);
        }
    }

    public final void finishActivity() {
        BaseActivity self = (BaseActivity) m();
        if (self != null) {
            self.finish();
        }
    }

    /**
     * Walks from the end of BaseActivity.activities backwards, finishing each entry until one's
     * full class name matches, ignoring case. The matching activity survives. If nothing matches,
     * every listed activity is finished, including the host.
     */
    public final void finishActivitiesUntil(String keepActivityName) {
        BaseActivity self = (BaseActivity) m();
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

    /**
     * Same backward walk, but the matching activity is finished too before the loop stops.
     */
    public final void finishActivitiesThrough(String beforeActivityName) {
        BaseActivity self = (BaseActivity) m();
        if (self != null) {
            ArrayList<BaseActivity> activities = BaseActivity.activities;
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

    /**
     * Must run before any setToolbar* call; until then those setters do nothing. A null toolbar
     * throws here.
     */
    public final void setupToolbar(Toolbar barSupport, int resId) {
        toolbar = barSupport;
        toolbar.setCallback(this);
        toolbar.setTheme(resId);
    }

    public final boolean isBiometricAvailable() {
        boolean isSupported = false;
        // Always false below API 28. From API 28, true only when canAuthenticate returns 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.fragment.app.FragmentActivity activity = m();
            int code = new ChooseBetBinding(new r_2(activity)).canAuthenticate();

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
            m().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            m().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void onProcCreate() {
    }

    public void onProcDestroy() {
    }

    public void onResponse(ApiResponse response) {
        // Decrements the same counter that sendRequest incremented, chosen by the same showLoading
        // flag. The progress dialog closes only when the last loading request returns.
        if (((ApiRequest) response.request).showLoading) {
            loadingRequestCount--;
            if (loadingRequestCount == 0) {
                hideProgressDialog();
            }
        } else {
            otherRequestCount--;
            if (otherRequestCount == 0) {
                hideRequestIndicator();
            }
        }

        try {
            // Codes 8999 and 8998 have their server message replaced by local text. A detached
            // fragment makes getString throw, and that is caught.
            if (response.code == 8999) {
                response.message = getString(2131820573);
            } else if (response.code == 8998) {
                response.message = getString(2131820572);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onProcRefresh() {

    }

    public void onPermissionDenied() {

    }

    public void onPermissionGranted() {

    }

    public void onProcOnPause() {
        AppUtils.logDebug("onProcOnPause " + getClass().getSimpleName());
        // Drops queued messages 1 and 2 so delayed work does not run while the screen is paused or
        // hidden.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }
}
