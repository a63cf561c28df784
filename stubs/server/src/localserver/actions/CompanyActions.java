package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    // LoadCompanyDataOutput {companyData: CompanyData's keys (organName, trade, tradeName, ..., MrtNo, contact), interViewFileWeb}
    // SaveCompanyDataPost (request): {companyData: CompanyBaseData's keys}.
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
            co.addProperty("LogoLink", u.fields().getOrDefault("link", ""));
            co.addProperty("LogoStatus", 3); // a new logo waits for review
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
            // CompanyData's document state: exists, type (1 doc, 2 pdf, 3 ppt, 4 docx, 5 pptx, 6 xls, 7 xlsx), under review
            String ext = u.file().fileName.substring(u.file().fileName.lastIndexOf('.') + 1).toLowerCase();
            JsonObject cd = data(co);
            cd.addProperty("iExistInterViewDoc", 1);
            cd.addProperty("InterViewDoc", List.of("doc", "pdf", "ppt", "docx", "pptx", "xls", "xlsx").indexOf(ext) + 1);
            cd.addProperty("InterViewDocConfirm", 3);
            cd.addProperty("EmpInterViewDocCnt", J.i(cd, "EmpInterViewDocCnt") + 1);
            return ok("interViewFileWeb", J.s(co, "interViewFileWeb"), "Msg", "The interview document is uploaded");
        });
        LocalServer.upload("CompanyInterViewDelete", u -> {
            JsonObject co = company(u);
            co.addProperty("interViewFileWeb", "");
            data(co).addProperty("iExistInterViewDoc", 0);
            data(co).addProperty("InterViewDocConfirm", 0);
            return ok("Msg", "The interview document is deleted");
        });
        LocalServer.web("GET", "workplace", w -> {
            JsonObject m = media(w.st().company(w.session.oNo));
            return J.obj("imgFiles", m.get("imgFiles"), "youTubes", m.get("youTubes"), "isEdit", true, "checkPermisson", true, "isSubmittable", true);
        });
        LocalServer.web("GET", "product", w -> {
            JsonObject co = w.st().company(w.session.oNo);
            return J.obj("productIntro", J.s(data(co), "products"), "imgFiles", media(co).get("productImgFiles"), "isEdit", true,
                    "checkPermisson", true, "isSubmittable", true);
        });
        LocalServer.web("POST", "save-product", w -> {
            JsonObject co = w.st().company(w.session.oNo);
            Map<String, String> f = fields(w);
            saveImages(w, f, media(co), "productImgFiles");
            if (f.containsKey("productIntro")) data(co).addProperty("products", f.get("productIntro"));
            return J.obj("productIntro", J.s(data(co), "products"), "imgFiles", media(co).get("productImgFiles"), "isEdit", true,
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
            String industry = J.s(in, "industry"), brief = text(J.s(in, "brief"));   // the editor sends HTML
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
            // YouTube's oEmbed endpoint looks each video up and answers with its real title,
            // channel name and an embed iframe. This route never contacts YouTube: the title comes
            // from the store's youtubeTitles object, or is "Video " plus the id when that object
            // has no entry (or the store has no such object), the author is always "Local", and
            // html is always empty.
            String title = titles.has(id) ? titles.get(id).getAsString() : "Video " + id;
            LocalServer.send(ex, 200, "application/json; charset=utf-8", J.obj("title", title, "author_name", "Local",
                    "thumbnail_url", "https://img.youtube.com/vi/" + id + "/hqdefault.jpg", "html", "").toString());
        });
    }

    static JsonObject layout(Req r) {
        JsonObject o = ok(
                "Benefit1", J.arr(List.of("1001_Labor insurance", "1002_Health insurance", "1003_Pension", "1201_Weekly rest days",
                        "1202_Annual leave", "1203_Maternity leave", "1204_Paternity leave", "1207_Menstrual leave", "1208_Family care leave",
                        "1210_Sick leave", "1211_Marriage leave", "1304_Occupational accident insurance", "1308_Overtime pay",
                        "1309_Severance pay", "1311_Retirement")),
                "Benefit2", J.arr(List.of("2001_Year-end bonus", "2002_Performance bonus")),
                "Benefit3", J.arr(List.of("3001_Birthday leave", "3002_Extra annual leave")),
                "Benefit4", J.arr(List.of("4001_Group insurance", "4002_Travel insurance")),
                "Benefit5", J.arr(List.of("5001_Meal allowance", "5002_Snacks")),
                "Benefit6", J.arr(List.of("6001_Dormitory", "6002_Housing allowance")),
                "Benefit7", J.arr(List.of("7001_Parking", "7002_Shuttle bus")),
                "Benefit8", J.arr(List.of("8001_Gym", "8002_Lounge")),
                "Benefit9", J.arr(List.of("9001_Travel", "9002_Club activities")),
                "Benefit10", J.arr(List.of("10001_Education subsidy", "10002_Childcare subsidy")),
                "BenefitOther", J.arr(List.of("11001_Other")),
                "BenefitTitle", J.arr(List.of("1_Legal", "2_Bonus", "3_Leave", "4_Meals", "5_Recreation", "6_Learning",
                        "7_Transport", "8_Health", "9_Working hours", "10_Gifts")),
                "Garden1", J.arr(List.of("101_Science Park North", "102_Science Park South")),
                "Garden2", J.arr(List.of("201_Industrial Park East")),
                "Garden3", J.arr(List.of("301_Export Zone")),
                "iUpLoad", 1, "HideItemNum", J.arr(List.of()), "BanWords", "", "ErrWords", "");
        o.add("tCodeMRT", J.obj("FirstCategoryOutputList", r.st().o("codes").getAsJsonObject("tCode").get("tCodeMRT")));   // CategoryTCodeOutput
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
                url = url.substring(url.indexOf("/files/")); // the app puts its image host before the path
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
        JsonArray brands = cd.has("oAlias") ? cd.getAsJsonArray("oAlias") : new JsonArray();
        String organ = J.s(cd, "organName");
        JsonArray workplaces = new JsonArray();
        for (JsonObject img : J.objs(media(co).getAsJsonArray("imgFiles")))
            workplaces.add(J.obj("title", J.s(img, "title"), "url", J.s(img, "originalImageName")));
        return J.obj("organNo", w.session.oNo, "invoice", J.s(cd, "invoice"), "address", J.s(cd, "address"),
                "tradeName", J.s(cd, "tradeName"), "capital", pick(info, "capital", cd, "capital"),
                "staff", parseInt(pick(info, "staff", cd, "staff")), "isShowUpload", true, "showBrandNameFirst", false,
                "tel", pick(info, "tel1", cd, "oTel1"), "brief", pick(info, "brief", cd, "brief"), "attribute", 0,
                "organName", organ, "tradeDes", pick(info, "tradeDes", cd, "tradeDes"), "web", pick(info, "webSite", cd, "web"),
                "garden", pick(info, "garden", cd, "garden"), "brandNames", brands, "abbreviatedName", organ,
                "logo", J.s(co, "Logo").isEmpty() ? null : J.obj("url", J.s(co, "Logo")), "workplaces", workplaces,
                "productAndService", J.obj("description", prod.has("productIntro") ? J.s(prod, "productIntro") : J.s(cd, "products"),
                        "mediaList", new JsonArray()),
                "otherBenefits", J.s(cd, "benefit"), "replyRate", 0, "lng", 0.0, "lat", 0.0, "contactDays", "", "contactTime", "",
                "contactInformation", "", "websiteUrl", pick(info, "webSite", cd, "web"),
                "misc", J.obj("showBrandNameFirst", false, "logoUploaded", !J.s(co, "Logo").isEmpty()), "ocontact", "");
    }

    /** The text of the brief editor's HTML: a line per paragraph, the tags dropped, the character entities read. */
    static String text(String html) {
        Matcher m = Pattern.compile("&#(\\d+);")
                .matcher(html.replaceAll("(?i)<br\\s*/?>|</p>|</div>", "\n").replaceAll("<[^>]*>", ""));
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(m.group(1))))));
        m.appendTail(out);
        return out.toString().replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&").trim();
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

    /** Stores the posted company data; the app sends the hide mask inverted (a set bit hides), it is kept as loaded (a set bit shows). */
    static JsonObject save(Req r) {
        JsonObject in = r.d.has("companyData") ? r.d.getAsJsonObject("companyData") : r.d;
        JsonObject cd = data(r.company());
        J.merge(cd, in);
        if (in.has("hide")) cd.addProperty("hide", J.i(in, "hide") ^ 511);
        // the app pads the category list with two zeros
        if (in.has("trade")) while (cd.getAsJsonArray("trade").remove(new JsonPrimitive(0))) { }
        return ok("Msg", "The company data is saved");
    }
}
