/*
 * Wraps a JSON object, tagged with an integer type, and reads fields such as account, name, link,
 * gender, image URLs, title, total and page index from it. Each getter returns null or 0 when the
 * object or the key is missing or JSON null. The list array is read in several ways: counted,
 * indexed into VolumeInfo2 items, or scanned into BetSlip objects by draw date. toBet copies the
 * camelCase keys of the stored object onto a fresh BetSlip under snake_case keys. GameRecord(int)
 * leaves json null, so put fails until an object is set.
 */
package app.lottery.model;

import android.text.TextUtils;

import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameRecord{

    /**
     * Set by the caller. getName, put and toString switch on it, and the no-argument and String
     * constructors fix it at 0x0C.
     */
    public final int type;
    /**
     * Null until a constructor or caller supplies an object; each reader checks for null before
     * touching it.
     */
    public JSONObject json = null;

    public String getAccount(){
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // returns null here.
        if(json != null && !json.isNull("account")){
            return json.optString("account");
        }
        return null;
    }

    public String getCityCode(){
        if(json != null && !json.isNull("cityCode")){
            return json.optString("cityCode");
        }
        return null;
    }

    public String getName(){
        switch(type){
            case 0x0A:
                if(json != null && !json.isNull("name")){
                    return json.optString("name");
                }
                return null;
            default:
                if(json != null && !json.isNull("name")){
                    return json.optString("name");
                }
                return null;
        }
    }

    public int getLinkType(){
        if(json != null && !json.isNull("linkType")){
            return json.optInt("linkType");
        }

        // A missing or JSON-null linkType gives 0, the same value optInt returns for a value that
        // is not a number.
        return 0;
    }

    public String getLinkUrl(){
        if(json != null && !json.isNull("linkUrl")){
            return json.optString("linkUrl");
        }

        return null;
    }

    public int getGender(){
        if(json != null && !json.isNull("gender")){
            return json.optInt("gender");
        }

        return 0;
    }

    public int getImageUrlCount(){
        // optJSONArray gives null when imageUrl holds something other than an array, so a string
        // value counts as 0.
        if(json == null || json.isNull("imageUrl")){
            return 0;
        }

        JSONArray list = json.optJSONArray("imageUrl");
        if(list == null){
            return 0;
        }else{
            return list.length();
        }
    }

    public ArrayList getImageUrls()
    {
        // Returns null, not an empty list, when imageUrl is absent or not an array; an empty array
        // gives an empty list.
        if(json == null || json.isNull("imageUrl")){
            return null;
        }

        JSONArray list = json.optJSONArray("imageUrl");
        if(list == null){
            return null;
        }else{
            ArrayList result = new ArrayList();

            for(int i = 0; i < list.length(); i++){
                result.add(list.optString(i));
            }

            return result;
        }
    }

    public int getListCount(){
        if(json == null || json.isNull("list")){
            return 0;
        }

        JSONArray list = json.optJSONArray("list");
        if(list == null){
            return 0;
        }else{
            return list.length();
        }
    }

    /**
     * Gives the same count as getListCount: the length of list, or 0 when it is missing or not an
     * array.
     */
    public int getItemCount(){
        if(json == null || json.isNull("list")){
            return 0;
        }

        JSONArray list = json.optJSONArray("list");
        if(list == null){
            return 0;
        }else{
            return list.length();
        }
    }

    public GameRecord(int type){
        this.type = type;
    }

    /**
     * Arguments run value first and key second, the reverse of JSONObject.put. Any failure is
     * printed and swallowed, including the NullPointerException when json is still null, and the
     * record is left unchanged.
     */
    public void put(Object value, String key){
        switch(type){
            case 0x03:
                try{
                    json.put(key, value);
                }catch(Exception ex){
                    ex.printStackTrace();
                }

                break;
            default:
                try{
                    json.put(key, value);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
        }
    }

    public VolumeInfo2 getListItem(int index){
        if(json == null || json.isNull("list")){
            return null;
        }

        JSONArray list = json.optJSONArray("list");
        // A negative index passes this check, but optJSONObject then yields null, so the method
        // returns null; an element that is not an object also gives null.
        if(list == null || list.length() == 0 || index >= list.length()){
            return null;
        }

        JSONObject item = list.optJSONObject(index);
        if(item == null){
            return null;
        }else{
            return new VolumeInfo2(item);
        }
    }

    public GameRecord(int type, JSONObject json){
        this.type = type;
        this.json = json;
    }

    public GameRecord(){
        this.type = 0x0C;
        this.json = new JSONObject();
    }

    public GameRecord(String payload){
        // A payload that fails to parse is printed and leaves json null, so every getter returns
        // its default.
        this.type = 0x0C;

        try{
            this.json = new JSONObject(payload);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public String getTitle(){
        if(json == null || json.isNull("title")){
            return null;
        }

        return json.optString("title");
    }

    public int getTotal(){
        if(json == null || json.isNull("total")){
            return 0;
        }

        return json.optInt("total");
    }

    public int getPageIndex(){
        if(json == null || json.isNull("pageIndex")){
            return 0;
        }

        return json.optInt("pageIndex");
    }

    public BetSlip findByDrawDate(String date){
        if(json == null || json.isNull("list")){
            return null;
        }

        JSONArray list = json.optJSONArray("list");
        // A null or empty date returns null before any scan.
        if(TextUtils.isEmpty(date) || list == null || list.length() == 0){
            return null;
        }

        for(int i = 0; i < list.length(); i++){
            JSONObject item = list.optJSONObject(i);
            if(item != null){
                // Each object entry is wrapped as a type 0x0D BetSlip, and the first whose
                // drawDate equals date ignoring case is returned. For example, date "abc" matches
                // drawDate "ABC".
                BetSlip betSlip = new BetSlip(0x0D, item);
                String temp = item.isNull("drawDate") ? null : item.optString("drawDate");
                if(temp != null && date.compareToIgnoreCase(temp) == 0){
                    return betSlip;
                }
            }
        }

        return null;
    }

    public BetSlip getFirstListItem(){
        if(json == null || json.isNull("list")){
            return null;
        }

        JSONArray list = json.optJSONArray("list");
        // Returns null for an empty list; otherwise returns element 0 wrapped as a 0x0D BetSlip,
        // provided it is an object.
        if(list.length() <= 0 || list.length() <= 0){
            return null;
        }

        JSONObject item = list.optJSONObject(0);
        if(item == null){
            return null;
        }else{
            return new BetSlip(0x0D, item);
        }
    }

    public final String toString(){
        // Every type formats the same way: the JSON text, or an empty string when json is null.
        switch(type){
            case 0x00:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x01:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x02:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x03:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x04:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x05:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x06:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x07:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x08:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x09:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x0A:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x0B:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            case 0x0C:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }

            default:
                if(json == null){
                    return "";
                }else{
                    return json.toString();
                }
        }
    }

    /**
     * Example: {"isQuickPick":true,"multiplier":2,"playType":0} gives a game_code parsed from
     * null, quick_pick true and multiplier 2, with no play method and no zone keys.
     */
    public BetSlip toBet()
    {
        // The result starts as an empty JSON object. This record's json may be null, and then only
        // the defaults below are written.
        BetSlip result = new BetSlip(0x0B, (byte)0);
        result.json = new JSONObject();

        JSONObject payload = this.json;

        // gameCode
        String gameCodeText = null;
        if(payload != null && !payload.isNull("gameCode"))
        {
            gameCodeText = payload.optString("gameCode");
        }
        // game_code is always written, parsed by AppUtils.parseIntSafe from the gameCode text,
        // which is null when gameCode is absent.
        int gameCode = AppUtils.parseIntSafe(gameCodeText);
        result.putValue(gameCode, "game_code");

        // Quick Pick
        boolean quickPick = false;
        if(payload != null && !payload.isNull("isQuickPick"))
        {
            quickPick = payload.optBoolean("isQuickPick");
        }
        // quick_pick is always written, and is false when isQuickPick is absent.
        result.putValue(quickPick, "quick_pick");

        int playType = -1;
        if(payload != null && !payload.isNull("playType"))
        {
            playType = payload.optInt("playType");
        }
        // playType defaults to -1, so the play method is set only for a present positive value; 0
        // also leaves it unset.
        if(playType > 0)
        {
            result.setPlayMethod(playType);
        }

        int multiplier = -1;
        if(payload != null && !payload.isNull("multiplier"))
        {
            multiplier = payload.optInt("multiplier");
        }
        // An absent multiplier stays -1 and is skipped, while a multiplier of 0 is passed on.
        if(multiplier >= 0)
        {
            result.setMultiplier(multiplier);
        }

        ArrayList zoneOneNums = null;
        if(payload != null && !payload.isNull("zoneOneNums"))
        {
            JSONArray temp = payload.optJSONArray("zoneOneNums");
            if(temp != null)
            {
                zoneOneNums = new ArrayList();
                for(int k = 0; k < temp.length(); k++)
                {
                    JSONObject temp2 = temp.optJSONObject(k);
                    // An entry that is not a JSON object is dropped and the loop continues.
                    if(temp2 == null)
                    {
                        continue;
                    }
                    else
                    {
                        zoneOneNums.add(new NumberSelection(temp2));
                    }
                }
            }
        }
        // zone_one_number is written only when at least one object entry was found. Each entry
        // contributes the json of its toNumber() form.
        if(zoneOneNums != null && zoneOneNums.size() > 0)
        {
            JSONArray numberArray = new JSONArray();

            Iterator it = zoneOneNums.iterator();
            while(it.hasNext())
            {
                NumberSelection numberSelection = (NumberSelection)it.next();

                numberArray.put(numberSelection.toNumber().json);

            }// end while

            result.putValue(numberArray, "zone_one_number");
        }

        ArrayList zoneTwoNums = null;
        if(payload != null && !payload.isNull("zoneTwoNums"))
        {
            JSONArray temp = payload.optJSONArray("zoneTwoNums");
            if(temp != null)
            {
                zoneTwoNums = new ArrayList();
                for(int k = 0; k < temp.length(); k++)
                {
                    JSONObject temp2 = temp.optJSONObject(k);
                    if(temp2 == null)
                    {
                        continue;
                    }
                    else
                    {
                        zoneTwoNums.add(new NumberSelection(temp2));
                    }
                }
            }
        }
        // Zone two follows the same rules as zone one, under the key zone_two_number.
        if(zoneTwoNums != null && zoneTwoNums.size() > 0)
        {
            JSONArray numberArray = new JSONArray();

            Iterator it = zoneTwoNums.iterator();
            while(it.hasNext())
            {
                NumberSelection numberSelection = (NumberSelection)it.next();

                numberArray.put(numberSelection.toNumber().json);

            }// end while

            result.putValue(numberArray, "zone_two_number");
        }

        if(payload != null && !payload.isNull("bingoSuperNumber"))
        {
            // Copied only when bingoSuperNumber is present; optBoolean gives false for a value
            // that is neither a boolean nor boolean text.
            result.putValue(payload.optBoolean("bingoSuperNumber"), "bingo_super_number");
        }

        return result;
    }

    /** A menu entry is known by its link; never null. */
    public String getKey(){
        String url = getLinkUrl();
        return url == null ? "" : url;
    }
}
