/*
 * Answers the talent tab's requests: applicants from "applications", visitors from "visits", rule
 * matches from "resumes", and AI recommendations ranked by score. Every job list starts from
 * roleJobs, which keeps the caller's jobs that are not at Status 2. A row counts as new when
 * readActive is 1 for applicants, or when Viewed is 0 for visits. Marking applicants or visitors
 * read writes the per-company "views" table, which row later turns into the Viewed flag and the 已讀
 * tag. MatchResume uses the saved MatchOpt of a job when one exists, otherwise defaults built from
 * the job's duty and work city. Empty applicant or visitor lists reply with IsSuccess 0, and an
 * empty job page from matchEmps throws fail.
 */
package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import localserver.J;
import localserver.Req;
import localserver.Store;

import static localserver.LocalServer.action;
import static localserver.Req.fail;
import static localserver.Req.ok;

/**
 * Stands in for the back end's talent actions (the talent tab: applicants, visitors, matches, match conditions and
 * AI recommendations):
 * <ul>
 * <li>applicants: ActiveEmpListNo (job numbers), ActiveEmpListDetail / ActiveEmpList (job rows with counts),
 * ActiveResumeList, ActiveResumeReaded, ActiveResumeDelete, QuantityList, ResumeNeweRoleTotals;</li>
 * <li>visitors: VisitEmpList, VisitResumes, VisitResumeReaded, VisitResumeDelete;</li>
 * <li>matches: MatchEmpList, MatchResume, MatchOptLayOut, MatchOpt, SaveMatchOpt;</li>
 * <li>AI recommendations: AiMatchEmpList, AiMatchResumes; EmpClickLog (kept in "clickLogs").</li>
 * </ul>
 * Tables: "applications" {rNo, oNo, eNo, tNo, DataDate, readActive (1 = new)}, "visits" {rNo, oNo, eNo, tNo, VisitDate,
 * Viewed}, "matchOpts" {oNo, eNo, MatchOpt} (saved conditions; a job without one matches by its own duty and city),
 * the resumes of "resumes" (keys of SearchActions) and "views" (read by the company).
 */
public final class TalentActions {
    private TalentActions() { }

    // Reply keys of classes the app was missing (as the API layer wrote them):
    // ActiveEmpOutput {ActiveEmpLists: [ActiveEmp {eRole, eNo, position0, workcity, hasNew, newCnt, total, groupList}]}
    // VisitEmpOutput {VisitEmpList: [VisitEmpInfo {eNo, position0, workcity, eRole, groupList, total, newCnt}]}
    // MatchEmpOutput {MatchEmps: [MatchEmpInfo {eNo, position0, workcity, eRole, Opened, groupList}]}, AiMatchInfoOutput {AiMatchEmps}
    // MatchResultOutput {Resumes, TotalCnt}; QuantityListOutput {InComingCnt}; ReadedVisitPost {rNos (talent numbers), tGids}
    // Requests whose fields are private in the app are read as sent (Gson field names).

    static final int PAGE_SIZE = 20;

