package localserver;

import com.google.gson.JsonObject;

import java.util.List;

/** One API_HR request as the local server sees it (stand-in code, see LocalServer). */
public final class Req {
    public final String action;
    public final String guid;
    /** Null for an open action called without a known Guid. */
    public final Store.Session session;
    public final String raw;
    /** The request JSON (an empty object when the app sent "" or plain {}). */
    public final JsonObject d;

    Req(String action, String guid, Store.Session session, String raw) {
        this.action = action;
        this.guid = guid;
        this.session = session;
        this.raw = raw;
        this.d = J.parse(raw);
    }

    public Store st() { return LocalServer.store(); }
    public int i(String k) { return J.i(d, k); }
    public int i(String k, int dflt) { return J.i(d, k, dflt); }
    public String s(String k) { return J.s(d, k); }
    public List<Integer> ints(String k) { return J.ints(d, k); }
    public JsonObject obj(String k) { return d.has(k) && d.get(k).isJsonObject() ? d.getAsJsonObject(k) : new JsonObject(); }

    /** The first of the keys present, compared without case (for requests whose class the app is missing). */
    public String key(String... keys) {
        for (String k : keys) for (String have : d.keySet()) if (have.equalsIgnoreCase(k) && !d.get(have).isJsonNull()) return have;
        return "";
    }
    public int iAny(int dflt, String... keys) { String k = key(keys); return k.isEmpty() ? dflt : J.i(d, k, dflt); }
    public String sAny(String... keys) { String k = key(keys); return k.isEmpty() ? "" : J.s(d, k); }
    public List<Integer> intsAny(String... keys) { String k = key(keys); return k.isEmpty() ? new java.util.ArrayList<>() : J.ints(d, k); }

    public Store.Session need() {
        if (session == null) throw new LocalServer.Fail(-1, "Login expired, please log in again");
        return session;
    }
    public int uNo() { return need().uNo; }
    public int oNo() { return need().oNo; }
    public JsonObject account() { return st().account(uNo()); }
    public JsonObject company() { return st().company(oNo()); }

    /** IsSuccess 1 with the given payload pairs. */
    public static JsonObject ok(Object... kv) { return J.obj(kv); }

    public static LocalServer.Fail fail(String msg) { return new LocalServer.Fail(msg); }
}
