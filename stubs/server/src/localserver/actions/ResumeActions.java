package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import localserver.J;
import localserver.Req;
import localserver.Store;

import static localserver.LocalServer.action;
import static localserver.LocalServer.openAction;
import static localserver.Req.fail;
import static localserver.Req.ok;

/**
 * Stands in for the back end's resume actions: ResumeDetail (and the logged-out ResumeDetailTrial), ResumeDetailView
 * (view log), StarInfo, ResumeBasic; remarks (ReMarkLayout/ReMarkList/SaveReMarkData/DeleteReMark); tracking folders
 * (TagList, InsertTag, TagReName, TagDelete, CollectTag, TagResumes, TagResumeDelete, ResumeDeleteTag).
 * Tables: "resumes", "views", "remarks", "remarkKinds", "folders" {tagNo, tagName}, "folderItems" {tagNo, tNo, rNo}.
 * Blocks and complaints: BlockedLayout, SearchBlockTalent, NewBlocked, BlockedList, DeleteBlocked; ComplainLayout,
 * SearchComplainTalent, NewComplain, ComplainList, DelComplain. Tables "blocks" {oNo, tNo, Name, Reason, DateIn},
 * "complaints" {oNo, cNo, tNo, Name, ReasonNo, Reason, Content, DateIn, EmpName, DateAbsence, Done, CancelWhy},
 * object "reasons" {block, complain: [{No, Name}]}.
 */
public final class ResumeActions {
    private ResumeActions() { }

    // Reply keys of classes missing in the app (chosen here):
    // TagListOutput {Tags: [TagInfo {TagNo, TagName, Cnt}], HasTags: [tag numbers holding the posted tGids]}
    // TagResumeOutput {TotalCnt, Resumes: [ResumesData, rNo = the folder entry]}; DeleteTagResumeOutput {DeleteNos: [rNo]}
    // BasicMessage (InsertTag, CollectTag): BaseOutput plus TagNo of the new folder
    // Requests read without case: CollectPost {rNos, tNos, tGids, TagNo (comma list), TagName}, FolderPageInfo {Page,
    // PageSize, TagNo}, ReNameFolderInfo {TagNo, TagName/NewName}, ResumeTagDeletePost {rNos/tNos, TagNo}.
    // AddFileInfo lists (ResumeDetail.lsAddFile, lsAddFileLink) are sent empty; QAData holds one question answered by the skills.
    // Blocks/complaints: options go out as "No_Name" strings (BlockOpt, BlackKind); BlackOpt is indexed by the kind
    // number (the app reads BlackOpt[kind]) and holds the reason text with "[○○○]" for the talent's name. The block
    // form treats reason 16 as "other" (free text required). ComplainList Process: -1 all, 0 open, 1 closed
    // (withdrawn complaints are closed and keep their CancelWhy).

