package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import localserver.J;
import localserver.LocalServer;
import localserver.Req;
import localserver.Store;
import localserver.Upload;

import static localserver.LocalServer.action;
import static localserver.Req.fail;
import static localserver.Req.ok;

/**
 * Stands in for the back end's job-post ("Emp") actions: EmpList, EmpRoleCount, LoadEmpData, SaveEmpData, EmpBatch,
 * EmpSwitch, EmpCityPos, EmpLayout, ChinaEmpLayout, EmpADSchedule, EmpCloseQuestLayout, EmpNearMRT, JobDesc,
 * SkillRecommend, EmpDutyKeyWord, DutySample, and the import from the 104 job site (EmpCopyImport,
 * EmpCopyImportScreenshot, EmpCopyImportData, SaveEmpCopyImportLog, and the job-category prediction route
 * {@code POST /app/predict_job_category/} that MatchCategory calls). Jobs live in seed.json "jobs", stored with the EmpData keys (employeeNo, position0, role, workcity,
 * ...) plus list keys (eNo, oNo, uNo, opened, Status 0 live / 2 not yet published, DateOpen, DateClose, DateChange,
 * Online, deadline, groupNo, PageView, duty [codes]).
 */
public final class JobActions {
    private JobActions() { }

    // Reply keys of classes missing in the app (chosen here):
    // LoadEmpDataOutput {EmpDataOutput: <the job with the EmpData keys, and again under EmpDataOutput's names>}
    public static final String EMP_DATA = "EmpDataOutput";
    // EmpERoles (in EmpLayoutOutput.ERoles): {eRole, JobType [text], Mnd [text]: the job natures, the first the default}
    // SaveEmpPostData (request, missing): any key holding an object is read as the SaveEmpData; eNo from "eNo"/"EmpNo"/
    // "employeeNo" at top level or inside it. Reply: BaseOutput plus "eNo" of the saved job.

    static final String[] ROLE_NAMES = {"", "Full time", "Part time", "", "Student part time"};

    public static void register() {
        action("EmpList", JobActions::empList);
        action("EmpRoleCount", JobActions::roleCount);
        action("LoadEmpData", JobActions::load);
        action("SaveEmpData", JobActions::save);
        action("EmpBatch", JobActions::batch);
        action("EmpSwitch", r -> {
            JsonObject j = job(r, r.i("eNo", r.i("EmpNo")));
            j.addProperty("opened", r.i("Opened", r.i("opened", 1 - J.i(j, "opened"))));
            return ok("Msg", J.i(j, "opened") == 1 ? "The job is open" : "The job is closed");
        });
        action("EmpCityPos", JobActions::cityPos);
        action("EmpLayout", JobActions::layout);
        action("ChinaEmpLayout", r -> ok("Recruits", new JsonArray(), "CityNo", new JsonArray()));
        action("EmpADSchedule", r -> ok("HasAD", 0));
        action("EmpCloseQuestLayout", r -> {
            List<JsonObject> q = new ArrayList<>();
            for (JsonObject o : J.objs(r.st().o("reasons").getAsJsonArray("empClose"))) q.add(J.obj("QuestNo", J.i(o, "QuestNo"), "QuestDes", J.s(o, "QuestText")));
            return ok("Quests", q);
        });
        action("EmpNearMRT", r -> ok("MrtData", leaves("tCodeMRT", "MrtNo", "MrtName")));
        action("JobDesc", JobActions::jobDesc);
        action("EmpDutyKeyWord", JobActions::dutyKeyWord);
        action("DutySample", JobActions::dutySample);
        action("EmpCopyImport", JobActions::copyImport);
        LocalServer.openUpload("EmpCopyImportScreenshot", JobActions::copyImportScreenshot);
        action("EmpCopyImportData", JobActions::copyImportData);
        action("SaveEmpCopyImportLog", JobActions::copyImportLog);
        LocalServer.route("/app/predict_job_category/", JobActions::predictCategory);
        action("SkillRecommend", r -> ok("CompSkill", leaves("tCodeCompSkill", "CodeNo", "CodeName"),
                "WorkAbility", leaves("tCodeWorkAbility", "CodeNo", "CodeName"), "Certify", leaves("tCodeCertify", "CodeNo", "CodeName")));
    }

    /** A job of the caller's company, or a failure. */
    public static JsonObject job(Req r, int eNo) {
        JsonObject j = r.st().find("jobs", "eNo", eNo);
        if (j == null || J.i(j, "oNo") != r.oNo()) throw fail("This job no longer exists");
        return j;
    }

