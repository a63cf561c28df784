package localserver.actions;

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
 * Stands in for the back end's session and account actions: Login/Logout, verify, reset/change password,
 * register, AccountInfo, UserAuthority, ServiceInfo, groups and sub-accounts, push settings, RecruitWebApiLogin.
 * Accounts live in seed.json "accounts" (AccDetailBaseData keys: uNo, organNo, uId, PassWord, uName, ...).
 */
public final class AccountActions {
    private AccountActions() { }

    // Reply keys of classes missing in the app (chosen here: key = getter name without "get"):
    // AccountInfoOutput
    static final String[] ACCOUNT_INFO = {"OrganUserNo", "ContactPersonName", "Organ", "oStatus", "Info", "OrganNo",
            "ContectEmail", "OrganLogoUrl", "Tel1", "Tel2", "Tel3", "Fax1", "Fax2", "Mobile", "CloseVipCanUse"};
    // ServiceInfoOutput: Name, Telephone, Mail, SupportMail (taken from seed "service")
    // AccountListOutput (10007 AccountList, 10092 AccountUser): AccountDataList[{No,Name,Id}], GroupDataList[{No,Name,CountOfAccount}]
    // AccountVerifyOutput (10079): VerifyMail, VerifyMobile, Code (the made-up code, so a test can read it)

    public static void register() {
        openAction("Login", AccountActions::login);
        action("Logout", r -> { r.st().endSession(r.guid); return ok(); });
        openAction("SendVerify", AccountActions::sendVerify);
        openAction("SaveVerify", AccountActions::saveVerify);
        openAction("ResetAcc", AccountActions::resetAcc);
        action("ChangePassword", AccountActions::changePassword);
        openAction("Register", AccountActions::registerCompany);
        openAction("GCIS", AccountActions::gcis);
        action("AccountInfo", AccountActions::accountInfo);
        action("UserAuthority", r -> ok("Perm", J.s(r.account(), "Perm"), "ShowField", J.i(r.account(), "ShowField"),
                "UserPermit", r.account().get("UserPermit"), "mConfirmed", J.i(r.company(), "mConfirmed"),
                "IsMonthEmp", J.i(r.company(), "IsMonthEmp")));
        action("ServiceInfo", r -> J.merge(ok(), r.st().o("service")));
        action("RecruitWebApiLogin", r -> ok("token", r.st().webToken(r.need())));
        action("GroupList", r -> ok("GroupLists", groups(r)));
        action("GroupListByOrganNo", r -> { List<JsonObject> g = groups(r); return ok("groupList", g, "TotalCnt", g.size()); });
        action("AccountList", AccountActions::accountList);
        action("AccountUser", AccountActions::accountList);
        action("AccList", AccountActions::accList);
        action("AccDetail", AccountActions::accDetail);
        action("SaveAccDetail", AccountActions::saveAccDetail);
        action("PushList", r -> J.merge(ok(), push(r)));
        action("PushSwitch", AccountActions::pushSwitch);
        action("UpdateFCM", r -> { r.account().addProperty("FcmToken", r.s("TokenID") + r.s("FCMToken")); return ok(); });
    }

    // ---------------------------------------------------------------- session

