/*
 * Derives a session key through a two-step exchange with the server. performHandshake calls
 * fetchServerTime, an unencrypted GET to System/Time, and passes the returned serverTime to
 * requestHandshake. requestHandshake signs deviceId|serverTime with HMAC-SHA256 under a key from
 * TaggedDispatcher and sends that signature, with a fresh random 32-byte one-time key, to
 * System/Handshake. It decrypts the reply with the one-time key. The first 32 decrypted characters
 * become the AES key and any rest the IV, both written to static AppDefine fields, with an
 * optional backup pair handled the same way. requestHandshake reads deviceId and activity from the
 * instance, so they need values before performHandshake runs.
 */
package app.core;

import api.ApiResponse;
import app.widget.EditTextHolder;

import app.base.BaseActivity;
import app.dispatch.TaggedDispatcher;
import model.ApiRequest;
import app.measurement.task.AppDefine;
import app.net.AppUtils;
import app.net.HttpRequests;
import shape.ClickTargetC;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

// HandshakeManager - Handles device handshake with server
public final class HandshakeManager {
    public BaseActivity activity = null;
    /**
     * Holds the 32-byte key accepted by performHandshake; it is null until a handshake passes the
     * length check.
     */
    public byte[] sessionKey = null;
    public String deviceId = null;
    /**
     * Polled by BootTask's startup wait together with isInitialized.
     */
    public boolean secretReady = false;
    public boolean isReady = false;
    public ClickTargetC store = null;
    public SharedPreferences prefs = null;
    public BackgroundTask worker = null;
    
    /**
     * Shared instance, created on the first getInstance call; isInitialized reports whether that
     * has happened without creating it.
     */
    public static HandshakeManager instance = null;

    public HandshakeManager() {
    }