    public static void register() {
        action("ResumeDetail", r -> detail(r, false));
        openAction("ResumeDetailTrial", r -> detail(r, r.session == null));
        action("ResumeDetailView", r -> { view(r, resume(r, r.i("tNo"))); return ok(); });
        action("StarInfo", r -> {
            JsonObject t = resume(r, r.i("tNo"));
            return ok("nineStar", J.obj("planet", "Jupiter", "mode", "Steady", "desc", J.s(t, "Name") + " works steadily and likes teamwork.",
                    "dimes", List.of("Teamwork", "Focus", "Curiosity")), "StarUrl", "");
        });
        action("ResumeBasic", r -> {
            JsonObject t = resume(r, r.i("tNo"));
            return ok("tsTalentNo", J.i(t, "tNo"), "tsName", J.s(t, "Name"), "tsUploadImg", J.s(t, "UploadImg"),
                    "tsMobile", J.s(t, "tsMobile"), "tsEmail", J.s(t, "tsEmail"));
        });
        // remarks
        action("ReMarkLayout", r -> {
            JsonObject t = resume(r, r.i("tNo"));
            List<JsonObject> kinds = new ArrayList<>();
            for (JsonObject k : r.st().all("remarkKinds")) kinds.add(J.obj("KindNo", J.i(k, "KindNo"), "KindName", J.s(k, "KindName"), "KindNote", ""));
            return ok("CanUseDel", 1, "HomeTel", "", "Mobile", J.s(t, "tsMobile"), "contactKinds", kinds, "tName", J.s(t, "Name"));
        });
        action("ReMarkList", r -> {
            int tNo = r.i("tNo");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : r.st().where("remarks", m -> J.i(m, "oNo") == r.oNo() && J.i(m, "tNo") == tNo)) {
                JsonObject o = J.pick(m, "DateIn", "KindName", "Logs", "oUserName", "cNo");
                o.addProperty("CanDel", J.i(m, "uNo") == r.uNo() || J.i(r.account(), "isMaster") == 1 ? 1 : 0);
                l.add(0, o);
            }
            if (l.isEmpty()) throw fail("No remarks yet");   // the page shows its empty view (add a remark) on "no data" (10002)
            return ok("RemarkDatas", l);
        });
        action("SaveReMarkData", r -> {
            JsonObject t = resume(r, r.i("tNo"));
            String logs = r.s("Logs").trim();
            if (logs.isEmpty()) throw fail("Please enter the remark");
            JsonObject kind = r.st().find("remarkKinds", "KindNo", r.i("KindNo"));
            if (kind == null) throw fail("Please choose a kind");
            r.st().insert("remarks", J.obj("oNo", r.oNo(), "cNo", r.st().nextId("remarks", "cNo"), "tNo", J.i(t, "tNo"),
                    "uNo", r.uNo(), "KindNo", J.i(kind, "KindNo"), "KindName", J.s(kind, "KindName"), "Logs", logs,
                    "DateIn", Store.now(), "oUserName", J.s(r.account(), "uName")));
            return ok();
        });
        action("DeleteReMark", r -> {
            List<Integer> nos = r.ints("cNos");
            int n = r.st().removeIf("remarks", m -> J.i(m, "oNo") == r.oNo() && nos.contains(J.i(m, "cNo")));
            if (n == 0) throw fail("Remark not found");
            return ok();
        });
        blocksAndComplaints();
        // folders
        action("TagList", ResumeActions::tagList);
        action("InsertTag", r -> {
            String name = r.sAny("tagName").trim();
            if (name.isEmpty()) throw fail("Please enter a folder name");
            if (folderNamed(r, name) != null) throw fail("A folder with this name already exists");
            int no = r.st().nextId("folders", "tagNo");
            r.st().insert("folders", J.obj("oNo", r.oNo(), "tagNo", no, "tagName", name, "uNo", r.uNo()));
            return ok("TagNo", no, "Msg", "The folder is created");
        });
        action("TagReName", r -> {
            JsonObject f = folder(r, r.iAny(0, "TagNo", "tagNo", "tgNo"));
            String name = r.sAny("NewName", "NewTagName", "TagName", "tagName", "Name").trim();
            if (name.isEmpty()) throw fail("Please enter a folder name");
            JsonObject other = folderNamed(r, name);
            if (other != null && other != f) throw fail("A folder with this name already exists");
            f.addProperty("tagName", name);
            return ok();
        });
        action("TagDelete", r -> {
            List<Integer> nos = r.intsAny("tagNos");
            for (int no : nos) folder(r, no);
            r.st().removeIf("folders", f -> J.i(f, "oNo") == r.oNo() && nos.contains(J.i(f, "tagNo")));
            r.st().removeIf("folderItems", f -> J.i(f, "oNo") == r.oNo() && nos.contains(J.i(f, "tagNo")));
            return ok("Msg", "The folders are deleted");
        });
        action("CollectTag", ResumeActions::collect);
        action("TagResumes", r -> {
            JsonObject f = folder(r, r.iAny(0, "TagNo", "tagNo", "tgNo"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject it : r.st().where("folderItems", i -> J.i(i, "oNo") == r.oNo() && J.i(i, "tagNo") == J.i(f, "tagNo"))) {
                JsonObject t = r.st().find("resumes", "tNo", J.i(it, "tNo"));
                if (t == null) continue;
                JsonObject row = SearchActions.row(r, t);
                if (J.i(row, "Viewed") == 1) TalentActions.read(row);   // read rows show 已讀, as in the search results
                row.addProperty("rNo", J.i(it, "rNo"));
                row.addProperty("DataDate", J.s(it, "DataDate"));
                rows.add(row);
            }
            return ok("TotalCnt", rows.size(), "Resumes", J.page(rows, r.iAny(1, "Page"), r.iAny(0, "PageSize")));
        });
        action("TagResumeDelete", r -> {
            List<Integer> nos = r.ints("rNos");
            r.st().removeIf("folderItems", i -> J.i(i, "oNo") == r.oNo() && nos.contains(J.i(i, "rNo")));
            return ok("DeleteNos", nos);
        });
        action("ResumeDeleteTag", r -> {
            int tag = r.iAny(0, "TagNo", "tagNo");
            folder(r, tag);
            List<Integer> nos = r.intsAny("rNos", "RNos", "ResumeNos", "tNos");
            r.st().removeIf("folderItems", i -> J.i(i, "oNo") == r.oNo() && J.i(i, "tagNo") == tag
                    && (nos.contains(J.i(i, "rNo")) || nos.contains(J.i(i, "tNo"))));
            return ok("DeleteNos", nos);
        });
    }

