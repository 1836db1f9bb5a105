/*
 * Holds one JSON array of records and offers index lookups, searches and value or tag extraction
 * over it. The array is taken from a "list" key, parsed from text, or started empty. Each accessor
 * reads the shared list field and wraps matching entries on demand in a model type chosen by the
 * method, such as LotteryResult, RandomSelection, BetSlip, NewsItem, RawData or JsonWrapper, so
 * nothing is cached between calls. The type code is fixed at construction, but every switch on it
 * takes the same action in each branch, so behaviour depends only on list.
 */
package app.lottery.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultList {
    /**
     * Public and mutable. It is null after the (int, boolean) constructor, after a JSON object
     * with no array under "list", or after text that failed to parse; every method first checks
     * for null before reading it.
     */
    public JSONArray list = null;
    /**
     * Set once by each constructor; the String constructor always uses 0.
     */
    public final int  type;

    /**
     * Unlike the one-argument constructor, leaves list null; the boolean is ignored and only
     * selects this overload.
     */
    public ResultList(final int listType, boolean dummy) {
        type = listType;
    }

    /**
     * Starts with an empty, non-null array, so size checks return 0 and list can be used at once;
     * both switch branches do the same.
     */
    public ResultList(final int listType) {
        type = listType;
        switch (type) {
            case 6:
                list = null;
                list = new JSONArray();
                break;
            default:
                list = null;
                list = new JSONArray();
                break;
        }
    }

    /**
     * optJSONArray returns null when "list" is missing or not an array, which leaves list null. A
     * null json throws NullPointerException.
     */
    public ResultList(final int listType, final JSONObject json) {
        type = listType;
        switch (type) {
            case 5:
                list = null;
                list = json.optJSONArray("list");
                break;
            case 9:
                list = null;
                list = json.optJSONArray("list");
                break;
            case 10:
                list = null;
                list = json.optJSONArray("list");
                break;
            case 11:
                list = null;
                list = json.optJSONArray("list");
                break;
            case 12:
                list = null;
                list = json.optJSONArray("list");
                break;
            case 13:
                list = null;
                list = json.optJSONArray("list");
                break;
            default:
                list = null;
                list = json.optJSONArray("list");
                break;
        }
    }

    /**
     * On a parse error the stack trace is printed and list stays null, so the object behaves as
     * empty with type 0.
     */
    public ResultList(String json) {
        // 因为是数组，是Json比较特殊的一种格式[{},{},{}]
        type = 0;
        list = null;
        try {
            list = new JSONArray(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whatever the type, each branch returns the array's JSON text, or "" when list is null.
     */
    @Override
    public final String toString() {
        switch (type) {
            case 0:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 1:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 2:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 3:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 4:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 5:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 6:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 7:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 8:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 9:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 10:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 11:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            case 12:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
            default:
                if (list == null) {
                    return "";
                } else {
                    return list.toString();
                }
        }
    }

    /**
     * Gathers distinct newsTag strings from all entries in first-seen order, using exact,
     * case-sensitive contains checks. Entries that are not objects or have no newsTag array are
     * skipped. Example: entries tagged [a, b] and [b, c] give [a, b, c]. The result is an empty
     * list, never null, when nothing is found.
     */
    public ArrayList getNewsTags() {
        ArrayList tags     = new ArrayList();
        final int size = (list == null ? 0 : list.length());
        if (size > 0) {
            for (int index = 0; index < list.length(); index++) {
                JSONObject json = list.optJSONObject(index);
                if (json == null) {
                    continue;
                }
                ArrayList tags1 = null;
                if (!json.isNull("newsTag")) {
                    JSONArray array = json.optJSONArray("newsTag");
                    if (array == null) {
                        tags1 = null;
                    } else {
                        tags1 = new ArrayList();
                        for (int index2 = 0; index2 < array.length(); index2++) {
                            tags1.add(array.optString(index2));
                        }
                    }
                }
                if (tags1 == null) {
                    continue;
                }
                for (int index2 = 0; index2 < tags1.size(); index2++) {
                    String tag = (String) tags1.get(index2);
                    if (tags.contains(tag)) {
                        continue;
                    }
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    /**
     * Returns null for an out-of-range index or a non-object entry; otherwise the NavLink is built
     * with id 0 and the entry's JSON.
     */
    public NavLink getLink(int navIndex) {
        if (list == null || list.length() == 0 || navIndex < 0 || navIndex >= list.length()) {
            return null;
        } else {
            JSONObject json = list.optJSONObject(navIndex);
            return (json == null ? null : new NavLink(0, json));
        }
    }

    /**
     * Returns null when list is null or empty. Otherwise it returns a possibly empty list of
     * EventConfig wrappers whose getEventTags shares at least one value with tags, compared
     * ignoring case. The break after the first hit adds each entry at most once. A null or empty
     * tags argument gives an empty list.
     */
    public ArrayList filterNewsByTags(ArrayList tags) {
        if (list == null || list.length() == 0) {
            return null;
        }
        ArrayList res = new ArrayList();
        for (int index = 0; index < list.length(); index++) {
            JSONObject data = list.optJSONObject(index);
            if (data == null) {
                continue;
            }
            EventConfig article = new EventConfig(data);
            ArrayList   tags1   = article.getEventTags();
            if (tags1 == null || tags1.size() == 0 || tags == null || tags.size() == 0) {
                continue;
            }
            boolean append = false;
            for (int index2 = 0; index2 < tags1.size(); index2++) {
                String tag = (String) tags1.get(index2);
                for (int index3 = 0; index3 < tags.size(); index3++) {
                    if (tag.compareToIgnoreCase((String) tags.get(index3)) == 0) {
                        append = true;
                        break;
                    }
                }
                if (append) {
                    res.add(article);
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Returns a RawData holding the first entry whose gameCode text equals the decimal form of
     * gameCode, ignoring case. Example: 7 matches "7" but not "07". Entries with a missing, null
     * or empty gameCode never match, and no match or an empty list gives null.
     */
    public RawData findMatchByGameCode(int gameCode) {
        int size = (list == null ? 0 : list.length());
        if (size == 0) {
            return null;
        }
        for (int index = 0; index < list.length(); index++) {
            JSONObject json = list.optJSONObject(index);
            if (json == null) {
                continue;
            }
            RawData res = new RawData();
            res.json = json;
            String  str  = (json.isNull("gameCode") ? null : json.optString("gameCode"));
            boolean same = (TextUtils.isEmpty(str) ? false : (str.compareToIgnoreCase("" + gameCode) == 0 ? true : false));
            if (same) {
                return res;
            }
        }
        return null;
    }

    /**
     * Linear scan that returns the first LotteryResult whose getDrawDate equals lotteryCode
     * ignoring case, or null. lotteryCode must not be null once an entry has a non-null draw date,
     * because compareToIgnoreCase throws on null.
     */
    public LotteryResult findOptionByCode(String lotteryCode) {
        final int size = getSize();
        JSONObject  json = null;
        LotteryResult res  = null;
        for (int index = 0; index < size; index++) {
            json = list.optJSONObject(index);
            if (json == null) {
                continue;
            }
            res = new LotteryResult(json);
            String code = res.getDrawDate();
            if (code != null && code.compareToIgnoreCase(lotteryCode) == 0) {
                return res;
            }
        }
        return null;
    }

    /**
     * Same scan as findOptionByCode, but it compares getDrawNo with volumeNo.
     */
    public LotteryResult findOptionByName(String volumeNo) {
        final int size   = getSize();
        JSONObject  json = null;
        LotteryResult res  = null;
        for (int index = 0; index < size; index++) {
            json = list.optJSONObject(index);
            if (json == null) {
                continue;
            }
            res = new LotteryResult(json);
            String drawNo = res.getDrawNo();
            if (drawNo != null && drawNo.compareToIgnoreCase(volumeNo) == 0) {
                return res;
            }
        }
        return null;
    }

    /**
     * Same gameCode match as findMatchByGameCode, but it returns a LotteryResult. A wrapper is
     * built for each object entry before its gameCode is checked.
     */
    public LotteryResult findOptionByGameCode(int gameCode) {
        final int size = getSize();
        if (size == 0) {
            return null;
        }
        for (int index = 0; index < list.length(); index++) {
            JSONObject json = list.optJSONObject(index);
            if (json == null) {
                continue;
            }
            LotteryResult data = new LotteryResult(json);
            String        str  = (json.isNull("gameCode") ? null : json.optString("gameCode"));
            boolean same = (TextUtils.isEmpty(str) ? false : (str.compareToIgnoreCase("" + gameCode) == 0 ? true : false));
            if (same) {
                return data;
            }
        }
        return null;
    }

    // 开奖列表
    public LotteryResult getOption(int index) {
        // getSize() returns 0 for a null list, so list.length() is read only when list exists; an
        // index outside 0..size-1 returns null.
        if (getSize() == 0 || index < 0 || index >= list.length()) {
            return null;
        } else {
            JSONObject json = list.optJSONObject(index);
            return (json == null ? null : new LotteryResult(json));
        }
    }

    /*
    返回记录数量
     */
    public int getSize() {
        // Both cases return list.length(), or 0 when list is null; the scans that loop up to
        // getSize() rely on this guard before they touch list.
        switch (type) {
            case 5:
                return (list == null ? 0 : list.length());
            default:
                return (list == null ? 0 : list.length());
        }
    }

    // 按列号搜索
    public RandomSelection findDrawById(int poolId) {
        // Returns the first RandomSelection whose getColIndex equals poolId, or null. Each entry
        // is wrapped as the scan reaches it, and optJSONObject passes null for entries that are
        // not objects.
        final int size = getSize();
        for (int index = 0; index < size; index++) {
            RandomSelection row = new RandomSelection(list.optJSONObject(index));
            if (row.getColIndex() == poolId) {
                return row;
            }
        }
        return null;
    }

    /**
     * Returns the count-th match, counted from zero, among entries whose getColIndex equals
     * poolId. Example: with matches at positions 1, 4 and 6, count 0 gives position 1 and count 2
     * gives position 6. Count 3 or a negative count gives null.
     */
    public RandomSelection findNthDraw(int poolId, int count) {
        final int size = getSize();
        int     same = 0;
        for (int index = 0; index < size; index++) {
            RandomSelection draw = new RandomSelection(list.optJSONObject(index));
            if (draw.getColIndex() == poolId) {
                // same holds the number of matches already passed, so the comparison must come
                // before the increment.
                if (count == same) {
                    return draw;
                }
                same = same + 1;
            }
        }
        return null;
    }

    /**
     * Index lookup that returns a RandomSelection over the entry's JSON, or null when the index is
     * out of range or the entry is not an object.
     */
    public RandomSelection getDraw(int index) {
        if (list == null || list.length() == 0 || index < 0 || index >= list.length()) {
            return null;
        } else {
            JSONObject json = list.optJSONObject(index);
            return (json == null ? null : new RandomSelection(json));
        }
    }

    /**
     * Creates a BetSlip with arguments 12 and 0, then sets its json to the entry, replacing
     * whatever the constructor put there.
     */
    public BetSlip getEntry(int index) {
        if (list == null || list.length() == 0 || index < 0 || index >= list.length()) {
            return null;
        } else {
            JSONObject json = list.optJSONObject(index);
            if (json == null) {
                return null;
            } else {
                BetSlip bet = new BetSlip(12, (byte) 0);
                bet.json = json;
                return bet;
            }
        }
    }

    // 统计各列中最多的记录数
    public int getMaxColumnCount() {
        // The first pass collects distinct col_index values, counting a missing one as 0. The
        // second pass counts entries for each column number from 0 up to the number of distinct
        // values minus one and keeps the largest count. Example: col_index 0,0,1,2,2,2 gives 3
        // distinct values and counts 2, 1 and 3, so the result is 3. The second pass uses
        // positions rather than the collected values, so columns must be numbered contiguously
        // from 0. An empty list returns 0.
        final int size = getSize();
        ArrayList list2 = new ArrayList();
        int     colID = 0;
        JSONObject      data = null;
        for (int index = 0; index < size; index++) {
            data = list.optJSONObject(index);
            colID = (data == null || data.isNull("col_index") ? 0 : data.optInt("col_index"));
            if (list2.contains(colID)) {
                continue;
            }
            list2.add(colID);
        }
        int colCount = list2.size();
        int res    = 0;
        for (int index = 0; index < colCount; index++) {
            final int size2 = getSize();
            int     num   = 0;
            for (int index2 = 0; index2 < size2; index2++) {
                data = list.optJSONObject(index2);
                colID = (data == null || data.isNull("col_index") ? 0 : data.optInt("col_index"));
                if (colID == index) {
                    num = num + 1;
                }
            }
            if (num > res) {
                res = num;
            }
        }
        return res;
    }

    /**
     * Index lookup that wraps the entry in a NewsItem, or returns null when the index is out of
     * range or the entry is not an object.
     */
    public NewsItem getTicket(int index) {
        if (list == null || list.length() == 0 || index < 0 || index >= list.length()) {
            return null;
        } else {
            JSONObject json = list.optJSONObject(index);
            return (json == null ? null : new NewsItem(json));
        }
    }

    // 按标签过滤列表项
    public ArrayList filterArticlesByTags(ArrayList tags) {
        // Same rules as filterNewsByTags, except entries are wrapped as NewsItem and their tags
        // come from getNewsTags. An empty list gives null, null or empty tags give an empty
        // result, and each entry is added at most once.
        if (list == null || list.length() == 0) {
            return null;
        }
        ArrayList res = new ArrayList();
        for (int index = 0; index < list.length(); index++) {
            JSONObject data = list.optJSONObject(index);
            if (data == null) {
                continue;
            }
            NewsItem article = new NewsItem(data);
            ArrayList tags1   = article.getNewsTags();
            if (tags1 == null || tags1.size() == 0 || tags == null || tags.size() == 0) {
                continue;
            }
            boolean append = false;
            for (int index2 = 0; index2 < tags1.size(); index2++) {
                String tag = (String) tags1.get(index2);
                for (int index3 = 0; index3 < tags.size(); index3++) {
                    if (tag.compareToIgnoreCase((String) tags.get(index3)) == 0) {
                        append = true;
                        break;
                    }
                }
                if (append) {
                    res.add(article);
                    break;
                }
            }
        }
        return res;
    }

    // 按 gameCode 查找
    public JsonWrapper findTicketByGameCode(final int gameCode) {
        // Same gameCode match as findMatchByGameCode, but it returns a JsonWrapper holding the
        // first matching entry.
        int size = (list == null ? 0 : list.length());
        if (size == 0) {
            return null;
        }
        for (int index = 0; index < list.length(); index++) {
            JSONObject json = list.optJSONObject(index);
            if (json == null) {
                continue;
            }
            JsonWrapper res  = new JsonWrapper();
            res.json = json;
            String  str  = (json.isNull("gameCode") ? null : json.optString("gameCode"));
            boolean same = (TextUtils.isEmpty(str) ? false : (str.compareToIgnoreCase("" + gameCode) == 0 ? true : false));
            if (same) {
                return res;
            }
        }
        return null;
    }

    /**
     * Same as getEntry, but the BetSlip is created with 16 before its json is set to the entry.
     */
    public BetSlip getCellType16(int index) {
        int size = (list == null ? 0 : list.length());
        if (size == 0 || index < 0 || index >= list.length()) {
            return null;
        } else {
            JSONObject json = list.optJSONObject(index);
            if (json == null) {
                return null;
            } else {
                BetSlip bet = new BetSlip(16, (byte) 0);
                bet.json = json;
                return bet;
            }
        }
    }

    /**
     * Same as getEntry, but the BetSlip is created with 20 before its json is set to the entry.
     */
    public BetSlip getCellType20(int index) {
        int size = (list == null ? 0 : list.length());
        if (size == 0 || index < 0 || index >= list.length()) {
            return null;
        } else {
            JSONObject json = list.optJSONObject(index);
            if (json == null) {
                return null;
            } else {
                BetSlip bet = new BetSlip(20, (byte) 0);
                bet.json = json;
                return bet;
            }
        }
    }

    // 获取不重复的开奖日期列表
    public ArrayList getDrawDates() {
        // Returns distinct drawDate values in first-seen order, compared exactly. Entries without
        // drawDate add a single null element, because ArrayList.contains also matches null.
        // Example: dates A, B, A and one missing give [A, B, null].
        final int size    = getSize();
        ArrayList res  = new ArrayList();
        String    res2 = null;
        boolean   same = false;
        JSONObject        data = null;
        for (int index = 0; index < size; index++) {
            data = list.optJSONObject(index);
            if (data == null) {
                continue;
            }
            res2 = (data.isNull("drawDate") ? null : data.optString("drawDate"));
            same = res.contains(res2);
            if (same) {
                continue;
            }
            res.add(res2);
        }
        return res;
    }

    // 获取不重复的期号列表
    public ArrayList getDrawNos() {
        // Same as getDrawDates, but it reads drawNo.
        final int size    = getSize();
        ArrayList res  = new ArrayList();
        String    res2 = null;
        boolean   same = false;
        JSONObject        data = null;
        for (int index = 0; index < size; index++) {
            data = list.optJSONObject(index);
            if (data == null) {
                continue;
            }
            res2 = (data.isNull("drawNo") ? null : data.optString("drawNo"));
            same = res.contains(res2);
            if (same) {
                continue;
            }
            res.add(res2);
        }
        return res;
    }

    /**
     * The methods from here down forward without extra checks: size to getSize, getItem to
     * getEntry, getNews to getTicket, getNotification to getCellType16, getStation to
     * getCellType20, filterByTags to filterArticlesByTags, and getTitles to getNewsTags.
     */
    public int size() {
        return getSize();
    }

    public BetSlip getItem(int index) {
        return getEntry(index);
    }

    public NewsItem getNews(int index) {
        return getTicket(index);
    }

    public BetSlip getNotification(int index) {
        return getCellType16(index);
    }

    public BetSlip getStation(int index) {
        return getCellType20(index);
    }

    public ArrayList filterByTags(ArrayList tags) {
        return filterArticlesByTags(tags);
    }

    public ArrayList getTitles() {
        return getNewsTags();
    }
}