    /** The list row (EmpInfo keys) of a job. */
    public static JsonObject row(Store st, JsonObject j) {
        int role = J.i(j, "role", 1);
        List<JsonObject> groups = new ArrayList<>();
        JsonObject g = st.find("groups", "groupNo", J.i(j, "groupNo"));
        if (g != null) groups.add(J.pick(g, "groupName", "groupNo"));
        return J.obj("eRole", role < ROLE_NAMES.length ? ROLE_NAMES[role] : "", "eRoleVal", role, "eNo", J.i(j, "eNo"),
                "Position", J.s(j, "position0"), "CanUpdate", 1, "Opened", J.i(j, "opened"), "DateOpen", J.s(j, "DateOpen"),
                "DateClose", J.s(j, "DateClose"), "DateChange", J.s(j, "DateChange"),
                "WorkCity", CodeTableActions.name("tCodeCity", J.i(j, "workcity")), "Contact", J.s(j, "contact"),
                "PageView", J.i(j, "PageView"), "deadline", J.s(j, "deadline"), "online", J.s(j, "Online"),
                "mConfirm", J.i(j, "mConfirmed", 1) == 1 ? role : 0, "groupList", groups);   // confirmed: the job's role
    }

    /** 0 open (live), 1 closed, 2 not yet published - the three tabs of job management. */
    static int tab(JsonObject j) {
        if (J.i(j, "opened") == 0) return 1;
        return J.i(j, "Status") == 2 ? 2 : 0;
    }

    static List<JsonObject> filtered(Req r) {
        int role = r.i("eRole");
        String kw = r.s("Keyword").trim();
        List<Integer> groups = r.ints("groupFilter");
        return r.st().where("jobs", j -> J.i(j, "oNo") == r.oNo()
                && (role == 0 || J.i(j, "role", 1) == role)
                && (kw.isEmpty() || J.s(j, "position0").toLowerCase().contains(kw.toLowerCase()))
                && (groups.isEmpty() || groups.contains(J.i(j, "groupNo"))));
    }

