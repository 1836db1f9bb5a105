/*
 * Sends one blocking HTTP request per call with OkHttp and turns the reply into an ApiResponse.
 * Each call builds it from an ApiRequest's URL (code), label (title), header table and JSON
 * payload. There are three entry points: a plain GET with the payload as query parameters, a plain
 * POST with the payload as a JSON body, and sendRequest, which picks GET or POST by isSuccess()
 * and runs the POST body and every response through AES-GCM with the shared AppDefine key and IV.
 * Every path builds its own client, logs a request block before the call and a response block
 * after it, and turns any exception into a response with code 8999.
 */
package app.net;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.text.TextUtils;

import api.ApiResponse;

import model.ApiRequest;
import app.measurement.task.AppDefine;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

/** Utility for making HTTP requests with JSON payloads. */
public final class HttpRequests {

    /**
     * Content type for the POST bodies; it stays null only if parsing the constant fails, and
     * OkHttp then sends those bodies without a Content-Type header.
     */
    public static final MediaType jsonMediaType;
    /** Connect, read and write timeout; the first commit lost the value, this is OkHttp's default. */
    public static final long TIMEOUT_MILLIS = 10000L;

    static {
        // MediaType.get throws IllegalArgumentException on a malformed string; catching it keeps
        // class loading from failing, and the local lets the final field be assigned exactly once.
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {}
        jsonMediaType = mediaType;
    }