    static JsonObject login(Req r) {
        String id = r.s("UserID").trim(), pw = r.s("PassWord");
        if (id.isEmpty() || pw.isEmpty()) throw fail("Please enter account and password");
        JsonObject acc = r.st().find("accounts", a -> J.s(a, "uId").equalsIgnoreCase(id));
        if (acc == null || !J.s(acc, "PassWord").equals(pw)) throw fail("Wrong account or password");
        if (J.i(acc, "uState", 1) != 1) throw fail("This account is disabled");
        JsonObject co = r.st().company(J.i(acc, "organNo"));
        if (J.i(acc, "NeedVerify") == 1) {
            return ok("IsSuccess", -40100, "Msg", "Please verify this account first",
                    "VerifyMail", J.i(acc, "VerifyMail", 1), "VerifyMobile", J.i(acc, "VerifyMobile", 1), "autoNoVerify", 0);
        }
        int uNo = J.i(acc, "uNo");
        String device = r.s("DeviceID");   // a new login from the same device is not "elsewhere"
        boolean elsewhere = r.st().sessions.values().stream().anyMatch(s -> s.uNo == uNo && !s.deviceId.equals(device));
        if (elsewhere && r.i("NeedCheck", 1) == 1) {
            return ok("IsSuccess", 0, "Msg", "This account is logged in on another device. Log in here instead?", "HasLogined", 1);
        }
        r.st().sessions.values().removeIf(s -> s.uNo == uNo);   // the other device is logged out
        Store.Session s = r.st().newSession(acc);
        s.deviceId = device;
        return ok("Guid", s.guid, "HasLogined", 0, "CloseVIPCanUse", J.i(co, "CloseVipCanUse", 1), "autoNoVerify", 0,
                "Perm", J.s(acc, "Perm"), "Organ", J.s(co, "Organ"), "Recruit", J.s(acc, "Recruit"),
                "mConfirmed", J.i(co, "mConfirmed"), "IsVIP", J.i(co, "IsVIP", 1), "IsAdmin", J.i(acc, "isMaster"),
                "oStatus", J.i(co, "oStatus", 1), "VerifyMobile", 1, "VerifyMail", 1,
                "UserPermit", acc.get("UserPermit"), "ShowField", J.i(acc, "ShowField"));
    }

    static JsonObject sendVerify(Req r) {
        JsonObject acc = pending(r);
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        acc.addProperty("VerifyCode", code);
        return ok("VerifyMail", J.i(acc, "VerifyMail", 1), "VerifyMobile", J.i(acc, "VerifyMobile", 1), "Code", code);
    }

    static JsonObject saveVerify(Req r) {
        JsonObject acc = pending(r);
        String code = r.s("VerifyCode") + r.s("Code") + r.s("code");
        if (!code.equals(J.s(acc, "VerifyCode")) || code.isEmpty()) throw fail("Wrong verification code");
        acc.addProperty("NeedVerify", 0);
        return ok();
    }

    /** The account waiting for verification: the one named in the post, else the only one that waits. */
    private static JsonObject pending(Req r) {
        String id = r.s("UserID");
        List<JsonObject> l = r.st().where("accounts", a -> J.i(a, "NeedVerify") == 1
                && (id.isEmpty() || J.s(a, "uId").equalsIgnoreCase(id)));
        if (l.isEmpty()) throw fail("No account waits for verification");
        return l.get(0);
    }

    static JsonObject resetAcc(Req r) {
        String id = r.s("UserID") + r.s("uId"), mail = r.s("Email") + r.s("EMail") + r.s("Mail");
        JsonObject acc = r.st().find("accounts", a -> J.s(a, "uId").equalsIgnoreCase(id)
                || (!mail.isEmpty() && J.s(a, "uEmail").equalsIgnoreCase(mail)));
        if (acc == null) throw fail("No such account");
        return ok("Msg", "A mail to reset the password was sent to " + J.s(acc, "uEmail"));
    }

    static JsonObject changePassword(Req r) {
        JsonObject acc = r.account();
        String old = first(r, "OldPassWord", "OldPassword", "oldPassWord", "PassWord");
        String nw = first(r, "NewPassWord", "NewPassword", "newPassWord");
        if (!J.s(acc, "PassWord").equals(old)) throw fail("The old password is wrong");
        if (nw.length() < 6) throw fail("The new password is too short");
        acc.addProperty("PassWord", nw);
        return ok();
    }

