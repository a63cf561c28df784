package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/** Small JSON helpers for the local server (stand-in code, see LocalServer). */
public final class J {
    private J() { }

    /** A reply or record from key/value pairs; values go through Gson (JsonElement as is). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    public static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return LocalServer.GSON.toJsonTree(v);
    }

    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    /** A deep copy of the listed keys only (all keys when none are listed). */
    public static JsonObject pick(JsonObject src, String... keys) {
        if (keys.length == 0) return src.deepCopy();
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    public static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    public static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : objs(a)) if (p.test(o)) l.add(o);
        return l;
    }

    public static int i(JsonObject o, String k) { return i(o, k, 0); }

    public static int i(JsonObject o, String k, int dflt) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return dflt;
        JsonElement e = o.get(k);
        try {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
            String t = e.getAsString().trim();
            return t.isEmpty() ? dflt : (int) Double.parseDouble(t);
        } catch (RuntimeException x) {
            return dflt;
        }
    }

    public static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Integers from a JSON array or a comma-separated string ("1,2,3"), as the app sends both. */
    public static List<Integer> ints(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return l;
        JsonElement e = o.get(k);
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) try { l.add((int) Double.parseDouble(x.getAsString())); } catch (RuntimeException ignored) { }
        } else {
            for (String t : e.getAsString().split("[,;\\s]+")) try { if (!t.isEmpty()) l.add(Integer.parseInt(t)); } catch (RuntimeException ignored) { }
        }
        return l;
    }

    /** Parses any JSON text; an empty or broken text gives an empty object. */
    public static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null || text.isBlank() ? "{}" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : obj("value", e);
        } catch (RuntimeException x) {
            return new JsonObject();
        }
    }

    /** Copies every key of src into dst (a save merges what the app sends into the stored record). */
    public static JsonObject merge(JsonObject dst, JsonObject src) {
        for (String k : src.keySet()) dst.add(k, src.get(k).deepCopy());
        return dst;
    }

    /** The page (1-based) of a list. */
    public static <T> List<T> page(List<T> l, int page, int size) {
        if (size <= 0) return l;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }
}
