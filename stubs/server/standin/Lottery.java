// Stand-in for the app's lottery API server: the Lottery/* and scratch commands. Games, draws,
// prize tables and scratch games come from data.json; last numbers, history, statistics, next draw
// dates and draw numbers, and a scanned ticket's prize are computed from them.
//
// Ticket codes (Lottery/ScanResult gameType 1): the app sends AppUtils.decodeCode(QR text), whose
// format rests on a table hidden in the app. This stand-in reads the digits of what arrives as
//   game code (4) + draw number (9) + bets, each bet = count (2) + that many numbers (2 digits each)
//   [+ the second-zone number (2) for 5134];
// a count of 00 or the end of the digits ends the bets. Scratch serials (gameType 2, 29 chars):
// vol = chars 0-3, ticket = chars 4-11, looked up in the game's winTickets.
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Lottery {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] CODES = {"5134", "5118", "9999", "5120", "5290", "5122", "1121", "1197", "2108", "2109", "1102"};

    private final JSONObject data;
    private final JSONObject games;
    private final String url;

    Lottery(JSONObject data, String url) throws JSONException {
        this.data = data;
        this.games = data.getJSONObject("games");
        this.url = url;
        // The combination games (38/49/39) use the draws and schedule of the game they come from.
        for (String code : CODES) {
            JSONObject g = games.getJSONObject(code);
            if (g.has("sameAs")) {
                JSONObject base = games.getJSONObject(g.getString("sameAs"));
                g.put("schedule", base.get("schedule")).put("range", base.get("range")).put("pick", base.get("pick"));
                JSONArray draws = new JSONArray();
                for (int i = 0; i < base.getJSONArray("draws").length(); i++) {
                    JSONObject d = base.getJSONArray("draws").getJSONObject(i);
                    draws.put(new JSONObject().put("drawNo", d.get("drawNo")).put("drawDate", d.get("drawDate")).put("numbers", d.get("numbers")));
                }
                g.put("draws", draws);
            }
        }
    }

    JSONObject command(String cmd, JSONObject p) throws JSONException {
        String code = p.optString("gameCode").replace("5197", "1197").replace("5121", "1121");
        if (p.has("gameCode") && !games.has(code)) {
            return StandInServer.fail(StandInServer.BAD_REQUEST, "查無此遊戲 " + code);
        }
        JSONArray list = new JSONArray();
        switch (cmd) {
            case "Lottery/LastNumber":
                for (String c : CODES) {
                    JSONArray draws = games.getJSONObject(c).getJSONArray("draws");
                    list.put(drawJson(c, draws.getJSONObject(draws.length() - 1)));
                }
                return StandInServer.ok().put("list", list);
            case "Lottery/Jackpot":
            case "Lottery/UptoPrize":
                for (String c : CODES) {
                    JSONObject g = games.getJSONObject(c);
                    if (g.has("jackpot") && !c.equals("9999")) {
                        String amount = String.valueOf(g.getLong("jackpot"));
                        list.put(cmd.endsWith("Jackpot") ? new JSONObject().put("gameCode", Integer.parseInt(c)).put("jackpot", amount)
                                : new JSONObject().put("gameCode", Integer.parseInt(c)).put("uptoPrize", amount)
                                        .put("uptoDesc", g.getString("name") + "頭獎上看" + String.format("%.1f", g.getLong("jackpot") / 1e8).replace(".0", "") + "億"));
                    }
                }
                return StandInServer.ok().put("list", list);
            case "Lottery/NextDrawDate":
                for (String c : CODES) {
                    list.put(new JSONObject().put("gameCode", Integer.parseInt(c)).put("drawDate", nextDraws(c, 1).get(0).format(TIME)));
                }
                return StandInServer.ok().put("list", list);
            case "Lottery/NextDrawDateAll": {
                List<LocalDateTime> next = nextDraws(code, games.getJSONObject(code).getInt("maxMultiDraw"));
                for (LocalDateTime t : next) {
                    list.put(t.format(TIME));
                }
                return StandInServer.ok().put("drawDate", list).put("currentDraw", next.get(0).format(TIME))
                        .put("drawNo", String.valueOf(drawNoAt(code, next.get(0))));
            }
            case "Lottery/MaxMultiDraw": {
                // A multi-draw ticket may run over at most maxMultiDraw draws, counted from the chosen one.
                int max = games.getJSONObject(code).getInt("maxMultiDraw");
                for (LocalDateTime t : nextDraws(code, Math.min(max, 6))) {
                    list.put(new JSONObject().put("drawDate", t.format(TIME)).put("maxMultiDraw", max));
                }
                return StandInServer.ok().put("list", list);
            }
            case "Lottery/BigRedImage":
                return StandInServer.merge(StandInServer.ok(), data.getJSONObject("bigRed"));
            case "Lottery/NumberHistory":
                return StandInServer.ok().put("list", history(code, day(p.optString("startDate")), day(p.optString("endDate"))));
            case "Lottery/Statistic":
                return statistic(code);
            case "Lottery/ScanResult":
                JSONArray items = array(p.opt("list"));
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    String sn = item.optString("sn");
                    list.put(item.optInt("gameType") == 2 ? scanScratch(sn) : scanTicket(sn));
                }
                return StandInServer.ok().put("list", list);
            case "Lottery/GameInfo":
                return StandInServer.ok().put("list", new JSONArray().put(scratchInfo(p.optString("drawNo"))));
            default:
                return StandInServer.fail(StandInServer.UNKNOWN, "不支援的指令 " + cmd);
        }
    }

    /** A GET query carries arrays as JSON text, a POST body as arrays. */
    static JSONArray array(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        String text = value == null ? "" : value.toString().trim();
        return text.startsWith("[") ? new JSONArray(text) : text.isEmpty() ? new JSONArray() : new JSONArray().put(text);
    }

    static List<Integer> ints(JSONArray array) throws JSONException {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getInt(i));
        }
        return list;
    }

    private static LocalDate day(String text) {
        if (text == null || text.length() < 10) {
            return null;
        }
        return LocalDate.parse(text.substring(0, 10).replace('/', '-'));
    }

    // ---- draws ----

    String number(String code, int n) throws JSONException {
        String kind = games.getJSONObject(code).getString("kind");
        return kind.equals("digits") ? String.valueOf(n) : String.format("%02d", n);
    }

    JSONObject drawJson(String code, JSONObject d) throws JSONException {
        JSONObject g = games.getJSONObject(code);
        JSONArray numbers = d.getJSONArray("numbers");
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < numbers.length(); i++) {
            shown.add(numbers.getInt(i));
        }
        JSONObject row = new JSONObject().put("gameCode", Integer.parseInt(code)).put("drawNo", d.getString("drawNo"))
                .put("drawDate", d.getString("drawDate"));
        if (code.equals("1102")) {
            // The super number is the last of the 20 drawn; big (41-80) / small and odd / even by count.
            row.put("lotSpecial", number(code, shown.get(shown.size() - 1)));
            int big = 0, odd = 0;
            for (int n : shown) {
                big += n > 40 ? 1 : 0;
                odd += n % 2;
            }
            row.put("lotBigSmall", big >= 13 ? "大" : big <= 7 ? "小" : "-");
            row.put("lotOddEven", odd >= 13 ? "單" : odd <= 7 ? "雙" : odd == 10 ? "和" : odd > 10 ? "小單" : "小雙");
        } else if (d.has("special")) {
            row.put("lotSpecial", number(code, d.getInt("special")));
        }
        if (!g.getString("kind").equals("digits")) {
            shown.sort(null);
        }
        JSONArray lot = new JSONArray();
        String digits = "";
        for (int n : shown) {
            lot.put(number(code, n));
            digits += n;
        }
        // A digit game's draw is one entry holding all its digits ("482"), as the app reads it.
        return row.put("lotNumber", g.getString("kind").equals("digits") ? new JSONArray().put(digits) : lot);
    }

    /** Newest first; all draws when no range is given. */
    JSONArray history(String code, LocalDate from, LocalDate to) throws JSONException {
        JSONArray draws = games.getJSONObject(code).getJSONArray("draws");
        JSONArray list = new JSONArray();
        for (int i = draws.length() - 1; i >= 0; i--) {
            JSONObject d = draws.getJSONObject(i);
            LocalDate date = LocalDate.parse(d.getString("drawDate").substring(0, 10));
            if ((from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))) {
                list.put(drawJson(code, d));
            }
        }
        return list;
    }

    /**
     * How often each number came out over the history, and the numbers that never did. A digit
     * game counts its whole draws ("482", from "000" to "999"), the form its lotNumber has, and
     * lists only the draws that came out.
     */
    JSONObject statistic(String code) throws JSONException {
        JSONObject g = games.getJSONObject(code);
        boolean digits = g.getString("kind").equals("digits");
        int lo = digits ? 0 : g.getJSONArray("range").getInt(0);
        int hi = digits ? (int) Math.pow(10, g.getInt("pick")) - 1 : g.getJSONArray("range").getInt(1);
        int[] count = new int[hi + 1];
        JSONArray draws = g.getJSONArray("draws");
        for (int i = 0; i < draws.length(); i++) {
            JSONArray numbers = drawJson(code, draws.getJSONObject(i)).getJSONArray("lotNumber");
            for (int j = 0; j < numbers.length(); j++) {
                count[Integer.parseInt(numbers.getString(j))]++;
            }
        }
        JSONArray drawList = new JSONArray(), drawYet = new JSONArray();
        for (int n = lo; n <= hi; n++) {
            String number = digits ? String.format("%0" + g.getInt("pick") + "d", n) : number(code, n);
            if (count[n] > 0 || !digits) {
                drawList.put(new JSONObject().put("number", number).put("count", count[n]));
            }
            if (count[n] == 0) {
                drawYet.put(number);
            }
        }
        return StandInServer.ok().put("gameCode", Integer.parseInt(code)).put("drawCount", draws.length())
                .put("drawList", drawList).put("drawYet", drawYet);
    }

    private LocalDateTime lastDrawDate(String code) throws JSONException {
        JSONArray draws = games.getJSONObject(code).getJSONArray("draws");
        return LocalDateTime.parse(draws.getJSONObject(draws.length() - 1).getString("drawDate"), TIME);
    }

    /** The first draw time of the game's schedule strictly after t. */
    LocalDateTime nextSlot(String code, LocalDateTime t) throws JSONException {
        JSONObject s = games.getJSONObject(code).getJSONObject("schedule");
        if (s.has("every")) {
            LocalTime from = LocalTime.parse(s.getString("from")), to = LocalTime.parse(s.getString("to"));
            LocalDateTime slot = t.toLocalDate().atTime(from);
            while (!slot.isAfter(t)) {
                slot = slot.plusMinutes(s.getInt("every"));
            }
            return slot.toLocalTime().isAfter(to) || slot.toLocalDate().isAfter(t.toLocalDate())
                    ? t.toLocalDate().plusDays(1).atTime(from) : slot;
        }
        List<Integer> days = ints(s.getJSONArray("days"));
        LocalTime time = LocalTime.parse(s.getString("time"));
        for (LocalDate d = t.toLocalDate(); ; d = d.plusDays(1)) {
            LocalDateTime slot = d.atTime(time);
            if (slot.isAfter(t) && days.contains(d.getDayOfWeek().getValue())) {
                return slot;
            }
        }
    }

    /** The next n draw times after now (and after the last draw in the data). */
    List<LocalDateTime> nextDraws(String code, int n) throws JSONException {
        LocalDateTime t = LocalDateTime.now();
        if (t.isBefore(lastDrawDate(code))) {
            t = lastDrawDate(code);
        }
        List<LocalDateTime> list = new ArrayList<>();
        while (list.size() < n) {
            t = nextSlot(code, t);
            list.add(t);
        }
        return list;
    }

    /** Draw numbers run on by one per scheduled draw after the last one in the data. */
    long drawNoAt(String code, LocalDateTime slot) throws JSONException {
        long no = Long.parseLong(lastDrawNo(code));
        for (LocalDateTime t = nextSlot(code, lastDrawDate(code)); !t.isAfter(slot); t = nextSlot(code, t)) {
            no++;
        }
        return no;
    }

    private String lastDrawNo(String code) throws JSONException {
        JSONArray draws = games.getJSONObject(code).getJSONArray("draws");
        return draws.getJSONObject(draws.length() - 1).getString("drawNo");
    }

    /** The scheduled time of a draw number after the data's last draw, or null if too far off. */
    LocalDateTime dateOfDrawNo(String code, long drawNo) throws JSONException {
        LocalDateTime t = lastDrawDate(code);
        for (long no = Long.parseLong(lastDrawNo(code)); no < drawNo; no++) {
            t = nextSlot(code, t);
            if (drawNo - no > 100000) {
                return null;
            }
        }
        return t;
    }

    // ---- tickets ----

    JSONObject scanTicket(String sn) throws JSONException {
        String digits = sn == null ? "" : sn.replaceAll("[^0-9]", "");
        String code = digits.length() >= 13 ? digits.substring(0, 4) : "";
        if (!games.has(code)) {
            return summary(sn, 10, 3, "無法辨識", "無法辨識此彩券條碼，請重新掃描。", 0, null);
        }
        JSONObject g = games.getJSONObject(code);
        String drawNo = digits.substring(4, 13);
        List<int[]> bets = new ArrayList<>();
        List<Integer> seconds = new ArrayList<>();
        int pos = 13;
        while (pos + 2 <= digits.length()) {
            int count = Integer.parseInt(digits.substring(pos, pos + 2));
            int width = 2 + count * 2 + (code.equals("5134") ? 2 : 0);
            if (count == 0 || pos + width > digits.length()) {
                break;
            }
            int[] bet = new int[count];
            for (int i = 0; i < count; i++) {
                bet[i] = Integer.parseInt(digits.substring(pos + 2 + i * 2, pos + 4 + i * 2));
            }
            if (code.equals("5134")) {
                seconds.add(Integer.parseInt(digits.substring(pos + width - 2, pos + width)));
            }
            if (!validBet(g, bet)) {
                return summary(sn, 10, 3, "無法辨識", "彩券號碼不符合" + g.getString("name") + "的玩法。", 0, null);
            }
            bets.add(bet);
            pos += width;
        }
        if (bets.isEmpty()) {
            return summary(sn, 10, 3, "無法辨識", "彩券上沒有可辨識的投注號碼。", 0, null);
        }
        JSONObject draw = null;
        JSONArray draws = g.getJSONArray("draws");
        for (int i = 0; i < draws.length(); i++) {
            if (draws.getJSONObject(i).getString("drawNo").equals(drawNo)) {
                draw = draws.getJSONObject(i);
            }
        }
        String name = g.getString("name");
        JSONArray details = new JSONArray();
        if (draw == null) {
            LocalDateTime when = Long.parseLong(drawNo) > Long.parseLong(lastDrawNo(code)) ? dateOfDrawNo(code, Long.parseLong(drawNo)) : null;
            if (when == null) {
                return summary(sn, 10, 3, "查無期別", name + "查無第" + drawNo + "期。", 0, null);
            }
            details.put(new JSONObject().put("resultCode", 0).put("drawDate", when.format(TIME)).put("drawNo", drawNo)
                    .put("prizeAmt", "0").put("resultTitle", "尚未開獎"));
            return summary(sn, 0, 2, "尚未開獎", name + "第" + drawNo + "期將於" + when.format(TIME) + "開獎。", 0, details);
        }
        long total = 0;
        for (int i = 0; i < bets.size(); i++) {
            total += prize(code, bets.get(i), seconds.isEmpty() ? -1 : seconds.get(i), draw);
        }
        String date = draw.getString("drawDate");
        details.put(new JSONObject().put("resultCode", total > 0 ? 5 : 4).put("drawDate", date).put("drawNo", drawNo)
                .put("redeemEdate", LocalDate.parse(date.substring(0, 10)).plusDays(90).toString())
                .put("prizeAmt", String.valueOf(total)).put("resultTitle", total > 0 ? "中獎" : "未中獎"));
        return total > 0
                ? summary(sn, 5, 1, "恭喜中獎", name + "第" + drawNo + "期，中獎金額" + total + "元。", total, details)
                : summary(sn, 4, 2, "未中獎", name + "第" + drawNo + "期，本張彩券未中獎。", 0, details);
    }

    private boolean validBet(JSONObject g, int[] bet) throws JSONException {
        int lo = g.getJSONArray("range").getInt(0), hi = g.getJSONArray("range").getInt(1);
        for (int n : bet) {
            if (n < lo || n > hi) {
                return false;
            }
        }
        switch (g.getString("kind")) {
            case "combo":
                return bet.length >= 2 && bet.length <= 4;
            case "bingo":
                return bet.length >= 1 && bet.length <= 10;
            default:
                return bet.length == g.getInt("pick");
        }
    }

    /** The bet's prize from the game's table; a table amount of 0 means the jackpot. */
    long prize(String code, int[] bet, int second, JSONObject draw) throws JSONException {
        JSONObject g = games.getJSONObject(code);
        List<Integer> drawn = ints(draw.getJSONArray("numbers"));
        int matched = 0;
        for (int n : bet) {
            matched += drawn.contains(n) ? 1 : 0;
        }
        String key;
        switch (g.getString("kind")) {
            case "lotto": {
                int special = draw.optInt("special", -1);
                boolean hit = code.equals("5134") ? second == special : Arrays.stream(bet).anyMatch(n -> n == special);
                key = matched + "+" + (hit ? 1 : 0);
                break;
            }
            case "combo":
                key = matched == bet.length ? String.valueOf(bet.length) : "";
                break;
            case "digits": {
                int[] sortedBet = bet.clone(), sortedDraw = drawn.stream().mapToInt(Integer::intValue).toArray();
                boolean exact = Arrays.equals(bet, sortedDraw);
                Arrays.sort(sortedBet);
                Arrays.sort(sortedDraw);
                key = exact ? "exact" : Arrays.equals(sortedBet, sortedDraw) ? "any" : "";
                break;
            }
            case "bingo":
                key = bet.length + ":" + matched;
                break;
            default:
                key = String.valueOf(matched);
        }
        JSONObject prizes = g.getJSONObject("prizes");
        if (!prizes.has(key)) {
            return 0;
        }
        long amount = prizes.getLong(key);
        return amount == 0 ? g.optLong("jackpot") : amount;
    }

    static JSONObject summary(String sn, int resultCode, int titleStyle, String title, String desc, long total, JSONArray details) throws JSONException {
        JSONObject s = new JSONObject().put("sn", sn).put("resultCode", resultCode).put("titleStyle", titleStyle)
                .put("resultTitle", title).put("resultDesc", desc).put("totalPrize", total);
        return details == null ? s : s.put("resultDetail", details);
    }

    // ---- scratch games ----

    JSONObject scratch(String idOrVol) throws JSONException {
        JSONArray all = data.getJSONArray("scratch");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            if (s.getString("scratchId").equals(idOrVol) || s.getString("vol").equals(idOrVol)) {
                return s;
            }
        }
        return null;
    }

    JSONObject scratchCommand(String cmd, JSONObject p) throws JSONException {
        JSONArray list = new JSONArray();
        if (cmd.equals("Home/Scratch")) {
            JSONArray all = data.getJSONArray("scratch");
            for (int i = 0; i < all.length(); i++) {
                JSONObject s = all.getJSONObject(i);
                list.put(new JSONObject().put("scratchId", s.get("scratchId")).put("vol", s.get("vol")).put("name", s.get("name"))
                        .put("money", s.get("money")).put("firstPrize", s.get("firstPrize")).put("oddsOfWinning", s.get("oddsOfWinning"))
                        .put("imageUrl", s.get("imageUrl")));
            }
            return StandInServer.ok().put("list", list);
        }
        if (cmd.equals("Home/ScratchVolDetail")) {
            JSONArray vols = array(p.opt("vol"));
            for (int i = 0; i < vols.length(); i++) {
                JSONObject s = scratch(vols.getString(i));
                if (s != null) {
                    list.put(new JSONObject().put("vol", s.get("vol")).put("scratchName", s.get("name")).put("money", s.get("money"))
                            .put("imageUrl", s.get("imageUrl")).put("updateTime", s.getString("listingDate") + " 00:00:00"));
                }
            }
            return StandInServer.ok().put("list", list);
        }
        JSONObject s = scratch(p.optString("scratchId"));
        if (s == null) {
            return StandInServer.fail(StandInServer.BAD_REQUEST, "查無此刮刮樂");
        }
        if (cmd.equals("Home/ScratchDemo")) {
            JSONObject demo = s.optJSONObject("demo");
            return demo == null ? StandInServer.fail(StandInServer.BAD_REQUEST, "此刮刮樂沒有試刮") : StandInServer.merge(StandInServer.ok(), demo);
        }
        return StandInServer.ok().put("scratchId", s.get("scratchId")).put("vol", s.get("vol")).put("name", s.get("name"))
                .put("money", s.get("money")).put("firstPrize", s.get("firstPrize")).put("oddsOfWinning", s.get("oddsOfWinning"))
                .put("listingDate", s.get("listingDate")).put("moreDesc", s.get("moreDesc")).put("hasDemo", s.opt("demo") instanceof JSONObject)
                .put("imageUrl", s.get("images"));
    }

    JSONObject scanScratch(String sn) throws JSONException {
        JSONObject s = sn != null && sn.length() == 29 ? scratch(sn.substring(0, 4)) : null;
        if (s == null) {
            return summary(sn, 10, 3, "無法辨識", "查無此刮刮樂序號。", 0, null);
        }
        JSONObject wins = s.getJSONObject("winTickets");
        long amount = wins.optLong(sn.substring(4, 12));
        String redeem = LocalDate.parse(s.getString("listingDate")).plusDays(365).toString();
        JSONArray details = new JSONArray().put(new JSONObject().put("resultCode", amount > 0 ? 5 : 4)
                .put("drawDate", s.getString("listingDate")).put("drawNo", s.getString("vol")).put("redeemEdate", redeem)
                .put("prizeAmt", String.valueOf(amount)).put("resultTitle", amount > 0 ? "中獎" : "未中獎"));
        String name = s.getString("name") + "(" + s.getString("vol") + ")";
        return amount > 0 ? summary(sn, 5, 1, "恭喜中獎", name + "中獎金額" + amount + "元。", amount, details)
                : summary(sn, 4, 2, "未中獎", name + "本張未中獎。", 0, details);
    }

    /** Lottery/GameInfo: what a scratch game (by its vol) is; resultCode 9 = game info only. */
    JSONObject scratchInfo(String vol) throws JSONException {
        JSONObject s = scratch(vol);
        if (s == null) {
            return summary(vol, 10, 3, "查無此刮刮樂", "查無第" + vol + "期刮刮樂。", 0, null);
        }
        return summary(vol, 9, 1, s.getString("name") + "(" + vol + ")", "售價" + s.get("money") + "元，頭獎" + s.get("firstPrize")
                + "元，中獎率" + s.get("oddsOfWinning") + "%。", 0, null).put("resultUrl", url + "web/scratch?vol=" + vol);
    }

    /** Game code a ticket code names, or null. */
    String ticketGame(String sn) {
        String digits = sn == null ? "" : sn.replaceAll("[^0-9]", "");
        return digits.length() >= 13 && games.has(digits.substring(0, 4)) ? digits.substring(0, 4) : null;
    }
}
