/*
 * Reads a serial number and a game type from a JSON object, starting from an empty object when
 * none is given. toString gives the JSON text, or an empty string when the object is null.
 */
package app.lottery.model;

import org.json.JSONObject;

public final class SerialInfo{

    public JSONObject json = null;

    public SerialInfo(){
        this.json = new JSONObject();
    }

    public SerialInfo(JSONObject json){
        this.json = json;
    }

    public final String getSerialNumber(){
        if(json == null || json.isNull("sn")){
            return null;
        }

        return json.optString("sn");
    }

    public final boolean isGameTypeTwo(){
        int gameType = -1;

        if(json == null || json.isNull("gameType")){
            // A missing gameType becomes -1, so the method returns false.
            gameType = -1;
        }else{
            gameType = json.optInt("gameType");
        }

        return gameType == 2;
    }

    public final String toString()
    {
        return json == null ? "" : json.toString();
    }
}
