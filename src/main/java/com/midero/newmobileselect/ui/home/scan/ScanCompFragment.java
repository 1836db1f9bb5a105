/*
 * Runs a camera screen that reads barcodes from lottery tickets, asks a lottery service for the
 * result, and saves each outcome as a note. procOnResume, onPrepare and startCamera build the
 * camera pipeline once camera permission is granted and the preview surface is ready; procOnPause
 * tears it down. The scan button uses scheduleScan to arm a ScanTimerTask. sendScanRequest sends
 * the request. Responses come back through handleResponseError, which switches one of four panels
 * with showGameInfo, showNotice or showPrompt and stores the record through showScanResult.
 */
package com.midero.newmobileselect.ui.home.scan;

import app.base.BaseActivity;
import app.core.LoginSession;
import app.core.LottoNoteStore;
import app.core.PrefStore;
import app.core.RefDataManager;

import app.event.ui.PreviewSurfaceCallback;

import model.ApiRequest;
import app.lottery.model.ResultSummary;
import app.lottery.model.ScanRecord;
import app.lottery.model.SerialInfo;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import ui.binding.ScanCompBinding;

import views.ViewFinder;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import androidx.core.content.ContextCompat;

import api.ApiResponse;

import scancomp.ConfirmCallback;
import scancomp.LinkClickListener;
import scancomp.ScanCallback;
import scancomp.ScanTimerTask;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteActivity;
import com.midero.newmobileselect.ui.bralavex.BralaVexActivity;
import com.midero.newmobileselect.ui.webview.WebContentActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScanCompFragment extends BaseFragment {
  /**
   * Passed to requestPermissions on the first resume, once the legal notice has been read.
   */
  public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

  /**
   * Stays null until onCreateView has found every required view, so the methods that touch views
   * depend on onCreateView having run first.
   */
  public ScanCompBinding binding = null;

  /**
   * Rebuilt by each successful startCamera and released and nulled in procOnPause, so
   * updateFlashButton finds no camera while the fragment is paused.
   */
  public CameraSource cameraSource = null;
  /**
   * Cleared in startCamera each time a new detector pipeline is built.
   */
  public boolean scanning = false;
  public boolean cameraReady = false;

  /**
   * Makes the legal-notice and permission step run only on the first procOnResume; later resumes
   * only warn if permission is still missing.
   */
  public boolean firstResume = false;

  /**
   * Both preferences are saved in PrefStore and reloaded in startCamera; soundOn stays true until
   * a sound preference has been saved.
   */
  public boolean flashOn = false;
  public boolean soundOn = true;

  /**
   * Holds at most one pending scan; scheduleScan cancels the old timer before making a new one.
   */
  public Timer scanTimer = null;

  @Override
  public final void procOnResume() {
    super.procOnResume();

    // Reapplies the activity's window flags on every resume, not only the first.
    BaseActivity ba = (BaseActivity) getActivity();
    if (ba != null)
      ba.setupWindowFlags();

    if (!this.firstResume) {
      // 第一次 Resume 才顯示法律訊息要求權限

      this.firstResume = true;
      // If the stored flag is false, the dialog is shown and the permission request is left to the
      // dialog's callbacks; if it is true, permission is requested at once.
      boolean notifShown = PrefStore.getInstance().getBoolean("SP_KEY_SCAN_COMP_LEGAL_INFO_V2_READ");
      if (!notifShown) {
        AppUtils.showDialogFull(getActivity(), getString(2131821464), new DialogClickAdapter(new ScanCallback(this, 2), null), getString(2131821466), new DialogClickAdapter(new ConfirmCallback(this, 2), null), getString(2131821465));
      }

      if (notifShown) {
        // 權限檢查
        requestPermissions(CAMERA_PERMISSIONS);
      }

    } else if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != 0) {
      // A result other than 0 (PERMISSION_GRANTED) on a later resume means the user refused
      // access, so only a message is shown.
      AppUtils.showMessageDialog(getActivity(), getString(2131821463));
    }

    // Called on every resume; startCamera itself waits until permission and the preview surface
    // are ready.
    startCamera();

    setKeepScreenOn(true);
  }

  @Override
  public final void procOnPause() {
    super.procOnPause();

    // stop comes before release, and the field is nulled so the next startCamera builds a new
    // source and nothing touches the released one.
    if (cameraSource != null) {
      cameraSource.stop();
      CameraSource cs = this.cameraSource;
      cs.release();
      cameraSource = null;
    }

    setKeepScreenOn(false);
  }

  @Override
  public final void onPrepare() {
    // Another entry point into the same camera startup; startCamera ignores calls made before the
    // preview is ready.
    startCamera();
  }

  @Override
  public final void onCustomAction(int aActionId) {
    if (aActionId == 4) {
      startActivity(new Intent(getActivity(), BralaVexActivity.class));
      return;
    }

  }

  @Override
  public final View onCreateView(LayoutInflater aInflater, final ViewGroup aContainer, final Bundle aSavedInstanceState) {
    AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
    // When the fragment is restored from saved state, no view is built and binding stays null.
    if (aSavedInstanceState != null) {
      return null;
    }

    View view = aInflater.inflate(2131492970, aContainer, false);

    // 依序取得必要的子元件，缺少任一個時丟出例外
    int id = 2131296374;
    missingView:
    {
      Button scanButton = (Button) ViewFinder.findViewById(view, id);
      if (scanButton == null) break missingView;
      id = 2131296385;
      Button noteButton = (Button) ViewFinder.findViewById(view, id);
      if (noteButton == null) break missingView;
      id = R.id.btn_about;
      ImageButton helpButton = (ImageButton) ViewFinder.findViewById(view, id);
      if (helpButton == null) break missingView;
      id = R.id.btn_light;
      ImageButton flashButton = (ImageButton) ViewFinder.findViewById(view, id);
      if (flashButton == null) break missingView;
      id = 2131296606;
      ImageButton soundButton = (ImageButton) ViewFinder.findViewById(view, id);
      if (soundButton == null) break missingView;
      id = 2131296688;
      // Some views are only checked to exist and are not passed to the binding.
      if ((ImageView) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296693;
      ImageView imageView = (ImageView) ViewFinder.findViewById(view, id);
      if (imageView == null) break missingView;
      id = 2131296694;
      if ((ImageView) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296695;
      if ((ImageView) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296698;
      if ((ImageView) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296699;
      if ((ImageView) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296700;
      if ((ImageView) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296716;
      if ((ImageView) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296735;
      if ((LinearLayout) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296930;
      if ((RelativeLayout) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296959;
      RelativeLayout firstLayout = (RelativeLayout) ViewFinder.findViewById(view, id);
      if (firstLayout == null) break missingView;
      id = 2131296963;
      RelativeLayout secondLayout = (RelativeLayout) ViewFinder.findViewById(view, id);
      if (secondLayout == null) break missingView;
      id = 2131296971;
      if ((RelativeLayout) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131296998;
      RelativeLayout thirdLayout = (RelativeLayout) ViewFinder.findViewById(view, id);
      if (thirdLayout == null) break missingView;
      id = 2131297095;
      SurfaceView surfaceView = (SurfaceView) ViewFinder.findViewById(view, id);
      if (surfaceView == null) break missingView;
      id = 2131297138;
      Toolbar toolbar = (Toolbar) ViewFinder.findViewById(view, id);
      if (toolbar == null) break missingView;
      id = 2131297268;
      TextView firstText = (TextView) ViewFinder.findViewById(view, id);
      if (firstText == null) break missingView;
      id = 2131297269;
      TextView secondText = (TextView) ViewFinder.findViewById(view, id);
      if (secondText == null) break missingView;
      id = 2131297284;
      TextView thirdText = (TextView) ViewFinder.findViewById(view, id);
      if (thirdText == null) break missingView;
      id = 2131297285;
      TextView fourthText = (TextView) ViewFinder.findViewById(view, id);
      if (fourthText == null) break missingView;
      id = 2131297309;
      TextView fifthText = (TextView) ViewFinder.findViewById(view, id);
      if (fifthText == null) break missingView;
      id = 2131297310;
      if ((TextView) ViewFinder.findViewById(view, id) == null) break missingView;
      id = 2131297368;
      TextView sixthText = (TextView) ViewFinder.findViewById(view, id);
      if (sixthText == null) break missingView;
      id = 2131297369;
      TextView seventhText = (TextView) ViewFinder.findViewById(view, id);
      if (seventhText == null) break missingView;

      // The root is cast to RelativeLayout, so the inflated layout's top element must be one.
      binding = new ScanCompBinding((RelativeLayout) view, scanButton, noteButton, helpButton, flashButton, soundButton,
          imageView, firstLayout, secondLayout, thirdLayout, surfaceView, toolbar, firstText, secondText, thirdText,
          fourthText, fifthText, sixthText, seventhText);

      bindToolbar(toolbar, 4);
      setTitle(getString(2131821469));
      setToolbarStyle(getString(2131821470), 4);

      // The prompt panel is the starting state, before any scan result has arrived.
      showPrompt();

      ((SurfaceView) binding.previewSurface).getHolder().addCallback(new PreviewSurfaceCallback(this, 1));
      ((ImageButton) binding.flashButton).setOnClickListener(this);
      ((ImageButton) binding.helpButton).setOnClickListener(this);
      ((ImageButton) binding.soundButton).setOnClickListener(this);
      binding.lotteryNoteButton.setOnClickListener(this);
      binding.scanButton.setOnClickListener(this);

      binding.lotteryNoteButton.setVisibility(View.VISIBLE);

      AppUtils.logAnalyticsProperty("對獎小幫手_掃描");

      // The normal return; reaching the code after the block means a lookup failed.
      return binding.root;
    }

    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onClick(View v) {
    int vid = v.getId();

    // The scan button arms the scan timer with no delay.
    if (vid == 2131296374){
      scheduleScan(0);
      AppUtils.logAnalyticsTriple(AppUtils.labelSetT);
      return;
    }

    if (vid == 2131296385){
      // Guests get a dialog before the note list opens; members go straight to it.
      if (!LoginSession.getInstance().isLoggedIn()) {
        AppUtils.showDialogFull(getActivity(), getString(2131821452), new DialogClickAdapter(new ConfirmCallback(this, 1), null), getString(2131821453), defaultDialogAction, getString(2131821451));
      } else {
        startActivity(new Intent(getActivity(), LotteryNoteActivity.class));
      }

      return;
    }

    if (vid == R.id.btn_light) {
      // The flash setting is saved before updateFlashButton runs, so the camera's torch and the
      // icon both follow the new value.
      flashOn = !flashOn;
      PrefStore.getInstance().putBoolean("SP_KEY_CAMERA_FLASH_ON", flashOn);
      updateFlashButton();

      return;
    }

    if (vid == R.id.btn_about) {
      String s = RefDataManager.getInstance().getFaqUrl();
      openLink(s, getString(2131820706));
      AppUtils.logAnalyticsTriple(AppUtils.labelSetS);

      return;
    }

    if (vid == 2131296606) {
      // Same toggle-and-save pattern as the flash; the new value takes effect the next time a win
      // sound would play.
      soundOn = !soundOn;
      PrefStore.getInstance().putBoolean("SP_KEY_CAMERA_SOUND_ON", soundOn);
      ((ImageButton) binding.soundButton).setImageResource(soundOn ? 2131231058 : 2131231056);

      return;
    }

  }

  @Override
  public final void handleResponseError(ApiResponse aResponse) {
    super.handleResponseError(aResponse);

    // 對獎
    if (((ApiRequest) aResponse.meta).title.compareToIgnoreCase("Lottery/ScanResult") == 0) {
      // A failed response shows its content in the progress dialog. A response that did not fail
      // but is not a success shows it in a message dialog. Either way nothing else happens.
      if (aResponse.isFailed()) {
        showProgressDialog((String) aResponse.content);
        return;
      } else if (!aResponse.isSuccess()) {
        AppUtils.showMessageDialog(getActivity(), (String) aResponse.content);
        return;
      }

      JSONArray ja = aResponse.getBody().optJSONArray("list");
      int jalen = (ja == null ? 0 : ja.length());

      // Only a list of exactly one result is handled; an empty, missing or longer list ends here
      // with no change.
      if (jalen != 1) {
        return;
      }

      // The request's extra is cast to SerialInfo, the type sendScanRequest passes as the
      // request's last argument.
      SerialInfo serialInfo = (SerialInfo) ((ApiRequest) aResponse.meta).extra; // 條碼資訊
      JSONObject jo;
      ResultSummary rs = ja == null || ja.length() == 0 || ja.length() <= 0 || (jo = ja.optJSONObject(0)) == null ? null : new ResultSummary(jo); // 對獎結果回應

      LottoNoteStore db = LottoNoteStore.getInstance();
      ScanRecord sr = null;
      String searchString = serialInfo.getSerialNumber();

      // Finds an existing note for this ticket by matching its scan info code against the serial
      // number, ignoring case; the first match wins.
      for (ScanRecord x : (ArrayList<ScanRecord>) db.noteList) {
        if (x.getScanInfoCode().compareToIgnoreCase(searchString) == 0) {
          sr = x;
          break;
        }
      }

      // Result code 5 triggers the sound cue, but only when sound is turned on.
      boolean winFlag = rs.getResultCode() == 5;
      if (winFlag && soundOn) {
        // 獎號聲音提示
        MediaPlayer mp = null;
        AssetFileDescriptor afd = null;
        try {
          mp = new MediaPlayer();
          afd = getResources().getAssets().openFd("trumpet_playing_charge.mp3");
          mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
          afd.close();
          // The descriptor is closed once the data source is set, then nulled so the catch block
          // does not close it again.
          afd = null;

          mp.prepare();
          mp.setVolume(1f, 1f);
          mp.setLooping(false);
          // The player frees itself when the clip ends, since no field keeps a reference to it.
          mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer aPlayer) {
              aPlayer.release();
            }
          });
          mp.start();
        } catch (Exception ex1) {
          ex1.printStackTrace();
          if (afd != null) {
            try {
              afd.close();
            } catch (Exception ex2) {
              ex2.printStackTrace();
            }
          }
          // On any failure while setting up sound, whatever was already opened is freed; the scan
          // result below is still processed.
          if (mp != null) {
            mp.release();
          }
        }
      }

      // A ticket that already has a note gets the new result and browse time on that note, and no
      // new record is made.
      if (sr != null) {
        sr.setScanResult(rs); // 更新對獎結果
        sr.recordBrowseTime();   // 回寫瀏覽時間
        showScanResult(sr); // 啟動對獎結果

        return;
      }

      // A ticket with no note first updates the on-screen panel; results flagged code nine or code
      // 10 stop there and are not saved.
      showGameInfo(rs); // 顯示遊戲資訊

      if (rs.isCodeNine() || rs.getResultCode() == 10) {
        return;
      }

      // The member id is turned into a string by concatenation; for a guest, showScanResult does
      // not save it.
      sr = new ScanRecord("" + LoginSession.getInstance().getMemberId(), serialInfo, rs);
      showScanResult(sr);

      return;
    }

    // 遊戲資訊
    if (((ApiRequest) aResponse.meta).title.compareToIgnoreCase("Lottery/GameInfo") == 0) {
      if (aResponse.isFailed()) {
        showProgressDialog((String) aResponse.content);
        return;
      } else if (!aResponse.isSuccess()) {
        AppUtils.showMessageDialog(getActivity(), (String) aResponse.content);
        return;
      }

      JSONArray ja = aResponse.getBody().optJSONArray("list");
      int jalen = (ja == null ? 0 : ja.length());

      // For this request the extra is the raw serial string, so a SerialInfo is built from it with
      // gameType 2.
      String searchString = (String) ((ApiRequest) aResponse.meta).extra;
      SerialInfo serialInfo = new SerialInfo();
      // Each put has its own try, so one failure does not stop the other field from being set.
      try {
        serialInfo.json.put("gameType", 2);
      } catch (Exception ex1) {
        ex1.printStackTrace();
      }
      try {
        serialInfo.json.put("sn", searchString);
      } catch (Exception ex1) {
        ex1.printStackTrace();
      }

      ScanRecord sr = null;
      LottoNoteStore db = LottoNoteStore.getInstance();
      for (ScanRecord x : (ArrayList<ScanRecord>) db.noteList) {
        if (x.getScanInfoCode().compareToIgnoreCase(searchString) == 0) {
          sr = x;
          break;
        }
      }

      ResultSummary rs = null;

      // A result is read only when the list has exactly one entry; otherwise rs stays null and the
      // fallback path below runs.
      if (jalen == 1){
        JSONObject jo;
        rs = ja == null || ja.length() == 0 || ja.length() <= 0 || (jo = ja.optJSONObject(0)) == null ? null : new ResultSummary(jo);
      }

      if (sr != null) {
        // Only result code 0 or a code-nine result replaces the stored result; the existing note
        // is shown either way.
        if (rs != null && (rs.getResultCode() == 0 || rs.isCodeNine())) {
          sr.setScanResult(rs); // 更新對獎結果
          sr.recordBrowseTime();   // 回寫瀏覽時間
        }

        showScanResult(sr); // 啟動對獎結果
        return;
      }

      // A new ticket with an accepted result shows the game info and builds a record. A code-nine
      // result stops before it is saved.
      if (rs != null && (rs.getResultCode() == 0 || rs.isCodeNine())) {
        showGameInfo(rs); // 顯示遊戲資訊
        sr = new ScanRecord("" + LoginSession.getInstance().getMemberId(), serialInfo, rs);
        if (rs.isCodeNine()) {
          return;
        }

        showScanResult(sr);

        return;
      }

      // Any other outcome shows a fixed notice and still saves a record, with a null result.
      showNotice(getString(2131821459), null, null); // 顯示提示框
      sr = new ScanRecord("" + LoginSession.getInstance().getMemberId(), serialInfo, null);
      showScanResult(sr);

      return;
    }

  }

  public final void startCamera() {
    // 0 is PERMISSION_GRANTED. Until permission is granted and cameraReady is set, message 1 is
    // posted to the fragment's handler after 200 ms and nothing is built.
    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != 0 || !cameraReady) {
      handler.sendEmptyMessageDelayed(1, 200L);
      return;
    }

    this.flashOn = PrefStore.getInstance().getBoolean("SP_KEY_CAMERA_FLASH_ON");
    // The sound flag is read only if the stored string is non-empty, so on a first run the default
    // of true is kept.
    if (!TextUtils.isEmpty(PrefStore.getInstance().getString("SP_KEY_CAMERA_SOUND_ON"))) {
      this.soundOn = PrefStore.getInstance().getBoolean("SP_KEY_CAMERA_SOUND_ON");
    }
    this.scanning = false;

    FragmentActivity activity = getActivity();
    // The format mask limits which barcode types the detector looks for; ScanCallback in mode 3
    // receives its detections.
    BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(activity).setBarcodeFormats(272).build();
    ScanCallback callback = new ScanCallback(this, 3);
    // The detector listener is set under the detector's lock.
    barcodeDetector.setProcessor(callback);

    FragmentActivity ctx = getActivity();
    if (ctx == null) {
      throw new IllegalArgumentException("No context supplied.");
    }
    CameraSource.Builder source = new CameraSource.Builder(ctx, barcodeDetector);
    source.setAutoFocusEnabled(true);
    int height = ((SurfaceView) binding.previewSurface).getHeight();
    int width = ((SurfaceView) binding.previewSurface).getWidth();
    // The preview size comes from the laid-out surface. A surface not yet measured, with a width
    // or height of 0, causes an exception instead of a zero-size request. For example, 1080 by
    // 1920 passes.
    if (height <= 0 || height > 1000000 || width <= 0 || width > 1000000) {
      throw new IllegalArgumentException("Invalid preview size: " + height + "x" + width);
    }
    source.setRequestedPreviewSize(width, height);
    cameraSource = source.build();

    try {
      // Permission is checked again just before start; a failure to start is only logged, leaving
      // cameraSource built but not previewing.
      if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") == 0) {
        cameraSource.start(((SurfaceView) binding.previewSurface).getHolder());
      }

    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // Called after the build so the saved torch setting reaches the new camera, and the flash and
    // sound icons match the loaded preferences.
    updateFlashButton();

    ((ImageButton) binding.soundButton).setImageResource(soundOn ? 2131231058 : 2131231056);

  }

  /**
   * 更新閃光燈的狀況
   */
  public final void updateFlashButton() {

    // CameraSource gives no public access to its Camera, so reflection reads the first declared
    // field of type Camera; with no source, ca stays null and only the icon changes.
    CameraSource cs = cameraSource;
    Field[] dfl = CameraSource.class.getDeclaredFields();
    Camera ca = null;

    for (Field f : dfl) {
      if (f.getType() != Camera.class) {
        continue;
      }

      f.setAccessible(true);
      try {
        ca = (cs != null ? (Camera) f.get(cs) : null);

      } catch (IllegalAccessException | IllegalArgumentException ex) {
        ex.printStackTrace();
        break;
      }

      break;
    }

    if (ca != null) {
      try {
        Camera.Parameters params = ca.getParameters();
        // Torch mode keeps the light on during preview instead of flashing once; a camera that
        // rejects the setting is logged and ignored.
        params.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        ca.setParameters(params);
      } catch (Exception ex) { ex.printStackTrace(); }
    }

    ((ImageButton) binding.flashButton).setImageResource(flashOn ? 2131231054 : 2131231055);

  }

  public final void scheduleScan(final long offset) {
    // A cancelled Timer cannot take new tasks, so a new Timer is made each time; this also drops
    // any scan still waiting.
    if (scanTimer != null) {
      scanTimer.cancel();
      scanTimer = null;
    }

    scanTimer = new Timer();
    ScanTimerTask st = new ScanTimerTask(this);
    scanTimer.schedule(st, offset);
  }

  /**
   * 發送對獎結果查詢
   */
  public final void sendScanRequest(SerialInfo aSerialInfo) {
    // The ticket's JSON is sent as a list of one, and the SerialInfo travels with the request so
    // the ScanResult handler can read it back.
    JSONArray requestList = new JSONArray();
    requestList.put(aSerialInfo.json);

    sendRequest(AppUtils.createGetRequest("Lottery/ScanResult", AppUtils.buildListJson(requestList), true, aSerialInfo));
  }

  /**
   * 執行對獎結果回應顯示
   * @param aNote 對獎記事本資料
   */
  public final void showScanResult(ScanRecord aNote) {
    boolean notShown = false;
    // Guests skip saving. For members, saveNote returning false puts up a dialog, and analytics is
    // skipped.
    if (LoginSession.getInstance().isLoggedIn()) {
      notShown = !LottoNoteStore.getInstance().saveNote(aNote);
      if (notShown) {

        ResultSummary rs = aNote.getScanResult();
        boolean hasCodeNine = rs != null && rs.isCodeNine();
        // A code-nine result gets a one-button dialog; anything else gets a two-button dialog
        // whose confirm callback receives the note.
        if (hasCodeNine) {
          AppUtils.showDialogWithMessage(getActivity(), getString(2131821458), new DialogClickAdapter(new ScanCallback(this, 0), aNote), getString(2131821456));
        } else {
          AppUtils.showDialogFull(getActivity(), getString(2131821455), new DialogClickAdapter(new ConfirmCallback(this, 0), aNote), getString(2131821457), new DialogClickAdapter(new ScanCallback(this, 1), null), getString(2131821456));
        }

      }
    }

    // GA
    if (!notShown) {
      boolean voided = aNote.isScanVoid();
      Bundle param = null;
      String gaEvent = "掃描對獎";

      // A void ticket logs only period, member flag and hour. Otherwise game details and values
      // cut from the serial are logged.
      if (voided) {

        boolean loggedIn = LoginSession.getInstance().isLoggedIn();
        String memberFlag = loggedIn ? "Y" : "N";
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The hour of day is padded to two digits, so 9 becomes "09" and 21 stays "21".
        String timeSlot = String.format(Locale.getDefault(), "%02d", h);
        String period = aNote.getPeriod();

        param = new Bundle();
        param.putString("刮刮樂期別", period);
        param.putString("會員", memberFlag);
        param.putString("時段", timeSlot);

      } else {

        String lotNumber = aNote.getLotNumber();
        // The period and the check code are joined with no separator.
        String period2 = aNote.getPeriod() + aNote.getCheckCode();
        String scanCode = aNote.getScanCode();

        SerialInfo si = aNote.getScanInfo();
        String code = null;
        // The serial is sliced only for a game type other than 2 and a length of 88 or 90. A
        // 90-character serial gives the character at index 37, while an 88-character one uses
        // index 35; any other length gives null.
        if (si == null || si.isGameTypeTwo()) {
        } else {
          String sn = si.getSerialNumber();
          if (!TextUtils.isEmpty(sn)) {
            int snLen = sn.length();
            if (snLen == 88) {
              code = sn.substring(35, 36);
            } else if (snLen == 90) {
              code = sn.substring(37, 38);
            } else {
              code = null;
            }
          }
        }

        si = aNote.getScanInfo();
        String operatorCert = null;
        if (si == null || si.isGameTypeTwo()) {
        } else {
          String sn = si.getSerialNumber();
          if (!TextUtils.isEmpty(sn)) {
            int snLen = sn.length();
            if (snLen == 88) {
              // The same two-character shift applies here: an 8-character field, indices 60 to 67
              // for length 88 and 62 to 69 for length 90.
              operatorCert = sn.substring(60, 68);
            } else if (snLen == 90) {
              operatorCert = sn.substring(62, 70);
            } else {
              operatorCert = null;
            }
          }
        }

        boolean loggedIn = LoginSession.getInstance().isLoggedIn();
        String memberFlag = loggedIn ? "Y" : "N";

        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String timeSlot = String.format(Locale.getDefault(), "%02d", h);

        param = new Bundle();
        param.putString("電腦型投注方式", code);
        param.putString("電腦型遊戲代碼", lotNumber);
        param.putString("電腦型期別_多期", period2);
        param.putString("電腦型消費金額", scanCode);
        param.putString("電腦型經銷商證號", operatorCert);

        param.putString("會員", memberFlag);
        param.putString("時段", timeSlot);
      }

      AppUtils.logAnalyticsEvent(gaEvent, param);
    }

  }

  /**
   * 顯示遊戲資訊回應
   */
  public final void showGameInfo(ResultSummary aResultSummary) {

    // The title style picks the panel: 1 for the main result layout, 2 for the alternate one, 3
    // for the notice. Any other value leaves the panels as they were.
    if (aResultSummary.getTitleStyle() == 1) {
      final String ltitle = aResultSummary.getResultTitle(); // 標題
      final String lmessage = aResultSummary.getResultDesc(); // 訊息
      final String llink = aResultSummary.getResultUrl(); // 連結

      binding.noticeLayout.setVisibility(View.GONE);
      binding.resultAltLayout.setVisibility(View.GONE);
      binding.resultLayout.setVisibility(View.VISIBLE);
      binding.promptLayout.setVisibility(View.GONE);

      binding.resultTitle.setText(TextUtils.isEmpty(ltitle) ? "" : ltitle);

      // A link is attached only when both the link and the message are present; the span covers
      // the whole message, and LinkMovementMethod is needed for the span to receive taps.
      if (!TextUtils.isEmpty(llink) && !TextUtils.isEmpty(lmessage)) {
        SpannableString ss = new SpannableString(lmessage);
        ss.setSpan(new LinkClickListener(this, llink, 0), 0, lmessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.resultMessage.setText(ss);
        binding.resultMessage.setMovementMethod(LinkMovementMethod.getInstance());
      } else {
        binding.resultMessage.setText(TextUtils.isEmpty(lmessage) ? "" : lmessage);
      }

      return;
    }

    if (aResultSummary.getTitleStyle() == 2) {
      final String ltitle = aResultSummary.getResultTitle(); // 標題
      final String lmessage = aResultSummary.getResultDesc(); // 訊息
      final String llink = aResultSummary.getResultUrl(); // 連結

      binding.noticeLayout.setVisibility(View.GONE);
      binding.resultAltLayout.setVisibility(View.VISIBLE);
      binding.resultLayout.setVisibility(View.GONE);
      binding.promptLayout.setVisibility(View.GONE);

      binding.resultAltTitle.setText(TextUtils.isEmpty(ltitle) ? "" : ltitle);

      if (!TextUtils.isEmpty(llink) && !TextUtils.isEmpty(lmessage)) {
        SpannableString ss = new SpannableString(lmessage);
        // The last LinkClickListener argument tells the panels apart: 0 for the main result, 2 for
        // the alternate, 1 for the notice.
        ss.setSpan(new LinkClickListener(this, llink, 2), 0, lmessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.resultAltMessage.setText(ss);
        binding.resultAltMessage.setMovementMethod(LinkMovementMethod.getInstance());
      } else {
        binding.resultAltMessage.setText(TextUtils.isEmpty(lmessage) ? "" : lmessage);
      }

      return;
    }

    if (aResultSummary.getTitleStyle() == 3) {
      showNotice(aResultSummary.getResultTitle(), aResultSummary.getResultDesc(), aResultSummary.getResultUrl());

      return;
    }
  }

  /**
   * 顯示提示狀態
   */
  public final void showPrompt() {
    // Each of these display methods leaves exactly one of the four panels visible.
    binding.noticeLayout.setVisibility(View.GONE);
    binding.resultAltLayout.setVisibility(View.GONE);
    binding.resultLayout.setVisibility(View.GONE);
    binding.promptLayout.setVisibility(View.VISIBLE);
  }

  /**
   * 顯示訊息狀態
   *
   * @param aTitle   標題
   * @param aMessage 訊息
   * @param aLink    連結
   */
  public final void showNotice(String aTitle, String aMessage, String aLink) {
    binding.noticeLayout.setVisibility(View.VISIBLE);
    binding.resultAltLayout.setVisibility(View.GONE);
    binding.resultLayout.setVisibility(View.GONE);
    binding.promptLayout.setVisibility(View.GONE);

    binding.noticeTitle.setText(TextUtils.isEmpty(aTitle) ? "" : aTitle);

    // The rule is the same as in showGameInfo: the whole message becomes one link only when a link
    // is given, and an empty title or message shows as blank text.
    if (!TextUtils.isEmpty(aLink) && !TextUtils.isEmpty(aMessage)) {
      SpannableString ss = new SpannableString(aMessage);
      ss.setSpan(new LinkClickListener(this, aLink, 1), 0, aMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      binding.noticeMessage.setText(ss);
      binding.noticeMessage.setMovementMethod(LinkMovementMethod.getInstance());
    } else {
      binding.noticeMessage.setText(TextUtils.isEmpty(aMessage) ? "" : aMessage);
    }
  }

  /**
   * A static helper that takes the fragment as a parameter; it opens the link in the in-app web
   * view with the scan screen's title, and needs the fragment to be attached to an activity.
   */
  public static void openWebContent(ScanCompFragment aFragment, String aLink) {
    Intent intent = new Intent(aFragment.getActivity(), WebContentActivity.class);
    intent.putExtra("BUNDLE_KEY_CONTENT_TYPE", "BUNDLE_KEY_URL");
    intent.putExtra("BUNDLE_KEY_URL", aLink);
    intent.putExtra("BUNDLE_KEY_TITLE", aFragment.getString(2131821469));
    aFragment.startActivity(intent);
  }
}
