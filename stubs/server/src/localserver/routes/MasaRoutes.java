/*
 * Answers POST list under /api/activity/ with the activities whose orgName matches the request,
 * each one copied without that field. Other paths or methods get a 404, and an empty securityKey
 * gets a 401. Activities come from the store's masaActivities table when it has rows, and
 * otherwise from built-in sample entries for the org names "org" and "talent".
 */
package localserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import localserver.J;
import localserver.LocalServer;

/**
 * The Masa activity API (stand-in for that back end): {@code POST /api/activity/list} with
 * {@code {"securityKey","orgName"}} answers {@code {"list":[{categoryId, viewKey, items:[...]}]}}, the activities
 * of the seed's "masaActivities" (or a built-in sample when the seed has none) whose "orgName" matches.
 * An empty securityKey is refused (401). Catch-logs go to the server's own {@code POST /catch-log}.
 */
public final class MasaRoutes {
    private static final String BASE = "/api/activity/";

    private MasaRoutes() { }

    public static void register() {
        LocalServer.route(BASE, MasaRoutes::handle);
    }

    private static void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().substring(BASE.length());
        if (!path.equals("list") || !ex.getRequestMethod().equals("POST")) {
            LocalServer.send(ex, 404, "application/json; charset=utf-8", "{}");
            return;
        }
        JsonObject in = J.parse(LocalServer.body(ex, "{}"));
        if (J.s(in, "securityKey").isEmpty()) {
            LocalServer.send(ex, 401, "application/json; charset=utf-8", "{\"message\":\"securityKey is required\"}");
            return;
        }
        String org = J.s(in, "orgName");
        JsonArray list = new JsonArray();
        for (JsonObject a : J.objs(activities())) {
            if (org.equals(J.s(a, "orgName"))) {
                JsonObject copy = a.deepCopy();
                copy.remove("orgName");
                list.add(copy);
            }
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8", LocalServer.GSON.toJson(J.obj("list", list)));
    }

    private static JsonArray activities() {
        synchronized (LocalServer.class) {
            JsonArray seeded = LocalServer.store().t("masaActivities");
            if (seeded.size() > 0) return seeded.deepCopy();
        }
        JsonArray all = new JsonArray();
        for (String org : new String[] {"org", "talent"}) {
            JsonArray items = new JsonArray();
            items.add(item(101, "New hiring season", "Post your openings before the fair.", "Later", "Open"));
            items.add(item(102, "Interview tips", "", null, "Read"));
            items.add(item(103, "Survey", "Tell us how the app works for you.", "Later", "Answer"));
            all.add(J.obj("orgName", org, "categoryId", 11, "viewKey", "tab_home_fulltime", "items", items));
            JsonArray other = new JsonArray();
            other.add(item(201, "Message centre", "Chats now show read marks.", null, "OK"));
            all.add(J.obj("orgName", org, "categoryId", 12, "viewKey", "tab_message", "items", other));
        }
        return all;
    }

    private static JsonObject item(int id, String title, String content, String left, String right) {
        JsonObject o = J.obj("id", id, "typeId", 2, "title", title, "content", content,
                "url", "https://example.invalid/activity/" + id, "rightButton", right);
        if (left != null) o.addProperty("leftButton", left);
        o.add("image", J.obj("url", ""));
        return o;
    }
}
