/*
 * Answers talent-search requests from the "resumes" table and keeps each user's saved search
 * conditions in "searchOpts". The search actions build a list of predicates from the posted
 * conditions in matches, drop talents the company has blocked, and pass the survivors to result.
 * result pages them with J.page and shapes each one through row, which adds the caller's HasTag
 * and Viewed flags only when a session exists. A logged-out trial search also gets names cut to an
 * initial. The saved-condition actions look records up by sNo among the caller's own uNo rows, so
 * one user cannot reach another's, while layout always returns the same option lists.
 */
package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import localserver.J;
import localserver.Req;
import localserver.Store;

import static localserver.LocalServer.action;
import static localserver.LocalServer.openAction;
import static localserver.Req.fail;
import static localserver.Req.ok;

/**
 * Stands in for the back end's talent search: SearchAdvWiseResume (conditions of SearchData), SearchResumeTrial
 * (logged out), SearchTalentNoResume (by resume code), SimilarResume, SearchAdvLayout, and the saved/historic
 * conditions SearchOptList, SearchAdvOpt, SaveSearchAdvOpt, DeleteSearchOpt, DeleteALLSearchOpt.
 * Resumes live in seed.json "resumes" with the ResumesData keys plus search keys (DutyCodes, CityCodes, LiveCode,
 * TradeCodes, SexCode, GradeCode, ExpYears, Skills); blocked talents (table "blocks") are left out.
 */
public final class SearchActions {
    private SearchActions() { }

    // Reply keys of classes missing in the app (chosen here):
    // SearchResultOutput {TotalCnt, Resumes: [ResumesData], UserPermit: [int], mConfirmed, ShowField}
    public static final String RESUMES = "Resumes", TOTAL = "TotalCnt";
    // SearchOptOutput {Opts: [SearchOpt {sNo, tRole, title}]}

    /** ResumesData keys a list row carries. */
    static final String[] ROW = {"tNo", "Name", "Sex", "Age", "Position0", "Major", "Experience", "UploadImg", "tGid", "SnapShot",
            "CanChat", "Grade", "school0", "onJob", "liveCity", "Duty", "CorpExp", "WorkCity", "tRole", "DataDate"};