    static JsonObject registerCompany(Req r) {
        String id = first(r, "UserID", "uId", "Account");
        if (id.isEmpty() || first(r, "PassWord", "Password").isEmpty()) throw fail("Please fill in account and password");
        if (r.st().find("accounts", a -> J.s(a, "uId").equalsIgnoreCase(id)) != null) throw fail("This account already exists");
        int oNo = r.st().nextId("companies", "oNo");
        r.st().insert("companies", J.obj("oNo", oNo, "Organ", first(r, "Organ", "CompanyName", "OrganName"),
                "TaxID", first(r, "TaxID", "Invoice", "GCIS"), "oStatus", 1, "IsVIP", 1, "mConfirmed", 8215));
        r.st().insert("accounts", J.obj("uNo", r.st().nextId("accounts", "uNo"), "organNo", oNo, "uId", id,
                "PassWord", first(r, "PassWord", "Password"), "uName", first(r, "Name", "ContactName", "uName"),
                "uEmail", first(r, "Email", "EMail", "uEmail"), "uMobile", first(r, "Mobile", "uMobile"),
                "uState", 1, "isMaster", 1, "NeedVerify", 1, "UserPermit", r.st().o("defaults").get("UserPermit"), "groupNo", 0));
        return ok();
    }

    static JsonObject gcis(Req r) {
        String tax = first(r, "TaxID", "Invoice", "GCIS", "No");
        JsonObject c = r.st().find("gcis", g -> J.s(g, "TaxID").equals(tax));
        if (c == null) throw fail("No company with this tax ID");
        return J.merge(ok(), c);
    }

