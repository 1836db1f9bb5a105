// Stand-in for the Google Drive v3 service (which can't be had): a small working server on loopback
// that really stores, lists and returns each account's files, for exactly the calls the app's served
// google-api-services-drive client makes (app/cloudbackup/CloudBackupUiTask, CloudFileTask):
// - GET  drive/v3/files?spaces=appDataFolder&fields=...        -> {kind, files: [...]} (app-data files)
// - GET  drive/v3/files/{id}?alt=media                          -> the stored content
// - POST upload/drive/v3/files?uploadType=resumable|multipart|media          (files().create with content)
// - PATCH (or POST with X-HTTP-Method-Override: PATCH) upload/drive/v3/files/{id}?uploadType=... (update)
// - PUT  the resumable session's Location with the content      -> the file's metadata
// The account is the bearer token that the GoogleAccountCredential stand-in sends (the account name).
// The app is pointed here by the system property "drive.root.url" (CloudBackupFragment.createDriveService).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DriveStandIn {
    private final HttpServer http;
    private final String url;
    private final AtomicInteger ids = new AtomicInteger(1000);
    /** Per account: file id to metadata and content. */
    private final Map<String, Map<String, JSONObject>> metas = new HashMap<>();
    private final Map<String, byte[]> contents = new HashMap<>();
    /** Open resumable uploads: upload id to {account, file id, metadata}. */
    private final Map<String, Object[]> sessions = new HashMap<>();

    private DriveStandIn() throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static DriveStandIn start() throws Exception {
        return new DriveStandIn();
    }

    /** The root URL to give Drive.Builder.setRootUrl. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** The stored content of an account's file with this name, or null. */
    public synchronized String content(String account, String name) {
        for (JSONObject meta : files(account).values()) {
            if (name.equals(meta.optString("name"))) {
                return new String(contents.get(meta.optString("id")), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private Map<String, JSONObject> files(String account) {
        return metas.computeIfAbsent(account, k -> new LinkedHashMap<>());
    }

    private void handle(HttpExchange ex) {
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Any token text is taken as the account name without checking, unlike Drive, which
            // validates the OAuth token and answers 401 to a bad one.
            String account = auth == null || !auth.startsWith("Bearer ") ? "" : auth.substring(7).trim();
            if (account.isEmpty() || account.equals("null")) {
                send(ex, 401, error(401, "Login Required"));
                return;
            }
            String method = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            method = method != null ? method : ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = "gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(ex.getRequestBody()).readAllBytes() : ex.getRequestBody().readAllBytes();
            Object reply;
            synchronized (this) {
                reply = answer(account, method, path, query, body, ex);
            }
            if (reply instanceof byte[]) {
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, ((byte[]) reply).length);
                ex.getResponseBody().write((byte[]) reply);
                ex.close();
            } else if (reply instanceof JSONObject && ((JSONObject) reply).has("error")) {
                send(ex, ((JSONObject) reply).getJSONObject("error").getInt("code"), (JSONObject) reply);
            } else {
                send(ex, 200, (JSONObject) reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, error(500, String.valueOf(e)));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private Object answer(String account, String method, String path, Map<String, String> query, byte[] body,
            HttpExchange ex) throws Exception {
        boolean upload = path.startsWith("/upload/drive/v3/files");
        String rest = path.substring(upload ? "/upload/drive/v3/files".length() : Math.min(path.length(), "/drive/v3/files".length()));
        String id = rest.startsWith("/") ? rest.substring(1) : null;
        if (!upload && !path.startsWith("/drive/v3/files")) {
            return error(404, "Not Found");
        }
        if (id != null && !files(account).containsKey(id)) {
            return error(404, "File not found: " + id);
        }
        if (method.equals("GET") && id == null) {
            // Drive lists My Drive when spaces is absent and honours q, pageSize, pageToken and
            // fields. Here such a request gets 403, and every stored file of the account comes
            // back whole in one page.
            if (!String.valueOf(query.get("spaces")).contains("appDataFolder")) {
                return error(403, "The granted scopes do not allow use of the Drive space.");
            }
            JSONArray list = new JSONArray();
            for (JSONObject meta : files(account).values()) {
                list.put(meta);
            }
            return new JSONObject().put("kind", "drive#fileList").put("incompleteSearch", false).put("files", list);
        }
        if (method.equals("GET")) {
            // All stored metadata is returned whatever fields asks for, where Drive returns only a
            // small default set of fields.
            return "media".equals(query.get("alt")) ? contents.get(id) : files(account).get(id);
        }
        if (!upload && method.equals("PATCH")) {
            return store(account, id, new JSONObject(new String(body, StandardCharsets.UTF_8)), null);
        }
        if (!upload || !(method.equals("POST") || method.equals("PATCH") || method.equals("PUT"))) {
            return error(400, "Unsupported call " + method + " " + path);
        }
        String type = String.valueOf(query.get("uploadType"));
        if (query.containsKey("upload_id")) {
            // The whole content must come in one request, because the session is removed on first
            // use. Drive's chunked Content-Range uploads with 308 replies are not supported.
            Object[] session = sessions.remove(query.get("upload_id"));
            if (session == null) {
                return error(404, "No such upload session");
            }
            return store((String) session[0], (String) session[1], (JSONObject) session[2], body);
        }
        if (type.equals("resumable")) {
            String uploadId = String.valueOf(ids.incrementAndGet());
            JSONObject meta = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
            sessions.put(uploadId, new Object[] {account, id, meta});
            ex.getResponseHeaders().set("Location", url + path.substring(1) + "?uploadType=resumable&upload_id=" + uploadId);
            return new JSONObject();
        }
        if (type.equals("multipart")) {
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            String[] parts = new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary);
            JSONObject meta = new JSONObject(partBody(parts[1]));
            byte[] content = partBody(parts[2]).getBytes(StandardCharsets.ISO_8859_1);
            return store(account, id, meta, content);
        }
        return store(account, id, new JSONObject(), body);
    }

    /** Creates (id null) or updates a file: metadata fields given replace the stored ones. */
    private JSONObject store(String account, String id, JSONObject given, byte[] content) throws JSONException {
        String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        JSONObject meta = id == null ? null : files(account).get(id);
        if (meta == null) {
            id = "file" + ids.incrementAndGet();
            JSONArray parents = given.optJSONArray("parents");
            // Drive would create a file without an appDataFolder parent in My Drive, a media-only
            // upload included, but here that request gets 403. New ids are "file" plus a counter,
            // not Drive's opaque ids.
            if (parents == null || !parents.toString().contains("appDataFolder")) {
                return error(403, "Only the app data folder is kept by this stand-in");
            }
            meta = new JSONObject().put("kind", "drive#file").put("id", id).put("name", "Untitled")
                    .put("mimeType", "application/octet-stream").put("createdTime", now);
            files(account).put(id, meta);
            contents.put(id, new byte[0]);
        }
        // Only name and mimeType are taken from the request. Drive also applies its other writable
        // fields, such as description or appProperties, which are dropped here.
        for (String key : Arrays.asList("name", "mimeType")) {
            if (given.has(key)) {
                meta.put(key, given.getString(key));
            }
        }
        if (content != null) {
            contents.put(id, content);
        }
        return meta.put("modifiedTime", now).put("size", String.valueOf(contents.get(id).length));
    }

    private static String partBody(String part) {
        int start = part.indexOf("\r\n\r\n");
        String text = part.substring(start + 4);
        return text.endsWith("\r\n") ? text.substring(0, text.length() - 2) : text;
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message));
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, JSONObject json) throws Exception {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