    static JsonObject empList(Req r) {
        int opened = r.i("Opened", 1), status = r.i("Status");
        int want = opened == 0 ? 1 : status == 2 ? 2 : 0;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject j : filtered(r)) if (tab(j) == want) l.add(j);
        Comparator<JsonObject> by = r.i("SortMode") == 1 ? Comparator.comparing(j -> J.s(j, "position0"))
                : Comparator.comparing(j -> J.s(j, "DateChange"));
        l.sort(r.i("SortType") == 1 ? by : by.reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : J.page(l, r.i("Page", 1), r.i("PageSize", 0))) rows.add(row(r.st(), j));
        return ok("TotalCnt", l.size(), "EmpLists", rows);
    }

    static JsonObject roleCount(Req r) {
        int[] c = new int[3];
        for (JsonObject j : filtered(r)) c[tab(j)]++;
        return ok("Counts", new int[]{c[0], c[1], c[2]});
    }

    // The String fields of the app's EmpDataOutput (read as non-null): "" when the job lacks them
    static final String[] EMP_STRINGS = {"Prospect", "Talks", "Additional", "Address", "Contact", "DateIn", "Deadline", "Email",
            "Email2", "Email3", "Email4", "Email5", "Email6", "Email7", "Expire", "LineID", "MailCityAddress", "Matter", "Mobile",
            "MrtNear", "Online", "Position0", "RecruitOther", "WfhNote", "WorkCityAddress", "WorkLat", "WorkLng", "WorktimeDes",
            "eCertify", "eCertifyText", "eSkill", "eSkillText", "xPoint", "yPoint"};

    // EmpData keys that EmpDataOutput names otherwise (stored key, EmpDataOutput name)
    static final String[][] EMP_RENAMED = {{"duty", "DutyList"}, {"major", "MajorList"}, {"eWorkAbilityArray", "WorkSkillList"},
            {"mNoticeDay", "NoticeDay"}, {"FeatureOthersChanged", "Featureotherschanged"}};

    /** The job under EmpDataOutput's (PascalCase) names; the stored keys stay as well. */
    static JsonObject load(Req r) {
        JsonObject j = job(r, r.i("eNo")), o = J.pick(j);
        for (String s : EMP_STRINGS) o.addProperty(s, "");
        for (Map.Entry<String, JsonElement> e : j.entrySet()) {
            String k = e.getKey(), n = k.substring(0, 1).toUpperCase(Locale.ROOT) + k.substring(1);
            for (String s : EMP_STRINGS) if (s.equalsIgnoreCase(k)) n = s;
            for (String[] s : EMP_RENAMED) if (s[0].equals(k)) n = s[1];
            o.add(n, e.getValue().deepCopy());
        }
        // a job without mail-notify flags gets seven zeros, as a new job's draft starts (the edit page sets them by index)
        if (!j.has("MailNotify")) o.add("MailNotify", J.arr(Collections.nCopies(7, 0)));
        // The phone lists as the edit page reads them back: TelList [.., area, number, extension], Fax [.., area, number]
        o.add("TelList", J.arr(List.of("", J.s(j, "Tel1"), J.s(j, "Tel2"), J.s(j, "Tel3"))));
        o.add("Fax", J.arr(List.of("", J.s(j, "Fax1"), J.s(j, "Fax2"))));
        // the job's group as EmpDataOutput reads it: GroupList [groupNo], empty without a group
        o.add("GroupList", J.arr(J.i(j, "groupNo") > 0 ? List.of(J.i(j, "groupNo")) : List.of()));
        return ok(EMP_DATA, o);
    }

    static JsonObject save(Req r) {
        JsonObject data = null;
        for (Map.Entry<String, JsonElement> e : r.d.entrySet()) if (e.getValue().isJsonObject()) data = e.getValue().getAsJsonObject();
        if (data == null) data = r.d;
        int eNo = r.i("eNo", r.i("EmpNo", r.i("employeeNo", J.i(data, "employeeNo"))));
        String pos = J.s(data, "position0").trim();
        if (pos.isEmpty()) throw fail("Please enter the job title");
        // the app sends the job's groups as groupList; the job keeps the first as its groupNo
        if (data.has("groupList")) data.addProperty("groupNo", J.ints(data, "groupList").stream().findFirst().orElse(0));
        JsonObject j;
        if (eNo > 0 && r.st().find("jobs", "eNo", eNo) != null) {
            j = job(r, eNo);
            J.merge(j, data);
        } else {
            eNo = r.st().nextId("jobs", "eNo");
            j = r.st().insert("jobs", J.merge(J.obj("oNo", r.oNo(), "organNo", r.oNo(), "uNo", r.uNo(), "opened", 1, "Status", 0,
                    "DateOpen", Store.today(), "DateClose", "", "PageView", 0, "groupNo", 0, "mConfirmed", 1), data));
            String online = J.s(j, "Online");
            if (!online.isEmpty() && online.compareTo(Store.today()) > 0) j.addProperty("Status", 2);
            else j.addProperty("Online", Store.today());
        }
        j.addProperty("eNo", eNo);
        j.addProperty("employeeNo", eNo);
        j.addProperty("oNo", r.oNo());
        j.addProperty("organNo", r.oNo());
        j.addProperty("DateChange", Store.today());
        return ok("eNo", eNo, "Msg", "The job is saved");
    }

    static JsonObject batch(Req r) {
        List<Integer> nos = r.ints("EmpNos");
        if (nos.isEmpty()) throw fail("Please choose a job");
        int act = r.i("Action");
        for (int eNo : nos) job(r, eNo);   // all must be ours
        for (int eNo : nos) {
            JsonObject j = job(r, eNo);
            switch (act) {
                case 1: r.st().remove("jobs", "eNo", List.of(eNo)); break;                      // delete
                case 2: j.addProperty("opened", 1); j.addProperty("Status", 0);                // open
                        j.addProperty("DateOpen", Store.today()); j.addProperty("DateClose", ""); break;
                case 3: j.addProperty("opened", 0); j.addProperty("DateClose", Store.today()); // close
                        if (r.d.has("QuestNo")) j.addProperty("CloseQuest", r.i("QuestNo")); break;
                case 6: j.addProperty("DateChange", Store.today()); break;                     // refresh the posting date
                default:
                    if (!r.s("DateOnline").isEmpty()) j.addProperty("Online", r.s("DateOnline"));
                    if (!r.s("DateDeadline").isEmpty()) j.addProperty("deadline", r.s("DateDeadline"));
            }
        }
        return ok("Msg", act == 1 ? "The job is deleted" : act == 2 ? "The job is open" : act == 3 ? "The job is closed"
                : act == 6 ? "The posting date is updated" : "The job is updated");
    }

    static JsonObject cityPos(Req r) {
        int eNo = r.i("eNo", r.i("EmpNo"));
        String pos = (r.s("Position0") + r.s("position0")).trim();
        int city = r.i("WorkCity", r.i("workcity"));
        boolean same = !r.st().where("jobs", j -> J.i(j, "oNo") == r.oNo() && J.i(j, "eNo") != eNo
                && J.s(j, "position0").equalsIgnoreCase(pos) && J.i(j, "workcity") == city && J.i(j, "opened") == 1).isEmpty();
        if (same) throw fail("An open job with the same title and place already exists");
        return ok();
    }

    static final String[] LAYOUT_LISTS = {"Vacation", "Worktime", "Salary", "MailSubRule", "NoticeDay", "GradeFlag", "notify1",
            "notify2", "Cars", "Language0", "Language0_Des", "Language1", "Language1_Des", "Grade", "Character", "Features",
            "JobType", "Recruits", "Experience", "ExperienceUp", "initiative", "rInitiative", "SalaryMenu", "RecruitOpt",
            "LangFuzzyShow", "LangFuzzy", "Garden1", "Garden2", "Garden3", "mnd", "SchoolTerm", "SchoolYears", "DutyAllowCV",
            "Expire", "ExpireDate", "SummerTerm", "TrainingType", "BusinessTrip", "CorpStaff"};

    static JsonObject layout(Req r) {
        JsonObject co = r.company(), cd = co.has("companyData") ? co.getAsJsonObject("companyData") : new JsonObject();
        JsonObject o = ok("City", CodeTableActions.name("tCodeCity", J.i(cd, "City")), "CityNo", J.i(cd, "City"),
                "Address", J.s(cd, "address"), "PublishDate", 30, "DefaultChatAsk", 1, "DutyCount", 3, "MajorCount", 3,
                "DaySalary", 1000, "HourSalary", 190, "MonthSalary", 28590, "ErrWords", "", "BanWords", "", "SalaryTip", "", "SalaryHideTip", "");
        JsonObject seeded = r.st().o("empLayout");
        for (String k : LAYOUT_LISTS) o.add(k, seeded.has(k) ? seeded.get(k).deepCopy() : new JsonArray());
        List<JsonObject> roles = new ArrayList<>();
        for (int role : new int[]{1, 2, 4}) roles.add(J.obj("eRole", role, "JobType", List.of(), "Mnd", List.of("1_General")));
        o.add("ERoles", J.arr(roles));
        for (String t : new String[]{"tCodeWorkAbility", "tCodeMRT", "tCodeCertify", "tCodeCompSkill"}) {
            o.add(t, J.obj("FirstCategoryOutputList", r.st().o("codes").getAsJsonObject("tCode").get(t)));   // CategoryTCodeOutput
        }
        o.add("TrainingSchool", J.obj("FirstCategoryOutputList", r.st().o("codes").getAsJsonObject("tCode").get("tCodeSchool")));
        return o;
    }

    static JsonObject jobDesc(Req r) {
        // stand-in for the AI writer: a plain description built from what was posted
        StringBuilder dutyNames = new StringBuilder();
        for (int d : r.ints("Duty")) {
            String n = CodeTableActions.name("tCodeDutyNM", d);
            if (!n.isEmpty()) dutyNames.append(dutyNames.length() > 0 ? ", " : "").append(n);
        }
        String pos = r.s("Position0").trim();
        if (pos.isEmpty() && dutyNames.length() == 0) throw fail("Please enter the job title or category first");
        String text = "Job: " + (pos.isEmpty() ? dutyNames : pos) + "\n"
                + (dutyNames.length() > 0 ? "Category: " + dutyNames + "\n" : "")
                + "1. " + (r.s("Matter").isBlank() ? "Carry out the daily work of the team." : r.s("Matter").trim()) + "\n"
                + "2. Work with colleagues to reach the team's goals.\n3. Other tasks assigned by the manager.";
        return ok("JobDesc", text);
    }

    // ------------------------------------------------------------ duty lookups

    /** The duty code table of a job role (1 full time, 2 part time, 4 student part time; others the full-time one). */
    static String dutyTable(int role) {
        return role == 2 ? "tCodeDutyPT" : role == 4 ? "tCodeDutyST" : "tCodeDutyNM";
    }

    /** The words of a text (spaces, punctuation and the CJK list marks split it), lower case, at least 2 letters. */
    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[\\s,.;:/|()\\[\\]\u3001\uff0c\uff1b\u3002]+")) {
            if (w.length() >= 2 && !out.contains(w)) out.add(w);
        }
        return out;
    }

    /** Duty leaves whose name shares a word with the text (or holds it, or is held by it), best match first. */
    static List<JsonObject> matchDuties(String table, String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        List<String> ws = words(t);
        List<JsonObject> scored = new ArrayList<>();
        if (t.isEmpty()) return scored;
        for (JsonObject leaf : leaves(table, "CodeNo", "CodeName")) {
            String name = J.s(leaf, "CodeName").toLowerCase(Locale.ROOT);
            int score = name.equals(t) ? 100 : (t.contains(name) || name.contains(t)) ? 50 : 0;
            for (String w : words(name)) if (ws.contains(w)) score += 10;
            if (score > 0) { leaf.addProperty("score", score); scored.add(leaf); }
        }
        scored.sort(Comparator.comparingInt((JsonObject o) -> -J.i(o, "score")).thenComparingInt(o -> J.i(o, "CodeNo")));
        for (JsonObject o : scored) o.remove("score");
        return scored;
    }

    /** EmpDutyKeyWordPost (role, job name) -> EmpDutyOutput {DutyList: [{CodeNo, CodeName}]} (up to 10; none is no failure). */
    static JsonObject dutyKeyWord(Req r) {
        String text = r.sAny("KeyWord", "Keyword", "KeyWords", "JobName", "Position0", "Position", "Name");
        if (text.isEmpty()) {   // the request class names its keys itself: take its text field
            for (String k : r.d.keySet()) if (r.d.get(k).isJsonPrimitive() && r.d.get(k).getAsJsonPrimitive().isString()) text = r.s(k);
        }
        if (text.trim().length() < 2) throw fail("Please enter at least 2 characters of the job title");
        int role = r.iAny(1, "Role", "eRole", "ERole");
        List<JsonObject> found = matchDuties(dutyTable(role), text);
        return ok("DutyList", found.subList(0, Math.min(10, found.size())));
    }

    /** DutyNoListPost (duty codes) -> DutySampleOutput {DutySampleList: [{DutyName, Description: [lines]}]}. */
    static JsonObject dutySample(Req r) {
        List<Integer> nos = r.intsAny("DutyNoList", "DutyNos", "DutyList", "Dutys", "Duty", "duty");
        List<JsonObject> out = new ArrayList<>();
        for (int no : nos) {
            String name = CodeTableActions.name("tCodeDutyNM", no);
            if (name.isEmpty()) continue;
            out.add(J.obj("DutyName", name, "Description", List.of(
                    "Carry out the daily work of the " + name.toLowerCase(Locale.ROOT) + " post.",
                    "Keep records of the work done and report to the team lead.",
                    "Work with colleagues on the team's goals.")));
        }
        if (out.isEmpty()) throw fail("Please choose a job category first");
        return ok("DutySampleList", out);
    }

    // ------------------------------------------------------------ import from the 104 job site

    /**
     * EmpCopyImportPost {ComeFrom, CopyUrl, ConsentTime} -> EmpCopyImportOutput {aNo}. Kept in "empCopyImports" with the
     * EmpCopyImportDataOutput keys; ReviewResult "0" until the screenshot arrives.
     */
    static JsonObject copyImport(Req r) {
        String url = r.s("CopyUrl").trim();
        if (url.isEmpty()) throw fail("Please enter the URL of your company page");
        if (!url.matches("(?i)https?://\\S+")) throw fail("The URL is not valid");
        int aNo = r.st().nextId("empCopyImports", "aNo");
        r.st().insert("empCopyImports", J.obj("aNo", aNo, "UserNo", r.uNo(), "OrganNo", r.oNo(), "ComeFrom", r.s("ComeFrom"),
                "CopyUrl", url, "DateIn", Store.now(), "ConsentTime", r.s("ConsentTime"), "ScreenshotStatus", 0,
                "ReviewTime", "", "ReviewResult", "0", "Reviewer", ""));
        return ok("aNo", aNo);
    }

    /**
     * Multipart upload of the consent screenshot (fields Guid, aNo, the image). The request is then under review:
     * ReviewResult "1", ReviewTime the current time in seconds (the app counts the days since).
     */
    static JsonObject copyImportScreenshot(Upload u) {
        Store.Session s = u.session != null ? u.session : u.st().sessions.get(u.fields().getOrDefault("Guid", ""));
        if (s == null) throw new LocalServer.Fail(-1, "Login expired, please log in again");
        String no = u.fields().getOrDefault("aNo", u.q.getOrDefault("aNo", "0")).trim();
        JsonObject rec = u.st().find("empCopyImports", "aNo", no.matches("\\d+") ? Integer.parseInt(no) : 0);
        if (rec == null || J.i(rec, "OrganNo") != s.oNo) throw fail("This import request no longer exists");
        if (u.file() == null) throw fail("No screenshot");
        rec.addProperty("Screenshot", u.keepFile());
        rec.addProperty("ScreenshotStatus", 1);
        rec.addProperty("ReviewResult", "1");
        rec.addProperty("ReviewTime", String.valueOf(System.currentTimeMillis() / 1000));
        rec.addProperty("Reviewer", "local server");
        return ok();
    }

    /**
     * {aNo} -> EmpCopyImportDataOutput (the request's record). The stand-in's reviewer approves ("2") once the app has
     * been answered "under review" (its page reads "2" only when opened again, as after the approval notice).
     */
    static JsonObject copyImportData(Req r) {
        JsonObject rec = r.st().find("empCopyImports", "aNo", r.i("aNo"));
        if (rec == null || J.i(rec, "OrganNo") != r.oNo()) throw fail("This import request no longer exists");
        JsonObject o = J.pick(rec, "aNo", "UserNo", "OrganNo", "ComeFrom", "CopyUrl", "DateIn", "ConsentTime", "ScreenshotStatus",
                "ReviewTime", "ReviewResult", "Reviewer");
        if ("1".equals(J.s(rec, "ReviewResult"))) rec.addProperty("ReviewResult", "2");
        return J.merge(ok(), o);
    }

    /** SaveEmpCopyImportLogPost {OrganNo, UserNo, ImportCount, SuccessCount, FailCount}, kept in "empCopyImportLogs". */
    static JsonObject copyImportLog(Req r) {
        int count = r.i("ImportCount"), success = r.i("SuccessCount"), failed = r.i("FailCount");
        if (count < 0 || success < 0 || failed < 0) throw fail("Counts can't be negative");
        r.st().insert("empCopyImportLogs", J.obj("OrganNo", r.oNo(), "UserNo", r.uNo(), "ImportCount", count,
                "SuccessCount", success, "FailCount", failed, "Date", Store.now()));
        return ok();
    }

    /**
     * Job-category prediction (MatchCategory): body {urlText: "category text of the 104 page"} (any string field is
     * read). Reply AiCategoryIDs {data: [{targetDes, parseArray: [{parseDes, parseCode}]}]}, one data item per part of
     * the text that matches a full-time duty (best match first in parseArray).
     */
    static void predictCategory(HttpExchange ex) throws Exception {
        JsonObject in;
        try {
            in = JsonParser.parseString(LocalServer.body(ex, "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            LocalServer.send(ex, 400, "application/json", "{\"data\":[]}");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String k : in.keySet()) {
            if (in.get(k).isJsonPrimitive() && in.get(k).getAsJsonPrimitive().isString()) text.append(in.get(k).getAsString()).append('\u3001');
        }
        List<JsonObject> data = new ArrayList<>();
        synchronized (LocalServer.class) {
            for (String part : text.toString().split("[,;/|\u3001\uff0c\uff1b]+")) {
                if (part.isBlank()) continue;
                List<JsonObject> parse = new ArrayList<>();
                for (JsonObject d : matchDuties("tCodeDutyNM", part)) {
                    parse.add(J.obj("parseDes", J.s(d, "CodeName"), "parseCode", String.valueOf(J.i(d, "CodeNo"))));
                }
                if (!parse.isEmpty()) data.add(J.obj("targetDes", part.trim(), "parseArray", parse));
            }
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8", LocalServer.GSON.toJson(J.obj("data", data)));
    }

    /** The third-level entries of a code table as {noKey, nameKey} pairs. */
    static List<JsonObject> leaves(String table, String noKey, String nameKey) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject t = localserver.LocalServer.store().o("codes").getAsJsonObject("tCode");
        if (t.has(table)) collect(t.getAsJsonArray(table), noKey, nameKey, out);
        return out;
    }

    private static void collect(JsonArray nodes, String noKey, String nameKey, List<JsonObject> out) {
        for (JsonObject n : J.objs(nodes)) {
            if (n.has(CodeTableActions.CHILDREN)) collect(n.getAsJsonArray(CodeTableActions.CHILDREN), noKey, nameKey, out);
            else out.add(J.obj(noKey, J.i(n, CodeTableActions.NO), nameKey, J.s(n, CodeTableActions.DESCRIPTION)));
        }
    }
}