    public static void register() {
        // ---- applicants
        action("ActiveEmpListNo", r -> {
            List<Integer> nos = new ArrayList<>();
            for (JsonObject j : activeJobs(r)) nos.add(J.i(j, "eNo"));
            return ok("EmpNos", nos);
        });
        action("ActiveEmpListDetail", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int eNo : r.intsAny("EmpNos")) {
                JsonObject j = r.st().find("jobs", "eNo", eNo);
                if (j != null && J.i(j, "oNo") == r.oNo()) rows.add(activeRow(r, j));
            }
            return ok("ActiveEmpLists", rows);
        });
        action("ActiveEmpList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : J.page(activeJobs(r), r.i("Page", 1), r.i("PageSize", 0))) rows.add(activeRow(r, j));
            return ok("ActiveEmpLists", rows);
        });
        action("ActiveResumeList", TalentActions::activeResumes);
        action("ActiveResumeReaded", r -> {
            List<Integer> nos = r.intsAny("rNos");
            if (nos.isEmpty()) throw fail("Please choose a resume");
            int n = 0;
            for (JsonObject a : applications(r)) {
                if (!nos.contains(J.i(a, "rNo"))) continue;
                a.addProperty("readActive", 0);
                JsonObject t = r.st().find("resumes", "tNo", J.i(a, "tNo"));
                if (t != null) markViewed(r, t);
                n++;
            }
            if (n == 0) throw fail("These resumes are no longer in the list");
            return ok();
        });
        action("ActiveResumeDelete", r -> {
            List<Integer> nos = r.intsAny("rNos");
            if (nos.isEmpty()) throw fail("Please choose a resume to delete");
            int n = r.st().removeIf("applications", a -> J.i(a, "oNo") == r.oNo() && nos.contains(J.i(a, "rNo")));
            if (n == 0) throw fail("There is no resume that can be deleted");
            return ok("Msg", "Deleted " + n);
        });
        action("QuantityList", r -> {
            int n = 0;
            for (JsonObject a : applications(r)) if (J.i(a, "readActive") == 1) n++;
            return ok("InComingCnt", n);
        });
        action("ResumeNeweRoleTotals", r -> {
            Map<Integer, Integer> byRole = new LinkedHashMap<>();
            for (JsonObject a : applications(r)) {
                JsonObject j = r.st().find("jobs", "eNo", J.i(a, "eNo"));
                if (j == null) continue;
                int role = J.i(j, "role", 1);
                byRole.merge(role, J.i(a, "readActive") == 1 ? 1 : 0, Integer::sum);
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : byRole.entrySet()) l.add(J.obj("role", e.getKey(), "count", e.getValue()));
            return ok("ResumeNewERoleTotals", l);
        });
        action("EmpClickLog", r -> {
            JobActions.job(r, r.iAny(0, "employeeNo", "eNo"));
            r.st().insert("clickLogs", J.obj("oNo", r.oNo(), "uNo", r.uNo(), "eNo", r.iAny(0, "employeeNo", "eNo"),
                    "Mode", r.i("Mode", 1), "DateIn", Store.now()));
            return ok();
        });

        // ---- visitors
        action("VisitEmpList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : J.page(roleJobs(r, j -> !visitsOf(r, J.i(j, "eNo")).isEmpty()), r.i("Page", 1), r.i("PageSize", PAGE_SIZE))) {
                List<JsonObject> v = visitsOf(r, J.i(j, "eNo"));
                int fresh = (int) v.stream().filter(x -> J.i(x, "Viewed") == 0).count();
                JsonObject row = empRow(r, j);
                row.addProperty("total", v.size());
                row.addProperty("newCnt", fresh);
                row.addProperty("hasNew", fresh > 0 ? 1 : 0);
                rows.add(row);
            }
            return ok("VisitEmpList", rows);
        });
        action("VisitResumes", TalentActions::visitResumes);
        action("VisitResumeReaded", r -> {
            List<Integer> tNos = r.intsAny("rNos", "tNos");
            List<String> gids = new ArrayList<>();
            if (r.d.has("tGids") && r.d.get("tGids").isJsonArray()) r.d.getAsJsonArray("tGids").forEach(e -> gids.add(e.getAsString()));
            if (tNos.isEmpty() && gids.isEmpty()) throw fail("Please choose a resume");
            int n = 0;
            for (JsonObject v : r.st().mine("visits", r.oNo())) {
                JsonObject t = r.st().find("resumes", "tNo", J.i(v, "tNo"));
                if (t == null || !(tNos.contains(J.i(t, "tNo")) || gids.contains(J.s(t, "tGid")))) continue;
                v.addProperty("Viewed", 1);
                markViewed(r, t);
                n++;
            }
            if (n == 0) throw fail("These resumes are no longer in the list");
            return ok();
        });
        action("VisitResumeDelete", r -> {
            List<Integer> tNos = r.intsAny("tNos");
            int eNo = r.iAny(0, "EmpNo", "eNo");
            if (tNos.isEmpty()) throw fail("Please choose a resume to delete");
            int n = r.st().removeIf("visits", v -> J.i(v, "oNo") == r.oNo() && tNos.contains(J.i(v, "tNo"))
                    && (eNo == 0 || J.i(v, "eNo") == eNo));
            if (n == 0) throw fail("There is no resume that can be deleted");
            return ok();
        });

        // ---- matches
        action("MatchEmpList", r -> ok("MatchEmps", matchEmps(r, roleJobs(r, j -> J.i(j, "opened") == 1))));
        action("MatchResume", r -> {
            JsonObject job = JobActions.job(r, r.i("eNo"));
            List<JsonObject> all = filterRows(r, matches(r, job, opt(r, job)));
            return resumeList(r, all, "Resumes", "TotalCnt");
        });
        action("MatchOptLayOut", r -> layout());
        action("MatchOpt", r -> ok("MatchOpt", opt(r, JobActions.job(r, r.i("eNo")))));
        action("SaveMatchOpt", r -> {
            JsonObject job = JobActions.job(r, r.iAny(0, "eNo", "employeeNo"));
            JsonObject posted = r.obj("MatchOpt");
            if (posted.size() == 0) throw fail("Please set the match conditions");
            int bAll = J.i(posted, "bAgeAllOK", 1), a0 = J.i(posted, "age0"), a1 = J.i(posted, "age1");
            if (bAll != 1 && (a0 <= 0 || a1 <= 0 || a0 > a1)) throw fail("Please enter a valid age range");
            JsonObject mo = J.merge(opt(r, job), posted);
            mo.addProperty("employeeNo", J.i(job, "eNo"));
            mo.addProperty("organNo", r.oNo());
            JsonObject rec = r.st().find("matchOpts", m -> J.i(m, "oNo") == r.oNo() && J.i(m, "eNo") == J.i(job, "eNo"));
            if (rec == null) rec = r.st().insert("matchOpts", J.obj("oNo", r.oNo(), "eNo", J.i(job, "eNo")));
            rec.add("MatchOpt", mo);
            return ok("Msg", "Match conditions saved");
        });

        // ---- AI recommendations
        action("AiMatchEmpList", r -> {
            String keys = r.s("keys").trim().toLowerCase();
            int opened = r.i("opened", 1);
            return ok("AiMatchEmps", matchEmps(r, roleJobs(r, j -> (opened < 0 || J.i(j, "opened") == opened)
                    && (keys.isEmpty() || J.s(j, "position0").toLowerCase().contains(keys)))));
        });
        action("AiMatchResumes", r -> {
            JsonObject job = JobActions.job(r, r.i("eNo"));
            List<Integer> duty = J.ints(job, "duty");
            int city = J.i(job, "workcity");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : r.st().all("resumes")) {
                if (SearchActions.blocked(r.st(), r.oNo(), J.i(t, "tNo")) || score(t, duty, city) == 0) continue;
                all.add(t);
            }
            all.sort(Comparator.comparingInt((JsonObject t) -> -score(t, duty, city)).thenComparing(t -> J.i(t, "tNo")));
            return resumeList(r, filterRows(r, all), "AiMatchResumes", "TotalCnt");
        });
    }

    // ---------------------------------------------------------------- jobs

    /** The caller's published jobs of the posted eRole (0 = every role) that pass the extra test, newest first. */
    static List<JsonObject> roleJobs(Req r, Predicate<JsonObject> extra) {
        int role = r.i("eRole", 0);
        // jobs not yet published (Status 2) have no applicants, visitors or matches
        List<JsonObject> l = r.st().where("jobs", j -> J.i(j, "oNo") == r.oNo() && (role == 0 || J.i(j, "role", 1) == role)
                && J.i(j, "Status") != 2 && extra.test(j));
        l.sort(Comparator.comparing((JsonObject j) -> J.s(j, "DateOpen")).reversed().thenComparing(j -> J.i(j, "eNo")));
        return l;
    }

    /** Jobs for the applicant list: ActiveEmpListNoPost {eRole, opened, newActive, OrderBy, SortType, KeyWord, groupFilter}. */
    static List<JsonObject> activeJobs(Req r) {
        int opened = r.i("opened", 1), newActive = r.i("newActive", 4);
        String kw = r.sAny("KeyWord", "Keyword").trim().toLowerCase();
        List<Integer> groups = r.ints("groupFilter");
        List<JsonObject> l = roleJobs(r, j -> (opened != 0 && opened != 1 || J.i(j, "opened") == opened)
                && (kw.isEmpty() || J.s(j, "position0").toLowerCase().contains(kw))
                && (groups.isEmpty() || groups.contains(J.i(j, "groupNo"))));
        // newActive: 1 jobs with new applicants, 2 jobs with applicants, anything else (4) all jobs
        if (newActive == 1) l.removeIf(j -> newOf(r, J.i(j, "eNo")) == 0);
        else if (newActive == 2) l.removeIf(j -> applicationsOf(r, J.i(j, "eNo")).isEmpty());
        Comparator<JsonObject> by;
        switch (r.i("OrderBy", 0)) {
            case 1: by = Comparator.comparingInt(j -> newOf(r, J.i(j, "eNo"))); break;
            case 2: by = Comparator.comparingInt(j -> applicationsOf(r, J.i(j, "eNo")).size()); break;
            default: by = Comparator.comparing(j -> J.s(j, "DateOpen"));
        }
        l.sort(r.i("SortType", 0) == 1 ? by : by.reversed());
        return l;
    }

    /** The common job keys of ActiveEmp / VisitEmpInfo / MatchEmpInfo. */
    static JsonObject empRow(Req r, JsonObject j) {
        List<JsonObject> groups = new ArrayList<>();
        JsonObject g = r.st().find("groups", "groupNo", J.i(j, "groupNo"));
        if (g != null) groups.add(J.pick(g, "groupName", "groupNo"));
        return J.obj("eRole", J.i(j, "role", 1), "eNo", J.i(j, "eNo"), "position0", J.s(j, "position0"),
                "workcity", CodeTableActions.name("tCodeCity", J.i(j, "workcity")), "Opened", J.i(j, "opened"), "groupList", groups);
    }

    static JsonObject activeRow(Req r, JsonObject j) {
        JsonObject row = empRow(r, j);
        int fresh = newOf(r, J.i(j, "eNo"));
        row.addProperty("total", applicationsOf(r, J.i(j, "eNo")).size());
        row.addProperty("newCnt", fresh);
        row.addProperty("hasNew", fresh > 0 ? 1 : 0);
        return row;
    }

    static List<JsonObject> matchEmps(Req r, List<JsonObject> jobs) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : J.page(jobs, r.i("Page", 1), r.i("PageSize", PAGE_SIZE))) rows.add(empRow(r, j));
        if (rows.isEmpty()) throw fail("No jobs to match");   // the list pages on until it hears "no data" (10002)
        return rows;
    }

    // ---------------------------------------------------------------- applications and visits

    static List<JsonObject> applications(Req r) { return r.st().mine("applications", r.oNo()); }

    static List<JsonObject> applicationsOf(Req r, int eNo) {
        return r.st().where("applications", a -> J.i(a, "oNo") == r.oNo() && J.i(a, "eNo") == eNo
                && !SearchActions.blocked(r.st(), r.oNo(), J.i(a, "tNo")));
    }

    static int newOf(Req r, int eNo) {
        int n = 0;
        for (JsonObject a : applicationsOf(r, eNo)) if (J.i(a, "readActive") == 1) n++;
        return n;
    }

    static List<JsonObject> visitsOf(Req r, int eNo) {
        return r.st().where("visits", v -> J.i(v, "oNo") == r.oNo() && J.i(v, "eNo") == eNo
                && !SearchActions.blocked(r.st(), r.oNo(), J.i(v, "tNo")));
    }

    static void markViewed(Req r, JsonObject t) {
        int tNo = J.i(t, "tNo");
        if (r.st().find("views", v -> J.i(v, "oNo") == r.oNo() && J.i(v, "tNo") == tNo) == null) {
            r.st().insert("views", J.obj("oNo", r.oNo(), "tNo", tNo, "uNo", r.uNo(), "DateIn", Store.now()));
        }
    }

    /** ActiveResumePost: the applicants of one job, filtered (view 1 new / 2 read, name, photo, autobiography, dates). */
    static JsonObject activeResumes(Req r) {
        JsonObject job = JobActions.job(r, r.i("eNo"));
        List<JsonObject> all = new ArrayList<>();
        int view = r.i("view");
        String name = r.s("SearchTalent").trim(), from = r.s("DateS").trim(), to = r.s("DateE").trim();
        List<JsonObject> apps = applicationsOf(r, J.i(job, "eNo"));
        apps.sort(Comparator.comparing((JsonObject a) -> J.s(a, "DataDate")).reversed());
        for (JsonObject a : apps) {
            JsonObject t = r.st().find("resumes", "tNo", J.i(a, "tNo"));
            if (t == null) continue;
            if (view == 1 && J.i(a, "readActive") != 1 || view == 2 && J.i(a, "readActive") == 1) continue;
            if (!name.isEmpty() && !J.s(t, "Name").toLowerCase().contains(name.toLowerCase())) continue;
            if (!from.isEmpty() && J.s(a, "DataDate").compareTo(from) < 0 || !to.isEmpty() && J.s(a, "DataDate").compareTo(to) > 0) continue;
            if (!passes(r, t)) continue;
            JsonObject row = row(r, t);
            row.addProperty("rNo", J.i(a, "rNo"));
            row.addProperty("eNo", J.i(a, "eNo"));
            row.addProperty("DataDate", J.s(a, "DataDate"));
            row.addProperty("readActive", J.i(a, "readActive"));
            if (J.i(a, "readActive") != 1) read(row);
            all.add(row);
        }
        int fresh = newOf(r, J.i(job, "eNo"));
        if (all.isEmpty()) {
            JsonObject none = ok("ActiveResumes", new JsonArray(), "DateGroups", new JsonArray(), "total", 0, "newCnt", fresh);
            none.addProperty("IsSuccess", 0);
            none.addProperty("Msg", "No applicants match");
            return none;
        }
        List<JsonObject> page = J.page(all, r.i("Page", 1), r.i("PageSize", PAGE_SIZE));
        return ok("ActiveResumes", page, "DateGroups", dateGroups(all, "DataDate"), "total", all.size(),
                "newCnt", fresh, "inComingCnt", fresh);
    }

    /** VisitListPost {Page, PageSize, eRole, eNo, view, SearchTalent, DateS, DateE}. */
    static JsonObject visitResumes(Req r) {
        JsonObject job = JobActions.job(r, r.i("eNo"));
        int view = r.i("view");
        String name = r.s("SearchTalent").trim(), from = r.s("DateS").trim(), to = r.s("DateE").trim();
        List<JsonObject> vs = visitsOf(r, J.i(job, "eNo"));
        vs.sort(Comparator.comparing((JsonObject v) -> J.s(v, "VisitDate")).reversed());
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : vs) {
            JsonObject t = r.st().find("resumes", "tNo", J.i(v, "tNo"));
            if (t == null) continue;
            if (view == 1 && J.i(v, "Viewed") != 0 || view == 2 && J.i(v, "Viewed") == 0) continue;
            if (!name.isEmpty() && !J.s(t, "Name").toLowerCase().contains(name.toLowerCase())) continue;
            if (!from.isEmpty() && J.s(v, "VisitDate").compareTo(from) < 0 || !to.isEmpty() && J.s(v, "VisitDate").compareTo(to) > 0) continue;
            JsonObject row = row(r, t);
            row.addProperty("rNo", J.i(v, "rNo"));
            row.addProperty("eNo", J.i(v, "eNo"));
            row.addProperty("VisitDate", J.s(v, "VisitDate"));
            row.addProperty("DataDate", J.s(v, "VisitDate"));
            row.addProperty("Viewed", J.i(v, "Viewed"));
            if (J.i(v, "Viewed") != 0) read(row);
            all.add(row);
        }
        if (all.isEmpty()) {
            JsonObject none = ok("TotalCnt", 0, "VisitResumes", new JsonArray(), "DateGroups", new JsonArray());
            none.addProperty("IsSuccess", 0);
            none.addProperty("Msg", "No visitors match");
            return none;
        }
        return ok("TotalCnt", all.size(), "VisitResumes", J.page(all, r.i("Page", 1), r.i("PageSize", PAGE_SIZE)),
                "DateGroups", dateGroups(all, "VisitDate"));
    }

    static List<JsonObject> dateGroups(List<JsonObject> rows, String key) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (JsonObject row : rows) n.merge(J.s(row, key), 1, Integer::sum);
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, Integer> e : n.entrySet()) l.add(J.obj("Date", e.getKey(), "Count", e.getValue()));
        return l;
    }

    /** The list filters the match and AI lists share (Pic, Memoir, tName, View 1 new / 2 read). */
    static boolean passes(Req r, JsonObject t) {
        if (r.iAny(0, "Pic") == 1 && J.s(t, "UploadImg").isEmpty()) return false;
        if (r.iAny(0, "Memoir") == 1 && J.s(t, "tsSelfIntro").isEmpty()) return false;
        String name = r.sAny("tName").trim().toLowerCase();
        return name.isEmpty() || J.s(t, "Name").toLowerCase().contains(name);
    }

    static List<JsonObject> filterRows(Req r, List<JsonObject> resumes) {
        int view = r.iAny(0, "View");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : resumes) {
            if (!passes(r, t)) continue;
            boolean seen = r.st().find("views", v -> J.i(v, "oNo") == r.oNo() && J.i(v, "tNo") == J.i(t, "tNo")) != null;
            if (view == 1 && seen || view == 2 && !seen) continue;
            out.add(t);
        }
        return out;
    }

    /** A resume row as search gives it, with its tag list (ResumesData "rTag", read by the list adapters) at least empty. */
    static JsonObject row(Req r, JsonObject t) {
        JsonObject row = SearchActions.row(r, t);
        if (!row.has("rTag")) row.add("rTag", new JsonArray());
        return row;
    }

    /** The read tag (rTaglist name 1, as ResumeListUtils.addResumeReadStatus makes it) that the lists show as read. */
    static void read(JsonObject row) {
        row.getAsJsonArray("rTag").add(J.obj("name", 1, "description", "已讀", "color", "#FFEEEEEE"));
    }

    static JsonObject resumeList(Req r, List<JsonObject> all, String listKey, String totalKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : J.page(all, r.i("Page", 1), r.i("PageSize", PAGE_SIZE))) {
            JsonObject row = row(r, t);
            row.addProperty("eNo", r.i("eNo"));
            row.addProperty("rNo", J.i(t, "tNo"));
            if (J.i(row, "Viewed") == 1) read(row);   // a resume the company viewed shows 已讀, as in the search results
            rows.add(row);
        }
        return ok(listKey, rows, totalKey, all.size());
    }

    // ---------------------------------------------------------------- matching

    /** AI score: 3 same duty, 1 same duty category; +1 when the talent wants to work in the job's area. */
    static int score(JsonObject t, List<Integer> duty, int city) {
        int s = 0;
        for (int d : J.ints(t, "DutyCodes")) {
            for (int x : duty) {
                if (d == x) s = Math.max(s, 3);
                else if (d / 100 == x / 100) s = Math.max(s, 1);
            }
        }
        if (s > 0 && J.ints(t, "CityCodes").stream().anyMatch(c -> c / 100 == city / 100)) s++;
        return s;
    }

    /** The saved MatchOpt of a job, or its defaults: the job's duty and the area around its work city, anyone. */
    static JsonObject opt(Req r, JsonObject job) {
        int eNo = J.i(job, "eNo");
        JsonObject rec = r.st().find("matchOpts", m -> J.i(m, "oNo") == r.oNo() && J.i(m, "eNo") == eNo);
        if (rec != null && rec.has("MatchOpt")) return rec.getAsJsonObject("MatchOpt").deepCopy();
        int city = J.i(job, "workcity");
        JsonArray zeros = J.arr(List.of(0, 0, 0, 0));
        return J.obj("sqlChoice", 0, "bOpened", 1, "eRole", J.i(job, "role", 1), "bEmpOpened", J.i(job, "opened"),
                "tradeMode", 0, "jobType", 1, "live", List.of(), "city", city == 0 ? List.of() : List.of(city / 100 * 100),
                "major", List.of(), "studyAbroad", List.of(), "sex", 0, "age0", 0, "age1", 99, "bAgeAllOK", 1,
                "weightRang1", 0, "weightRang2", 0, "heightRang1", 0, "heightRang2", 0, "character", 0, "military", 0,
                "car", 0, "carLisence", 0, "nationality", 0, "grade", 0, "gradeRes", 0,
                "lang0A0", 0, "lang0A1", 0, "lang0A2", 0, "lang0B0", zeros, "lang0B1", zeros.deepCopy(), "lang0B2", zeros.deepCopy(), "bLan0BMatchOne", 0,
                "lang1A0", 0, "lang1A1", 0, "lang1B0", 1, "lang1B1", 1, "CertifyNos", "", "SkillNos", "",
                "experience", 0, "experienceRes", 0, "bTradeAllFit", 0, "tradeEX", List.of(), "trade", List.of(),
                "bDutyAllFit", 0, "dutyX", List.of(), "dutyEx", List.of(), "dutyRes", List.of(), "bCertifyAllFit", 0,
                "tempSend", 2, "DutyMatch", 0, "bMajorAllFit", 0, "bCarAllFit", 0, "organNo", r.oNo(), "employeeNo", eNo,
                "eConfirmed", 1, "eSql", 0, "keyinE", 0, "keyinC", 0, "Memoir", 0, "Photo", 0, "vacation", 0, "marriage", 0,
                "worktime", 0, "onJob", -1, "disabledAids", 0, "disabledType", List.of(), "disabledLevel", List.of(),
                "gradeUp", 0, "school", "", "corp_organ", "", "corp0_position", "", "mnd", 0,
                "EmpDuty", J.ints(job, "duty"), "WorkCity", city);
    }

    /**
     * The resumes a job's MatchOpt lets through: duty (EmpDuty, widened to its category when DutyMatch is 1), work
     * area (city), living area (live), sex, age (unless bAgeAllOK), education (grade bits: 1 &lt;&lt; (GradeCode - 1),
     * gradeUp 1 = that or higher), years of experience, photo and autobiography; blocked talents are left out.
     */
    static List<JsonObject> matches(Req r, JsonObject job, JsonObject o) {
        List<Predicate<JsonObject>> c = new ArrayList<>();
        List<Integer> duty = J.ints(o, "EmpDuty");
        if (duty.isEmpty()) duty = J.ints(job, "duty");
        boolean wide = J.i(o, "DutyMatch") == 1;
        List<Integer> wanted = new ArrayList<>();
        for (int d : duty) wanted.add(wide ? d / 100 * 100 : d);
        if (!wanted.isEmpty()) c.add(t -> J.ints(t, "DutyCodes").stream().anyMatch(a -> wanted.stream().anyMatch(p -> CodeTableActions.covers(p, a))));
        List<Integer> city = J.ints(o, "city");
        if (!city.isEmpty()) c.add(t -> J.ints(t, "CityCodes").stream().anyMatch(a -> city.stream().anyMatch(p -> CodeTableActions.covers(p, a))));
        List<Integer> live = J.ints(o, "live");
        if (!live.isEmpty()) c.add(t -> live.stream().anyMatch(p -> CodeTableActions.covers(p, J.i(t, "LiveCode"))));
        int sex = J.i(o, "sex");
        if (sex == 1 || sex == 2) c.add(t -> J.i(t, "SexCode") == sex);
        if (J.i(o, "bAgeAllOK", 1) != 1) {
            int a0 = J.i(o, "age0"), a1 = J.i(o, "age1");
            c.add(t -> (a0 <= 0 || J.i(t, "Age") >= a0) && (a1 <= 0 || J.i(t, "Age") <= a1));
        }
        int grade = J.i(o, "grade");
        if (grade > 0) {
            boolean up = J.i(o, "gradeUp") == 1;
            int lowest = Integer.numberOfTrailingZeros(grade) + 1;
            c.add(t -> {
                int g = J.i(t, "GradeCode");
                return g > 0 && ((grade & (1 << (g - 1))) != 0 || up && g >= lowest);
            });
        }
        int exp = J.i(o, "experience");
        if (exp > 0) c.add(t -> J.i(o, "experienceRes") == 1 ? J.i(t, "ExpYears") <= exp : J.i(t, "ExpYears") >= exp);
        if (J.i(o, "Photo") == 1) c.add(t -> !J.s(t, "UploadImg").isEmpty());
        if (J.i(o, "Memoir") == 1) c.add(t -> !J.s(t, "tsSelfIntro").isEmpty());
        return r.st().where("resumes", t -> !SearchActions.blocked(r.st(), r.oNo(), J.i(t, "tNo")) && c.stream().allMatch(p -> p.test(t)));
    }

    // ---------------------------------------------------------------- condition layout

    /** MatchLayoutOutput: option lists as "code_text" strings. */
    static JsonObject layout() {
        JsonArray roles = new JsonArray();
        roles.add(J.obj("eRole", 1, "JobType", List.of("1_Full time", "2_Contract"), "mnd", List.of("1_General", "2_R&D substitute service")));
        roles.add(J.obj("eRole", 2, "JobType", List.of("1_Part time", "2_Temporary"), "mnd", List.of()));
        roles.add(J.obj("eRole", 4, "JobType", List.of(), "mnd", List.of()));
        roles.add(J.obj("eRole", 16, "JobType", List.of(), "mnd", List.of()));
        return ok("eRoles", roles, "HideDutyMatch", 0,
                "Character", List.of("0_Any", "1_Fresh graduate", "2_Indigenous", "4_Foreign national", "8_Disabled"),
                "DisabledType", List.of("100_Limb", "200_Visual", "300_Hearing"),
                "DisabledLevel", List.of("1_Mild", "2_Moderate", "3_Severe"), "DisabledAids", "1_Uses assistive devices",
                "WorkCityCount", 3, "LiveCityCount", 3,
                "Experience", List.of("0_Any", "1_1 year", "3_3 years", "5_5 years", "10_10 years"),
                "ExperienceUp", List.of("0_ or more", "1_ or less"),
                "Sex", List.of("0_Any", "1_Male", "2_Female"),
                "Ages", List.of(J.obj("CharName", "Young", "Min", 18, "Max", 30), J.obj("CharName", "Middle", "Min", 31, "Max", 45)),
                "Grade", List.of("1_Junior high", "2_High school", "4_College", "8_University", "16_Master", "32_Doctor"),
                "GradeUp", List.of("0_Only", "1_Or higher"), "GradeRes", "1_Not in school",
                "OnJob", List.of("-1_Any", "0_Not employed", "1_Employed"),
                "TradeMode", List.of("0_Any", "1_Chosen industries"),
                "WorkTime", List.of("1_Day shift", "2_Night shift", "4_Rotating shifts"),
                "Vacation", List.of("1_Two days off a week", "2_Shift days off"),
                "TempSend", List.of("1_Yes", "2_Any"),
                "DutyExp", List.of("0_Any", "1_1 year", "3_3 years", "5_5 years"), "DutyExpUp", List.of("0_ or more", "1_ or less"),
                "Marriage", List.of("0_Any", "1_Single", "2_Married"),
                "Military", List.of("1_Completed", "2_Exempt", "4_Not yet"),
                "Nation", List.of("0_Any", "1_Local", "2_Foreign"),
                "Photo", List.of("0_Any", "1_With photo"), "Memoir", List.of("0_Any", "1_With autobiography"),
                "Language0", List.of("1_English", "2_Japanese", "3_Korean"),
                "Language0_Des", List.of("0_Any", "1_Basic", "2_Fair", "3_Good", "4_Fluent"),
                "LangFuzzy", List.of("0_All required", "1_Any one"),
                "Language1", List.of("1_Taiwanese", "2_Hakka"),
                "Language1_Des", List.of("1_Understands", "2_Speaks"),
                "DutyExpCount", 3, "TradeExpCount", 3, "TradeCount", 3, "Cars", List.of("1_Car", "2_Motorcycle", "4_Truck"),
                "CompSkillCount", 5, "CertifyCount", 5, "MajorCount", 3, "StudyAbroadCount", 3);
    }

}