    public static void register() {
        // The app keeps its own history: after each search it posts the conditions to SaveSearchAdvOpt (sNo 0).
        action("SearchAdvWiseResume", r -> result(r, matches(r.st(), r.oNo(), r.d), r.i("Page", 1), r.i("PageSize", 20), false));
        openAction("SearchResumeTrial", r -> result(r, matches(r.st(), 0, trialToSearch(r.d)), r.i("Page", 1), r.i("PageSize", 20), r.session == null));
        action("SearchTalentNoResume", r -> {
            List<Integer> nos = r.ints("tNos");
            String name = r.s("tName").trim();
            if (nos.isEmpty() && name.isEmpty()) throw fail("Please enter a resume code");
            return result(r, r.st().where("resumes", t -> (nos.isEmpty() || nos.contains(J.i(t, "tNo")))
                    && (name.isEmpty() || J.s(t, "Name").contains(name)) && !blocked(r.st(), r.oNo(), J.i(t, "tNo"))), r.i("Page", 1), r.i("PageSize", 20), false);
        });
        action("SimilarResume", r -> {
            JsonObject me = ResumeActions.resume(r, r.i("tNo"));
            List<Integer> duty = J.ints(me, "DutyCodes");
            return result(r, r.st().where("resumes", t -> J.i(t, "tNo") != J.i(me, "tNo") && !blocked(r.st(), r.oNo(), J.i(t, "tNo"))
                    && J.ints(t, "DutyCodes").stream().anyMatch(d -> duty.stream().anyMatch(x -> x / 100 == d / 100))), r.i("Page", 1), r.i("PageSize", 20), false);
        });
        action("SearchAdvLayout", SearchActions::layout);
        action("SearchOptList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : mine(r)) l.add(J.obj("sNo", J.i(o, "sNo"), "tRole", J.i(o, "tRole", 55), "title", J.s(o, "Title")));
            return ok("Opts", l);
        });
        action("SearchAdvOpt", r -> ok("searchAdvOpt", opt(r, r.i("sNo")).get("SearchData")));
        action("SaveSearchAdvOpt", r -> {
            JsonObject data = r.obj("SearchData");
            String title = r.s("Title").trim();
            if (title.isEmpty()) title = "All talents";   // the app sends no title when no condition has a text
            JsonObject o = r.i("sNo") > 0 ? opt(r, r.i("sNo")) : r.st().insert("searchOpts",
                    J.obj("oNo", r.oNo(), "uNo", r.uNo(), "sNo", r.st().nextId("searchOpts", "sNo")));
            o.addProperty("Title", title);
            o.addProperty("tRole", J.i(data, "tRole", 55));
            o.addProperty("DateIn", Store.now());
            o.add("SearchData", data.deepCopy());
            return ok("sNo", J.i(o, "sNo"), "Msg", "Search conditions saved");
        });
        action("DeleteSearchOpt", r -> { opt(r, r.i("sNo")); r.st().remove("searchOpts", "sNo", List.of(r.i("sNo"))); return ok(); });
        action("DeleteALLSearchOpt", r -> { r.st().removeIf("searchOpts", o -> J.i(o, "uNo") == r.uNo()); return ok(); });
    }

    // ---------------------------------------------------------------- matching

    /** The resumes that satisfy the posted SearchData conditions (oNo 0: no company, nothing blocked). */
    public static List<JsonObject> matches(Store st, int oNo, JsonObject q) {
        List<Predicate<JsonObject>> c = new ArrayList<>();
        String kw = J.s(q, "KeyWords").trim().toLowerCase();
        if (!kw.isEmpty()) {
            for (String w : kw.split("[\\s,]+")) c.add(t -> text(t).contains(w));
        }
        String name = J.s(q, "tName").trim();
        if (!name.isEmpty()) c.add(t -> J.s(t, "Name").contains(name));
        int sex = J.i(q, "sex");
        if (sex == 1 || sex == 2) c.add(t -> J.i(t, "SexCode") == sex);
        int age0 = J.i(q, "age0"), age1 = J.i(q, "age1");
        if (age0 > 0) c.add(t -> J.i(t, "Age") >= age0);
        if (age1 > 0) c.add(t -> J.i(t, "Age") <= age1);
        anyCode(c, J.ints(q, "duty"), "DutyCodes");
        anyCode(c, J.ints(q, "city"), "CityCodes");
        anyCode(c, J.ints(q, "Trade"), "TradeCodes");
        List<Integer> live = J.ints(q, "live");
        if (!live.isEmpty()) c.add(t -> live.stream().anyMatch(p -> CodeTableActions.covers(p, J.i(t, "LiveCode"))));
        int grade = J.i(q, "Grade");
        if (grade > 0) c.add(t -> J.i(t, "GradeCode") >= grade);
        int exp = J.i(q, "Experience");
        if (exp > 0) c.add(t -> J.i(t, "ExpYears") >= exp);
        if (J.i(q, "Pic") == 1 || J.i(q, "UploadPic") == 1) c.add(t -> !J.s(t, "UploadImg").isEmpty());
        return st.where("resumes", t -> !blocked(st, oNo, J.i(t, "tNo")) && c.stream().allMatch(p -> p.test(t)));
    }

    private static void anyCode(List<Predicate<JsonObject>> c, List<Integer> posted, String key) {
        if (!posted.isEmpty()) c.add(t -> J.ints(t, key).stream().anyMatch(a -> posted.stream().anyMatch(p -> CodeTableActions.covers(p, a))));
    }

    private static String text(JsonObject t) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"Name", "Position0", "Major", "Skills", "school0", "tsSelfIntro", "Duty", "CorpExp"}) b.append(' ').append(J.s(t, k));
        return b.toString().toLowerCase();
    }

    public static boolean blocked(Store st, int oNo, int tNo) {
        return oNo != 0 && st.find("blocks", b -> J.i(b, "oNo") == oNo && J.i(b, "tNo") == tNo) != null;
    }

    /** SearchInfoTrial (comma-separated code strings) as SearchData keys. */
    static JsonObject trialToSearch(JsonObject t) {
        return J.obj("KeyWords", J.s(t, "KeyWords"), "city", J.ints(t, "WorkCitys"), "duty", J.ints(t, "Dutys"),
                "live", J.ints(t, "Lives"), "Grade", J.i(t, "Grade"));
    }

    /** A SearchResultOutput reply; a logged-out trial sees initials only. */
    static JsonObject result(Req r, List<JsonObject> all, int page, int size, boolean masked) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : J.page(all, page, size)) {
            JsonObject row = row(r, t);
            if (masked) row.addProperty("Name", J.s(t, "Name").charAt(0) + "**");
            if (J.i(row, "Viewed") == 1) TalentActions.read(row);   // a resume the company viewed shows 已讀, as the lists of TalentActions
            rows.add(row);
        }
        JsonObject out = ok(TOTAL, all.size(), RESUMES, rows);
        if (r.session != null) {
            out.add("UserPermit", r.account().get("UserPermit"));
            out.addProperty("mConfirmed", J.i(r.company(), "mConfirmed"));
            out.addProperty("ShowField", J.i(r.account(), "ShowField"));
        }
        return out;
    }

    /** A ResumesData row of a resume, with the caller's HasTag (in a folder) and Viewed flags (result adds the read tag). */
    public static JsonObject row(Req r, JsonObject t) {
        JsonObject row = J.pick(t, ROW);
        row.add("rTag", new JsonArray());   // ResumesData.rTaglist: the resume's status tags (none here)
        int tNo = J.i(t, "tNo");
        if (r.session != null) {
            row.addProperty("HasTag", r.st().find("folderItems", f -> J.i(f, "oNo") == r.oNo() && J.i(f, "tNo") == tNo) != null ? 1 : 0);
            row.addProperty("Viewed", r.st().find("views", v -> J.i(v, "oNo") == r.oNo() && J.i(v, "tNo") == tNo) != null ? 1 : 0);
        }
        return row;
    }

    // ---------------------------------------------------------------- saved conditions

    static List<JsonObject> mine(Req r) { return r.st().where("searchOpts", o -> J.i(o, "uNo") == r.uNo()); }

    static JsonObject opt(Req r, int sNo) {
        for (JsonObject o : mine(r)) if (J.i(o, "sNo") == sNo) return o;
        throw fail("These search conditions no longer exist");
    }

    static JsonObject layout(Req r) {
        return ok("AgeMin", 15, "AgeMax", 65, "CityCount", 5, "DutyCount", 5, "TradeCount", 5, "MajorCount", 5, "LiveCount", 5,
                "CollegeCount", 5, "NationCount", 5, "ExDutyCount", 5, "ExTradeCount", 5, "StudyAbroadCount", 5,
                "GradeupDateMin", 1970, "GradeupDateMax", 2030, "MonthSalary", 28590, "DaySalary", 1000, "HourSalary", 190, "YearSalary", 400000,
                "tRole", opts(55, "All", 1, "Full time", 2, "Part time"),
                "SearchDays", opts(-1, "Any time", 7, "Last 7 days", 30, "Last 30 days"),
                "SearchOrderBy", opts(2, "Latest update", 1, "Best match"),
                "Sex", opts(0, "Any", 1, "Male", 2, "Female"),
                "Grade", opts(0, "Any", 2, "High school", 3, "College", 4, "University", 5, "Master"),
                "Experience", opts(0, "Any", 1, "1 year+", 3, "3 years+", 5, "5 years+", 10, "10 years+"),
                "OnJob", opts(-1, "Any", 0, "Not employed", 1, "Employed"),
                "CharAge", List.of());
    }

    static List<JsonObject> opts(Object... kv) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i + 1 < kv.length; i += 2) l.add(J.obj("OptNo", kv[i], "OptText", kv[i + 1]));
        return l;
    }
}
