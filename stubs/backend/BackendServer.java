// Stands in for the app's own backend (the REST API under v1/, the ip-country look-up and the
// update check), which can't be reached here: a small server on loopback that keeps everything in
// memory. Programs, episodes, info cards and duel topics come from data.json; users, posts,
// threads, duels and the rest are made by the app's own calls (Users, Social). The push socket
// is PushServer. start() sets the system properties hrmestv.server and hrmestv.push that point
// the app at it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final HttpServer http;
    final ExecutorService executor = Executors.newCachedThreadPool();
    final PushServer push;
    final String base;
    final long startTime = System.currentTimeMillis();
    long clockOffset;
    private long seq = 1000;

    final Users users = new Users(this);
    final Social social = new Social(this);
    /** Stored files by relative path (placeholders img/..., uploads), served under v1/xsyncs/. */
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> programs = new ArrayList<>();
    final Map<String, JsonObject> episodes = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> episodeInfos = new HashMap<>();
    final Map<String, JsonObject> infos = new HashMap<>();
    final Map<String, Set<String>> subscribers = new HashMap<>();
    JsonObject data;
    JsonObject update;

    BackendServer(int port, int wsPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        load();
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
        push = new PushServer(new InetSocketAddress(loopback, wsPort));
        push.startAndWait();
    }

    /** Starts the server on free loopback ports and points the app at it. */
    public static BackendServer start() throws IOException {
        return start(0, 0);
    }

    public static BackendServer start(int port, int wsPort) throws IOException {
        BackendServer server = new BackendServer(port, wsPort);
        System.setProperty("hrmestv.server", server.baseUrl());
        System.setProperty("hrmestv.push", server.pushUrl());
        return server;
    }

    public void stop() {
        http.stop(1);
        executor.shutdown();
        try {
            push.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (baseUrl().equals(System.getProperty("hrmestv.server"))) {
            System.clearProperty("hrmestv.server");
            System.clearProperty("hrmestv.push");
        }
    }

    /** The REST base, e.g. http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return base;
    }

    public String pushUrl() {
        return "ws://127.0.0.1:" + push.getPort() + "/v1/login";
    }

    /** Moves the server's clock on (duel deadlines and results, the sync time). */
    public synchronized void advanceTime(long millis) {
        clockOffset += millis;
    }

    /** Sets the country the IP look-up answers. */
    public synchronized void setIpCountry(String country) {
        data.getAsJsonObject("ipinfo").addProperty("country", country);
    }

    /** Sets what the update check answers. */
    public synchronized void setUpdate(int versionCode, String versionName) {
        update.addProperty("version_code", versionCode);
        update.addProperty("version_name", versionName);
    }

    /**
     * Creates infos (a JSON array of infos, or one info, as in data.json) for an episode and
     * pushes them to the devices subscribed to it. Returns the infos as stored.
     */
    public synchronized JsonArray pushInfos(String episodeId, String infosJson) {
        List<JsonObject> list = episodeInfos.get(episodeId);
        if (list == null) throw new IllegalArgumentException("no episode " + episodeId);
        JsonElement in = JsonParser.parseString(infosJson.replace("{base}", base));
        JsonArray added = new JsonArray();
        for (JsonElement e : in.isJsonArray() ? in.getAsJsonArray() : single(in)) {
            JsonObject info = e.getAsJsonObject().deepCopy();
            relativeTimes(info);
            if (!info.has("id")) info.addProperty("id", "i" + id());
            if (!info.has("time")) info.addProperty("time", now() - episodes.get(episodeId).get("start").getAsLong());
            String name = info.has("name") ? str(info, "name") : "";
            if (!info.has("share")) info.add("share", o("title", name, "content", name,
                    "image", base + "v1/xsyncs/img/gray.png", "linkUrl", base + "v1/xsyncs/pages/" + str(info, "id")));
            addInfo(episodeId, info);
            added.add(info);
        }
        for (String device : subscribers.getOrDefault(episodeId, Collections.emptySet())) {
            push.push(device, episodeId, added);
        }
        return added;
    }

    /** Message ids the app has acknowledged on the push socket. */
    public List<String> ackedPushes() {
        synchronized (push) {
            return new ArrayList<>(push.acked);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port, port == 0 ? 0 : port + 1);
        System.out.println("backend " + server.baseUrl() + " push " + server.pushUrl());
    }

    // ---- common helpers ----

    synchronized String id() {
        return String.valueOf(++seq);
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Builds a JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof String) o.addProperty(k, (String) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static long toLong(String s, long dflt) {
        try {
            return s == null ? dflt : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** An error the app understands: 400 {"error": code}, or a bare status when code is null. */
    static final class Fail extends RuntimeException {
        final int status;
        final Integer code;

        Fail(int status, Integer code) {
            super(status + " " + code, null, false, false);
            this.status = status;
            this.code = code;
        }
    }

    static Fail err(int code) {
        return new Fail(400, code);
    }

    /** A finished reply other than JSON (images, HTML). */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: path without the leading slash, query + form/JSON/multipart params. */
    static final class Req {
        final String method;
        final String path;
        final Headers headers;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final byte[] body;
        final String base;
        JsonElement json;

        Req(HttpExchange ex, String ownBase) throws IOException {
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            headers = ex.getRequestHeaders();
            String host = headers.getFirst("Host");
            base = host == null ? ownBase : "http://" + host + "/";
            form(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(headers.getFirst("Content-Type")).toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                multipart(headers.getFirst("Content-Type"));
            } else if (!type.startsWith("image/") && (text.startsWith("{") || text.startsWith("["))) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                form(text);
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");

        private void multipart(String type) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!m.find()) return;
            byte[] boundary = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, boundary, 0);
            while (at >= 0) {
                int start = at + boundary.length + 2;
                int next = indexOf(body, boundary, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher n = NAME.matcher(head);
                if (n.find()) {
                    if (head.contains("filename=")) files.put(n.group(1), content);
                    else params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        String p(String key) {
            return params.get(key);
        }

        /** A parameter the call can't do without: missing or blank gives 400 with code 0. */
        String need(String key) {
            String v = params.get(key);
            if (v == null || v.trim().isEmpty()) throw err(0);
            return v;
        }

        String session() {
            return headers.getFirst("session");
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = null;
        byte[] out = null;
        try {
            Req r = new Req(ex, base);
            Object result;
            synchronized (this) {
                result = route(r);
            }
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                out = ((Raw) result).body;
            } else if (result != null) {
                type = "application/json; charset=utf-8";
                out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            if (f.code != null) {
                type = "application/json; charset=utf-8";
                out = GSON.toJson(o("error", f.code)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
        }
        Headers h = ex.getResponseHeaders();
        if (type != null) h.set("Content-Type", type);
        if (type == null || !type.startsWith("image/")) h.set("Cache-Control", "no-cache");
        h.set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(now()).atOffset(ZoneOffset.UTC)));
        ex.sendResponseHeaders(status, out == null || out.length == 0 ? -1 : out.length);
        if (out != null && out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("v1/users/") || p.startsWith("v1/scores/")) return users.route(r);
        if (p.startsWith("v1/xsyncs/")) return xsync(r, p.substring("v1/xsyncs/".length()));
        if (p.startsWith("v1/")) return social.route(r);
        if (p.equals("json")) return data.get("ipinfo");
        if (p.equals("update/info_wandoujia")) return update;
        throw new Fail(404, null);
    }

    // ---- content: programs, episodes, infos, files ----

    private Object xsync(Req r, String p) {
        if (p.equals("news/root") || p.equals("programs.json")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject program : programs) {
                JsonObject copy = program.deepCopy();
                List<JsonObject> eps = new ArrayList<>();
                for (JsonObject e : episodes.values()) {
                    if (program.get("id").getAsString().equals(str(e, "programId"))) eps.add(e);
                }
                copy.add("episodes", arr(eps));
                list.add(copy);
            }
            return o("programs", arr(list), "activities", data.get("activities"));
        }
        if (p.startsWith("p-")) {
            if (!episodes.containsKey(p.substring(2))) throw new Fail(404, null);
            return o("paused", false, "skew", 0L, "retry", 10000L);
        }
        if (p.equals("subscribe/episode/") || p.equals("unsubscribe/episode/")) {
            String episode = r.need("episodeid");
            List<JsonObject> list = episodeInfos.get(episode);
            if (list == null) throw new Fail(404, null);
            Set<String> devices = subscribers.computeIfAbsent(episode, k -> new HashSet<>());
            if (p.startsWith("un")) {
                devices.remove(r.p("deviceid"));
                return null;
            }
            devices.add(r.need("deviceid"));
            return arr(newestFirst(list));
        }
        if (p.startsWith("pages/")) return infoPage(infos.get(p.substring(6)));
        byte[] file = files.get(p);
        if (file == null) throw new Fail(404, null);
        return new Raw(imageType(file), file);
    }

    static List<JsonObject> newestFirst(List<JsonObject> infoList) {
        List<JsonObject> sorted = new ArrayList<>(infoList);
        sorted.sort(Comparator.comparingLong((JsonObject i) -> i.has("time") ? i.get("time").getAsLong() : 0).reversed());
        return sorted;
    }

    void addInfo(String episodeId, JsonObject info) {
        info.addProperty("episodeId", episodeId);
        episodeInfos.get(episodeId).add(info);
        infos.put(info.get("id").getAsString(), info);
    }

    private Raw infoPage(JsonObject info) {
        if (info == null) throw new Fail(404, null);
        StringBuilder b = new StringBuilder("<html><body><h2>").append(html(str(info, "name"))).append("</h2>");
        for (String part : new String[]{"brief", "detail"}) {
            JsonObject o = info.getAsJsonObject(part);
            if (o == null) continue;
            if (o.has("title")) b.append("<h3>").append(html(str(o, "title"))).append("</h3>");
            if (o.has("detail")) b.append("<p>").append(html(str(o, "detail"))).append("</p>");
            if (o.has("image")) b.append("<img src=\"").append(imageUrl(str(o, "image"))).append("\"/>");
        }
        return page(b);
    }

    static Raw page(StringBuilder b) {
        return new Raw("text/html; charset=utf-8", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    String imageUrl(String path) {
        return path.contains("://") ? path : base + "v1/xsyncs/" + path;
    }

    static String imageType(byte[] b) {
        if (b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 3 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8) return "image/jpeg";
        return "application/octet-stream";
    }

    // ---- loading data.json ----

    private void load() throws IOException {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        }
        data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        relativeTimes(data);
        update = data.getAsJsonObject("update");
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("colors").entrySet()) {
            files.put("img/" + c.getKey() + ".png", png(Integer.parseInt(c.getValue().getAsString().substring(1), 16)));
        }
        for (JsonElement pe : data.getAsJsonArray("programs")) {
            JsonObject program = pe.getAsJsonObject();
            JsonArray eps = (JsonArray) program.remove("episodes");
            programs.add(program);
            if (program.has("tags")) {
                for (JsonElement t : program.getAsJsonArray("tags")) {
                    social.tag(str(t.getAsJsonObject(), "name"), str(t.getAsJsonObject(), "id"));
                }
            }
            for (JsonElement ee : eps) {
                JsonObject episode = ee.getAsJsonObject();
                JsonArray list = (JsonArray) episode.remove("infos");
                episode.addProperty("programId", program.get("id").getAsString());
                String id = episode.get("id").getAsString();
                episodes.put(id, episode);
                episodeInfos.put(id, new ArrayList<>());
                for (JsonElement ie : list) addInfo(id, ie.getAsJsonObject());
            }
        }
        social.loadTopics(data.getAsJsonArray("topics"));
    }

    /** Turns each "x_after": ms into "x": server start + ms, at any depth. */
    void relativeTimes(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) relativeTimes(c);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new ArrayList<>(o.keySet())) {
                if (key.endsWith("_after")) {
                    long at = startTime + o.remove(key).getAsLong();
                    o.addProperty(key.substring(0, key.length() - "_after".length()), at);
                } else {
                    relativeTimes(o.get(key));
                }
            }
        }
    }

    /** A 64x64 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        int w = 64;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(t);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
