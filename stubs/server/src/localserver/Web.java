package localserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** One recruit web API request (api/v1/mobile/corp/*) for the local server (stand-in code, see LocalServer). */
public final class Web {
    public final Store.Session session;
    public final Map<String, String> q;
    public final byte[] raw;
    public final String contentType;

    Web(Store.Session session, Map<String, String> q, byte[] raw, String contentType) {
        this.session = session;
        this.q = q;
        this.raw = raw;
        this.contentType = contentType == null ? "" : contentType;
    }

    public Store st() { return LocalServer.store(); }
    public JsonObject json() { return J.parse(new String(raw, StandardCharsets.UTF_8)); }
    public List<Upload.Part> parts() { return Upload.parse(raw, contentType); }
    public boolean multipart() { return contentType.startsWith("multipart/"); }
}
