package model;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * A server request as the screens build it: (cmd, url, method 0 = GET / 1 = POST, headers,
 * payload, showLoading, tag). The request itself is app.lottery.model.ApiResponse (url in code,
 * cmd in title, method in status, showLoading in success, tag in extra); this class adds the names
 * the callers read.
 */
public class ApiRequest extends app.lottery.model.ApiResponse {
    public final String path;
    public final String apiName;
    public final String url;
    public final int method;
    public final boolean showLoading;
    public final Object tag;
    public boolean refresh;

    public ApiRequest(String cmd, String url, int method, Hashtable headers, JSONObject payload, boolean showLoading, Object tag) {
        super(url, cmd, method, headers, payload, showLoading, tag);
        this.path = cmd;
        this.apiName = cmd;
        this.url = url;
        this.method = method;
        this.showLoading = showLoading;
        this.tag = tag;
    }

    /** A loading request (POST, method 1), as against an update sent as a GET query. */
    public final boolean isQuery() {
        return this.method == 1;
    }

    public final boolean isUpdate() {
        return this.method == 0;
    }
}
