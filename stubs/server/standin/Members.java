// Stand-in for the app's lottery API server: members and their state (kept in memory). Accounts
// register with a verification code, log in and out, change and reset passwords and edit their
// profile; login sessions carry a token the next request must send; events are attended once and
// give or cost points, with records, member notifications and a points board.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Members {
    static final long SESSION_MINUTES = 30, KEEP_LOGIN_MINUTES = 30L * 24 * 60, CODE_MINUTES = 10;

    static final class Member {
        int memberId;
        String account, pwdHash, uid, name, birthday, cityCode, regionCode, updatePwdTime;
        int gender;
        String bioDevice, bioToken;
        final JSONObject jackpot = new JSONObject();
        final List<JSONObject> points = new ArrayList<>();
        final Map<String, String> attended = new LinkedHashMap<>();
        final List<JSONObject> ticketLog = new ArrayList<>();
        final List<JSONObject> notes = new ArrayList<>();
    }

    static final class Session {
        Member member;
        boolean keep;
        LocalDateTime expires;
        StandInServer.Crypto key;
    }

    static final class Code {
        String account, code;
        LocalDateTime expires;
    }

    private final StandInServer server;
    private final Map<String, Member> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();

    Members(StandInServer server) throws JSONException {
        this.server = server;
        JSONArray preset = server.data.getJSONArray("member");
        for (int i = 0; i < preset.length(); i++) {
            JSONObject m = preset.getJSONObject(i);
            Member member = create(m.getString("account"), m.getString("pwd"), m);
            if (m.optInt("point") > 0) {
                member.points.add(new JSONObject().put("eventType", 3).put("eventTitle", "開站禮").put("point", m.optInt("point"))
                        .put("attendTime", "2026-01-01 00:00:00"));
            }
        }
    }

    static String now() {
        return LocalDateTime.now().format(Lottery.TIME);
    }

    static boolean bool(JSONObject p, String key) {
        String v = p.optString(key);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    static String hash(String pwd) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(("stand-in:" + pwd).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Member create(String account, String pwd, JSONObject p) throws JSONException {
        Member m = new Member();
        m.jackpot.put("prize5118", 2).put("prizeOn5118", false).put("prize5134", 3).put("prizeOn5134", false);
        m.memberId = 10001 + accounts.size();
        m.account = account.toLowerCase();
        m.pwdHash = hash(pwd);
        m.updatePwdTime = p.optString("updatePwdTime", now());
        applyProfile(m, p);
        accounts.put(m.account, m);
        m.notes.add(new JSONObject().put("message", "歡迎加入會員，" + m.name).put("notifyDate", now()).put("linkType", 1).put("linkUrl", "Event"));
        return m;
    }

    private static void applyProfile(Member m, JSONObject p) {
        m.uid = p.optString("uid", m.uid == null ? "" : m.uid).toUpperCase();
        m.name = p.optString("name", m.name == null ? "" : m.name);
        m.birthday = p.optString("birthday", m.birthday == null ? "" : m.birthday);
        m.cityCode = p.optString("cityCode", m.cityCode == null ? "" : m.cityCode);
        m.regionCode = p.optString("regionCode", m.regionCode == null ? "" : m.regionCode);
        m.gender = p.has("gender") ? p.optInt("gender") : m.gender;
    }

    synchronized String lastCode(String account) {
        return account == null ? null : lastCodes.get(account.toLowerCase());
    }

    synchronized void expireSessions() {
        for (Session s : sessions.values()) {
            s.expires = LocalDateTime.now().minusSeconds(1);
        }
    }

    synchronized void expireCodes() {
        for (Code c : codes.values()) {
            c.expires = LocalDateTime.now().minusSeconds(1);
        }
    }

    synchronized StandInServer.Crypto keyOf(String token) {
        Session s = sessions.get(token);
        return s == null ? null : s.key;
    }

    synchronized void bindKey(String token, StandInServer.Crypto key) {
        Session s = sessions.get(token);
        if (s != null) {
            s.key = key;
        }
    }

    /** The logged-in member of a live session (its idle time starts again), or null. */
    private Member member(String token) {
        Session s = token == null || token.isEmpty() ? null : sessions.get(token);
        if (s == null || s.expires.isBefore(LocalDateTime.now())) {
            return null;
        }
        s.expires = LocalDateTime.now().plusMinutes(s.keep ? KEEP_LOGIN_MINUTES : SESSION_MINUTES);
        return s.member;
    }

    private int points(Member m) {
        int total = 0;
        for (JSONObject p : m.points) {
            total += p.optInt("point");
        }
        return total;
    }

    /** 0 no error; else the rtCode for a code that is unknown, expired or wrong. */
    private int checkCode(String token, String code, String account) {
        Code c = codes.get(token);
        if (c == null || (account != null && !c.account.equals(account))) {
            return StandInServer.CODE_WRONG;
        }
        if (c.expires.isBefore(LocalDateTime.now())) {
            return StandInServer.CODE_EXPIRED;
        }
        return c.code.equals(code) ? 0 : StandInServer.CODE_WRONG;
    }

    private static JSONObject codeError(int code) throws JSONException {
        return code == StandInServer.CODE_EXPIRED ? StandInServer.fail(code, "驗證碼已逾時，是否重新發送？")
                : StandInServer.fail(code, "驗證碼錯誤，請重新輸入");
    }

    static final List<String> COMMANDS = List.of("System/SendCode", "System/VerifyCode", "Member/Login", "Member/Logout",
            "Member/GetAuthDevice", "Member/SetAuthDevice", "Member/DeleteAuthDevice", "Member/Profile", "Member/Point",
            "Member/PointDetail", "Member/GetMemberExist", "Member/GetMemberAccount", "Member/Register", "Member/ResetPwd",
            "Member/ChangePwd", "Member/JackpotSwitch", "Home/LastNotifyTime", "Home/Notification", "Event/EventList",
            "Event/EventDetail", "Event/AttendEvent", "Event/AttendTrunkGame", "Event/EventRecord", "Event/EventBoard",
            "Event/EventRecordLog");

    synchronized JSONObject command(String cmd, JSONObject p, String token, StandInServer.Crypto key) throws JSONException {
        if (!COMMANDS.contains(cmd)) {
            return StandInServer.fail(StandInServer.UNKNOWN, "不支援的指令 " + cmd);
        }
        String account = p.optString("account").trim().toLowerCase();
        Member known = accounts.get(account);
        switch (cmd) {
            case "System/SendCode": {
                if (account.isEmpty()) {
                    return StandInServer.fail(StandInServer.BAD_REQUEST, "請輸入帳號");
                }
                Code c = new Code();
                c.account = account;
                c.code = String.format("%06d", StandInServer.RANDOM.nextInt(1000000));
                c.expires = LocalDateTime.now().plusMinutes(CODE_MINUTES);
                String codeToken = StandInServer.randomText(24);
                codes.put(codeToken, c);
                lastCodes.put(account, c.code);
                return StandInServer.ok().put("codeToken", codeToken).put("countdown", 1).put("isSend", true);
            }
            case "System/VerifyCode": {
                int error = checkCode(p.optString("codeToken"), p.optString("code"), null);
                return error != 0 ? codeError(error) : StandInServer.ok();
            }
            case "Member/GetMemberExist": {
                boolean exists = known != null;
                String uid = p.optString("uid").toUpperCase();
                for (Member m : accounts.values()) {
                    exists |= !uid.isEmpty() && uid.equals(m.uid);
                }
                return StandInServer.ok().put("isExist", exists);
            }
            case "Member/GetMemberAccount": {
                for (Member m : accounts.values()) {
                    if (m.uid.equalsIgnoreCase(p.optString("uid")) && m.birthday.equals(p.optString("birthday"))) {
                        return StandInServer.ok().put("account", m.account);
                    }
                }
                return StandInServer.fail(StandInServer.NO_MEMBER, "查無會員資料");
            }
            case "Member/Register": {
                if (known != null) {
                    return StandInServer.fail(StandInServer.ACCOUNT_EXISTS, "此帳號已註冊");
                }
                int error = checkCode(p.optString("codeToken"), p.optString("code"), account);
                if (error != 0) {
                    return codeError(error);
                }
                if (p.optString("pwd").length() < 6) {
                    return StandInServer.fail(StandInServer.BAD_REQUEST, "密碼長度不足");
                }
                codes.remove(p.optString("codeToken"));
                Member m = create(account, p.optString("pwd"), p);
                return StandInServer.ok().put("memberId", m.memberId);
            }
            case "Member/ResetPwd": {
                int error = checkCode(p.optString("codeToken"), p.optString("code"), account);
                if (error != 0) {
                    return codeError(error);
                }
                if (known == null) {
                    return StandInServer.fail(StandInServer.NO_MEMBER, "查無會員資料");
                }
                codes.remove(p.optString("codeToken"));
                known.pwdHash = hash(p.optString("pwd"));
                known.updatePwdTime = now();
                sessions.values().removeIf(s -> s.member == known);
                return StandInServer.ok();
            }
            case "Member/Login":
                return login(p, known, key);
            case "Member/GetAuthDevice":
                if (known == null) {
                    return StandInServer.fail(StandInServer.NO_MEMBER, "查無會員資料");
                }
                return StandInServer.ok().put("bioOn", known.bioToken != null).put("deviceId", known.bioDevice == null ? "" : known.bioDevice);
            case "Member/DeleteAuthDevice":
                if (known != null) {
                    known.bioDevice = null;
                    known.bioToken = null;
                }
                return StandInServer.ok();
            case "Member/Logout":
                sessions.remove(token);
                return StandInServer.ok();
            case "Event/EventList":
            case "Event/EventDetail":
            case "Event/EventBoard":
                return events(cmd, p, member(token));
            case "Home/LastNotifyTime":
                return lastNotifyTime(member(token));
            case "Home/Notification":
                if (p.optInt("type", 1) != 2) {
                    return StandInServer.ok().put("list", server.data.getJSONArray("notification"));
                }
                break;
            default:
                break;
        }
        Member m = member(token);
        if (m == null) {
            return StandInServer.fail(StandInServer.SESSION_EXPIRED, "登入逾時，請重新登入");
        }
        return memberCommand(cmd, p, m);
    }

    private JSONObject login(JSONObject p, Member m, StandInServer.Crypto key) throws JSONException {
        if (m == null) {
            return StandInServer.fail(StandInServer.NOT_REGISTERED, "此帳號尚未註冊，是否立即註冊？");
        }
        if (p.optInt("loginType", 1) == 2) {
            if (m.bioToken == null || !m.bioToken.equals(p.optString("bioToken")) || !p.optString("deviceId").equals(m.bioDevice)) {
                return StandInServer.fail(StandInServer.WRONG_PASSWORD, "生物辨識登入失敗，請使用密碼登入");
            }
        } else if (!m.pwdHash.equals(hash(p.optString("pwd")))) {
            return StandInServer.fail(StandInServer.WRONG_PASSWORD, "帳號或密碼錯誤");
        }
        Session s = new Session();
        s.member = m;
        s.keep = bool(p, "keepLogin");
        s.expires = LocalDateTime.now().plusMinutes(s.keep ? KEEP_LOGIN_MINUTES : SESSION_MINUTES);
        s.key = key;
        String token = StandInServer.randomText(40);
        sessions.put(token, s);
        return StandInServer.ok().put("token", token).put("memberId", m.memberId).put("status", status(m));
    }

    /** -1: no ID number; 1: profile incomplete; 0: complete. */
    private static int status(Member m) {
        return m.uid.isEmpty() ? -1 : m.name.isEmpty() || m.birthday.isEmpty() ? 1 : 0;
    }

    private JSONObject memberCommand(String cmd, JSONObject p, Member m) throws JSONException {
        switch (cmd) {
            case "Member/Profile":
                if (p.length() > 0) {
                    applyProfile(m, p);
                    return StandInServer.ok();
                }
                return StandInServer.ok().put("account", m.account).put("uid", m.uid).put("name", m.name).put("birthday", m.birthday)
                        .put("cityCode", m.cityCode).put("regionCode", m.regionCode).put("gender", m.gender)
                        .put("status", status(m)).put("updatePwdTime", m.updatePwdTime).put("memberId", m.memberId);
            case "Member/ChangePwd":
                if (!m.pwdHash.equals(hash(p.optString("oldPwd")))) {
                    return StandInServer.fail(StandInServer.WRONG_PASSWORD, "舊密碼錯誤");
                }
                if (p.optString("newPwd").length() < 6) {
                    return StandInServer.fail(StandInServer.BAD_REQUEST, "密碼長度不足");
                }
                m.pwdHash = hash(p.optString("newPwd"));
                m.updatePwdTime = now();
                return StandInServer.ok();
            case "Member/SetAuthDevice":
                m.bioDevice = p.optString("deviceId");
                m.bioToken = p.optString("bioToken");
                return StandInServer.ok();
            case "Member/JackpotSwitch":
                for (String k : new String[] {"prize5118", "prizeOn5118", "prize5134", "prizeOn5134"}) {
                    if (p.has(k)) {
                        m.jackpot.put(k, k.startsWith("prizeOn") ? bool(p, k) : p.optInt(k));
                    }
                }
                return StandInServer.merge(StandInServer.ok(), m.jackpot);
            case "Member/Point":
                return pointReply(m);
            case "Member/PointDetail": {
                String from = p.optString("startDate"), to = p.optString("endDate");
                JSONArray list = new JSONArray();
                for (int i = m.points.size() - 1; i >= 0; i--) {
                    String day = m.points.get(i).getString("attendTime").substring(0, 10);
                    if ((from.length() < 10 || day.compareTo(from.substring(0, 10).replace('/', '-')) >= 0)
                            && (to.length() < 10 || day.compareTo(to.substring(0, 10).replace('/', '-')) <= 0)) {
                        list.put(m.points.get(i));
                    }
                }
                return pointReply(m).put("list", list);
            }
            case "Home/Notification": {
                JSONArray list = new JSONArray();
                for (int i = m.notes.size() - 1; i >= 0; i--) {
                    list.put(m.notes.get(i));
                }
                return StandInServer.ok().put("list", list);
            }
            case "Event/AttendEvent":
            case "Event/AttendTrunkGame":
                return attend(cmd, p, m);
            case "Event/EventRecord": {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, String> e : m.attended.entrySet()) {
                    JSONObject ev = event(e.getKey());
                    list.put(new JSONObject().put("eventId", e.getKey()).put("eventTitle", ev.get("eventTitle")).put("attendType", ev.get("attendType"))
                            .put("trunkGameUrl", ev.optString("gameUrl")).put("imageUrl", ev.get("imageUrl")).put("attendTime", e.getValue())
                            .put("eventPoint", ev.get("eventPoint")).put("eventETime", ev.get("eventETime")));
                }
                return StandInServer.ok().put("list", list);
            }
            case "Event/EventRecordLog":
                return recordLog(p, m);
            default:
                return StandInServer.fail(StandInServer.UNKNOWN, "不支援的指令 " + cmd);
        }
    }

    private JSONObject pointReply(Member m) throws JSONException {
        String expired = LocalDate.of(LocalDate.now().getYear() + 1, 12, 31) + " 23:59:59";
        JSONArray total = new JSONArray().put(new JSONObject().put("point", points(m)).put("expiredTime", expired));
        return StandInServer.ok().put("point", points(m)).put("totalPoint", total);
    }

    private JSONObject lastNotifyTime(Member m) throws JSONException {
        String last = "";
        JSONArray all = server.data.getJSONArray("notification");
        for (int i = 0; i < all.length(); i++) {
            String d = all.getJSONObject(i).getString("notifyDate");
            last = d.compareTo(last) > 0 ? d : last;
        }
        if (m != null) {
            for (JSONObject n : m.notes) {
                last = n.getString("notifyDate").compareTo(last) > 0 ? n.getString("notifyDate") : last;
            }
        }
        return StandInServer.ok().put("lastTime", last);
    }

    // ---- events ----

    private JSONObject event(String eventId) throws JSONException {
        JSONArray all = server.data.getJSONArray("event");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("eventId").equals(eventId)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** An event row with the member's state: isAttend, attendTime. */
    private static JSONObject eventRow(JSONObject ev, Member m) throws JSONException {
        JSONObject row = new JSONObject(ev.toString());
        row.put("isAttend", m != null && m.attended.containsKey(ev.getString("eventId")));
        if (m != null && m.attended.containsKey(ev.getString("eventId"))) {
            row.put("attendTime", m.attended.get(ev.getString("eventId")));
        }
        return row;
    }

    private JSONObject events(String cmd, JSONObject p, Member m) throws JSONException {
        JSONArray list = new JSONArray();
        if (cmd.equals("Event/EventDetail")) {
            JSONObject ev = event(p.optString("eventId"));
            return ev == null ? StandInServer.fail(5003, "查無此活動") : StandInServer.merge(StandInServer.ok(), eventRow(ev, m));
        }
        if (cmd.equals("Event/EventBoard")) {
            List<Member> board = new ArrayList<>(accounts.values());
            board.sort((a, b) -> points(b) - points(a));
            for (int i = 0; i < board.size() && i < 20; i++) {
                Member b = board.get(i);
                String name = b.name.isEmpty() ? "會員" : b.name.charAt(0) + "○" + (b.name.length() > 2 ? b.name.substring(2) : "");
                list.put(new JSONObject().put("rank", i + 1).put("name", name).put("point", points(b)).put("isMe", b == m));
            }
            return StandInServer.ok().put("list", list);
        }
        String now = now();
        JSONArray all = server.data.getJSONArray("event");
        for (int i = 0; i < all.length(); i++) {
            JSONObject ev = all.getJSONObject(i);
            if (ev.getString("startDate").compareTo(now) <= 0 && ev.getString("endDate").compareTo(now) >= 0) {
                list.put(eventRow(ev, m));
            }
        }
        return StandInServer.ok().put("list", list);
    }

    /** The scanned code arrives under a key the app leaves blank: any field other than eventId. */
    private static String scannedCode(JSONObject p) {
        for (Iterator<String> it = p.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("eventId") && !p.optString(k).isEmpty()) {
                return p.optString(k);
            }
        }
        return null;
    }

    private JSONObject attend(String cmd, JSONObject p, Member m) throws JSONException {
        String eventId = p.optString("eventId");
        JSONObject ev = event(eventId);
        if (ev == null) {
            return StandInServer.fail(5003, "查無此活動");
        }
        if (ev.getString("eventETime").compareTo(now()) < 0) {
            return StandInServer.fail(5004, "活動已結束");
        }
        int type = ev.getInt("attendType");
        String code = scannedCode(p);
        String time = now();
        if (code != null && (type == 1 || type == 2)) {
            String game = server.lottery.ticketGame(code);
            if (type == 1 ? game == null : code.length() != 29) {
                return StandInServer.fail(5005, "條碼格式不符此活動");
            }
            for (JSONObject log : m.ticketLog) {
                if (log.getString("sn").equals(code)) {
                    return StandInServer.fail(5005, "此彩券已登錄過");
                }
            }
            m.ticketLog.add(new JSONObject().put("eventId", eventId).put("sn", code).put("gameCode", type == 1 ? Integer.parseInt(game) : 0)
                    .put("vol", type == 2 ? code.substring(0, 4) : "").put("multi", "1").put("times", 1).put("updateTime", time));
        } else if (cmd.equals("Event/AttendTrunkGame") && m.attended.containsKey(eventId)) {
            return StandInServer.ok().put("gameUrl", ev.optString("gameUrl"));
        } else if (m.attended.containsKey(eventId) && type != 1 && type != 2 && type != 4) {
            // A trunk game (type 4) is entered by Event/AttendTrunkGame; its page ends with Event/AttendEvent.
            return StandInServer.fail(5001, "您已參加過此活動");
        }
        if (!m.attended.containsKey(eventId)) {
            int point = ev.getInt("eventPoint");
            if (point < 0 && points(m) < -point) {
                return StandInServer.fail(5002, "點數不足");
            }
            m.attended.put(eventId, time);
            m.points.add(new JSONObject().put("eventType", point < 0 ? 2 : 1).put("eventTitle", ev.getString("eventTitle"))
                    .put("point", point).put("attendTime", time));
            m.notes.add(new JSONObject().put("message", "參加「" + ev.getString("eventTitle") + "」" + (point < 0 ? "使用" : "獲得")
                    + Math.abs(point) + "點").put("notifyDate", time).put("linkType", 1).put("linkUrl", "EventRecord"));
        }
        JSONObject reply = StandInServer.ok().put("eventId", eventId).put("attendTime", m.attended.get(eventId))
                .put("doneDesc", ev.optString("doneDesc")).put("point", points(m));
        return cmd.equals("Event/AttendTrunkGame") ? reply.put("gameUrl", ev.optString("gameUrl")) : reply;
    }

    private JSONObject recordLog(JSONObject p, Member m) throws JSONException {
        String eventId = p.optString("eventId");
        JSONObject ev = event(eventId);
        if (ev == null) {
            return StandInServer.fail(5003, "查無此活動");
        }
        String from = p.optString("startDate"), to = p.optString("endDate");
        List<JSONObject> rows = new ArrayList<>(), logs = new ArrayList<>(m.ticketLog);
        // An event attended once (no ticket) logs that one attendance.
        if (m.attended.containsKey(eventId) && ev.getInt("attendType") != 1 && ev.getInt("attendType") != 2) {
            logs.add(new JSONObject().put("eventId", eventId).put("updateTime", m.attended.get(eventId)));
        }
        for (int i = logs.size() - 1; i >= 0; i--) {
            JSONObject log = logs.get(i);
            String day = log.getString("updateTime").substring(0, 10);
            if (log.getString("eventId").equals(eventId) && (from.length() < 10 || day.compareTo(from.substring(0, 10).replace('/', '-')) >= 0)
                    && (to.length() < 10 || day.compareTo(to.substring(0, 10).replace('/', '-')) <= 0)) {
                rows.add(log);
            }
        }
        int pageIndex = Math.max(0, p.optInt("pageIndex")), pageSize = Math.max(1, p.optInt("pageSize", 50));
        // Every row goes in list (the app counts and binds list); scratch rows also count their vol in scratchInfo.
        JSONArray list = new JSONArray(), scratch = new JSONArray();
        Map<String, JSONObject> vols = new LinkedHashMap<>();
        for (int i = pageIndex * pageSize; i < rows.size() && i < (pageIndex + 1) * pageSize; i++) {
            JSONObject log = rows.get(i);
            list.put(log);
            if (ev.getInt("attendType") == 2) {
                JSONObject vol = vols.computeIfAbsent(log.getString("vol"), v -> new JSONObject());
                vol.put("vol", log.get("vol")).put("times", vol.optInt("times") + log.optInt("times", 1));
            }
        }
        for (JSONObject vol : vols.values()) {
            scratch.put(vol);
        }
        return StandInServer.ok().put("eventId", eventId).put("attendType", ev.getInt("attendType")).put("pageIndex", pageIndex)
                .put("total", rows.size()).put("list", list).put("scratchInfo", scratch);
    }
}
