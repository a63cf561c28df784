package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import localserver.J;
import localserver.LocalServer;
import localserver.Req;
import localserver.Store;

import static localserver.LocalServer.action;
import static localserver.LocalServer.openAction;
import static localserver.LocalServer.route;
import static localserver.LocalServer.send;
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
    // AccountVerifyOutput (10079): PreCode, VerifyNo (the made-up 6-digit code; the app compares it itself)

    public static void register() {
        openAction("Login", AccountActions::login);
        // Open: a logout after the session ended (password change, login elsewhere) must not answer -1 again.
        openAction("Logout", r -> { if (r.session != null) r.st().endSession(r.guid); return ok(); });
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
        // NoLoginViewModel: GET landing-images?appVersion=... on the i18n host; seed "landingImages" (none: the app
        // keeps its bundled images).
        route("/landing-images", ex -> send(ex, 200, "application/json", J.obj("imageUrls",
                LocalServer.store().root.has("landingImages") ? LocalServer.store().root.get("landingImages") : new JsonArray()).toString()));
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
            // SendVerify/SaveVerify post only the DeviceID (AccountVerifyPost, SaveVerifyPost): remember it.
            acc.addProperty("VerifyDevice", r.s("DeviceID"));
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
        acc.addProperty("VerifyPreCode", "HR");
        // VerifyView shows "PreCode-" before six digit boxes and checks the entered digits against VerifyNo.
        return ok("PreCode", "HR", "VerifyNo", code);
    }

    static JsonObject saveVerify(Req r) {
        JsonObject acc = pending(r);
        // SaveVerifyPost carries no code (the app checked it): a code must have been sent to this account.
        if (J.s(acc, "VerifyCode").isEmpty()) throw fail("No verification code was sent");
        acc.addProperty("NeedVerify", 0);
        acc.remove("VerifyCode");
        return ok();
    }

    /** The account waiting for verification whose Login came from the posted DeviceID. */
    private static JsonObject pending(Req r) {
        String device = r.s("DeviceID");
        List<JsonObject> l = r.st().where("accounts", a -> J.i(a, "NeedVerify") == 1
                && J.s(a, "VerifyDevice").equals(device));
        if (l.isEmpty()) throw fail("No account waits for verification");
        return l.get(0);
    }

    /** ResetAccPost: uID, uEmail, uMobile, SetType (0 mail, 1 mobile). The app URL-decodes Msg. */
    static JsonObject resetAcc(Req r) {
        String id = r.s("uID").trim();
        boolean byMail = r.i("SetType") == 0;
        String to = byMail ? r.s("uEmail").trim() : r.s("uMobile").trim();
        JsonObject acc = r.st().find("accounts", a -> J.s(a, "uId").equalsIgnoreCase(id));
        if (acc == null || to.isEmpty() || !to.equalsIgnoreCase(J.s(acc, byMail ? "uEmail" : "uMobile"))) {
            throw fail(byMail ? "The account and e-mail do not match" : "The account and mobile number do not match");
        }
        acc.addProperty("ResetSent", byMail ? "mail" : "sms");
        return ok("Msg", byMail ? "A mail to reset the password was sent to " + to : "A text message to reset the password was sent to " + to);
    }

    static JsonObject changePassword(Req r) {
        JsonObject acc = r.account();
        // ChangePasswordPost: AccountNo, OldPwd, NewPwd
        String old = r.s("OldPwd");
        String nw = r.s("NewPwd");
        if (!J.s(acc, "PassWord").equals(old)) throw fail("The old password is wrong");
        if (nw.length() < 6) throw fail("The new password is too short");
        acc.addProperty("PassWord", nw);
        return ok();
    }

    /**
     * RegisterPost: uUid, uPwd, uName, uEmail, Mobile, uTel0-2 (contact); oOrgan, oInvoice, oAddress, oCity, OsCity,
     * oTel0-1, oTrade, oContactDay, oContactTime, bNoInvoice (company). The app shows Msg in a dialog either way.
     */
    static JsonObject registerCompany(Req r) {
        String id = r.s("uUid").trim();
        if (id.isEmpty() || r.s("uPwd").isEmpty()) throw fail("Please fill in account and password");
        if (r.s("oOrgan").trim().isEmpty()) throw fail("Please fill in the company name");
        if (r.st().find("accounts", a -> J.s(a, "uId").equalsIgnoreCase(id)) != null) throw fail("This account already exists");
        int oNo = r.st().nextId("companies", "oNo");
        r.st().insert("companies", J.obj("oNo", oNo, "Organ", r.s("oOrgan").trim(), "TaxID", r.s("oInvoice"),
                "Address", r.s("oAddress"), "City", r.i("oCity"), "Trade", r.i("oTrade"),
                "Tel", r.s("oTel0") + "-" + r.s("oTel1"), "ContactDay", r.s("oContactDay"), "ContactTime", r.s("oContactTime"),
                "oStatus", 1, "IsVIP", 1, "mConfirmed", 8215));
        r.st().insert("accounts", J.obj("uNo", r.st().nextId("accounts", "uNo"), "organNo", oNo, "uId", id,
                "PassWord", r.s("uPwd"), "uName", r.s("uName"), "uEmail", r.s("uEmail"), "uMobile", r.s("Mobile"),
                "uTel", r.s("uTel0") + "-" + r.s("uTel1"), "Tel1", r.s("uTel0"), "Tel2", r.s("uTel1"), "Tel3", r.s("uTel2"),
                "uFax", "", "Fax1", "", "Fax2", "", "uNote", "", "Perm", "", "ShowField", 1023,
                "uState", 1, "isMaster", 1, "NeedVerify", 1, "VerifyMail", 1, "VerifyMobile", 1,
                "UserPermit", r.st().o("defaults").get("UserPermit"), "groupNo", 0));
        return ok("Msg", "Registration received. Log in with " + id + " to verify the account.");
    }

    /** CheckTaxIDPost: Invoice. CheckTaxIDOutput: Organ, Address, CityNo (an integer string), CityText; Msg empty on success. */
    static JsonObject gcis(Req r) {
        String tax = r.s("Invoice").trim();
        JsonObject c = r.st().find("gcis", g -> J.s(g, "TaxID").equals(tax));
        if (c == null) throw fail("No company with this tax ID");
        JsonObject out = J.merge(ok(), c);
        if (!out.has("CityNo")) out.addProperty("CityNo", "100101");
        if (!out.has("CityText")) out.addProperty("CityText", "Taipei City Zhongzheng");
        return out;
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
        int selfOnly = r.i("SelfOnly");
        boolean self = selfOnly == 1;
        List<JsonObject> out = new ArrayList<>();
        // SelfOnly 0 (account data page, "pick another account"): the other accounts, for an admin only; the app
        // puts the logged-in account first itself and shows "no permission" for an empty list.
        if (selfOnly == 0 && J.i(r.account(), "isMaster") != 1) return ok("AccLists", out);
        for (JsonObject a : r.st().where("accounts", a -> J.i(a, "organNo") == r.oNo())) {
            if (self && J.i(a, "uNo") != r.uNo()) continue;
            if (selfOnly == 0 && J.i(a, "uNo") == r.uNo()) continue;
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
        int uNo = r.i("uNo") == 0 ? r.uNo() : r.i("uNo");   // 0: the app has not loaded AccountInfo yet, i.e. the user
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
        int uNo = r.i("uNo") == 0 ? r.uNo() : r.i("uNo");   // the app only edits accounts; 0 is the user's own
        boolean admin = J.i(r.account(), "isMaster") == 1;
        JsonObject a = r.st().account(uNo);
        if (a == null || J.i(a, "organNo") != r.oNo()) throw fail("No such account");
        if (!admin && uNo != r.uNo()) throw fail("No permission");
        String newId = r.s("uId").trim();
        if (newId.isEmpty()) throw fail("Please enter the account ID");
        if (!newId.isEmpty() && r.st().find("accounts", x -> J.s(x, "uId").equalsIgnoreCase(newId)
                && J.i(x, "uNo") != J.i(a, "uNo")) != null) throw fail("This account ID is taken");
        for (String k : new String[]{"uId", "uName", "uTel", "Tel1", "Tel2", "Tel3", "uFax", "Fax1", "Fax2", "uEmail", "uMobile", "uNote"}) {
            if (r.d.has(k) && !r.d.get(k).isJsonNull()) a.addProperty(k, r.s(k));
        }
        if (r.d.has("uState")) a.addProperty("uState", r.i("uState", 1));
        boolean pwd = r.i("pwdChanged") == 1;
        if (pwd) {
            if (r.s("PassWord").length() < 6) throw fail("The password is too short");
            a.addProperty("PassWord", r.s("PassWord"));
            if (J.i(a, "uNo") == r.uNo()) r.st().endSession(r.guid);   // a password change logs the user out
        }
        // Shown by the app: a toast after a save, the "log in again" dialog after a change of the own password.
        return ok("Msg", pwd ? "The password was changed. Please log in again." : "The account data was saved.");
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
