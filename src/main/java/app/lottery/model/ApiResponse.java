/*
 * Holds one immutable reply record: code, title, status, headers, JSON payload, a success flag and
 * an extra object. Equality and hashing both come from a case-insensitive view of its formatted
 * text. The two factory methods wrap the record in an api.ApiResponse with a given status, and
 * take the code either as a fixed value or from the rtCode and rtMsg of a JSON object.
 */
package app.lottery.model;


import java.util.Hashtable;
import java.util.Locale;

import org.json.JSONObject;

public class ApiResponse{

    public final String code;
    public final String title;
    public final int status;
    public final Hashtable headers;
    public final JSONObject payload;
    public final boolean success;
    public final Object extra;

    public ApiResponse(String code, String title, int status, Hashtable headers, JSONObject payload, boolean success, Object extra){
        this.code = code;
        this.title = title;
        this.status = status;
        this.headers = headers;
        this.payload = payload;
        this.success = success;
        this.extra = extra;
    }

    public final boolean isSuccess()
    {
        // Reads only status: 0 counts as success, 1 counts as failure in isFailed, and any other
        // value counts as neither.
        return this.status == 0;
    }

    public final boolean isFailed()
    {
        return this.status == 1;
    }

    public final api.ApiResponse createErrorResult(int status)
    {
        api.ApiResponse result = new api.ApiResponse(this);
        result.status = status;
        result.code = 8998;
        result.request = this;
        return result;
    }

    public final api.ApiResponse createResult(int status, JSONObject data)
    {
        api.ApiResponse result = new api.ApiResponse(this);
        result.status = status;
        // When rtCode or rtMsg is missing, optInt and optString give 0 and an empty string.
        result.code = data.optInt("rtCode");
        result.setMessage(data.optString("rtMsg"));
        result.json = data;
        result.request = this;
        return result;
    }

    public final boolean equals(Object b){
        boolean result = false;

        if(b != null && b instanceof ApiResponse){
            String sourceA = this.toString();
            String sourceB = ((ApiResponse)b).toString();

            // Two records are equal when their toString forms match ignoring case, so records that
            // differ only in the letter case of title, code or payload text are equal.
            return sourceA.compareToIgnoreCase(sourceB) == 0;
        }

        return result;
    }

    public final int hashCode(){
        String source = this.toString();
        int hash = 0;
        for(int i = 0; i < source.length(); ){
            int cp = source.codePointAt(i);
            // Each code point passes through upper then lower case, so strings that differ only in
            // case hash alike, in step with equals.
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return hash;
    }

    public final String toString(){
        // Example: title T, code C, status 0 and an empty payload give "T, C, 0, {}". The default
        // locale controls how the status number is written.
        return String.format(Locale.getDefault(), "%s, %s, %d, %s", new Object[] {
            this.title,
            this.code,
            this.status,
            this.payload
            .toString()
        });
    }
}