    public static HandshakeManager getInstance() {
        if (instance == null) {
            instance = new HandshakeManager();
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Returns the raw response even when serverTime is missing and only logs that case;
     * performHandshake checks it again. Returns null if building or sending the request throws.
     */
    public final ApiResponse fetchServerTime() {
        try {
            JSONObject requestBody = new JSONObject();
            String url = AppDefine.apiBaseUrl + "System/Time";
            Hashtable headers = AppUtils.plainHeaders();
            ApiRequest request = new ApiRequest("System/Time", url, 0, headers, requestBody, true, null);
            Object jsonType = HttpRequests.jsonMediaType;
            ApiResponse response = HttpRequests.sendGetUnencrypted(request);
            
            if (response.isSuccess()) {
                JSONObject body = response.getBody();
                if (body == null || !body.has("serverTime")) {
                    AppUtils.logDebug("HandshakeManager Server time not found in response");
                }
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logDebug("HandshakeManager getServerTime error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns null once the key is stored; otherwise it returns the response of the step that
     * failed, which is itself null if that step threw. An exception here also yields null, so
     * callers that need certainty can check sessionKey.
     */
    public final ApiResponse performHandshake() {
        try {
            ApiResponse timeResponse = fetchServerTime();
            if (timeResponse == null || !timeResponse.isSuccess()) {
                AppUtils.logDebug("HandshakeManager Failed to get server time");
                return timeResponse;
            }
            
            JSONObject body = timeResponse.getBody();
            String serverTime = body.optString("serverTime");
            if (TextUtils.isEmpty(serverTime)) {
                AppUtils.logDebug("HandshakeManager Server time is empty in response");
                return timeResponse;
            }
            
            AppUtils.logDebug("HandshakeManager Server time: " + serverTime);
            
            EditTextHolder result = requestHandshake(serverTime);
            byte[] aesKeyBytes = (byte[]) result.first;
            
            // requestHandshake yields either null or exactly 32 bytes, because ISO-8859-1 encoding
            // turns each character of the 32-character prefix into one byte; this check therefore
            // mainly catches the null case.
            if (aesKeyBytes == null || aesKeyBytes.length != 32) {
                AppUtils.logDebug("HandshakeManager Handshake failed");
                return (ApiResponse) result.second;
            }
            
            // sessionKey is assigned only after the length check, so it never holds a rejected
            // value.
            this.sessionKey = aesKeyBytes;
            AppUtils.logDebug("HandshakeManager Handshake completed successfully");
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logDebug("HandshakeManager Handshake error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns an EditTextHolder whose first slot is the key bytes or null and whose second slot is
     * the HTTP response, or null when no request was sent or an exception was thrown.
     */
    public final EditTextHolder requestHandshake(String serverTime) {
        try {
            // The HMAC key must be exactly 32 bytes; any other length stops here, before any
            // network call.
            byte[] secretKeyBytes = TaggedDispatcher.getInstance(this.activity).reconstructKey();
            
            if (secretKeyBytes == null || secretKeyBytes.length != 32) {
                AppUtils.logDebug("HandshakeManager Invalid secret key from SecretReconstructor");
                return new EditTextHolder(null, 1, null);
            }
            
            // Generate signature
            String message = this.deviceId + "|" + serverTime;
            String signature = null;
            // If the Mac step throws, signature stays null and the handshake still continues to
            // build and send the request.
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                SecretKeySpec keySpec = new SecretKeySpec(secretKeyBytes, "HmacSHA256");
                mac.init(keySpec);
                byte[] signatureBytes = mac.doFinal(message.getBytes("UTF-8"));
                signature = Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // Generate one-time key
            SecureRandom random = new SecureRandom();
            byte[] oneTimeKeyBytes = new byte[32];
            random.nextBytes(oneTimeKeyBytes);
            String oneTimeKey = Base64.encodeToString(oneTimeKeyBytes, Base64.NO_WRAP);
            
            AppUtils.logDebug("HandshakeManager Handshake message: " + message);
            AppUtils.logDebug("HandshakeManager Handshake message: " + message);
            AppUtils.logDebug("HandshakeManager Handshake signature: " + signature);
            AppUtils.logDebug("HandshakeManager OneTimeKey generated");
            
            // Build request body
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("deviceId", this.deviceId);
                requestBody.put("timestamp", serverTime);
                requestBody.put("signature", signature);
                requestBody.put("oneTimeKey", oneTimeKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            String url = AppDefine.apiBaseUrl + "System/Handshake";
            Hashtable headers = AppUtils.plainHeaders();
            ApiRequest request = new ApiRequest("System/Handshake", url, 1, headers, requestBody, true, null);
            Object jsonType = HttpRequests.jsonMediaType;
            
            ApiResponse response = HttpRequests.sendPostUnencrypted(request);
            
            if (!response.isSuccess()) {
                AppUtils.logDebug("HandshakeManager Handshake request failed: " + response.message);
                return new EditTextHolder(null, 1, response);
            }
            
            JSONObject body = response.getBody();
            if (body == null) {
                AppUtils.logDebug("HandshakeManager Response body is null");
                return new EditTextHolder(null, 1, response);
            }
            
            // optString returns an empty string for missing keys, so the isEmpty checks below
            // treat absent and blank fields alike.
            String encryptInfo = body.optString("encryptInfo");
            String ivString = body.optString("ivString");
            String backupEncryptInfo = body.optString("backupEncryptInfo");
            
            if (TextUtils.isEmpty(encryptInfo) || TextUtils.isEmpty(ivString)) {
                AppUtils.logDebug("HandshakeManager Missing encryptInfo or ivString in response");
                AppUtils.logDebug("HandshakeManager Response body: " + body.toString());
                return new EditTextHolder(null, 1, response);
            }
            
            // Decrypt encryptInfo
            String decryptedInfo = AppUtils.decryptAesGcmWithKey(ivString, encryptInfo, oneTimeKeyBytes);
            
            if (TextUtils.isEmpty(decryptedInfo)) {
                AppUtils.logDebug("HandshakeManager Failed to decrypt encryptInfo");
                return new EditTextHolder(null, 1, response);
            }
            
            AppUtils.logDebug("HandshakeManager Decrypted info length: " + decryptedInfo.length());
            
            // The decrypted text needs at least 32 characters: the first 32 form the key and any
            // remainder the IV. For example, 48 characters give a 32-character key and a
            // 16-character IV, while exactly 32 set the key and leave the IV fields unchanged.
            if (decryptedInfo.length() < 32) {
                AppUtils.logDebug("HandshakeManager Decrypted info too short: " + decryptedInfo.length());
                return new EditTextHolder(null, 1, response);
            }
            
            // Extract AES key
            String aesKeyBase64 = decryptedInfo.substring(0, 32);
            byte[] aesKeyBytes = aesKeyBase64.getBytes(StandardCharsets.ISO_8859_1);
            
            // aesKey and key receive the same 32-character string; LoginSession reads aesKey and
            // aesIv to encrypt and decrypt the stored account.
            AppDefine.aesKey = AppDefine.key = aesKeyBase64;
            AppUtils.logDebug("HandshakeManager AES Key saved to AppDefine, length: " + AppDefine.aesKey.length());
            
            // Extract AES IV if present
            if (decryptedInfo.length() > 32) {
                String aesIv = decryptedInfo.substring(32);
                if (aesIv.length() > 0) {
                    AppDefine.aesIv = AppDefine.iv = aesIv;
                    AppUtils.logDebug("HandshakeManager AES IV saved to AppDefine, length: " + AppDefine.aesIv.length());
                }
            }
            
            // Decrypt backupEncryptInfo if present
            if (!TextUtils.isEmpty(backupEncryptInfo)) {
                // A backup value that fails to decrypt or is shorter than 32 characters is skipped
                // without failing the handshake, since the main key is already stored by this
                // point.
                String backupDecryptedInfo = AppUtils.decryptAesGcmWithKey(ivString, backupEncryptInfo, oneTimeKeyBytes);
                
                if (!TextUtils.isEmpty(backupDecryptedInfo) && backupDecryptedInfo.length() >= 32) {
                    String backupAesKeyBase64 = backupDecryptedInfo.substring(0, 32);
                    // On exactly 32 characters substring(32) is empty, which leaves the backup IV
                    // fields untouched.
                    String backupAesIv = backupDecryptedInfo.substring(32);
                    
                    AppDefine.backupAesKey = AppDefine.backupKey = AppDefine.CIPHER_KEY = backupAesKeyBase64;
                    if (backupAesIv.length() > 0) {
                        AppDefine.backupAesIv = AppDefine.backupIv = AppDefine.CIPHER_IV = backupAesIv;
                    }
                    
                    AppUtils.logDebug("HandshakeManager Cloud backup AES Key and IV saved to AppDefine");
                }
            }
            
            AppUtils.logDebug("HandshakeManager AES Key extracted successfully, length: " + aesKeyBytes.length);
            return new EditTextHolder(aesKeyBytes, 1, response);
            
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logDebug("HandshakeManager performHandshakeRequest error: " + e.getMessage());
            return new EditTextHolder(null, 1, null);
        }
    }
}
