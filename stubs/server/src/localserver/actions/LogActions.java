package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.J;
import localserver.LocalServer;
import localserver.Store;

/**
 * Stands in for the back end of the app's ApiHelper (tw.com.ralderio.onehr1.http), which can't be had; the paths
 * are the ones ApiHelper chose:
 * <ul>
 * <li>{@code POST /app-log/<name>} (page-view, resume-enter, search-talent, send-mail, ai): JSON or form-encoded
 * body, stored as one record of the "apiLogs" table ({@code log: name}, the body's fields, {@code Date}), so that a
 * test can read it ({@code LocalServer.store().all("apiLogs")}); answered 200 {}.</li>
 * <li>{@code GET /app-config/ip}: {ip} of the caller.</li>
 * <li>{@code POST /app-config/switch-company-url} {url}: a 104 company page becomes the URL of its job list,
 * {status, original_url, converted_url}; any other URL {error}.</li>
 * <li>{@code GET /app-config/api-version}: VersionData {lang_recruit_version, import_format_version}.</li>
 * <li>{@code GET /app-config/job-import}: JobImportData {urlRegularExpression, companyInfo, pressNextButton, jobInfo}.</li>
 * <li>{@code GET /app-config/function-switch}: FunctionSwitchResponse {Android: {acts, aiMatch_oNo_block}}.</li>
 * <li>{@code GET /app-config/os-update?os=&version=}: UpdateConfigResponse {update_message, update_type,
 * hide_register, os_update}.</li>
 * </ul>
 * The configuration replies are made-up defaults; seed.json may replace each one by a top-level object of the same
 * name: "apiVersion", "jobImport", "functionSwitch", "osUpdate".
 */
public final class LogActions {
    private LogActions() { }

    /** A 104 company page: https://www.104.com.tw/company/&lt;id&gt; with anything after the id. */
    private static final Pattern COMPANY_PAGE = Pattern.compile("^https://www\\.104\\.com\\.tw/company/([^/?#]+).*$");

    public static void register() {
        LocalServer.route("/app-log/", LogActions::log);
        LocalServer.route("/app-config/", LogActions::config);
    }

    static void log(HttpExchange ex) throws Exception {
        String name = ex.getRequestURI().getPath().substring("/app-log/".length());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = LocalServer.body(ex, "");
        JsonObject rec = J.obj("log", name);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> e : LocalServer.query(body).entrySet()) rec.addProperty(e.getKey(), e.getValue());
        } else if (!body.isEmpty()) {
            JsonElement in = JsonParser.parseString(body);
            if (!in.isJsonObject()) { LocalServer.send(ex, 400, "application/json", "{\"error\":\"not an object\"}"); return; }
            for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) rec.add(e.getKey(), e.getValue());
        }
        rec.addProperty("Date", Store.now());
        synchronized (LocalServer.class) {
            LocalServer.store().insert("apiLogs", rec);
        }
        LocalServer.send(ex, 200, "application/json", "{}");
    }

    static void config(HttpExchange ex) throws Exception {
        String name = ex.getRequestURI().getPath().substring("/app-config/".length());
        JsonObject reply;
        switch (name) {
            case "ip":
                reply = J.obj("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                break;
            case "switch-company-url":
                reply = switchUrl(J.s(J.parse(LocalServer.body(ex, "{}")), "url"));
                break;
            case "api-version":
                reply = seeded("apiVersion", J.obj("lang_recruit_version", "1", "import_format_version", "1"));
                break;
            case "job-import":
                reply = seeded("jobImport", J.obj(
                        "urlRegularExpression", "^https://www\\.104\\.com\\.tw/company/.+$",
                        "companyInfo", "",
                        // one page of jobs: 'finish' when there is no enabled next-page button, else click it
                        "pressNextButton", "(function() { const b = document.querySelector('button[data-gtm-job=\"下一頁\"]');"
                                + " if (!b || b.parentElement.getAttribute('href') === '#') return 'finish';"
                                + " b.click(); return 'next page'; })();",
                        "jobInfo", ""));
                break;
            case "function-switch":
                reply = seeded("functionSwitch", J.obj("Android", J.obj("acts", new JsonArray(),
                        "aiMatch_oNo_block", new JsonArray())));
                break;
            case "os-update":
                reply = seeded("osUpdate", J.obj("update_message", "", "update_type", "none", "hide_register", false, "os_update", false));
                break;
            default:
                LocalServer.send(ex, 404, "text/plain", "no route: /app-config/" + name);
                return;
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8", LocalServer.GSON.toJson(reply));
    }

    static JsonObject switchUrl(String url) {
        Matcher m = COMPANY_PAGE.matcher(url);
        if (!m.matches()) return J.obj("error", "不是 104 公司頁面的網址");
        // made-up job-list address of the company page
        return J.obj("status", true, "original_url", url, "converted_url", "https://www.104.com.tw/company/" + m.group(1) + "?jobsource=joblist");
    }

    /** The seed's top-level object of that name when there is one, else the default. */
    static JsonObject seeded(String key, JsonObject dflt) {
        synchronized (LocalServer.class) {
            JsonObject root = LocalServer.store().root;
            return root.has(key) && root.get(key).isJsonObject() ? root.getAsJsonObject(key).deepCopy() : dflt;
        }
    }
}
