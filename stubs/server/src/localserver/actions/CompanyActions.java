package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import localserver.J;
import localserver.LocalServer;
import localserver.Req;
import localserver.Upload;
import localserver.Web;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static localserver.LocalServer.action;
import static localserver.Req.fail;
import static localserver.Req.ok;

/**
 * Stands in for the back end's company profile: CompanyLayout, LoadCompanyData, SaveCompanyData, CompanyLogo (status),
 * the uploads CompanyLogoUpload/CompanyLogoDelete/CompanyInterView/CompanyInterViewDelete on API_FileUpload.ashx, and the
 * recruit web API GET corp/workplace and GET corp/product (token from RecruitWebApiLogin, see AccountActions).
 * Data: seed.json "companies" (companyData, Logo, LogoStatus, interViewFileWeb, media {imgFiles, youTubes}, productIntro).
 */
public final class CompanyActions {
    private CompanyActions() { }

    // Reply keys of classes missing in the app (chosen here):
    // LoadCompanyDataOutput {companyData: {Organ, BrandName, Trade, TradeDes, Capital, Staff, City, Address, Tel, WebSite,
    //                        Profile, Product, Welfare}, interViewFileWeb}
    // SaveCompanyDataPost (request): the company fields at top level or inside any object value.
    // CompanyLayoutOutput (present): option lists as "number_name" strings, seed.json "companyLayout" overriding them.
    // Recruit web API (token from RecruitWebApiLogin): save-product and save-workplace take multipart fields
    // imgFiles[i].{aNo,title,info,sort,isDeleted,originalImageName,thumbnailImageName,imgFile} and
    // youTubes[i].{aNo,title,youTubeID,sort,isAdVideo,isDeleted}; preview-corp-page and company-profile take JSON.
    // GET /oembed?url=... stands in for YouTube's oEmbed title lookup (YoutubeOembedService when onehr.server is set).

