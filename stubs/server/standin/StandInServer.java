// Stand-in for the app's lottery API server (the real one can't be had): a small working server on
// loopback, speaking the protocol the app's own code speaks (app/core/HandshakeManager,
// app/net/HttpRequests, app/net/AppUtils), over its own state and the data file data.json.
//
// Protocol, as the app sends and reads it:
// - URL  <base>Controller/Action (only the last two path segments count).
// - Headers  Encrypt: 0|1, content-type: application/json; Charset=UTF-8, Authorization: <login token or "">.
// - GET  System/Time (plain)  -> {rtCode, rtMsg, serverTime}
// - POST System/Handshake (plain JSON {deviceId, timestamp, signature, oneTimeKey}); signature =
//   Base64(HMAC-SHA256(secret, deviceId + "|" + timestamp)); reply {encryptInfo, ivString,
//   backupEncryptInfo}: each Base64(AES/GCM/NoPadding, 128-bit tag, key = oneTimeKey bytes,
//   IV = UTF-8 of ivString) of a 32-character key followed by a 16-character IV.
// - Other commands: GET with the fields as plain query parameters, or POST with the body
//   Base64(AES-GCM(session key, session IV, json)); the reply is always AES-GCM encrypted the same
//   way when the request carried Encrypt: 1. The reply is a flat JSON {rtCode, rtMsg, ...fields}.
// - rtCode: 0 success; 4001 unknown account at login (the app offers to register); 4002 wrong
//   password; 4003 account exists; 4004 member not found; 5001-5005 event errors; 8001 code
//   expired; 8002 wrong code; 9001 session expired or login needed; 9002 no handshake key;
//   9003 bad signature; 9004 timestamp too old; 9400 bad request; 9404 unknown command.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {
    /** The HMAC secret made up for this stand-in; src/main/assets/obfuscated_key.json encodes it. */
    public static final byte[] SECRET = "StandIn-Lottery-HMAC-Secret-2024".getBytes(StandardCharsets.US_ASCII);

    static final int OK = 0, NOT_REGISTERED = 4001, WRONG_PASSWORD = 4002, ACCOUNT_EXISTS = 4003,
            NO_MEMBER = 4004, CODE_EXPIRED = 8001, CODE_WRONG = 8002, SESSION_EXPIRED = 9001,
            NO_KEY = 9002, BAD_SIGNATURE = 9003, OLD_TIMESTAMP = 9004, BAD_REQUEST = 9400, UNKNOWN = 9404;

    static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final String url;
    final JSONObject data;
    final Lottery lottery;
    final Members members;
    /** Session keys made by handshakes, newest first. */
    private final List<Crypto> keys = new ArrayList<>();

    /** The key that last opened a POST body: a GET carries none, so its reply uses this one. */
    private volatile Crypto lastKey;
    private final Map<String, Crypto> backupKeys = new HashMap<>();
    private final Map<String, Boolean> pushOn = new HashMap<>();
    private final Map<String, JSONObject> pushTokens = new HashMap<>();

    private StandInServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = new JSONObject(readData().replace("{base}", url));
        lottery = new Lottery(data, url);
        members = new Members(this);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) throws Exception {
        return new StandInServer(port);
    }

    /** Base URL ending with "/", e.g. http://127.0.0.1:18080/ (what AppDefine.apiBaseUrl must hold). */
    public String url() {
        return url;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The verification code last sent to an account (email or phone), or null. For tests. */
    public String lastCode(String account) {
        return members.lastCode(account);
    }

    /** Makes every login session expire now, so the next request gets rtCode 9001. For tests. */
    public void expireSessions() {
        members.expireSessions();
    }

    private volatile java.util.concurrent.CountDownLatch handshakeGate = new java.util.concurrent.CountDownLatch(0);

    /** Holds System/Handshake replies until released, as a slow network would. For tests. */
    public void holdHandshakes(boolean hold) {
        if (hold) {
            handshakeGate = new java.util.concurrent.CountDownLatch(1);
        } else {
            handshakeGate.countDown();
        }
    }

    /** Publishes a new app version, as the store would. For tests. */
    public void publishAppVersion(String version, boolean force) throws org.json.JSONException {
        data.getJSONObject("appVersion").put("appVersion", version).put("isForce", force);
    }

    /** Makes every verification code expire now, so it gets rtCode 8001. For tests. */
    public void expireCodes() {
        members.expireCodes();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port);
        System.out.println("Stand-in API server listening on " + server.url());
        Thread.currentThread().join();
    }

    private static String readData() throws Exception {
        String path = System.getProperty("standin.data");
        if (path != null) {
            return Files.readString(new File(path).toPath());
        }
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        for (String p : new String[] {"stubs/server/standin/data.json", "../stubs/server/standin/data.json"}) {
            if (new File(p).isFile()) {
                return Files.readString(new File(p).toPath());
            }
        }
        throw new IllegalStateException("data.json not found; set -Dstandin.data=PATH");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/web/")) {
                send(ex, "text/html; charset=utf-8", page(path.substring(5), query(ex)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, "image/png", image(path));
                return;
            }
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            String cmd = parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
            boolean encrypted = "1".equals(ex.getRequestHeaders().getFirst("Encrypt"));
            String token = ex.getRequestHeaders().getFirst("Authorization");
            token = token == null ? "" : token.replaceFirst("^Bearer ", "").trim();
            Crypto crypto = null;
            JSONObject params;
            if ("GET".equals(ex.getRequestMethod())) {
                params = query(ex);
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (encrypted && !body.isEmpty()) {
                    String plain = null;
                    for (Crypto c : candidates(token)) {
                        plain = c.decrypt(body);
                        if (plain != null) {
                            crypto = c;
                            break;
                        }
                    }
                    if (plain == null) {
                        send(ex, "application/json", fail(NO_KEY, "請重新連線").toString().getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    members.bindKey(token, crypto);
                    lastKey = crypto;
                    body = plain;
                }
                params = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            }
            if (encrypted && crypto == null) {
                List<Crypto> list = candidates(token);
                crypto = members.keyOf(token) == null && lastKey != null ? lastKey : list.isEmpty() ? null : list.get(0);
            }
            JSONObject reply;
            try {
                reply = dispatch(cmd, params, token, crypto);
            } catch (Exception e) {
                e.printStackTrace();
                reply = fail(BAD_REQUEST, "資料格式錯誤");
            }
            String text = reply.toString();
            boolean plainReply = !encrypted || crypto == null || cmd.equals("System/Time") || cmd.equals("System/Handshake");
            send(ex, plainReply ? "application/json; charset=utf-8" : "text/plain; charset=utf-8",
                    (plainReply ? text : crypto.encrypt(text)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, "application/json", fail(BAD_REQUEST, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static JSONObject query(HttpExchange ex) throws Exception {
        JSONObject params = new JSONObject();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Test hook: the System/PushToken posts received, one per device. */
    public List<JSONObject> pushTokens() {
        synchronized (pushTokens) {
            return new ArrayList<>(pushTokens.values());
        }
    }

    private List<Crypto> candidates(String token) {
        List<Crypto> list = new ArrayList<>();
        Crypto own = members.keyOf(token);
        synchronized (keys) {
            if (own != null) {
                list.add(own);
            }
            for (Crypto c : keys) {
                if (c != own) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    // ---- commands ----

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("rtCode", OK).put("rtMsg", "成功");
    }

    static JSONObject fail(int code, String message) throws JSONException {
        return new JSONObject().put("rtCode", code).put("rtMsg", message);
    }

    /** Copies every field of source into the reply. */
    static JSONObject merge(JSONObject reply, JSONObject source) throws JSONException {
        for (Iterator<String> it = source.keys(); it.hasNext(); ) {
            String key = it.next();
            reply.put(key, source.get(key));
        }
        return reply;
    }

    private JSONObject dispatch(String cmd, JSONObject p, String token, Crypto crypto) throws Exception {
        switch (cmd) {
            case "System/Time":
                return ok().put("serverTime", LocalDateTime.now().format(Lottery.TIME));
            case "System/Handshake":
                return handshake(p);
            case "System/RefData":
                return merge(ok(), data.getJSONObject("refData"));
            case "System/AppVersion":
                return merge(ok(), data.getJSONObject("appVersion"));
            case "System/PushToken":
                synchronized (pushTokens) {
                    pushTokens.put(p.optString("deviceId"), p);
                }
                return ok();
            case "System/PushStatus":
                synchronized (pushOn) {
                    if (p.has("isOn")) {
                        pushOn.put(p.optString("deviceId"), Members.bool(p, "isOn"));
                    }
                    return ok().put("isOn", pushOn.getOrDefault(p.optString("deviceId"), true));
                }
            case "Home/CoverBanner":
            case "Home/Banner":
            case "Home/CycleRemind":
            case "Home/AppMenu":
                return ok().put("list", data.getJSONArray(cmd.substring(5, 6).toLowerCase() + cmd.substring(6)));
            case "Home/HeadNews":
            case "Home/News":
                return news(cmd.equals("Home/HeadNews"));
            case "Home/NewsDetail":
                return newsDetail(p.optString("newsId"));
            case "Home/Contribution":
                return contribution(p.optString("cityName"));
            case "Home/Station":
                return stations(p);
            case "Home/Scratch":
            case "Home/ScratchDetail":
            case "Home/ScratchDemo":
            case "Home/ScratchVolDetail":
                return lottery.scratchCommand(cmd, p);
            case "Lottery/LastNumber":
            case "Lottery/Jackpot":
            case "Lottery/NextDrawDate":
            case "Lottery/NextDrawDateAll":
            case "Lottery/MaxMultiDraw":
            case "Lottery/BigRedImage":
            case "Lottery/UptoPrize":
            case "Lottery/NumberHistory":
            case "Lottery/Statistic":
            case "Lottery/ScanResult":
            case "Lottery/GameInfo":
                return lottery.command(cmd, p);
            default:
                return members.command(cmd, p, token, crypto);
        }
    }

    private JSONObject handshake(JSONObject p) throws Exception {
        handshakeGate.await(30, java.util.concurrent.TimeUnit.SECONDS);
        String deviceId = p.optString("deviceId");
        String timestamp = p.optString("timestamp");
        String signature = p.optString("signature");
        byte[] oneTimeKey;
        try {
            oneTimeKey = Base64.getDecoder().decode(p.optString("oneTimeKey"));
        } catch (IllegalArgumentException e) {
            oneTimeKey = new byte[0];
        }
        if (deviceId.isEmpty() || timestamp.isEmpty() || signature.isEmpty() || oneTimeKey.length != 32) {
            return fail(BAD_REQUEST, "交握資料不完整");
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal((deviceId + "|" + timestamp).getBytes(StandardCharsets.UTF_8)));
        if (!java.security.MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), signature.getBytes(StandardCharsets.US_ASCII))) {
            return fail(BAD_SIGNATURE, "簽章驗證失敗");
        }
        try {
            LocalDateTime sent = LocalDateTime.parse(timestamp, Lottery.TIME);
            if (Math.abs(Duration.between(sent, LocalDateTime.now()).toMinutes()) > 10) {
                return fail(OLD_TIMESTAMP, "時間戳記逾時");
            }
        } catch (Exception e) {
            return fail(OLD_TIMESTAMP, "時間戳記錯誤");
        }
        Crypto session = new Crypto(randomText(32), randomText(16));
        Crypto backup;
        synchronized (keys) {
            keys.add(0, session);
            if (keys.size() > 50) {
                keys.remove(keys.size() - 1);
            }
            backup = backupKeys.computeIfAbsent(deviceId, d -> new Crypto(randomText(32), randomText(16)));
        }
        String ivString = randomText(12);
        return ok().put("ivString", ivString)
                .put("encryptInfo", gcm(Cipher.ENCRYPT_MODE, oneTimeKey, ivString, (session.key + session.iv).getBytes(StandardCharsets.UTF_8)))
                .put("backupEncryptInfo", gcm(Cipher.ENCRYPT_MODE, oneTimeKey, ivString, (backup.key + backup.iv).getBytes(StandardCharsets.UTF_8)));
    }

    private JSONObject news(boolean headOnly) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray all = data.getJSONArray("news");
        for (int i = 0; i < all.length(); i++) {
            JSONObject n = all.getJSONObject(i);
            if (!headOnly || n.optBoolean("head")) {
                JSONObject row = new JSONObject(n.toString());
                row.remove("content");
                row.remove("head");
                list.put(row);
            }
        }
        return ok().put("list", list);
    }

    /** Read by the app's ResultInfo: code 2 shows message (the news HTML), codes 1/3/4 show an error. */
    private JSONObject newsDetail(String newsId) throws JSONException {
        JSONArray all = data.getJSONArray("news");
        for (int i = 0; i < all.length(); i++) {
            JSONObject n = all.getJSONObject(i);
            if (n.optString("newsId").equals(newsId)) {
                return ok().put("code", 2).put("message", n.optString("content")).put("newsTitle", n.optString("newsTitle"));
            }
        }
        return ok().put("code", 1).put("message", "查無此則新聞");
    }

    private JSONObject contribution(String cityName) throws JSONException {
        JSONObject map = data.getJSONObject("contribution");
        long amount = 0;
        if (map.has(cityName)) {
            amount = map.getLong(cityName);
        } else {
            for (Iterator<String> it = map.keys(); it.hasNext(); ) {
                amount += map.getLong(it.next());
            }
            cityName = "全國";
        }
        return ok().put("amount", String.valueOf(amount)).put("cityName", cityName);
    }

    /** The filter (station type 1, 2, 5 ...) arrives as "type" or, as AppUtils.buildLocationParams names it, "distance". */
    private JSONObject stations(JSONObject p) throws JSONException {
        double lat = p.optDouble("lat", 25.0478), lon = p.optDouble("lon", 121.5319);
        int filter = p.has("type") ? p.optInt("type") : p.optInt("distance");
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = data.getJSONArray("station");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            if (filter > 0 && !Lottery.ints(s.getJSONArray("type")).contains(filter)) {
                continue;
            }
            double km = distanceKm(lat, lon, s.getDouble("lat"), s.getDouble("lon"));
            rows.add(new JSONObject().put("name", s.getString("name")).put("address", s.getString("address"))
                    .put("lat", s.getDouble("lat")).put("lon", s.getDouble("lon")).put("distance", Math.round(km * 10) / 10.0));
        }
        rows.sort((a, b) -> Double.compare(a.optDouble("distance"), b.optDouble("distance")));
        return ok().put("list", new JSONArray(rows));
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Plain pages for the web links in data.json (news, terms, events, their done pages ...). */
    private String page(String name, JSONObject q) throws JSONException {
        String body = "<p>" + name + "</p>";
        JSONArray news = data.getJSONArray("news");
        for (int i = 0; i < news.length(); i++) {
            if (name.equals("news") && news.getJSONObject(i).optString("newsId").equals(q.optString("id"))) {
                body = "<h2>" + news.getJSONObject(i).optString("newsTitle") + "</h2>" + news.getJSONObject(i).optString("content");
            }
        }
        JSONArray events = data.getJSONArray("event");
        for (int i = 0; i < events.length(); i++) {
            JSONObject ev = events.getJSONObject(i);
            if (name.equals("done") && ev.optString("eventId").equals(q.optString("id"))) {
                // An event's done page (its doneDesc): what attending it brought.
                int point = ev.optInt("eventPoint");
                body = "<h2>" + ev.optString("eventTitle") + "</h2><p>" + (point < 0 ? "兌換成功，使用" : "參加成功，獲得") + Math.abs(point) + "點</p>";
            }
        }
        JSONObject scratch = name.equals("scratch") ? lottery.scratch(q.optString("vol")) : null;
        if (scratch != null) {
            body = "<h2>" + scratch.optString("name") + "</h2>" + scratch.optString("desc");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + body + "</body></html>";
    }

    /** A small solid PNG whose colour comes from the path, for every image URL in data.json. */
    private static byte[] image(String path) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(path.hashCode() & 0xffffff);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- crypto ----

    static String randomText(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** AES/GCM/NoPadding with a 128-bit tag; encrypting returns Base64 text, decrypting takes it. */
    static String gcm(int mode, byte[] key, String iv, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv.getBytes(StandardCharsets.UTF_8)));
        return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(cipher.doFinal(input))
                : new String(cipher.doFinal(Base64.getDecoder().decode(input)), StandardCharsets.UTF_8);
    }

    /** A session key and IV, as the app keeps them (AppDefine key/iv): UTF-8 strings. */
    static final class Crypto {
        final String key;
        final String iv;

        Crypto(String key, String iv) {
            this.key = key;
            this.iv = iv;
        }

        String encrypt(String text) throws Exception {
            return gcm(Cipher.ENCRYPT_MODE, key.getBytes(StandardCharsets.UTF_8), iv, text.getBytes(StandardCharsets.UTF_8));
        }

        /** Null when this key did not encrypt the text. */
        String decrypt(String base64) {
            try {
                return gcm(Cipher.DECRYPT_MODE, key.getBytes(StandardCharsets.UTF_8), iv, base64.getBytes(StandardCharsets.US_ASCII));
            } catch (Exception e) {
                return null;
            }
        }
    }
}
