package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's remote back end (which can't be had): a small in-memory server on
 * 127.0.0.1 that answers what the app sends.
 * <ul>
 * <li>{@code POST /API/API_HR.ashx}: the AES-wrapped envelope
 * {@code B64(AES("action=NAME&Guid=G&Data=" + B64(AES(json))))}, answered with {@code B64(AES(json))};
 * every reply carries {@code IsSuccess}/{@code Msg} beside its payload.</li>
 * <li>{@code POST /API/API_FileUpload.ashx?action=..&Guid=..}: multipart uploads, plain JSON replies;
 * uploaded files are served back under {@code GET /files/<id>}.</li>
 * <li>{@code /api/v1/mobile/corp/*}: the recruit web API (Bearer token from action RecruitWebApiLogin),
 * envelope {@code {"msg","isSuccess","data"}}.</li>
 * <li>{@code POST /catch-log}: stored, answered 200.</li>
 * <li>Hook points for other parts: {@link #route} (any path prefix: the Masa activity API, the VoIP REST
 * routes, the SignalR hub {@code /eChatHub/signalr/...}), {@link #action}, {@link #upload}, {@link #web}.
 * Part files are found by name in {@link #PARTS} and registered when present.</li>
 * </ul>
 * Settings (System properties): {@code onehr.aes.key}/{@code onehr.aes.iv} (16 ASCII chars each; when unset,
 * {@link #start} sets made-up development values itself, so that the app's talentjni stand-in, which reads the
 * same properties, and this server agree inside one JVM); {@code onehr.server} is set by {@link #start};
 * {@code onehr.seed} may name another seed file.
 */
public final class LocalServer {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An API_HR action: reads the request, answers the reply JSON (IsSuccess 1 and Msg "" are added when absent). */
    public interface Action { JsonObject run(Req r) throws Exception; }

    /** A raw HTTP route under a path prefix. */
    public interface Route { void run(HttpExchange ex) throws Exception; }

    /** An API_FileUpload action: plain JSON reply. */
    public interface UploadAction { JsonObject run(Upload u) throws Exception; }

    /** A recruit web API call: returns the "data" part, or throws {@link Fail} for isSuccess 0. */
    public interface WebAction { JsonElement run(Web w) throws Exception; }

    /** Thrown by a handler to answer a business failure (IsSuccess 0, or the given code) with a message. */
    public static final class Fail extends RuntimeException {
        public final int code;
        public Fail(String msg) { this(0, msg); }
        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** Part files registered when present on the class path (each has {@code public static void register()}). */
    static final String[] PARTS = {
            "localserver.actions.AccountActions", "localserver.actions.CodeTableActions",
            "localserver.actions.SearchActions", "localserver.actions.ResumeActions",
            "localserver.actions.TalentActions", "localserver.actions.MailActions",
            "localserver.actions.ChatActions", "localserver.actions.JobActions",
            "localserver.actions.MemberActions", "localserver.actions.CompanyActions",
            "localserver.actions.LogActions", "localserver.actions.StartActions", "localserver.actions.JobImportActions",
            // hook points for other helpers' files (Masa activity API, VoIP REST routes, SignalR chat hub)
            "localserver.routes.MasaRoutes", "localserver.routes.VoipRoutes", "localserver.routes.ChatHubRoutes",
    };

    private static final Map<String, Action> ACTIONS = new ConcurrentHashMap<>();
    private static final Set<String> OPEN = ConcurrentHashMap.newKeySet();
    private static final Map<String, UploadAction> UPLOADS = new ConcurrentHashMap<>();
    private static final Map<String, WebAction> WEB = new ConcurrentHashMap<>();
    private static final Map<String, Route> ROUTES = Collections.synchronizedMap(new LinkedHashMap<>());

    private static HttpServer server;
    private static Store store;
    private static int port;
    private static boolean registered;

    private LocalServer() { }

    // ---------------------------------------------------------------- registry

    /** Registers an API_HR action that needs a known Guid. */
    public static void action(String name, Action a) { ACTIONS.put(name, a); OPEN.remove(name); }

    /** Registers an API_HR action served without login (Guid "" or unknown is accepted). */
    public static void openAction(String name, Action a) { ACTIONS.put(name, a); OPEN.add(name); }

    /** Registers an API_FileUpload action (by its ?action= name). */
    public static void upload(String name, UploadAction a) { UPLOADS.put(name, a); }

    /** Registers a recruit web API call, e.g. {@code web("GET", "workplace", ...)} for /api/v1/mobile/corp/workplace. */
    public static void web(String method, String name, WebAction a) { WEB.put(method + " " + name, a); }

    /** Registers a raw route; the longest matching path prefix wins. */
    public static void route(String pathPrefix, Route r) { ROUTES.put(pathPrefix, r); }

    public static Store store() { return store; }

    // ---------------------------------------------------------------- life cycle

    /** Starts the server on 127.0.0.1 (port 0 = a free port), sets {@code onehr.server}, returns the port. */
    public static synchronized int start(int wanted) {
        if (server != null) return port;
        try {
            // made-up development values, only when the caller has not set its own
            if (System.getProperty("onehr.aes.key") == null) System.setProperty("onehr.aes.key", "onehr-dev-key-16");
            if (System.getProperty("onehr.aes.iv") == null) System.setProperty("onehr.aes.iv", "onehr-dev-iv-016");
            store = Store.load();
            registerParts();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
            s.createContext("/", LocalServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "localserver");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
            port = s.getAddress().getPort();
            System.setProperty("onehr.server", "http://127.0.0.1:" + port + "/");
            return port;
        } catch (IOException e) {
            throw new IllegalStateException("local server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        port = 0;
        System.clearProperty("onehr.server");
    }

    /** Reloads the seed (a fresh data set, all sessions dropped); the server keeps running. */
    public static synchronized void reset() { store = Store.load(); }

    public static void main(String[] args) throws Exception {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("local server on " + System.getProperty("onehr.server")
                + " (onehr.aes.key=" + System.getProperty("onehr.aes.key") + ", onehr.aes.iv=" + System.getProperty("onehr.aes.iv") + ")");
        Thread.currentThread().join();
    }

    private static void registerParts() {
        if (registered) return;
        for (String cls : PARTS) {
            try {
                Class.forName(cls).getMethod("register").invoke(null);
            } catch (ClassNotFoundException absent) {
                // that part is not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + cls, e);
            }
        }
        route("/API/API_HR.ashx", LocalServer::envelope);
        route("/API/API_FileUpload.ashx", LocalServer::fileUpload);
        route("/api/v1/mobile/corp/", LocalServer::webApi);
        route("/catch-log", ex -> {
            store.catchLogs.add(JsonParser.parseString(body(ex, "{}")));
            send(ex, 200, "application/json", "{}");
        });
        route("/files/", ex -> {
            String id = ex.getRequestURI().getPath().substring("/files/".length());
            Store.StoredFile f = store.files.get(id);
            if (f == null && id.startsWith("seed-")) send(ex, 200, "image/png", seedPicture());  // the seed's photos
            else if (f == null) send(ex, 404, "text/plain", "not found");
            else send(ex, 200, f.mime, f.bytes);
        });
        registered = true;
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Route best = null;
            int len = -1;
            synchronized (ROUTES) {
                for (Map.Entry<String, Route> e : ROUTES.entrySet()) {
                    if (path.startsWith(e.getKey()) && e.getKey().length() > len) {
                        best = e.getValue();
                        len = e.getKey().length();
                    }
                }
            }
            if (best == null) send(ex, 404, "text/plain", "no route: " + path);
            else best.run(ex);
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void envelope(HttpExchange ex) throws Exception {
        String outer = decrypt(body(ex, ""));
        if (outer == null) { send(ex, 400, "text/plain", "cannot decrypt"); return; }
        // "action=NAME&Guid=G&Data=B64" - split on the first &Guid= and &Data=, never form-decode
        int g = outer.indexOf("&Guid="), d = outer.indexOf("&Data=");
        if (!outer.startsWith("action=") || g < 0 || d < g) { send(ex, 400, "text/plain", "bad envelope"); return; }
        String name = outer.substring("action=".length(), g);
        String guid = outer.substring(g + "&Guid=".length(), d);
        String json = decrypt(outer.substring(d + "&Data=".length()));
        JsonObject reply = dispatch(name, guid, json == null ? "" : json);
        send(ex, 200, "text/plain", encrypt(GSON.toJson(reply)));
    }

    /** Runs one API_HR action by name (also usable without HTTP, e.g. from tests or other routes). */
    public static JsonObject dispatch(String name, String guid, String json) {
        Action a = ACTIONS.get(name);
        synchronized (LocalServer.class) {
            Store.Session s = store.sessions.get(guid == null ? "" : guid);
            if (a == null) return fail(0, "not served: " + name);
            if (s == null && !OPEN.contains(name)) return fail(-1, "Login expired, please log in again");
            try {
                JsonObject reply = a.run(new Req(name, guid, s, json));
                if (!reply.has("IsSuccess")) reply.addProperty("IsSuccess", 1);
                if (!reply.has("Msg")) reply.addProperty("Msg", "");
                return reply;
            } catch (Fail f) {
                return fail(f.code, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                return fail(0, "server error in " + name + ": " + e);
            }
        }
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", code);
        o.addProperty("Msg", msg);
        return o;
    }

    private static void fileUpload(HttpExchange ex) throws Exception {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Upload u = new Upload(q, readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
        // the Retrofit uploads (company logo) send action and Guid as form fields, HttpConnect in the query
        String name = q.getOrDefault("action", u.fields().getOrDefault("action", ""));
        JsonObject reply;
        synchronized (LocalServer.class) {
            u.session = store.sessions.get(q.getOrDefault("Guid", u.fields().getOrDefault("Guid", "")));
            UploadAction a = UPLOADS.get(name);
            if (a == null) reply = fail(0, "not served: " + name);
            else if (u.session == null && !OPEN.contains("upload:" + name)) reply = fail(-1, "Login expired, please log in again");
            else {
                try {
                    reply = a.run(u);
                    if (!reply.has("IsSuccess")) reply.addProperty("IsSuccess", 1);
                    if (!reply.has("Msg")) reply.addProperty("Msg", "");
                } catch (Fail f) {
                    reply = fail(f.code, f.getMessage());
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
    }

    /** Marks an upload action as served without a Guid (10179 sends none). */
    public static void openUpload(String name, UploadAction a) { upload(name, a); OPEN.add("upload:" + name); }

    private static void webApi(HttpExchange ex) throws Exception {
        String name = ex.getRequestURI().getPath().substring("/api/v1/mobile/corp/".length());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        byte[] raw = readAll(ex.getRequestBody());
        JsonObject env = new JsonObject();
        int status = 200;
        synchronized (LocalServer.class) {
            Store.Session s = store.webTokens.get(token);
            WebAction a = WEB.get(ex.getRequestMethod() + " " + name);
            if (s == null) { status = 401; env.addProperty("msg", "unauthorized"); env.addProperty("isSuccess", 0); }
            else if (a == null) { status = 404; env.addProperty("msg", "not served: " + name); env.addProperty("isSuccess", 0); }
            else {
                Web w = new Web(s, query(ex.getRequestURI().getRawQuery()), raw, ex.getRequestHeaders().getFirst("Content-Type"));
                try {
                    JsonElement data = a.run(w);
                    env.addProperty("msg", "");
                    env.addProperty("isSuccess", 1);
                    env.add("data", data);
                } catch (Fail f) {
                    env.addProperty("msg", f.getMessage());
                    env.addProperty("isSuccess", 0);
                }
            }
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(env));
    }

    public static String body(HttpExchange ex, String dflt) throws IOException {
        byte[] b = readAll(ex.getRequestBody());
        return b.length == 0 ? dflt : new String(b, StandardCharsets.UTF_8);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A plain picture standing in for each photo the seed names under /files/seed-*. */
    static byte[] seedPicture() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, 0x8FB8DE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    public static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String k = i < 0 ? p : p.substring(0, i), v = i < 0 ? "" : p.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---------------------------------------------------------------- crypto (same scheme as the app's AesEncryptMethod)

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(System.getProperty("onehr.aes.key").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(System.getProperty("onehr.aes.iv").getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    /** B64(AES(text)); java.util.Base64 output without line breaks (the app's decoder skips whitespace anyway). */
    public static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inverse of {@link #encrypt}; accepts MIME-style line breaks; null when it cannot be decrypted. */
    public static String decrypt(String b64) {
        try {
            byte[] raw = Base64.getMimeDecoder().decode(b64.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
