package localserver.actions;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.J;
import localserver.Req;
import localserver.Store;

import static localserver.LocalServer.action;
import static localserver.Req.fail;
import static localserver.Req.ok;

/**
 * Stands in for the back end's chat log: eChatLog (actionType 1: one row per talent, newest first, with the unread
 * count; actionType 2: one talent's messages), eChatLogUpdate (the talent's messages read), eChatLogDelete (the
 * chats of the given talents), RevokeChatLog (the company's own messages taken back; it answers the numbers it did not take back) and SaveChatLog (a message or
 * call outcome of the company; msgType 0 = text, 6 = call, which the VoIP call log lists).
 * Table "chats": oNo, cNo (the app's aNo), tNo, eNo, uNo, Sender ("company"/"talent"), Msg, msgType, DateIn,
 * Readed (a talent's message read by the company), Revoked; SaveChatLog adds tName, StartTalk, EndTalk, DuringTime.
 * The chat hub (routes/ChatHubRoutes) stores the messages sent over it in the same table.
 */
public final class ChatActions {
    private ChatActions() { }

    public static void register() {
        action("eChatLog", ChatActions::chatLog);
        action("eChatLogUpdate", r -> {
            int tNo = r.iAny(0, "tNo", "talentNo");
            if (tNo <= 0) throw fail("Please choose a talent");
            for (JsonObject c : talentChats(r, tNo)) if ("talent".equals(J.s(c, "Sender"))) c.addProperty("Readed", 1);
            return ok();
        });
        action("eChatLogDelete", r -> {
            List<Integer> tNos = r.ints("tNos");
            if (tNos.isEmpty()) throw fail("Please choose a chat");
            r.st().removeIf("chats", c -> J.i(c, "oNo") == r.oNo() && tNos.contains(J.i(c, "tNo")));
            return ok();
        });
        action("RevokeChatLog", r -> {
            List<Integer> aNos = r.ints("aNos");
            if (aNos.isEmpty()) throw fail("Please choose a message");
            List<Integer> notDone = new ArrayList<>(aNos);   // the app keeps these shown: they were not taken back
            for (JsonObject c : r.st().mine("chats", r.oNo())) {
                if (aNos.contains(J.i(c, "cNo")) && "company".equals(J.s(c, "Sender"))) {
                    c.addProperty("Revoked", 1);
                    notDone.remove(Integer.valueOf(J.i(c, "cNo")));
                }
            }
            return ok("aNos", notDone);
        });
        action("SaveChatLog", r -> {
            int tNo = r.i("talentNo");
            String msg = r.s("msgLog");
            if (tNo <= 0) throw fail("Please choose a talent");
            if (msg.trim().isEmpty()) throw fail("Please enter a message");
            Store st = r.st();
            JsonObject rec = J.obj("oNo", r.oNo(), "cNo", st.nextId("chats", "cNo"), "tNo", tNo, "eNo", r.i("eNo"),
                    "uNo", r.uNo(), "Sender", "company", "Msg", msg, "msgType", r.i("msgType", 0),
                    "DateIn", Store.now(), "Readed", 1, "Revoked", 0, "tName", r.s("tName"),
                    "StartTalk", r.s("startTalk"), "EndTalk", r.s("endTalk"), "DuringTime", r.i("duringTime"));
            st.insert("chats", rec);
            return ok();
        });
    }

    private static List<JsonObject> talentChats(Req r, int tNo) {
        return r.st().where("chats", c -> J.i(c, "oNo") == r.oNo() && J.i(c, "tNo") == tNo);
    }

