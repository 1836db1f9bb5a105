/*
 * Keeps the app's reference data as a JSON object inside a BetSlip and answers lookups on it.
 * getInstance lazily creates one shared manager. RefDataLoader restores the last cached copy and
 * starts a background task. fetchRefData posts to System/RefData; on success it swaps in the new
 * data, caches its string form and posts a loader to the activity's UI thread. Lookups return null
 * when no data is held, or when a key is absent or JSON null.
 */
package app.core;

import api.ApiResponse;
import app.base.BaseActivity;
import app.lottery.model.BetSlip;
import app.lottery.model.SelectableItem;
import app.net.AppUtils;
import app.net.HttpRequests;
import callback.ClickTarget;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RefDataManager
{

    public boolean loaded;
    public boolean isReady;
    public BackgroundTask fetchTask;
    /**
     * Time in milliseconds of the last successful fetch; failedAt holds the last failure and is
     * reset to 0 on success.
     */
    public long loadedAt;
    public long failedAt;
    /**
     * Must be set before a fetch succeeds, because fetchRefData calls runOnUiThread on it.
     */
    public BaseActivity activity;
    public BetSlip refData;
    public static RefDataManager instance;
    public ClickTarget callback;

    public RefDataManager()
    {
        activity = null;
        callback = null;
        fetchTask = null;
        refData = null;
        loaded = false;
        loadedAt = 0L;
        failedAt = 0L;
    }

    /**
     * Creates the manager on the first call and returns that same object afterwards.
     */
    public static RefDataManager getInstance()
    {
        if(instance == null)
            instance = new RefDataManager();
        return instance;
    }

    public static void fetchRefData(RefDataManager manager)
    {
        ApiResponse response = HttpRequests.sendRequest(AppUtils.createPostRequest("System/RefData", new JSONObject(), false, null));
        // On failure only failedAt changes; any previously held data stays in place.
        if(response.isSuccess())
        {
            // Only the swap of refData and the timestamps runs under the manager's lock.
            synchronized(manager)
            {
                JSONObject data = response.getData();
                BetSlip slip = new BetSlip(18, (byte) 0);
                slip.json = data;
                manager.refData = slip;
                long curTime = System.currentTimeMillis();
                manager.loadedAt = curTime;
                manager.failedAt = 0L;
            }
            // Stores the slip's string form under the key RefDataLoader reads back at the next
            // start.
            if(manager.refData != null)
                PrefStore.getInstance().putString("SP_KEY_REF_DATA", manager.refData.toString());
            manager.activity.runOnUiThread(new RefDataLoader(manager, 1));
        }
        else
            manager.failedAt = System.currentTimeMillis();
    }

    public final boolean hasRefData()
    {
        return refData != null;
    }

    /**
     * Also returns null when the city array is missing or empty. Non-object entries are skipped,
     * so [{"code":"A","name":"X"}, 5] gives one item.
     */
    public final ArrayList getCities()
    {
        ArrayList result;
        JSONArray array;
        if(!hasRefData())
            return null;
        result = null;
        JSONObject refJson = refData.json;
        if(refJson != null && !refJson.isNull("city"))
        {
            array = refJson.optJSONArray("city");
            if(array != null && array.length() != 0)
            {
                result = new ArrayList();
                int i = 0;
                while(i < array.length()) 
                {
                    JSONObject optJSONObject = array.optJSONObject(i);
                    if(optJSONObject != null)
                        result.add(new SelectableItem(optJSONObject.optString("code"), optJSONObject.optString("name"), false));
                    i++;
                }
            }
        }
        return result;
    }

    /**
     * Matching ignores case, and the returned item carries the caller's spelling: asking for "abc"
     * when the data holds "ABC" yields code "abc".
     */
    public final SelectableItem getCityByCode(String code)
    {
        if(!hasRefData())
            return null;
        JSONObject refJson = refData.json;
        if(refJson != null && !refJson.isNull("city") && !TextUtils.isEmpty(code))
        {
            JSONArray array = refJson.optJSONArray("city");
            if(array != null && array.length() != 0)
                for(int i = 0; i < array.length(); i++)
                {
                    JSONObject optJSONObject = array.optJSONObject(i);
                    if(optJSONObject != null && optJSONObject.optString("code").compareToIgnoreCase(code) == 0)
                        return new SelectableItem(code, optJSONObject.optString("name"), false);
                }

        }
        return null;
    }

    /**
     * Returns the regions of the first city whose code matches, ignoring case, and that has a
     * non-empty region array. A matching city with no regions is passed over in favour of later
     * matches.
     */
    public final ArrayList getRegionsByCityCode(String code)
    {
        if(!hasRefData())
            return null;
        JSONObject refJson = refData.json;
        if(refJson != null && !refJson.isNull("city")){
            JSONArray array = refJson.optJSONArray("city");
            if(array == null || array.length() == 0)
                return null;
            int i = 0;
            while(i < array.length()) 
            {
                JSONObject city = array.optJSONObject(i);
                if(city == null ||city.optString("code").compareToIgnoreCase(code) != 0){
                    i++;
                } else
                {
                    JSONArray array2 = city.optJSONArray("region");
                    if(array2 == null || array2.length() <= 0)
                    {
                        // No regions here, keep looking at the remaining cities
                        i++;
                        continue;
                    }
                    ArrayList list = new ArrayList();
                    // j is advanced at the end of the body rather than in the header.
                    for (int j = 0; j< array2.length();){
                        JSONObject region = array2.optJSONObject(j);
                        String s = region.optString("name");
                        String s1 = region.optString("code");
                        list.add(new SelectableItem(s1, s, false));
                        j++;
                    }        

                    return list;
                }
            }
        }
        return null;

    }

    public final String getFaqUrl()
    {
        if(!hasRefData())
            return null;
        JSONObject refJson = refData.json;
        // The isNull check makes a JSON null yield null instead of the text optString would
        // return.
        if(refJson != null && !refJson.isNull("faqUrl"))
            return refJson.optString("faqUrl");
        return null;
    }

    public final String getCurrentStartDate()
    {
        if(!hasRefData())
            return null;
        JSONObject refJson = refData.json;
        if(refJson != null && !refJson.isNull("currentStartDate"))
            return refJson.optString("currentStartDate");
        return null;
    }

    public final String getCurrentEndDate()
    {
        if(!hasRefData())
            return null;
        JSONObject refJson = refData.json;
        if(refJson != null && !refJson.isNull("currentEndDate"))
            return refJson.optString("currentEndDate");
        return null;
    }



    /** The help page of the forgot-password screens: the FAQ link. */
    public final String getHelpUrl()
    {
        // Both this and getFaqUrl read the same faqUrl key.
        return getFaqUrl();
    }

    /** Whether reference data is at hand (restored or fetched). */
    public final boolean isReady()
    {
        // Unlike the isReady field, which the loader sets, this only checks whether refData is
        // present.
        return hasRefData();
    }
}