    /**
     * Sends an HTTP GET request without encryption.
     *
     * @param request The request configuration.
     * @return The response result.
     */
    public static ApiResponse sendGetUnencrypted(ApiRequest request) {
        // Two log buffers: logBuilder holds the request block, printed before the call, and eb
        // holds the response block, printed after the try so that a failure still logs the result.
        StringBuilder eb = new StringBuilder();
        StringBuilder logBuilder = new StringBuilder();
        ApiResponse result = null;

        try {
            String url = request.code;
            String cmd = request.title;
            Hashtable headers = request.headers;
            JSONObject root = request.payload;

            // An unparsable URL leaves this null and fails below.
            HttpUrl parsedUrl = null;
            try {
                parsedUrl = HttpUrl.get(url);
            } catch (IllegalArgumentException e) {}
            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();

            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                urlBuilder.addQueryParameter(key, root.optString(key));
            }

            // The fully encoded URL with its parameters, used for the request and for both log
            // blocks.
            String realUrl = urlBuilder.build().toString();

            Request.Builder builder = new Request.Builder();
            builder.url(realUrl);

            // A new client per call applies the 10-second connect, read and write limits; nothing
            // is shared between calls, so no connection pool carries over from one request to the
            // next.
            OkHttpClient.Builder timeouts = new OkHttpClient.Builder();
            timeouts.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            timeouts.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            timeouts.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            OkHttpClient client = timeouts.build();

            // Each header is set on the request and copied into comHeader, which only feeds the
            // log. Keys and values are cast to String, so any other type throws ClassCastException
            // and ends in the 8999 result; header() replaces an earlier value of the same name
            // rather than adding a second one.
            Enumeration hEnum = headers.keys();
            JSONObject comHeader = new JSONObject();
            while (hEnum.hasMoreElements()) {
                String headerKey = (String) hEnum.nextElement();
                String headerValue = (String) headers.get(headerKey);
                builder.header(headerKey, headerValue);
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
            // The request block, headers included, is logged before the call, so it appears even
            // when execution then fails.
            AppUtils.logDebug(logBuilder.toString());

            Request httpReq = builder.build();
            // execute() blocks this thread until the reply arrives or a timeout throws; any HTTP
            // status, including 4xx and 5xx, returns normally and reaches the checks below.
            Response httpRes = client.newCall(httpReq).execute();
            int resCode = httpRes.code();
            // string() reads the whole body into memory and closes it. Despite the variable name,
            // nothing is decrypted on this path: the raw body is classified as it is.
            String encryptedResData = httpRes.body().string();

            eb.append("Response Info (Unencrypted)").append("\n")
              .append("======================================").append("\n")
              .append("resp method = GET").append("\n")
              .append("resp url = ").append(realUrl).append("\n")
              .append("resp cmd = ").append(cmd).append("\n")
              .append("resp http status code = ").append(resCode)
              .append(",  status msg = ").append(httpRes.message()).append("\n");

            // Only a body whose first character is '{' is parsed. For example, {"ok":1} goes to
            // createResult with the status code, while an empty body or [1] goes to
            // createErrorResult. A body such as {bad throws JSONException and lands in the catch.
            if (TextUtils.isEmpty(encryptedResData))
                result = request.createErrorResult(resCode);
            else if (encryptedResData.length() > 0 && encryptedResData.charAt(0) == '{')
                result = request.createResult(resCode, new JSONObject(encryptedResData));
            else
                result = request.createErrorResult(resCode);

        }
        catch(Exception ex) {
            // Any failure, whether from a bad URL, a header cast, a network error, a timeout or
            // JSON parsing, yields a fresh ApiResponse carrying the request and code 8999, so the
            // caller gets a result rather than an exception.
            ex.printStackTrace();
            result = new ApiResponse(request);
            result.code = 8999;
            result.request = request;
        }

        // Runs after both outcomes. When the exception came before the reply, eb is still empty
        // and the block holds only this line and the closing rule.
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
    public static ApiResponse sendRequest(ApiRequest request) {
        StringBuilder eb = new StringBuilder();
        StringBuilder logBuilder = new StringBuilder();
        ApiResponse result = null;

        // isSuccess() picks the method: true sends a GET with the payload in the query string, and
        // false sends a POST whose body is the encrypted payload. Both branches decrypt the
        // response in the same way.
        if(request.isSuccess()) {
            try {
                JSONObject payload = request.payload;
                String cmd = request.title;
                Hashtable headers = request.headers;

                String url = request.code;
                // An unparsable URL leaves this null and fails below.
                HttpUrl parsedUrl;
                try {
                    parsedUrl = HttpUrl.get(url);
                } catch (IllegalArgumentException e) {
                    parsedUrl = null;
                }
                HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
                Iterator<String> iterator = payload.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    urlBuilder.addQueryParameter(key, payload.optString(key));
                }
                String realUrl = urlBuilder.build().toString();

                Request.Builder builder = new Request.Builder();
                builder.url(realUrl);

                OkHttpClient.Builder timeouts = new OkHttpClient.Builder();
                timeouts.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                timeouts.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                timeouts.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                OkHttpClient client = timeouts.build();

                Enumeration<?> hEnum = headers.keys();
                JSONObject comHeader = new JSONObject();
                while (hEnum.hasMoreElements()) {
                    String headerKey = (String) hEnum.nextElement();
                    String headerValue = (String) headers.get(headerKey);
                    builder.header(headerKey, headerValue);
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

                Request httpReq = builder.build();
                Response httpRes = client.newCall(httpReq).execute();
                int resCode = httpRes.code();
                String encryptedResData = httpRes.body().string();

                // The response body is decrypted with the same AppDefine key and IV used for
                // request bodies, and the plaintext, not the raw body, is what gets classified
                // below; any exception from this step ends in the 8999 result.
                String decryptedResData = AppUtils.decryptAesGcm(AppDefine.key, AppDefine.iv, encryptedResData);

                eb.append("Response Info").append("\n")
                  .append("======================================").append("\n")
                  .append("resp method = GET").append("\n")
                  .append("resp url = ").append(realUrl).append("\n")
                  .append("resp cmd = ").append(cmd).append("\n")
                  .append("resp http status code = ").append(resCode)
                  .append(",  status msg = ").append(httpRes.message()).append("\n");

                // isEmpty already excludes a zero-length string, which keeps charAt(0) in range.
                if (TextUtils.isEmpty(decryptedResData))
                    result = request.createErrorResult(resCode);
                else if (decryptedResData.charAt(0) == '{')
                    result = request.createResult(resCode, new JSONObject(decryptedResData));
                else
                    result = request.createErrorResult(resCode);

            }
            catch(Exception ex) {
                ex.printStackTrace();
                result = new ApiResponse(request);
                result.code = 8999;
                result.request = request;
            }
        }
        else {
            // POST branch: the URL is passed to the builder as text, so a malformed one makes
            // url() throw IllegalArgumentException, which the catch below turns into the 8999
            // result.
            try {
                Hashtable headers = request.headers;
                Request.Builder builder = new Request.Builder();
                builder.url(request.code);

                Enumeration<?> hEnum = headers.keys();
                JSONObject comHeader = new JSONObject();
                while (hEnum.hasMoreElements()) {
                    String headerKey = (String) hEnum.nextElement();
                    String headerValue = (String) headers.get(headerKey);
                    builder.header(headerKey, headerValue);
                    comHeader.put(headerKey, headerValue);
                }
                JSONObject payload = request.payload;

                // The whole payload is serialized and encrypted into one string, which becomes the
                // body; the log below records both the plaintext and the encrypted form.
                String encryptedData = AppUtils.aesGcmEncrypt(AppDefine.key, AppDefine.iv, payload.toString());
                // RequestBody.create(String, MediaType) encodes the text as UTF-8, matching the
                // charset in jsonMediaType.
                builder.method("POST", RequestBody.create(encryptedData, jsonMediaType));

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

                OkHttpClient.Builder timeouts = new OkHttpClient.Builder();
                timeouts.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                timeouts.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                timeouts.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                OkHttpClient client = timeouts.build();

                Request httpReq = builder.build();
                Response httpRes = client.newCall(httpReq).execute();
                int resCode = httpRes.code();
                String encryptedResData = httpRes.body().string();

                // Same decryption as the GET branch, so both methods expect a reply encrypted with
                // the shared key and IV.
                String decryptedResData = AppUtils.decryptAesGcm(AppDefine.key, AppDefine.iv, encryptedResData);

                eb.append("Response Info").append("\n")
                  .append("======================================").append("\n")
                  .append("resp method = POST").append("\n")
                  .append("resp url = ").append(request.code).append("\n")
                  .append("resp cmd = ").append(request.title).append("\n")
                  .append("resp http status code = ").append(resCode)
                  .append(",  status msg = ").append(httpRes.message()).append("\n");

                if (TextUtils.isEmpty(decryptedResData))
                    result = request.createErrorResult(resCode);
                else if (decryptedResData.charAt(0) == '{')
                    result = request.createResult(resCode, new JSONObject(decryptedResData));
                else
                    result = request.createErrorResult(resCode);

            }
            catch(Exception ex) {
                ex.printStackTrace();
                result = new ApiResponse(request);
                result.code = 8999;
                result.request = request;
            }
        }

        // For any Exception, result is non-null here, because each branch sets it either from the
        // classification or in its catch.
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
    public static ApiResponse sendPostUnencrypted(ApiRequest request) {
        StringBuilder eb = new StringBuilder();
        StringBuilder logBuilder = new StringBuilder();
        ApiResponse result = null;

        try {
            Request.Builder builder = new Request.Builder();

            String url = request.code;
            String cmd = request.title;
            Hashtable headers = request.headers;
            builder.url(url);

            Enumeration<?> hEnum = headers.keys();
            JSONObject comHeader = new JSONObject();
            while (hEnum.hasMoreElements()) {
                String headerKey = (String) hEnum.nextElement();
                String headerValue = (String) headers.get(headerKey);
                builder.header(headerKey, headerValue);
                comHeader.put(headerKey, headerValue);
            }
            JSONObject payload = request.payload;

            // The payload goes out as plain JSON text, e.g. {"id":5}. Unlike sendRequest, nothing
            // is encrypted and the URL gets no query parameters.
            String body = payload.toString();
            builder.method("POST", RequestBody.create(body, jsonMediaType));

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

            OkHttpClient.Builder timeouts = new OkHttpClient.Builder();
            timeouts.connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            timeouts.readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            timeouts.writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            OkHttpClient client = timeouts.build();

            Request httpReq = builder.build();
            Response httpRes = client.newCall(httpReq).execute();
            int resCode = httpRes.code();
            // The raw body, read fully and closed by string(); it is not decrypted, whatever the
            // name says.
            String encryptedResData = httpRes.body().string();

            eb.append("Response Info (Unencrypted)").append("\n")
              .append("======================================").append("\n")
              .append("resp method = POST").append("\n")
              .append("resp url = ").append(url).append("\n")
              .append("resp cmd = ").append(cmd).append("\n")
              .append("resp http status code = ").append(resCode)
              .append(",  status msg = ").append(httpRes.message()).append("\n");

            // Same rule as the GET variant: a body starting with '{' becomes a parsed result, and
            // an empty or non-object body becomes an error result carrying the HTTP status.
            if (TextUtils.isEmpty(encryptedResData))
                result = request.createErrorResult(resCode);
            else if (encryptedResData.length() > 0 && encryptedResData.charAt(0) == '{')
                result = request.createResult(resCode, new JSONObject(encryptedResData));
            else
                result = request.createErrorResult(resCode);

        }
        catch(Exception ex) {
            // Matches the other catches, so callers can test for code 8999 instead of handling
            // exceptions.
            ex.printStackTrace();
            result = new ApiResponse(request);
            result.code = 8999;
            result.request = request;
        }

        eb.append("resp data = ").append(result.toString()).append("\n");

        eb.append("======================================");
        AppUtils.logDebug(eb.toString());

        return result;
    }


}
