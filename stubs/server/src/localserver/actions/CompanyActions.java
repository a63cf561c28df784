package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import localserver.J;
import localserver.LocalServer;
import localserver.Req;
import localserver.Upload;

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
    // CompanyLayoutOutput (present) is answered with empty option lists for now.

    public static void register() {
        action("CompanyLayout", r -> ok());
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