    private static JsonObject chatLog(Req r) {
        int page = Math.max(1, r.i("Page", 1)), size = Math.max(1, r.i("PageSize", 20));
        Comparator<JsonObject> newestFirst = (a, b) -> J.s(b, "DateIn").compareTo(J.s(a, "DateIn"));
        List<JsonObject> rows = new ArrayList<>();
        if (r.i("actionType", 1) == 2) {
            int tNo = r.i("talentNo");
            List<JsonObject> all = talentChats(r, tNo);
            all.sort(newestFirst);
            List<JsonObject> part = J.page(all, page, size);
            if (part.isEmpty() && page > 1) throw fail("No more messages");   // the app stops paging on a failed page
            for (JsonObject c : part) rows.add(row(r.st(), c, all));   // newest first, as the chat page lists them
            JsonObject reply = ok("eChatLogs", rows);
            reply.addProperty("TotalCnt", all.size());
            reply.addProperty("enabledNextClick", page * size < all.size());
            reply.addProperty("canChat", r.st().find("resumes", "tNo", tNo) != null);
            JsonObject t = r.st().find("resumes", "tNo", tNo);
            reply.addProperty("talentNo", tNo);
            reply.addProperty("talentName", t == null ? "" : J.s(t, "Name"));
            reply.addProperty("talentImageUrl", t == null ? "" : J.s(t, "UploadImg"));
            reply.addProperty("talentGuid", t == null ? "" : J.s(t, "tGid"));
            reply.addProperty("snapShotGuid", t == null ? "" : J.s(t, "SnapShot"));
            if (!part.isEmpty()) {
                JsonObject job = r.st().find("jobs", "eNo", J.i(part.get(0), "eNo"));
                reply.addProperty("empNo", J.i(part.get(0), "eNo"));
                reply.addProperty("empName", job == null ? "" : J.s(job, "position0"));
                reply.addProperty("empRole", job == null ? 0 : J.i(job, "role"));
            }
            return reply;
        }
        // one row per talent: the newest message, with the talent's unread count
        List<JsonObject> mine = r.st().mine("chats", r.oNo());
        mine.sort(newestFirst);
        Map<Integer, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject c : mine) latest.putIfAbsent(J.i(c, "tNo"), c);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : latest.values()) all.add(row(r.st(), c, mine));
        JsonObject reply = ok("eChatLogs", J.page(all, page, size));
        reply.addProperty("TotalCnt", all.size());
        reply.addProperty("enabledNextClick", page * size < all.size());
        return reply;
    }

    /** A stored chat as the app's ChatLogData reads it. */
    private static JsonObject row(Store st, JsonObject c, List<JsonObject> context) {
        int tNo = J.i(c, "tNo");
        JsonObject t = st.find("resumes", "tNo", tNo);
        JsonObject job = st.find("jobs", "eNo", J.i(c, "eNo"));
        JsonObject acc = st.account(J.i(c, "uNo"));
        int unread = 0;
        for (JsonObject o : context) {
            if (J.i(o, "tNo") == tNo && "talent".equals(J.s(o, "Sender")) && J.i(o, "Readed") == 0) unread++;
        }
        String today = Store.today();
        return J.obj("aNo", J.i(c, "cNo"), "eNo", J.i(c, "eNo"), "empName", job == null ? "" : J.s(job, "position0"),
                "organNo", J.i(c, "oNo"), "uNo", J.i(c, "uNo"), "uName", acc == null ? "" : J.s(acc, "uName"),
                "rNo", 0, "tGid", t == null ? "" : J.s(t, "tGid"), "tImage", t == null ? "" : J.s(t, "UploadImg"),
                "tName", t == null ? J.s(c, "tName") : J.s(t, "Name"), "DuringTime", J.i(c, "DuringTime"),
                "StartTalk", J.s(c, "StartTalk"), "EndTalk", J.s(c, "EndTalk"),
                "Readflag", J.i(c, "Readed"), "talentNo", tNo, "WhoTalk", "talent".equals(J.s(c, "Sender")) ? 1 : 0,
                "MsgType", J.i(c, "msgType", 0), "SnapShot", t == null ? "" : J.s(t, "SnapShot"),
                "FileName", "", "FilePath", "", "MsgReaded", J.i(c, "Readed"), "RevokeFlag", J.i(c, "Revoked"),
                "reName", "", "CanChat", t == null ? 0 : J.i(t, "CanChat", 1), "NoReadCnt", unread,
                "MsgLog", J.s(c, "Msg"), "DateIn", J.s(c, "DateIn"),
                "groupDay", J.s(c, "DateIn").startsWith(today) ? 1 : 0);
    }
}