    static String first(Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) return r.s(k);
        return "";
    }

    // ---------------------------------------------------------------- account data

    static JsonObject accountInfo(Req r) {
        JsonObject acc = r.account(), co = r.company();
        return ok("OrganUserNo", J.i(acc, "uNo"), "ContactPersonName", J.s(acc, "uName"), "Organ", J.s(co, "Organ"),
                "oStatus", J.i(co, "oStatus", 1), "Info", J.s(co, "VipInfo"), "OrganNo", J.i(co, "oNo"),
                "ContectEmail", J.s(acc, "uEmail"), "OrganLogoUrl", J.s(co, "Logo"), "Tel1", J.s(acc, "Tel1"),
                "Tel2", J.s(acc, "Tel2"), "Tel3", J.s(acc, "Tel3"), "Fax1", J.s(acc, "Fax1"), "Fax2", J.s(acc, "Fax2"),
                "Mobile", J.s(acc, "uMobile"), "CloseVipCanUse", J.i(co, "CloseVipCanUse", 1));
    }

    static List<JsonObject> groups(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.st().mine("groups", r.oNo())) out.add(J.pick(g, "groupNo", "groupName"));
        return out;
    }

    static JsonObject accountList(Req r) {
        int group = r.i("GroupNo", 0);
        List<JsonObject> accs = new ArrayList<>(), grps = new ArrayList<>();
        for (JsonObject a : r.st().where("accounts", a -> J.i(a, "organNo") == r.oNo())) {
            if (group == 0 || J.i(a, "groupNo") == group) accs.add(J.obj("No", J.i(a, "uNo"), "Name", J.s(a, "uName"), "Id", J.s(a, "uId")));
        }
        for (JsonObject g : r.st().mine("groups", r.oNo())) {
            int no = J.i(g, "groupNo");
            long n = r.st().where("accounts", a -> J.i(a, "organNo") == r.oNo() && J.i(a, "groupNo") == no).size();
            grps.add(J.obj("No", no, "Name", J.s(g, "groupName"), "CountOfAccount", n));
        }
        return ok("AccountDataList", accs, "GroupDataList", grps);
    }

    static JsonObject accList(Req r) {
        String kw = r.s("Keyword").trim();
        int state = r.i("uState", 2);
        List<Integer> groupNos = r.ints("GroupNos");
        boolean self = r.i("SelfOnly") == 1;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.st().where("accounts", a -> J.i(a, "organNo") == r.oNo())) {
            if (self && J.i(a, "uNo") != r.uNo()) continue;
            if (state != 2 && J.i(a, "uState", 1) != state) continue;
            if (!groupNos.isEmpty() && !groupNos.contains(J.i(a, "groupNo"))) continue;
            if (!kw.isEmpty() && !(J.s(a, "uName") + " " + J.s(a, "uId") + " " + J.s(a, "uEmail")).contains(kw)) continue;
            JsonObject o = J.pick(a, "uNo", "uName", "uId", "uState", "uNote", "uEmail");
            o.addProperty("canDelete", J.i(a, "isMaster") == 1 ? 0 : 1);
            out.add(o);
        }
        return ok("AccLists", out);
    }

    static JsonObject accDetail(Req r) {
        int uNo = r.i("uNo", r.uNo());
        JsonObject a = r.st().account(uNo);
        if (a == null || J.i(a, "organNo") != r.oNo()) throw fail("No such account");
        boolean admin = J.i(r.account(), "isMaster") == 1, self = uNo == r.uNo();
        JsonObject d = J.pick(a, "organNo", "uNo", "uState", "uId", "PassWord", "uName", "uTel", "Tel1", "Tel2", "Tel3",
                "uFax", "Fax1", "Fax2", "uEmail", "uMobile", "uNote", "isMaster");
        d.addProperty("CanNote", admin ? 1 : 0);
        d.addProperty("CanPassWord", admin || self ? 1 : 0);
        d.addProperty("CanState", admin && !self ? 1 : 0);
        d.addProperty("CanUserID", admin ? 1 : 0);
        return ok("accDetail", d);
    }

    static JsonObject saveAccDetail(Req r) {
        int uNo = r.i("uNo");
        boolean admin = J.i(r.account(), "isMaster") == 1;
        JsonObject a;
        if (uNo == 0) {   // a new sub-account
            if (!admin) throw fail("No permission");
            a = r.st().insert("accounts", J.obj("uNo", r.st().nextId("accounts", "uNo"), "organNo", r.oNo(), "isMaster", 0,
                    "groupNo", 0, "UserPermit", r.st().o("defaults").get("UserPermit")));
        } else {
            a = r.st().account(uNo);
            if (a == null || J.i(a, "organNo") != r.oNo()) throw fail("No such account");
            if (!admin && uNo != r.uNo()) throw fail("No permission");
        }
        String newId = r.s("uId").trim();
        if (newId.isEmpty() && uNo == 0) throw fail("Please enter the account ID");
        if (!newId.isEmpty() && r.st().find("accounts", x -> J.s(x, "uId").equalsIgnoreCase(newId)
                && J.i(x, "uNo") != J.i(a, "uNo")) != null) throw fail("This account ID is taken");
        for (String k : new String[]{"uId", "uName", "uTel", "Tel1", "Tel2", "Tel3", "uFax", "Fax1", "Fax2", "uEmail", "uMobile", "uNote"}) {
            if (r.d.has(k) && !r.d.get(k).isJsonNull()) a.addProperty(k, r.s(k));
        }
        if (r.d.has("uState")) a.addProperty("uState", r.i("uState", 1));
        boolean pwd = r.i("pwdChanged") == 1 || uNo == 0;
        if (pwd) {
            if (r.s("PassWord").length() < 6) throw fail("The password is too short");
            a.addProperty("PassWord", r.s("PassWord"));
            if (J.i(a, "uNo") == r.uNo()) r.st().endSession(r.guid);   // a password change logs the user out
        }
        return ok();
    }

    // ---------------------------------------------------------------- push

    static JsonObject push(Req r) {
        JsonObject a = r.account();
        if (!a.has("Push")) a.add("Push", J.obj("ActiveFlag", 1, "ReplyFlag", 1, "eChatFlag", 1, "InterViewFlag", 0));
        return a.getAsJsonObject("Push");
    }

    static JsonObject pushSwitch(Req r) {
        // PushInfoPost: DeviceID, ActiveFlag, ReplyFlag, eChatFlag, InterViewFlag
        JsonObject p = push(r);
        for (String k : new String[]{"ActiveFlag", "ReplyFlag", "eChatFlag", "InterViewFlag"}) if (r.d.has(k)) p.addProperty(k, r.i(k));
        return ok();
    }
}
