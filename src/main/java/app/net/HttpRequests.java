package app.net;

import Q5.n_2;
import Q5.o_2;
import Q5.q_2;
import Q5.r_2;
import Q5.s_2;
import Q5.v_2;

import android.text.TextUtils;

import androidx.fragment.app.G_2;

import api.ApiResult;

import app.lottery.model.ApiResponse;
import app.measurement.task.AppDefine;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

/** Utility for making HTTP requests with JSON payloads. */
public final class HttpRequests {

    public static final q_2 jsonMediaType;

    static {
        // Forces initialization of the media type class.
        Pattern pattern = q_2.c;
        q_2 mediaType = null;
        try {
            mediaType = G_2.f("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {}
        jsonMediaType = mediaType;
    }

    /**
     * Sends an HTTP GET request without encryption.
     *
     * @param request The request configuration.
     * @return The response result.
     */
    public static ApiResult sendGetUnencrypted(ApiResponse request) {
        StringBuilder eb = new StringBuilder();
        StringBuilder logBuilder = new StringBuilder();
        ApiResult result = null;

        try {
            String url = request.code;
            String cmd = request.title;
            Hashtable headers = request.headers;
            JSONObject root = request.payload;

            // An unparsable URL leaves this null and fails below.
            o_2 parsedUrl = null;
            try {
                n_2 parser = new n_2();
                parser.d(null, url);
                parsedUrl = parser.b();
            } catch (IllegalArgumentException e) {}
            n_2 urlBuilder = parsedUrl.f();

            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                urlBuilder.a(key, root.optString(key));
            }

            String realUrl = urlBuilder.b().h;

            L.d builder = new L.d();
            builder.q(realUrl);

            r_2 timeouts = new r_2();
            timeouts.a(TimeUnit.MILLISECONDS);
            timeouts.b(TimeUnit.MILLISECONDS);
            timeouts.c(TimeUnit.MILLISECONDS);
            s_2 client = new s_2(timeouts);

            Enumeration hEnum = headers.keys();
            JSONObject comHeader = new JSONObject();
            while (hEnum.hasMoreElements()) {
                String headerKey = (String) hEnum.nextElement();
                String headerValue = (String) headers.get(headerKey);
                builder.g(headerKey, headerValue);
                comHeader.put(headerKey, headerValue);
            }

            logBuilder
                .append("Request Info (Unencrypted)").append("\n")
                .append("======================================").append("\n")
                .append("req method = GET").append("\n")
                .append("req url = ").append(realUrl).append("\n")
                .append("req cmd = ").append(cmd).append("\n")
                .append("req header = ").append(comHeader.toString()).append("\n")
                .append("====================================").append("\n");
            AppUtils.logDebug(logBuilder.toString());

            L3.s_2 httpReq = builder.h();
            v_2 httpRes = new U5.g(client, httpReq).c();
            int resCode = httpRes.o;
            String encryptedResData = httpRes.r.c();

            eb.append("Response Info (Unencrypted)").append("\n")
              .append("======================================").append("\n")
              .append("resp method = GET").append("\n")
              .append("resp url = ").append(realUrl).append("\n")
              .append("resp cmd = ").append(cmd).append("\n")
              .append("resp http status code = ").append(resCode)
              .append(",  status msg = ").append(httpRes.n).append("\n");

            if (TextUtils.isEmpty(encryptedResData))
                result = request.createErrorResult(resCode);
            else if (encryptedResData.length() > 0 && encryptedResData.charAt(0) == '{')
                result = request.createResult(resCode, new JSONObject(encryptedResData));
            else
                result = request.createErrorResult(resCode);

        }
        catch(Exception ex) {
            ex.printStackTrace();
            result = new ApiResult();
            result.code = 8999;
            result.request = request;
        }

        eb.append("resp data = ").append(result.toString()).append("\n");

        eb.append("======================================");
        AppUtils.logDebug(eb.toString());

        return result;
    }


    /**
     * Sends a request whose response is encrypted: a GET with the payload as query
     * parameters when {@code isSuccess()} holds, else a POST with an encrypted body.
     *
     * @param request The request configuration.
     * @return The response result.
     */
    public static ApiResult sendRequest(ApiResponse request) {
        StringBuilder eb = new StringBuilder();
        StringBuilder logBuilder = new StringBuilder();
        ApiResult result = null;

        if(request.isSuccess()) {
            try {
                JSONObject payload = request.payload;
                String cmd = request.title;
                Hashtable headers = request.headers;

                String url = request.code;
                // An unparsable URL leaves this null and fails below.
                o_2 parsedUrl;
                try {
                    n_2 parser = new n_2();
                    parser.d(null, url);
                    parsedUrl = parser.b();
                } catch (IllegalArgumentException e) {
                    parsedUrl = null;
                }
                n_2 urlBuilder = parsedUrl.f();
                Iterator<String> iterator = payload.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    urlBuilder.a(key, payload.optString(key));
                }
                String realUrl = urlBuilder.b().h;

                L.d builder = new L.d();
                builder.q(realUrl);

                r_2 timeouts = new r_2();
                timeouts.a(TimeUnit.MILLISECONDS);
                timeouts.b(TimeUnit.MILLISECONDS);
                timeouts.c(TimeUnit.MILLISECONDS);
                s_2 client = new s_2(timeouts);

                Enumeration<?> hEnum = headers.keys();
                JSONObject comHeader = new JSONObject();
                while (hEnum.hasMoreElements()) {
                    String headerKey = (String) hEnum.nextElement();
                    String headerValue = (String) headers.get(headerKey);
                    builder.g(headerKey, headerValue);
                    comHeader.put(headerKey, headerValue);
                }

                logBuilder
                    .append("Request Info").append("\n")
                    .append("======================================").append("\n")
                    .append("req method = GET").append("\n")
                    .append("req url = ").append(realUrl).append("\n")
                    .append("req cmd = ").append(cmd).append("\n")
                    .append("req header = ").append(comHeader.toString()).append("\n")
                    .append("====================================").append("\n");
                AppUtils.logDebug(logBuilder.toString());

                L3.s_2 httpReq = builder.h();
                v_2 httpRes = new U5.g(client, httpReq).c();
                int resCode = httpRes.o;
                String encryptedResData = httpRes.r.c();

                String decryptedResData = AppUtils.decryptAesGcm(AppDefine.key, AppDefine.iv, encryptedResData);

                eb.append("Response Info").append("\n")
                  .append("======================================").append("\n")
                  .append("resp method = GET").append("\n")
                  .append("resp url = ").append(realUrl).append("\n")
                  .append("resp cmd = ").append(cmd).append("\n")
                  .append("resp http status code = ").append(resCode)
                  .append(",  status msg = ").append(httpRes.n).append("\n");

                if (TextUtils.isEmpty(decryptedResData))
                    result = request.createErrorResult(resCode);
                else if (decryptedResData.charAt(0) == '{')
                    result = request.createResult(resCode, new JSONObject(decryptedResData));
                else
                    result = request.createErrorResult(resCode);

            }
            catch(Exception ex) {
                ex.printStackTrace();
                result = new ApiResult();
                result.code = 8999;
                result.request = request;
            }
        }
        else {
            try {
                Hashtable headers = request.headers;
                L.d builder = new L.d();
                builder.q(request.code);

                Enumeration<?> hEnum = headers.keys();
                JSONObject comHeader = new JSONObject();
                while (hEnum.hasMoreElements()) {
                    String headerKey = (String) hEnum.nextElement();
                    String headerValue = (String) headers.get(headerKey);
                    builder.g(headerKey, headerValue);
                    comHeader.put(headerKey, headerValue);
                }
                JSONObject payload = request.payload;

                String encryptedData = AppUtils.aesGcmEncrypt(AppDefine.key, AppDefine.iv, payload.toString());
                builder.l("POST", B2.s_2.a(encryptedData));

                logBuilder
                    .append("Request Info").append("\n")
                    .append("======================================").append("\n")
                    .append("req method = POST").append("\n")
                    .append("req url = ").append(request.code).append("\n")
                    .append("req cmd = ").append(request.title).append("\n")
                    .append("req header = ").append(comHeader.toString()).append("\n")
                    .append("req body = ").append(payload.toString()).append("\n")
                    .append("req body encoded = ").append(encryptedData).append("\n")
                    .append("====================================").append("\n");
                AppUtils.logDebug(logBuilder.toString());

                r_2 timeouts = new r_2();
                timeouts.a(TimeUnit.MILLISECONDS);
                timeouts.b(TimeUnit.MILLISECONDS);
                timeouts.c(TimeUnit.MILLISECONDS);
                s_2 client = new s_2(timeouts);

                L3.s_2 httpReq = builder.h();
                v_2 httpRes = new U5.g(client, httpReq).c();
                int resCode = httpRes.o;
                String encryptedResData = httpRes.r.c();

                String decryptedResData = AppUtils.decryptAesGcm(AppDefine.key, AppDefine.iv, encryptedResData);

                eb.append("Response Info").append("\n")
                  .append("======================================").append("\n")
                  .append("resp method = POST").append("\n")
                  .append("resp url = ").append(request.code).append("\n")
                  .append("resp cmd = ").append(request.title).append("\n")
                  .append("resp http status code = ").append(resCode)
                  .append(",  status msg = ").append(httpRes.n).append("\n");

                if (TextUtils.isEmpty(decryptedResData))
                    result = request.createErrorResult(resCode);
                else if (decryptedResData.charAt(0) == '{')
                    result = request.createResult(resCode, new JSONObject(decryptedResData));
                else
                    result = request.createErrorResult(resCode);

            }
            catch(Exception ex) {
                ex.printStackTrace();
                result = new ApiResult();
                result.code = 8999;
                result.request = request;
            }
        }

        eb.append("resp data = ").append(result.toString()).append("\n");

        eb.append("======================================");
        AppUtils.logDebug(eb.toString());

        return result;
    }


