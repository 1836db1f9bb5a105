/*
 * Read-only view over one JSON volume object, where data and json are the same reference. getVol
 * returns null when the object or its "vol" entry is missing, and toString gives "" for a null
 * object.
 */
package app.lottery.model;

import org.json.JSONObject;

// 期号信息
public final class VolumeInfo {
    public final JSONObject data;
    public final JSONObject json;

    public VolumeInfo(final JSONObject json) {
        data = json;
        this.json = this.data;
    }

    public final String getVol() {
        if (data != null && !data.isNull("vol")) {
            return data.optString("vol");
        } else {
            return null;
        }
    }

    @Override
    public final String toString() {
        if (data == null) {
            return "";
        } else {
            return data.toString();
        }
    }
}
