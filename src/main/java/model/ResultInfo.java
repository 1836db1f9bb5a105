package model;

import org.json.JSONObject;

/** A reply's result part: code (2: the message is the content to show; 1, 3, 4: an error) and message. */
public final class ResultInfo {
    public final JSONObject json;

    public ResultInfo(JSONObject json) {
        this.json = json;
    }

    public final int getCode() {
        return this.json == null || this.json.isNull("code") ? -1 : this.json.optInt("code");
    }

    public final String getMessage() {
        return this.json == null || this.json.isNull("message") ? null : this.json.optString("message");
    }
}
