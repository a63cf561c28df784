package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The local server's data (stand-in for the back end's database): one JSON tree loaded from seed.json, kept in
 * memory and changed by the actions. Records are stored with the wire key names the app reads, so a reply
 * mostly copies stored records. Tables are top-level arrays (accounts, companies, jobs, resumes, mails, ...);
 * "codes" holds the code tables.
 */
public final class Store {

    /** A logged-in session (one Guid). */
    public static final class Session {
        public final String guid;
        public final int uNo, oNo;
        public final long since = System.currentTimeMillis();
        public String webToken = "", deviceId = "";
        Session(String guid, int uNo, int oNo) { this.guid = guid; this.uNo = uNo; this.oNo = oNo; }
    }

    /** An uploaded file, served back under /files/&lt;id&gt;. */
    public static final class StoredFile {
        public final String name, mime;
        public final byte[] bytes;
        StoredFile(String name, String mime, byte[] bytes) { this.name = name; this.mime = mime; this.bytes = bytes; }
    }

    public final JsonObject root;
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Session> webTokens = new HashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    public final List<JsonElement> catchLogs = new ArrayList<>();

    private Store(JsonObject root) { this.root = root; }

    /** Loads the seed: System property onehr.seed (a file), else seed.json on the class path, else stubs/server/seed.json. */
    static Store load() {
        try {
            String named = System.getProperty("onehr.seed");
            if (named != null) return new Store(read(Files.newBufferedReader(Paths.get(named), StandardCharsets.UTF_8)));
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in != null) return new Store(read(new InputStreamReader(in, StandardCharsets.UTF_8)));
            for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
                Path f = p.resolve("stubs/server/seed.json");
                if (Files.exists(f)) return new Store(read(Files.newBufferedReader(f, StandardCharsets.UTF_8)));
            }
            throw new IllegalStateException("seed.json not found");
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private static JsonObject read(Reader r) throws java.io.IOException {
        try (Reader rr = r) { return JsonParser.parseReader(rr).getAsJsonObject(); }
    }

    // ---------------------------------------------------------------- tables

    /** A top-level table (created empty when absent). */
    public JsonArray t(String table) {
        if (!root.has(table) || !root.get(table).isJsonArray()) root.add(table, new JsonArray());
        return root.getAsJsonArray(table);
    }

    /** A top-level object (created empty when absent), e.g. "codes". */
    public JsonObject o(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    public List<JsonObject> all(String table) { return J.objs(t(table)); }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) { return J.filter(t(table), p); }

    /** The records of one company (key oNo), optionally filtered further. */
    public List<JsonObject> mine(String table, int oNo) { return where(table, r -> J.i(r, "oNo") == oNo); }

    public JsonObject find(String table, String key, int value) {
        for (JsonObject r : all(table)) if (J.i(r, key, Integer.MIN_VALUE) == value) return r;
        return null;
    }

    public JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject r : all(table)) if (p.test(r)) return r;
        return null;
    }

    /** Next free number for key in table (max + 1). */
    public int nextId(String table, String key) {
        int max = 0;
        for (JsonObject r : all(table)) max = Math.max(max, J.i(r, key));
        return max + 1;
    }

    public JsonObject insert(String table, JsonObject rec) { t(table).add(rec); return rec; }

    /** Removes the records whose key is one of values; returns how many went. */
    public int remove(String table, String key, Collection<Integer> values) {
        return removeIf(table, r -> values.contains(J.i(r, key, Integer.MIN_VALUE)));
    }

    public int removeIf(String table, Predicate<JsonObject> p) {
        JsonArray a = t(table), keep = new JsonArray();
        int n = 0;
        for (JsonElement e : a) {
            if (e.isJsonObject() && p.test(e.getAsJsonObject())) n++;
            else keep.add(e);
        }
        root.add(table, keep);
        return n;
    }

    // ---------------------------------------------------------------- accounts and sessions

    public JsonObject account(int uNo) { return find("accounts", "uNo", uNo); }

    public JsonObject company(int oNo) { return find("companies", "oNo", oNo); }

    public Session newSession(JsonObject account) {
        Session s = new Session(UUID.randomUUID().toString().toUpperCase(), J.i(account, "uNo"), J.i(account, "organNo"));
        sessions.put(s.guid, s);
        return s;
    }

    public void endSession(String guid) {
        Session s = sessions.remove(guid);
        if (s != null) webTokens.remove(s.webToken);
    }

    public String webToken(Session s) {
        if (s.webToken.isEmpty() || !webTokens.containsKey(s.webToken)) {
            s.webToken = "tok-" + UUID.randomUUID();
            webTokens.put(s.webToken, s);
        }
        return s.webToken;
    }

    public String keepFile(String name, String mime, byte[] bytes) {
        String id = UUID.randomUUID().toString().substring(0, 8) + "-" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(id, new StoredFile(name, mime, bytes));
        return System.getProperty("onehr.server", "http://127.0.0.1/") + "files/" + id;
    }

    // ---------------------------------------------------------------- dates

    public static String now() { return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()); }

    public static String today() { return new SimpleDateFormat("yyyy/MM/dd").format(new Date()); }
}
