package localserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One API_FileUpload request (query string + multipart body) for the local server (stand-in code, see LocalServer). */
public final class Upload {
    public final Map<String, String> q;
    public final List<Part> parts;
    /** Null when the Guid is unknown (only for actions opened with openUpload). */
    public Store.Session session;

    /** One multipart part. */
    public static final class Part {
        public String name = "", fileName, mime = "application/octet-stream";
        public byte[] bytes = new byte[0];
        public String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    Upload(Map<String, String> q, byte[] body, String contentType) {
        this.q = q;
        this.parts = parse(body, contentType);
    }

    public Store st() { return LocalServer.store(); }

    /** The file part (the app names it "image" or "file"), or null for an empty POST. */
    public Part file() {
        for (Part p : parts) if (p.fileName != null) return p;
        return null;
    }

    /** Text fields of the body. */
    public Map<String, String> fields() {
        Map<String, String> m = new LinkedHashMap<>();
        for (Part p : parts) if (p.fileName == null) m.put(p.name, p.text());
        return m;
    }

    /** Keeps the file part in the store and returns its URL under /files/, or "" when there is none. */
    public String keepFile() {
        Part f = file();
        return f == null ? "" : st().keepFile(f.fileName, f.mime, f.bytes);
    }

    public JsonObject need() {
        if (session == null) throw new LocalServer.Fail(-1, "Login expired, please log in again");
        return st().account(session.uNo);
    }

    /** A plain multipart/form-data parser (enough for the app's HttpConnect and OkHttp bodies). */
    public static List<Part> parse(byte[] body, String contentType) {
        List<Part> out = new ArrayList<>();
        if (contentType == null || body.length == 0) return out;
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return out;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) { pos = next; continue; }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next;
            if (dataEnd >= 2 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') dataEnd -= 2;
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.fileName = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    p.mime = line.substring(13).trim();
                }
            }
            p.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            out.add(p);
            pos = next;
        }
        return out;
    }

    private static String attr(String line, String key) {
        for (String seg : line.split(";")) {
            String t = seg.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
