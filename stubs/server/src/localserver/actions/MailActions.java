/*
 * Registers LocalServer actions, plus one upload, that serve notice mail, mail templates,
 * attachments, resume forwarding and the address book from the shared Store; most lookups are
 * limited to the caller's company number (oNo). A new notice mail inserts one "mails" row for each
 * receiver, holding its first message, while a send that carries a MailNo appends a reply to that
 * row's Messages; opening a thread through info or infoOld marks it read. A send that names a
 * template by mailSampleNo adds one to its Used count, which Top3MailSample ranks by, falling back
 * to the code table's standard sample of the type. Rejected input is thrown as the exception
 * Req.fail builds, with a message, rather than returned.
 */
package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import localserver.J;
import localserver.LocalServer;
import localserver.Req;
import localserver.Store;

import static localserver.LocalServer.action;
import static localserver.Req.fail;
import static localserver.Req.ok;

/**
 * Stands in for the back end's notice mail (2023 API: NoticeMailList_2023, NoticeMailInfo_2023, NoticeMailDelete_2023,
 * CheckNoticeMail_2023, SendNoticeMail_2023, UpdateReadMails), mail templates (MailSampleList, MailSampleLayout,
 * LoadMailSampleData, EditMailSample, DeleteMailsample, Top3MailSample), attachments (AttachFileList, AttachFileDelete,
 * upload UploadCompanyAttachFile), resume forwarding (ForwardLayout, ForwardResume) and the address book
 * (AddressBookList, AddressBookLayout, SaveAddressBook, UpdateAddressBook, DeleteAddressBook).
 * Tables: "mails" (one thread a row, "Messages" inside; oNoRead 1 = read by the company, listed as oReaded 1, else 2), "templates", "attachments",
 * "addressBook", "forwards".
 */
public final class MailActions {
    private MailActions() { }

    // Reply keys of classes missing in the app (chosen here):
    // MailSampleOutput {MailSampleDatas: [MailSampleData]}; MailSampleLayoutOutput {MailTypeDatas: [{MailType, MailTypeName, SampleSubject, SampleContent}], InsertTag}
    // LoadMailSampleOutput {MailSample: MailSampleData}; EditMailSamplePost (request): sNo, MailType, Name, Subject, Content
    // GetFileListOutput {ArrayList: [FileData {FileNo, FileName, FileUrl, DateIn}]}
    // AddressBookListOutput {ContactList: [ContactListData {sNo, Name, Mail}]}; BookDataPost {Name, Mail}, BookDataEditPost {sNo, Name, Mail}
    // ForwardLayoutOutput {Subject, Content, ContactList, ResumeType ["id_name"]}; ForwardResumePost (request): ToEmail/ToMails/Mails
    // (comma list or list), ToName, tNos, ForwardMsg/Content, ResumeType, EmpNo; from a list rNos (the list's record numbers)
    // with tKind (0 visitors, 1 folder, 2 applicants, 3 matches, whose rNo is the tNo)
    // SampleMailObj.mailKind: 1 the standard sample of a mail type (SampleNo 0), 2 a company template