    /**
     * Sends an HTTP POST request without encryption.
     *
     * @param request The request configuration.
     * @return The response result.
     */
    public static ApiResult sendPostUnencrypted(ApiResponse request) {
        StringBuilder eb = new StringBuilder();
        StringBuilder logBuilder = new StringBuilder();
        ApiResult result = null;

        try {
            L.d builder = new L.d();

            String url = request.code;
            String cmd = request.title;
            Hashtable headers = request.headers;
            builder.q(url);

            Enumeration<?> hEnum = headers.keys();
            JSONObject comHeader = new JSONObject();
            while (hEnum.hasMoreElements()) {
                String headerKey = (String) hEnum.nextElement();
                String headerValue = (String) headers.get(headerKey);
                builder.g(headerKey, headerValue);
                comHeader.put(headerKey, headerValue);
            }
            JSONObject payload = request.payload;

            String body = payload.toString();
            builder.l("POST", B2.s_2.a(body));

            logBuilder
                .append("Request Info (Unencrypted)").append("\n")
                .append("======================================").append("\n")
                .append("req method = POST").append("\n")
                .append("req url = ").append(url).append("\n")
                .append("req cmd = ").append(cmd).append("\n")
                .append("req header = ").append(comHeader.toString()).append("\n")
                .append("req body = ").append(body).append("\n")
                .append("====================================").append("\n");
            AppUtils.logDebug(logBuilder.toString());

            r_2 timeouts = new r_2();
            timeouts.a(TimeUnit.MILLISECONDS);
            timeouts.b(TimeUnit.MILLISECONDS);
            timeouts.c(TimeUnit.MILLISECONDS);
            s_2 client = new s_2(timeouts);

            L3.s_2 httpReq = builder.h();
            v_2 httpRes = new U5.g(client, httpReq).c();
            int resCode = httpRes.o;
            String encryptedResData = httpRes.r.c();

            eb.append("Response Info (Unencrypted)").append("\n")
              .append("======================================").append("\n")
              .append("resp method = POST").append("\n")
              .append("resp url = ").append(url).append("\n")
              .append("resp cmd = ").append(cmd).append("\n")
              .append("resp http status code = ").append(resCode)
              .append(",  status msg = ").append(httpRes.n).append("\n");

            if (TextUtils.isEmpty(encryptedResData))
                result = request.createErrorResult(resCode);
            else if (encryptedResData.length() > 0 && encryptedResData.charAt(0) == '{')
                result = request.createResult(resCode, new JSONObject(encryptedResData));
            else
                result = request.createErrorResult(resCode);

        }
        catch(Exception ex) {
            ex.printStackTrace();
            result = new ApiResult();
            result.code = 8999;
            result.request = request;
        }

        eb.append("resp data = ").append(result.toString()).append("\n");

        eb.append("======================================");
        AppUtils.logDebug(eb.toString());

        return result;
    }


}