    public static void register() {
        action("CompanyLayout", CompanyActions::layout);
        action("LoadCompanyData", r -> ok("companyData", data(r.company()).deepCopy(), "interViewFileWeb", J.s(r.company(), "interViewFileWeb")));
        action("SaveCompanyData", CompanyActions::save);
        action("CompanyLogo", r -> ok("Status", J.i(r.company(), "LogoStatus"), "Link", J.s(r.company(), "LogoLink"), "Logo", J.s(r.company(), "Logo")));
        LocalServer.upload("CompanyLogoUpload", u -> {
            JsonObject co = company(u);
            if (u.file() == null) throw fail("No image");
            co.addProperty("Logo", u.keepFile());
            co.addProperty("LogoLink", u.q.getOrDefault("Link", ""));
            co.addProperty("LogoStatus", 1);
            return ok("Logo", J.s(co, "Logo"));
        });
        LocalServer.upload("CompanyLogoDelete", u -> {
            JsonObject co = company(u);
            co.addProperty("Logo", "");
            co.addProperty("LogoStatus", 0);
            return ok();
        });
        LocalServer.upload("CompanyInterView", u -> {
            JsonObject co = company(u);
            if (u.file() == null) throw fail("No file");
            co.addProperty("interViewFileWeb", u.keepFile());
            return ok("interViewFileWeb", J.s(co, "interViewFileWeb"));
        });
        LocalServer.upload("CompanyInterViewDelete", u -> { company(u).addProperty("interViewFileWeb", ""); return ok(); });
        LocalServer.web("GET", "workplace", w -> {
            JsonObject m = media(w.st().company(w.session.oNo));
            return J.obj("imgFiles", m.get("imgFiles"), "youTubes", m.get("youTubes"), "isEdit", true, "checkPermisson", true, "isSubmittable", true);
        });
        LocalServer.web("GET", "product", w -> {
            JsonObject co = w.st().company(w.session.oNo);
            return J.obj("productIntro", J.s(data(co), "Product"), "imgFiles", media(co).get("productImgFiles"), "isEdit", true,
                    "checkPermisson", true, "isSubmittable", true);
        });
        LocalServer.web("POST", "save-product", w -> {
            JsonObject co = w.st().company(w.session.oNo);
            Map<String, String> f = fields(w);
            saveImages(w, f, media(co), "productImgFiles");
            if (f.containsKey("productIntro")) data(co).addProperty("Product", f.get("productIntro"));
            return J.obj("productIntro", J.s(data(co), "Product"), "imgFiles", media(co).get("productImgFiles"), "isEdit", true,
                    "checkPermisson", true, "isSubmittable", true);
        });
        LocalServer.web("POST", "save-workplace", w -> {
            JsonObject m = media(w.st().company(w.session.oNo));
            Map<String, String> f = fields(w);
            saveImages(w, f, m, "imgFiles");
            saveVideos(f, m);
            return J.obj("imgFiles", m.get("imgFiles"), "youTubes", m.get("youTubes"), "isEdit", true, "checkPermisson", true, "isSubmittable", true);
        });
        LocalServer.web("POST", "preview-corp-page", CompanyActions::preview);
        LocalServer.web("POST", "company-profile", w -> {
            JsonObject in = w.json();
            String organ = J.s(in, "organ").trim();
            if (organ.isEmpty()) throw fail("Please enter the company name");
            String industry = J.s(in, "industry"), brief = J.s(in, "brief");
            String plain = organ + (industry.isEmpty() ? "" : " works in " + industry + ".")
                    + (J.s(in, "industry_desc").isEmpty() ? "" : " " + J.s(in, "industry_desc") + ".")
                    + (brief.isEmpty() ? "" : " " + brief);
            return J.obj("body_html", "<p>" + plain.replace("&", "&amp;").replace("<", "&lt;") + "</p>", "content_plain", plain,
                    "summary", organ + (industry.isEmpty() ? "" : " - " + industry));
        });
        LocalServer.route("/oembed", ex -> {
            String url = LocalServer.query(ex.getRequestURI().getRawQuery()).getOrDefault("url", "");
            JsonObject titles = LocalServer.store().root.has("youtubeTitles") ? LocalServer.store().root.getAsJsonObject("youtubeTitles") : new JsonObject();
            String id = null;
            java.util.regex.Matcher mm = java.util.regex.Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/|live/)([\\w-]{11})").matcher(url);
            if (mm.find()) id = mm.group(1);
            if (id == null) { LocalServer.send(ex, 404, "text/plain", "Not Found"); return; }
            String title = titles.has(id) ? titles.get(id).getAsString() : "Video " + id;
            LocalServer.send(ex, 200, "application/json; charset=utf-8", J.obj("title", title, "author_name", "Local",
                    "thumbnail_url", "https://img.youtube.com/vi/" + id + "/hqdefault.jpg", "html", "").toString());
        });
    }

    static JsonObject layout(Req r) {
        JsonObject o = ok(
                "Benefit1", J.arr(List.of("1_Labor insurance", "2_Health insurance", "3_Pension")),
                "Benefit2", J.arr(List.of("1_Year-end bonus", "2_Performance bonus")),
                "Benefit3", J.arr(List.of("1_Weekends off", "2_Birthday leave")),
                "Benefit4", J.arr(List.of("1_Meal allowance", "2_Snacks")),
                "Benefit5", J.arr(List.of("1_Travel", "2_Club activities")),
                "Benefit6", J.arr(List.of("1_Training", "2_Education subsidy")),
                "Benefit7", J.arr(List.of("1_Parking", "2_Shuttle bus")),
                "Benefit8", J.arr(List.of("1_Health check", "2_Gym")),
                "Benefit9", J.arr(List.of("1_Flexible hours", "2_Remote work")),
                "Benefit10", J.arr(List.of("1_Wedding gift", "2_Childbirth gift")),
                "BenefitOther", J.arr(List.of("1_Other")),
                "BenefitTitle", J.arr(List.of("1_Legal", "2_Bonus", "3_Leave", "4_Meals", "5_Recreation", "6_Learning",
                        "7_Transport", "8_Health", "9_Working hours", "10_Gifts")),
                "Garden1", J.arr(List.of("1_Science Park North", "2_Science Park South")),
                "Garden2", J.arr(List.of("1_Industrial Park East")),
                "Garden3", J.arr(List.of("1_Export Zone")),
                "iUpLoad", 1, "HideItemNum", J.arr(List.of()), "BanWords", "", "ErrWords", "");
        JsonObject seed = LocalServer.store().root;
        if (seed.has("companyLayout")) J.merge(o, seed.getAsJsonObject("companyLayout"));
        return o;
    }

    /** Text fields of a web multipart body (or of a JSON body). */
    static Map<String, String> fields(Web w) {
        Map<String, String> f = new LinkedHashMap<>();
        if (w.multipart()) { for (Upload.Part p : w.parts()) if (p.fileName == null) f.put(p.name, p.text()); }
        else for (String k : w.json().keySet()) f.put(k, J.s(w.json(), k));
        return f;
    }

    static Map<Integer, Map<String, String>> indexed(Map<String, String> f, String list) {
        Map<Integer, Map<String, String>> out = new TreeMap<>();
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(list) + "\\[(\\d+)]\\.(\\w+)");
        for (Map.Entry<String, String> e : f.entrySet()) {
            java.util.regex.Matcher m = p.matcher(e.getKey());
            if (m.matches()) out.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new HashMap<>()).put(m.group(2), e.getValue());
        }
        return out;
    }

    static int nextANo(JsonArray a) {
        int max = 0;
        for (JsonObject o : J.objs(a)) max = Math.max(max, J.i(o, "aNo"));
        return max + 1;
    }

    static JsonObject byANo(JsonArray a, int aNo) {
        for (JsonObject o : J.objs(a)) if (J.i(o, "aNo") == aNo) return o;
        return null;
    }

    /** Applies imgFiles[i] entries: delete, update or add; a new or changed photo goes back to review (confirmed 3). */
    static void saveImages(Web w, Map<String, String> f, JsonObject m, String key) {
        if (!m.has(key)) m.add(key, new JsonArray());
        JsonArray list = m.getAsJsonArray(key);
        Map<String, Upload.Part> files = new HashMap<>();
        if (w.multipart()) for (Upload.Part p : w.parts()) if (p.fileName != null) files.put(p.name, p);
        for (Map.Entry<Integer, Map<String, String>> e : indexed(f, "imgFiles").entrySet()) {
            Map<String, String> in = e.getValue();
            int aNo = parseInt(in.get("aNo"));
            JsonObject old = aNo > 0 ? byANo(list, aNo) : null;
            if ("true".equals(in.get("isDeleted"))) { if (old != null) list.remove(old); continue; }
            Upload.Part file = files.get("imgFiles[" + e.getKey() + "].imgFile");
            String original = in.getOrDefault("originalImageName", "");
            if (file == null && original.isEmpty()) throw fail("Please choose a photo");
            JsonObject item = old != null ? old : J.obj("aNo", nextANo(list), "confirmed", 3);
            if (old == null) list.add(item);
            if (file != null) {
                String url = w.st().keepFile(file.fileName, file.mime, file.bytes);
                item.addProperty("originalImageName", url);
                item.addProperty("thumbnailImageName", url);
                item.addProperty("confirmed", 3);
            }
            item.addProperty("title", in.getOrDefault("title", ""));
            item.addProperty("info", in.getOrDefault("info", ""));
            item.addProperty("sort", parseInt(in.get("sort")));
            if ("true".equals(in.get("reconfirm"))) item.addProperty("confirmed", 3);
        }
        sortBy(list);
    }

    static void saveVideos(Map<String, String> f, JsonObject m) {
        JsonArray list = m.getAsJsonArray("youTubes");
        for (Map<String, String> in : indexed(f, "youTubes").values()) {
            int aNo = parseInt(in.get("aNo"));
            JsonObject old = aNo > 0 ? byANo(list, aNo) : null;
            if ("true".equals(in.get("isDeleted"))) { if (old != null) list.remove(old); continue; }
            String id = in.getOrDefault("youTubeID", "").trim();
            if (id.isEmpty()) throw fail("Please enter a YouTube link");
            JsonObject item = old != null ? old : J.obj("aNo", nextANo(list), "confirmed", 3, "isAdVideo", false);
            if (old == null) list.add(item);
            if (!id.equals(J.s(item, "youTubeID"))) item.addProperty("confirmed", 3);
            item.addProperty("youTubeID", id);
            item.addProperty("title", in.getOrDefault("title", ""));
            item.addProperty("sort", parseInt(in.get("sort")));
            item.addProperty("isAdVideo", "true".equals(in.get("isAdVideo")));
        }
        sortBy(list);
    }

    static void sortBy(JsonArray list) {
        List<JsonObject> l = new ArrayList<>(J.objs(list));
        l.sort(Comparator.comparingInt(o -> J.i(o, "sort")));
        while (list.size() > 0) list.remove(0);
        for (JsonObject o : l) list.add(o);
    }

    static int parseInt(String s) {
        try { return s == null ? 0 : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    /** The corp page as it would look with the unsaved edits of the request laid over the stored company data. */
    static JsonObject preview(Web w) {
        JsonObject co = w.st().company(w.session.oNo);
        JsonObject cd = data(co), in = w.json();
        JsonObject info = in.has("updateCorpInfo") && in.get("updateCorpInfo").isJsonObject() ? in.getAsJsonObject("updateCorpInfo") : new JsonObject();
        JsonObject prod = in.has("saveProduct") && in.get("saveProduct").isJsonObject() ? in.getAsJsonObject("saveProduct") : new JsonObject();
        JsonArray brands = new JsonArray();
        if (cd.has("BrandName") && cd.get("BrandName").isJsonArray()) brands = cd.getAsJsonArray("BrandName");
        else if (!J.s(cd, "BrandName").isEmpty()) for (String b : J.s(cd, "BrandName").split("\\|")) brands.add(b);
        String organ = J.s(co, "Organ").isEmpty() ? J.s(cd, "Organ") : J.s(co, "Organ");
        JsonArray workplaces = new JsonArray();
        for (JsonObject img : J.objs(media(co).getAsJsonArray("imgFiles")))
            workplaces.add(J.obj("title", J.s(img, "title"), "url", J.s(img, "originalImageName")));
        return J.obj("organNo", w.session.oNo, "invoice", J.s(cd, "Invoice"), "address", J.s(cd, "Address"),
                "tradeName", J.s(cd, "Trade"), "capital", pick(info, "capital", cd, "Capital"),
                "staff", parseInt(pick(info, "staff", cd, "Staff")), "isShowUpload", true, "showBrandNameFirst", false,
                "tel", pick(info, "tel1", cd, "Tel"), "brief", pick(info, "brief", cd, "Profile"), "attribute", 0,
                "organName", organ, "tradeDes", pick(info, "tradeDes", cd, "TradeDes"), "web", pick(info, "webSite", cd, "WebSite"),
                "garden", pick(info, "garden", cd, "Garden"), "brandNames", brands, "abbreviatedName", organ,
                "logo", J.s(co, "Logo").isEmpty() ? null : J.obj("url", J.s(co, "Logo")), "workplaces", workplaces,
                "productAndService", J.obj("description", prod.has("productIntro") ? J.s(prod, "productIntro") : J.s(cd, "Product"),
                        "mediaList", new JsonArray()),
                "otherBenefits", J.s(cd, "Welfare"), "replyRate", 0, "lng", 0.0, "lat", 0.0, "contactDays", "", "contactTime", "",
                "contactInformation", "", "websiteUrl", pick(info, "webSite", cd, "WebSite"),
                "misc", J.obj("showBrandNameFirst", false, "logoUploaded", !J.s(co, "Logo").isEmpty()), "ocontact", "");
    }

    static String pick(JsonObject req, String reqKey, JsonObject cd, String key) {
        return req.has(reqKey) && !req.get(reqKey).isJsonNull() ? J.s(req, reqKey) : J.s(cd, key);
    }

    static JsonObject data(JsonObject co) {
        if (!co.has("companyData")) co.add("companyData", new JsonObject());
        return co.getAsJsonObject("companyData");
    }

    static JsonObject media(JsonObject co) {
        if (!co.has("media")) co.add("media", J.obj("imgFiles", new JsonArray(), "youTubes", new JsonArray(), "productImgFiles", new JsonArray()));
        return co.getAsJsonObject("media");
    }

    static JsonObject company(Upload u) { return u.st().company(J.i(u.need(), "organNo")); }

    static JsonObject save(Req r) {
        JsonObject in = r.d;
        for (String k : r.d.keySet()) if (r.d.get(k).isJsonObject()) in = r.d.getAsJsonObject(k);
        JsonObject cd = data(r.company());
        String organ = in.has("Organ") ? J.s(in, "Organ").trim() : J.s(cd, "Organ");
        if (organ.isEmpty()) throw fail("Please enter the company name");
        J.merge(cd, in);
        r.company().addProperty("Organ", organ);
        return ok();
    }
}