    public static void register() {
        action("NoticeMailList_2023", MailActions::list);
        action("NoticeMailInfo_2023", MailActions::info);
        action("NoticeMailDelete_2023", r -> {
            List<Integer> nos = r.ints("MailNos");
            if (nos.isEmpty()) throw fail("Please choose a mail");
            r.st().removeIf("mails", m -> J.i(m, "oNo") == r.oNo() && nos.contains(J.i(m, "MailNo")));
            return ok("Msg", "The mails are deleted");
        });
        action("UpdateReadMails", r -> {
            List<Integer> nos = r.ints("MailNos");
            for (JsonObject m : r.st().mine("mails", r.oNo())) if (nos.contains(J.i(m, "MailNo"))) m.addProperty("oNoRead", 1);
            return ok();
        });
        action("CheckNoticeMail_2023", MailActions::check);
        // older actions still used by the deep links A02 (open a mail) and A03 (reply to a mail)
        action("NoticeMailInfo", MailActions::infoOld);
        action("NoticeMail", r -> {      // NoticeMailOutput {NoticeMailUser: [NoticeMailReceiver {IsSend, ToUser}]}
            List<Integer> tNos = new ArrayList<>();
            for (String g : r.s("tGids").split(",")) {
                JsonObject t = r.st().find("resumes", x -> J.s(x, "tGid").equals(g.trim()));
                if (t != null && !tNos.contains(J.i(t, "tNo"))) tNos.add(J.i(t, "tNo"));
            }
            if (tNos.isEmpty()) throw fail("Please choose a receiver");
            List<JsonObject> out = new ArrayList<>();
            for (int tNo : tNos) {
                JsonObject t = ResumeActions.resume(r, tNo);
                out.add(J.obj("IsSend", 1, "ToUser", J.obj("tNo", tNo, "ToName", J.s(t, "Name"), "ToMail", J.s(t, "tsEmail"),
                        "tGid", J.s(t, "tGid"), "tRole", r.i("tRole", 1))));
            }
            return ok("NoticeMailUser", out);
        });
        action("SendNoticeMail_2023", MailActions::send);
        // templates
        action("MailSampleList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : r.st().mine("templates", r.oNo())) l.add(template(t));
            return ok("MailSampleDatas", J.page(l, r.i("Page", 1), r.i("PageSize", 300)));
        });
        action("MailSampleLayout", r -> ok("MailTypeDatas", standards(r), "InsertTag", List.of("{Name}", "{Company}", "{Job}")));
        action("LoadMailSampleData", r -> ok("MailSample", template(sample(r, r.i("sNo")))));
        action("EditMailSample", MailActions::editSample);
        action("DeleteMailsample", r -> {
            List<Integer> nos = r.ints("sNos");
            for (int n : nos) sample(r, n);
            r.st().removeIf("templates", t -> J.i(t, "oNo") == r.oNo() && nos.contains(J.i(t, "sNo")));
            return ok("Msg", "The templates are deleted");
        });
        action("Top3MailSample", r -> {
            int type = r.i("MailType");
            List<JsonObject> l = r.st().where("templates", t -> J.i(t, "oNo") == r.oNo() && (type <= 0 || J.i(t, "MailType") == type));
            l.sort(Comparator.comparingInt((JsonObject t) -> J.i(t, "Used")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : l.subList(0, Math.min(3, l.size()))) out.add(sampleObj(t));
            // a type with no template of the company's: its standard sample, as the mail check lists it
            if (out.isEmpty()) for (JsonObject s : standards(r)) if (J.i(s, "MailType") == type) out.add(standardObj(s));
            return ok("SampleMail", out);
        });
        // attachments
        action("AttachFileList", r -> ok("ArrayList", files(r)));
        action("AttachFileDelete", r -> {
            List<Integer> nos = r.ints("FileNos");
            if (r.st().removeIf("attachments", f -> J.i(f, "oNo") == r.oNo() && nos.contains(J.i(f, "FileNo"))) == 0) throw fail("File not found");
            return ok();
        });
        LocalServer.upload("UploadCompanyAttachFile", u -> {
            JsonObject acc = u.need();
            if (u.file() == null) throw fail("No file");
            String name = u.q.getOrDefault("FileName", u.file().fileName);
            int no = u.st().nextId("attachments", "FileNo");
            u.st().insert("attachments", J.obj("oNo", J.i(acc, "organNo"), "FileNo", no, "FileName", name, "FileUrl", u.keepFile(), "DateIn", Store.today()));
            return ok("FileNo", no);
        });
        // forwarding
        action("ForwardLayout", r -> ok("Subject", "Resume for your reference", "Content", "Please see the attached resume.", "ContactList", contacts(r),
                "ResumeType", List.of("1_Full resume", "2_Resume summary")));   // ForwardLayoutOutput.ResumeType: "id_name"
        action("ForwardResume", r -> {
            List<String> to = new ArrayList<>();
            String k = r.key("ToEmail", "ToMails", "Mails", "ToMail", "Mail", "Emails");
            if (!k.isEmpty()) {
                if (r.d.get(k).isJsonArray()) r.d.getAsJsonArray(k).forEach(e -> to.add(e.isJsonObject() ? J.s(e.getAsJsonObject(), "Mail") : e.getAsString()));
                else for (String m : r.s(k).split("[,;]")) if (!m.isBlank()) to.add(m.trim());
            }
            if (to.isEmpty()) throw fail("Please enter a receiver");
            for (String m : to) if (!m.contains("@")) throw fail("Wrong mail address: " + m);
            r.st().insert("forwards", J.obj("oNo", r.oNo(), "uNo", r.uNo(), "To", to, "tNos", forwarded(r),
                    "Subject", r.sAny("Subject"), "Content", r.sAny("Content", "ForwardMsg"), "ToName", r.sAny("ToName"),
                    "ResumeType", r.iAny(0, "ResumeType"), "EmpNo", r.iAny(0, "EmpNo"), "DateIn", Store.now()));
            return ok("Msg", "The resume is forwarded");
        });
        // address book
        action("AddressBookList", r -> {
            int size = r.i("PageSize");
            String key = r.s("KeyWord").trim();   // the search box: a part of the name or the mail
            List<JsonObject> found = contacts(r);
            found.removeIf(c -> !J.s(c, "Name").contains(key) && !J.s(c, "Mail").contains(key));
            List<JsonObject> page = J.page(found, r.i("Page", 1), size > 0 ? size : 20);
            if (page.isEmpty()) throw fail("No contacts yet");   // the list pages on until it hears "no data" (10002)
            return ok("ContactList", page);
        });
        action("AddressBookLayout", r -> ok("ContactList", contacts(r)));
        action("SaveAddressBook", r -> {
            String name = r.sAny("Name").trim(), mail = r.sAny("Mail", "Email").trim();
            checkContact(name, mail);
            r.st().insert("addressBook", J.obj("oNo", r.oNo(), "sNo", r.st().nextId("addressBook", "sNo"), "Name", name, "Email", mail));
            return ok("Msg", "The contact is saved");
        });
        action("UpdateAddressBook", r -> {
            JsonObject c = r.st().find("addressBook", x -> J.i(x, "oNo") == r.oNo() && J.i(x, "sNo") == r.iAny(0, "sNo"));
            if (c == null) throw fail("Contact not found");
            String name = r.sAny("Name").trim(), mail = r.sAny("Mail", "Email").trim();
            checkContact(name, mail);
            c.addProperty("Name", name);
            c.addProperty("Email", mail);
            return ok("Msg", "The contact is updated");
        });
        action("DeleteAddressBook", r -> {
            List<Integer> nos = r.ints("sNo");
            if (r.st().removeIf("addressBook", x -> J.i(x, "oNo") == r.oNo() && nos.contains(J.i(x, "sNo"))) == 0) throw fail("Contact not found");
            return ok();
        });
    }