    // ---------------------------------------------------------------- blocks and complaints

    static final int BLOCK_OTHER = 16;

    static void blocksAndComplaints() {
        action("BlockedLayout", r -> {
            List<String> opt = new ArrayList<>();
            for (JsonObject o : reasons(r, "block")) opt.add(J.i(o, "No") + "_" + J.s(o, "Name"));
            return ok("BlockDescription", "A blocked job seeker no longer shows up in your searches and cannot reach you.",
                    "BlockLimit", "You can block up to 100 job seekers.", "BlockOpt", opt);
        });
        action("SearchBlockTalent", r -> {
            JsonObject t = talent(r, r.i("tNo"));
            if (blockOf(r, J.i(t, "tNo")) != null) throw fail("This job seeker is already blocked");
            return talentReply(t);
        });
        action("NewBlocked", r -> {
            JsonObject t = talent(r, r.iAny(0, "tNo", "TNo"));
            int why = r.iAny(0, "WhyNo", "whyNo");
            JsonObject reason = null;
            for (JsonObject o : reasons(r, "block")) if (J.i(o, "No") == why) reason = o;
            if (reason == null) throw fail("Please choose a reason for blocking");
            String text = r.sAny("BlockWhy", "blockWhy").trim();
            if (why == BLOCK_OTHER && text.isEmpty()) throw fail("Please enter the reason for blocking");
            if (blockOf(r, J.i(t, "tNo")) != null) throw fail("This job seeker is already blocked");
            r.st().insert("blocks", J.obj("oNo", r.oNo(), "tNo", J.i(t, "tNo"), "Name", J.s(t, "Name"),
                    "WhyNo", why, "Reason", why == BLOCK_OTHER ? text : J.s(reason, "Name"), "DateIn", Store.today()));
            return ok("Msg", "The job seeker is blocked");
        });
        action("BlockedList", r -> {
            String key = r.sAny("KeyWord", "keyWord").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : r.st().mine("blocks", r.oNo())) {
                if (!key.isEmpty() && !J.s(b, "Name").contains(key) && !String.valueOf(J.i(b, "tNo")).contains(key)) continue;
                rows.add(0, J.obj("tNo", String.valueOf(J.i(b, "tNo")), "tName", J.s(b, "Name"),
                        "BlockWhy", J.s(b, "Reason"), "BlockDate", J.s(b, "DateIn")));
            }
            List<JsonObject> page = J.page(rows, r.iAny(1, "Page"), r.iAny(0, "PageSize"));
            if (page.isEmpty()) throw fail("No blocked job seekers");   // the list pages on until it hears "no data" (10002)
            return ok("BlockedDatas", page);
        });
        action("DeleteBlocked", r -> {
            List<Integer> nos = r.intsAny("tNos", "tNo");
            if (nos.isEmpty()) throw fail("Please choose a job seeker");
            int n = r.st().removeIf("blocks", b -> J.i(b, "oNo") == r.oNo() && nos.contains(J.i(b, "tNo")));
            if (n == 0) throw fail("This job seeker is not blocked");
            return ok("Msg", "The block is lifted");
        });
        action("ComplainLayout", r -> {
            List<JsonObject> kinds = reasons(r, "complain");
            List<String> kind = new ArrayList<>();
            int max = 0;
            for (JsonObject k : kinds) { kind.add(J.i(k, "No") + "_" + J.s(k, "Name")); max = Math.max(max, J.i(k, "No")); }
            String[] opt = new String[max + 1];
            opt[0] = "";
            for (int i = 1; i <= max; i++) opt[i] = "";
            for (JsonObject k : kinds) opt[J.i(k, "No")] = "[○○○]: " + J.s(k, "Name") + ".";
            return ok("BlackConfirm", "I confirm that the complaint is true.",
                    "BlackDescription", "<font color=\"#863333\">False complaints may be removed.</font>",
                    "BlackKind", kind, "BlackOpt", opt);
        });
        action("SearchComplainTalent", r -> talentReply(talent(r, r.i("tNo"))));
        action("NewComplain", r -> {
            JsonObject t = talent(r, r.iAny(0, "tNo", "TNo"));
            JsonObject kind = null;
            for (JsonObject o : reasons(r, "complain")) if (J.i(o, "No") == r.iAny(0, "BlackKind", "blackKind")) kind = o;
            if (kind == null) throw fail("Please choose the kind of complaint");
            String why = r.sAny("BlackWhy", "blackWhy").trim();
            if (why.isEmpty()) throw fail("Please describe the complaint");
            if (r.sAny("oName").trim().isEmpty()) throw fail("Please enter the complainant's name");
            r.st().insert("complaints", J.obj("oNo", r.oNo(), "cNo", r.st().nextId("complaints", "cNo"), "tNo", J.i(t, "tNo"),
                    "Name", J.s(t, "Name"), "ReasonNo", J.i(kind, "No"), "Reason", J.s(kind, "Name"), "Content", why,
                    "EmpName", r.sAny("EmpName"), "eNo", r.iAny(0, "eNo"), "DateAbsence", r.sAny("DateAbsence"),
                    "oName", r.sAny("oName"), "oTel", r.sAny("oTel"), "oEmail", r.sAny("oEmail"),
                    "DateIn", Store.today(), "Done", 0, "CancelWhy", ""));
            return ok("Msg", "The complaint is filed");
        });
        action("ComplainList", r -> {
            int process = r.iAny(-1, "Process", "process");
            String key = r.sAny("KeyWord", "keyWord").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.st().mine("complaints", r.oNo())) {
                if (process != -1 && J.i(c, "Done") != process) continue;
                if (!key.isEmpty() && !J.s(c, "Name").contains(key) && !String.valueOf(J.i(c, "tNo")).contains(key)) continue;
                String cancel = J.s(c, "CancelWhy");
                rows.add(0, J.obj("sNo", String.valueOf(J.i(c, "cNo")), "tNo", String.valueOf(J.i(c, "tNo")),
                        "BlackName", J.s(c, "Name"), "BlackKindName", J.s(c, "Reason"), "BlackWhy", J.s(c, "Content"),
                        "Position0", J.s(c, "EmpName"), "DateIn", J.s(c, "DateIn"),
                        "Specifics", J.s(c, "DateAbsence").isEmpty() ? "" : "Date: " + J.s(c, "DateAbsence"),
                        "Process", J.i(c, "Done") == 0 ? "Processing" : cancel.isEmpty() ? "Closed" : "Withdrawn",
                        "CancelWhy", cancel));
            }
            List<JsonObject> page = J.page(rows, r.iAny(1, "Page"), 20);
            if (page.isEmpty()) throw fail("No complaints");   // the list pages on until it hears "no data" (10002)
            return ok("ComplainDatas", page);
        });
        action("DelComplain", r -> {
            List<Integer> nos = r.intsAny("sNos", "sNo");
            if (nos.isEmpty()) throw fail("Please choose a complaint");
            String why = r.sAny("CancelWhy", "cancelWhy").trim();
            if (why.isEmpty()) throw fail("Please enter the reason for withdrawing");
            List<JsonObject> hit = r.st().where("complaints", c -> J.i(c, "oNo") == r.oNo() && nos.contains(J.i(c, "cNo")));
            if (hit.isEmpty()) throw fail("Complaint not found");
            for (JsonObject c : hit) { c.addProperty("Done", 1); c.addProperty("CancelWhy", why); }
            return ok("Msg", "The complaint is withdrawn");
        });
    }

    static List<JsonObject> reasons(Req r, String kind) {
        return J.objs(r.st().o("reasons").getAsJsonArray(kind));
    }

    static JsonObject blockOf(Req r, int tNo) {
        return r.st().find("blocks", b -> J.i(b, "oNo") == r.oNo() && J.i(b, "tNo") == tNo);
    }

    /** A talent by number for the block/complaint forms (blocked ones included). */
    static JsonObject talent(Req r, int tNo) {
        if (tNo == 0) throw fail("Please enter the job seeker's code");
        JsonObject t = r.st().find("resumes", "tNo", tNo);
        if (t == null) throw fail("No job seeker has this code");
        return t;
    }

    static JsonObject talentReply(JsonObject t) {
        return ok("tNo", J.i(t, "tNo"), "tName", J.s(t, "Name"), "tGid", J.s(t, "tGid"), "tRole", J.i(t, "tRole", 1));
    }

    /** A resume by talent number, or a failure; a talent the company blocked is not shown. */
    public static JsonObject resume(Req r, int tNo) {
        JsonObject t = r.st().find("resumes", "tNo", tNo);
        if (t == null) throw fail("This resume is no longer available");
        if (r.session != null && SearchActions.blocked(r.st(), r.oNo(), tNo)) throw fail("You have blocked this talent");
        return t;
    }

    static void view(Req r, JsonObject t) {
        int tNo = J.i(t, "tNo");
        if (r.st().find("views", v -> J.i(v, "oNo") == r.oNo() && J.i(v, "tNo") == tNo) == null) {
            r.st().insert("views", J.obj("oNo", r.oNo(), "tNo", tNo, "uNo", r.uNo(), "DateIn", Store.now()));
        }
    }

    static JsonObject detail(Req r, boolean masked) {
        JsonObject t = resume(r, r.i("tNo"));
        int tNo = J.i(t, "tNo");
        if (r.session != null) view(r, t);
        // opened from an applicant (sourceType 1) or a visitor (2) list: that application or visit is read
        int source = r.i("sourceType"), rNo = r.i("rNo");
        if (r.session != null && (source == 1 || source == 2)) {
            for (JsonObject a : r.st().mine(source == 1 ? "applications" : "visits", r.oNo())) {
                if (J.i(a, "rNo") == rNo) a.addProperty(source == 1 ? "readActive" : "Viewed", source == 1 ? 0 : 1);
            }
        }
        List<JsonObject> corp = new ArrayList<>();
        for (JsonObject c : J.objs(t.getAsJsonArray("CorpExp"))) {
            corp.add(J.obj("Corp_Organ", J.s(c, "CorpName"), "Corp_Position", J.s(c, "Position"),
                    "Corp_During", J.s(c, "StartDate") + " - " + (J.s(c, "EndDate").isEmpty() ? "now" : J.s(c, "EndDate")),
                    "Corp_Trade", "", "Corp_Role", "Full time", "Corp_Scale", "", "Corp_Salary", "", "Corp_Staff", "", "Corp_City", "", "Corp_Descript", ""));
        }
        List<JsonObject> grade = List.of(J.obj("Grade", J.s(t, "Grade"), "Grade_School", J.s(t, "school0"), "Grade_MajorDes", J.s(t, "Major"),
                "Grade_UpDate", "", "Grade_District", "", "Grade_Note", "Graduated"));
        boolean tagged = r.session != null && r.st().find("folderItems", f -> J.i(f, "oNo") == r.oNo() && J.i(f, "tNo") == tNo) != null;
        return ok("tsTalentNo", tNo, "tsName", masked ? J.s(t, "Name").charAt(0) + "**" : J.s(t, "Name"), "tsSex", J.s(t, "Sex"),
                "tsBirth", String.valueOf(2025 - J.i(t, "Age")), "tsPosition0", J.s(t, "Position0"), "tsPosition0_des", "",
                "tsEmail", masked ? "" : J.s(t, "tsEmail"), "tsMobile", masked ? "" : J.s(t, "tsMobile"), "tsTelHome", "",
                "tsCityStr", J.s(t, "liveCity"), "tsAddress", "", "tsDutyStr", String.join(", ", strings(t, "Duty")),
                "tsExpDuty", String.join(", ", strings(t, "Duty")), "tsExperience", J.s(t, "Experience"),
                "tsSelfIntro", J.s(t, "tsSelfIntro"), "tsMemoir", J.s(t, "tsSelfIntro"), "tsMemoirEn", "",
                "tsUploadImg", J.s(t, "UploadImg"), "tsOnJob", J.s(t, "onJob"), "tsRole", "Full time",
                "tsWorkTime", "Day shift", "tsSalary", "Negotiable", "tsExpire", "Anytime", "tsVacation", "",
                "tsLang0Str", "English: good", "tsLang1Str", "", "tsTradeStr", "", "tsNationality", "",
                "tsMilitary", "", "tsMarriage", "", "tsCar", "", "tsCarLisence", "", "tsdateChange", J.s(t, "DataDate"),
                "tsAids", "", "tsChMnd", "", "tsDisabledAids", "", "tsDisabledTypeStr", "", "tsMyBlood", "", "tsMyHW", "", "tsRdss", "",
                "tsdateClose", "", "tsdateLogLast", J.s(t, "DataDate") + " 09:00:00", "tsotherContactInfo", "", "tstimeCall", "Anytime",
                "CompSkill", J.s(t, "Skills"), "CertifySkill", "", "WorkAbility", "", "ExtraExp", "", "KeyInC", "", "KeyInE", "",
                "CanChat", J.i(t, "CanChat"), "HasTag", tagged ? 1 : 0, "ContactCount", r.session == null ? 0
                        : r.st().where("remarks", m -> J.i(m, "oNo") == r.oNo() && J.i(m, "tNo") == tNo).size(),
                "Status", 1, "resumeStatus", 0, "SnapShotDate", J.s(t, "DataDate"),
                "lsCorp", corp, "lsGrade", grade, "lsPropose", new JsonArray(), "Training", new JsonArray(),
                "QAData", List.of(J.obj("Kind", 1, "Question", "What are you good at?", "Answer", J.s(t, "Skills"))), "lsAddFile", new JsonArray(), "lsAddFileLink", new JsonArray());
    }

    static List<String> strings(JsonObject t, String k) {
        List<String> l = new ArrayList<>();
        if (t.has(k) && t.get(k).isJsonArray()) t.getAsJsonArray(k).forEach(e -> l.add(e.getAsString()));
        return l;
    }

    // ---------------------------------------------------------------- folders

    static JsonObject folder(Req r, int tagNo) {
        JsonObject f = r.st().find("folders", x -> J.i(x, "oNo") == r.oNo() && J.i(x, "tagNo") == tagNo);
        if (f == null) throw fail("This folder no longer exists");
        return f;
    }

    static JsonObject folderNamed(Req r, String name) {
        return r.st().find("folders", x -> J.i(x, "oNo") == r.oNo() && J.s(x, "tagName").equalsIgnoreCase(name));
    }

    static JsonObject tagList(Req r) {
        List<String> gids = new ArrayList<>();
        for (String g : r.s("tGids").split(",")) if (!g.isBlank()) gids.add(g.trim());
        List<JsonObject> tags = new ArrayList<>();
        List<Integer> has = new ArrayList<>();
        for (JsonObject f : r.st().mine("folders", r.oNo())) {
            int no = J.i(f, "tagNo");
            List<JsonObject> items = r.st().where("folderItems", i -> J.i(i, "oNo") == r.oNo() && J.i(i, "tagNo") == no);
            tags.add(J.obj("TagNo", no, "TagName", J.s(f, "tagName"), "Cnt", items.size()));
            for (JsonObject i : items) {
                JsonObject t = r.st().find("resumes", "tNo", J.i(i, "tNo"));
                if (t != null && gids.contains(J.s(t, "tGid")) && !has.contains(no)) has.add(no);
            }
        }
        return ok("Tags", tags, "HasTags", has);
    }

    static JsonObject collect(Req r) {
        List<Integer> tags = r.intsAny("TagNo", "tagNos", "TagNos");
        if (tags.isEmpty()) throw fail("Please choose a folder");
        List<Integer> tNos = r.intsAny("tNos", "tNo");
        if (tNos.isEmpty()) {   // by tGid
            for (String g : r.sAny("tGids", "tGid").split(",")) {
                JsonObject t = r.st().find("resumes", x -> J.s(x, "tGid").equals(g.trim()));
                if (t != null) tNos.add(J.i(t, "tNo"));
            }
        }
        if (tNos.isEmpty()) throw fail("Please choose a resume");
        for (int tag : tags) {
            folder(r, tag);
            for (int tNo : tNos) {
                resume(r, tNo);
                if (r.st().find("folderItems", i -> J.i(i, "oNo") == r.oNo() && J.i(i, "tagNo") == tag && J.i(i, "tNo") == tNo) == null) {
                    r.st().insert("folderItems", J.obj("oNo", r.oNo(), "tagNo", tag, "tNo", tNo,
                            "rNo", r.st().nextId("folderItems", "rNo"), "DataDate", Store.today()));
                }
            }
        }
        return ok("Msg", "Saved to the folder");
    }
}
