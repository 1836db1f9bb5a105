package api;

import org.json.JSONObject;

/**
 * A server reply: HTTP status, the envelope's rtCode (code) and rtMsg (message), the whole reply
 * JSON, and the request it answers. Screens read the message also as data, body, result or content, and
 * the request also as payload, meta or apiResponse. Codes 8998 (empty or non-JSON reply) and 8999 (exception) are set
 * on the device.
 */
public class ApiResponse {
    public static final int CODE_SUCCESS = 0;
    /** Server-wide stop (maintenance): screens keep the message up in a progress dialog. */
    public static final int CODE_MAINTENANCE = 9000;
    /** Login token no longer valid: screens log the member out. */
    public static final int CODE_SESSION_EXPIRED = 9001;
    public static final int CODE_EMPTY_REPLY = 8998;
    public static final int CODE_EXCEPTION = 8999;

    public int status;
    public int code;
    public Object message;
    public Object data;
    public Object body;
    public Object result;
    public Object content;
    public JSONObject json;
    public Object request;
    public Object payload;
    public Object meta;
    public Object apiResponse;

    public ApiResponse() {
    }

    public ApiResponse(Object request) {
        this.request = request;
        this.payload = request;
        this.meta = request;
        this.apiResponse = request;
    }

    /** Sets the message under every name the screens read it by. */
    public final void setMessage(Object message) {
        this.message = message;
        this.data = message;
        this.body = message;
        this.result = message;
        this.content = message;
    }

    public final boolean isSuccess() {
        return this.code == CODE_SUCCESS;
    }

    public final boolean isOk() {
        return isSuccess();
    }

    /** FastLogin and ChangePwd take this branch for a reply that went through. */
    public final boolean isNetworkError() {
        return isSuccess();
    }

    public final boolean isMaintenance() {
        return this.code == CODE_MAINTENANCE;
    }

    public final boolean isFailed() {
        return isMaintenance();
    }

    public final boolean isLoading() {
        return isMaintenance();
    }

    public final boolean isInProgress() {
        return isMaintenance();
    }

    public final boolean isSessionError() {
        return isMaintenance();
    }

    public final boolean isError() {
        return isMaintenance();
    }

    public final boolean isFatalError() {
        return isMaintenance();
    }

    public final boolean isCriticalError() {
        return isMaintenance();
    }

    public final boolean hasError() {
        return isMaintenance();
    }

    public final boolean isProcessing() {
        return isMaintenance();
    }

    public final boolean isSystemError() {
        return isMaintenance();
    }

    public final boolean isSessionExpired() {
        return this.code == CODE_SESSION_EXPIRED;
    }

    public final boolean isExpired() {
        return isSessionExpired();
    }

    public final boolean isUnauthorized() {
        return isSessionExpired();
    }

    public final boolean isLoggedOut() {
        return isSessionExpired();
    }

    public final boolean isLoginExpired() {
        return isSessionExpired();
    }

    public final boolean isTokenExpired() {
        return isSessionExpired();
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final JSONObject getData() {
        return this.json;
    }

    public final JSONObject getJsonData() {
        return this.json;
    }

    public final JSONObject getJsonBody() {
        return this.json;
    }

    public final JSONObject getDataJson() {
        return this.json;
    }

    public final JSONObject getPayload() {
        return this.json;
    }

    public final JSONObject getBody() {
        return this.json;
    }

    public String toString() {
        return "status = " + this.status + ", code = " + this.code + ", message = " + this.message
                + ", data = " + this.json;
    }
}