    // ---------------------------------------------------------------- notice mail

    static JsonObject list(Req r) {
        int owner = r.i("uNo"), emp = r.i("EmpNo"), type = r.i("MailType", -1), read = r.i("oReaded");
        String name = r.s("tName").trim();
        List<JsonObject> l = r.st().where("mails", m -> J.i(m, "oNo") == r.oNo()
                && J.i(m, "uNo") == (owner > 0 ? owner : r.uNo())
                && (emp <= 0 || J.i(m, "eNo") == emp) && (type <= 0 || J.i(m, "MailType") == type)
                && (name.isEmpty() || J.s(m, "Name").contains(name))
                && (read <= 0 || (read == 1 ? J.i(m, "oNoRead") == 1 : J.i(m, "oNoRead") == 0)));
        l.sort(Comparator.comparing((JsonObject m) -> last(m, "ReplyDate").isEmpty() ? J.s(m, "NoticeDate") : last(m, "ReplyDate")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : J.page(l, r.i("Page", 1), r.i("PageSize", 20))) {
            JsonArray msgs = m.getAsJsonArray("Messages");
            JsonObject lastMsg = msgs.size() > 0 ? msgs.get(msgs.size() - 1).getAsJsonObject() : new JsonObject();
            rows.add(J.obj("MailNo", J.i(m, "MailNo"), "StarMarkNo", 0, "talentNo", J.i(m, "tNo"),
                    "MailType", CodeTableActions.kindValue(3, J.i(m, "MailType")), "tName", J.s(m, "Name"), "Position", J.s(m, "Position"),
                    "Content", J.s(lastMsg, "ReplyMsg"), "NoticeDate", J.s(m, "NoticeDate"), "ReplyDate", J.s(m, "ReplyDate"),
                    "UploadImg", "", "oReaded", J.i(m, "oNoRead") == 1 ? 1 : 2, "ReplyWish", "", "ReplyType", J.s(m, "LastStatus"),
                    "tReaded", "1"));
        }
        return ok("Total", l.size(), "MailLists", rows);
    }

    private static String last(JsonObject m, String k) { return J.s(m, k); }

    static JsonObject mail(Req r, int no) {
        JsonObject m = r.st().find("mails", x -> J.i(x, "oNo") == r.oNo() && J.i(x, "MailNo") == no);
        if (m == null) throw fail("This mail no longer exists");
        return m;
    }

    static JsonObject info(Req r) {
        JsonObject m = mail(r, r.i("MailNo"));
        m.addProperty("oNoRead", 1);
        JsonObject t = r.st().find("resumes", "tNo", J.i(m, "tNo"));
        JsonObject co = r.company(), acc = r.st().account(J.i(m, "uNo"));
        List<JsonObject> infos = new ArrayList<>();
        for (JsonObject msg : J.objs(m.getAsJsonArray("Messages"))) {
            boolean fromCompany = "company".equals(J.s(msg, "From"));
            infos.add(J.obj("organNo", r.oNo(), "empNo", J.i(m, "eNo"), "empRole", 1, "mailDetailNo", J.i(msg, "ReplyNo"),
                    "mailNo", J.i(m, "MailNo"), "mailSampleNo", 0, "mailType", J.i(m, "MailType"), "oUserNo", J.i(m, "uNo"),
                    "response", fromCompany ? 0 : 1, "sendKind", fromCompany ? 0 : 2, "tRole", 1, "wishReplyDay", 0,
                    "organName", J.s(co, "Organ"), "empName", J.s(m, "Position"), "msgTitle", J.s(m, "Subject"),
                    "mContent", J.s(msg, "ReplyMsg"), "reseumeNo", List.of(), "talentNo", List.of(String.valueOf(J.i(m, "tNo"))),
                    "tName", J.s(m, "Name"), "resumeGuid", List.of(t == null ? "" : J.s(t, "tGid")), "snapshotGuid", t == null ? "" : J.s(t, "SnapShot"),
                    "oUserName", J.s(acc, "uName"), "wishReplyDate", "", "interViewKind", "", "showInterViewKindText", "",
                    "contactPerson", J.s(acc, "uName"), "interViewAddress", "", "dateSend", J.s(msg, "ReplyDate"),
                    "tImgSrc", "", "mailAcchFile", msg.has("Files") ? msg.get("Files") : new JsonArray(), "mailCalendarHtml", "",
                    "replyWishMsgHtml", "", "mailCCHTML", "", "oViewDate", Store.now(), "tViewDate", "", "tisRead", "",
                    "otherUse", "", "showSendName", fromCompany ? J.s(acc, "uName") : J.s(m, "Name"), "mailCalendarList", List.of()));
        }
        return ok("EmpNo", J.i(m, "eNo"), "rNo", 0, "tRole", 1, "talentNo", J.i(m, "tNo"), "tGid", t == null ? "" : J.s(t, "tGid"),
                "tName", J.s(m, "Name"), "SnapShotGuid", t == null ? "" : J.s(t, "SnapShot"), "MailInfos", infos);
    }

    /** NoticeMailInfo (the app's NoticeMailInfo class): the thread with the company's and the talent's messages apart. */
    static JsonObject infoOld(Req r) {
        JsonObject m = mail(r, r.i("MailNo"));
        m.addProperty("oNoRead", 1);
        JsonObject t = r.st().find("resumes", "tNo", J.i(m, "tNo"));
        List<JsonObject> organ = new ArrayList<>(), user = new ArrayList<>();
        for (JsonObject msg : J.objs(m.getAsJsonArray("Messages"))) {
            JsonObject o = J.obj("ReplyNo", J.i(msg, "ReplyNo"), "ReplyMsg", J.s(msg, "ReplyMsg"), "ReplyDate", J.s(msg, "ReplyDate"),
                    "Readed", J.i(msg, "Readed"), "rAttach", msg.has("Files") ? msg.get("Files") : new JsonArray());
            ("company".equals(J.s(msg, "From")) ? organ : user).add(o);
        }
        JsonArray msgs = m.getAsJsonArray("Messages");
        JsonObject first = msgs.size() > 0 ? msgs.get(0).getAsJsonObject() : new JsonObject();
        return ok("MailNo", J.i(m, "MailNo"), "MailType", CodeTableActions.kindValue(3, J.i(m, "MailType")), "MailTypeNo", J.i(m, "MailType"),
                "Name", J.s(m, "Name"), "UploadImg", "", "Content", J.s(first, "ReplyMsg"), "NoticeDate", J.s(m, "NoticeDate"),
                "Position", J.s(m, "Position"), "eNo", J.i(m, "eNo"), "OrganReply", organ, "UserReply", user, "Readed", 1,
                "rNo", 0, "SnapShot", t == null ? "" : J.s(t, "SnapShot"), "tGid", t == null ? "" : J.s(t, "tGid"), "tNo", J.i(m, "tNo"),
                "tRole", 1, "CanReply", 1, "AttachFile", first.has("Files") ? first.get("Files") : new JsonArray(), "BookingKind", 0, "BookingDate", "");
    }

    static JsonObject check(Req r) {
        JsonObject acc = r.account();
        List<Integer> tNos = r.ints("tNos");
        for (String g : r.s("tGids").split(",")) {
            JsonObject t = r.st().find("resumes", x -> J.s(x, "tGid").equals(g.trim()));
            if (t != null && !tNos.contains(J.i(t, "tNo"))) tNos.add(J.i(t, "tNo"));
        }
        if (r.i("MailNo") > 0 && !tNos.contains(J.i(mail(r, r.i("MailNo")), "tNo"))) tNos.add(J.i(mail(r, r.i("MailNo")), "tNo"));
        if (tNos.isEmpty()) throw fail("Please choose a receiver");
        List<JsonObject> users = new ArrayList<>();
        for (int tNo : tNos) {
            JsonObject t = ResumeActions.resume(r, tNo);
            long recent = r.st().where("mails", m -> J.i(m, "oNo") == r.oNo() && J.i(m, "tNo") == tNo).size();
            users.add(J.obj("Day30Send", recent, "IsSend", 1, "Msg", "", "ToUser", J.obj("rNo", 0, "tNo", tNo, "ToName", J.s(t, "Name"),
                    "ToMail", J.s(t, "tsEmail"), "tRole", 1, "tGid", J.s(t, "tGid"))));
        }
        List<JsonObject> samples = new ArrayList<>();
        for (JsonObject s : standards(r)) {
            samples.add(standardObj(s));
        }
        for (JsonObject t : r.st().mine("templates", r.oNo())) samples.add(sampleObj(t));
        return ok("MailInfo", J.obj("FromUser", J.obj("AddressBookNo", 0, "FromName", J.s(acc, "uName"), "FromMail", J.s(acc, "uEmail")),
                        "Subject", r.i("MailNo") > 0 ? "Re: " + J.s(mail(r, r.i("MailNo")), "Subject") : ""),
                "SampleMail", samples, "NoticeMailUser", users,
                "LastContactInfo", J.obj("interViewAddress", J.s(r.company().getAsJsonObject("companyData"), "address"),
                        "interViewPhone", J.s(acc, "uTel"), "contactPerson", J.s(acc, "uName")));
    }

    static JsonObject send(Req r) {
        String subject = r.s("Subject").trim(), content = r.s("Content").trim();
        if (content.isEmpty()) throw fail("Please enter the content");
        List<JsonObject> files = new ArrayList<>();
        for (int f : r.ints("AttFileNos")) {
            JsonObject a = r.st().find("attachments", x -> J.i(x, "oNo") == r.oNo() && J.i(x, "FileNo") == f);
            if (a != null) files.add(J.obj("FileName", J.s(a, "FileName"), "FileLink", J.s(a, "FileUrl")));
        }
        if (r.i("MailNo") > 0) {   // a reply in an existing thread
            JsonObject m = mail(r, r.i("MailNo"));
            JsonArray msgs = m.getAsJsonArray("Messages");
            msgs.add(J.obj("ReplyNo", msgs.size() + 1, "From", "company", "ReplyMsg", content, "ReplyDate", Store.now(), "Readed", 1, "Files", files));
            m.addProperty("LastStatus", "Sent");
            return ok("Msg", "The mail is sent");
        }
        if (subject.isEmpty()) throw fail("Please enter the subject");
        List<JsonObject> to = J.objs(r.d.has("ToUsers") && r.d.get("ToUsers").isJsonArray() ? r.d.getAsJsonArray("ToUsers") : new JsonArray());
        if (to.isEmpty()) throw fail("Please choose a receiver");
        JsonObject job = r.i("EmpNo") > 0 ? JobActions.job(r, r.i("EmpNo")) : null;
        for (JsonObject u : to) {
            JsonObject t = ResumeActions.resume(r, J.i(u, "tNo"));
            r.st().insert("mails", J.obj("oNo", r.oNo(), "MailNo", r.st().nextId("mails", "MailNo"), "uNo", r.uNo(), "tNo", J.i(t, "tNo"),
                    "eNo", job == null ? 0 : J.i(job, "eNo"), "Name", J.s(t, "Name"), "Position", job == null ? r.s("EmpName") : J.s(job, "position0"),
                    "Subject", subject, "MailType", r.i("mailType", 1), "NoticeDate", Store.now(), "ReplyDate", "", "LastStatus", "Sent",
                    "oNoRead", 1, "Messages", List.of(J.obj("ReplyNo", 1, "From", "company", "ReplyMsg", content, "ReplyDate", Store.now(),
                            "Readed", 1, "Files", files))));
        }
        if (r.i("mailSampleNo") > 0) {
            JsonObject t = r.st().find("templates", x -> J.i(x, "oNo") == r.oNo() && J.i(x, "sNo") == r.i("mailSampleNo"));
            if (t != null) t.addProperty("Used", J.i(t, "Used") + 1);
        }
        return ok("Msg", "The mail is sent");
    }

    // ---------------------------------------------------------------- templates

    static JsonObject sample(Req r, int sNo) {
        JsonObject t = r.st().find("templates", x -> J.i(x, "oNo") == r.oNo() && J.i(x, "sNo") == sNo);
        if (t == null) throw fail("This template no longer exists");
        return t;
    }

    static JsonObject template(JsonObject t) { return J.pick(t, "sNo", "MailType", "MailTypeName", "Name", "Subject", "Content", "FixContent"); }

    static JsonObject sampleObj(JsonObject t) {
        return J.obj("mailType", J.i(t, "MailType"), "SampleNo", J.i(t, "sNo"), "mailName", J.s(t, "Name"),
                "mailContent", J.s(t, "Content"), "mailKind", 2);
    }

    static JsonObject standardObj(JsonObject s) {
        return J.obj("mailType", J.i(s, "MailType"), "SampleNo", 0, "mailName", J.s(s, "MailTypeName"),
                "mailContent", J.s(s, "SampleContent"), "mailKind", 1);
    }

    /** The standard sample of each mail type (code table kind 3). */
    static List<JsonObject> standards(Req r) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject k : J.objs(r.st().o("codes").getAsJsonObject("kinds").getAsJsonArray("3"))) {
            String name = J.s(k, CodeTableActions.TYPE_VALUE);
            types.add(J.obj("MailType", J.i(k, CodeTableActions.TYPE_KEY), "MailTypeName", name,
                    "SampleSubject", name + " from {Company}", "SampleContent", "Dear {Name}, this is our " + name.toLowerCase() + "."));
        }
        return types;
    }

    static JsonObject editSample(Req r) {
        String name = r.sAny("Name", "SampleName").trim(), subject = r.sAny("Subject").trim(), content = r.sAny("Content").trim();
        if (name.isEmpty()) throw fail("Please enter the template name");
        if (content.isEmpty()) throw fail("Please enter the content");
        int sNo = r.iAny(0, "sNo");
        JsonObject t = sNo > 0 ? sample(r, sNo) : r.st().insert("templates",
                J.obj("oNo", r.oNo(), "sNo", r.st().nextId("templates", "sNo"), "uNo", r.uNo(), "Used", 0, "FixContent", ""));
        int type = r.iAny(J.i(t, "MailType", 1), "MailType");
        t.addProperty("MailType", type);
        t.addProperty("MailTypeName", CodeTableActions.kindValue(3, type));
        t.addProperty("Name", name);
        t.addProperty("Subject", subject);
        t.addProperty("Content", content);
        return ok("sNo", J.i(t, "sNo"), "Msg", "The template is saved");
    }

    // ---------------------------------------------------------------- attachments and contacts

    static List<JsonObject> files(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : r.st().mine("attachments", r.oNo())) l.add(J.pick(f, "FileNo", "FileName", "FileUrl", "DateIn"));
        return l;
    }

    /** The forwarded resumes: tNos, or the rNos of the list the app forwards from (tKind). */
    static List<Integer> forwarded(Req r) {
        List<Integer> tNos = r.intsAny("tNos", "tNo");
        int kind = r.iAny(0, "tKind");
        String table = kind == 1 ? "folderItems" : kind == 2 ? "applications" : kind == 3 ? "" : "visits";
        for (int no : r.intsAny("rNos")) {
            JsonObject x = table.isEmpty() ? null : r.st().find(table, i -> J.i(i, "oNo") == r.oNo() && J.i(i, "rNo") == no);
            int tNo = table.isEmpty() ? no : J.i(x, "tNo");
            if (tNo > 0 && !tNos.contains(tNo)) tNos.add(tNo);
        }
        return tNos;
    }

    static List<JsonObject> contacts(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : r.st().mine("addressBook", r.oNo())) l.add(J.obj("sNo", J.i(c, "sNo"), "Name", J.s(c, "Name"), "Mail", J.s(c, "Email")));
        return l;
    }

    static void checkContact(String name, String mail) {
        if (name.isEmpty()) throw fail("Please enter the name");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("Please enter a valid mail address");
    }
}
