/*
 * Routes /voip/ requests by path while holding the LocalServer class lock. organization/init
 * returns a random token for a non-empty accountId, setting/{kind}/{no} reads a voipSettings
 * record or stores one on PUT, and accounts/{any}/{oNo} lists that organisation's accounts. The
 * calllog paths build call entries from chats rows with msgType 6 that are not revoked, newest
 * DateIn first, joined with job, resume, account and company records. When Msg is JSON it supplies
 * the call type and duration, which set call_status and fill in a missing end time. Unparsable
 * numbers and a missing accountId or setting answer 400, and unmatched paths answer 404.
 */
package localserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import localserver.J;
import localserver.LocalServer;
import localserver.Store;

/**
 * The VoIP REST routes (stand-in for the VoIP back end), called by the VoipRepository stand-in
 * (stubs/android com.mumble1111.newapi) under /voip/: organisation setup and FCM token, logout, call-availability
 * settings of users and talents ("voipSettings"), the call log (the chats with msgType 6, the call outcomes that
 * SaveChatLog stores) and the organisation's call accounts.
 */
public final class VoipRoutes {
    private static final String BASE = "/voip/";

    private VoipRoutes() { }

    public static void register() {
        LocalServer.route(BASE, VoipRoutes::handle);
    }

    private static void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().substring(BASE.length());
        String method = ex.getRequestMethod();
        Map<String, String> q = LocalServer.query(ex.getRequestURI().getRawQuery());
        String body = method.equals("GET") ? "" : LocalServer.body(ex, "{}");
        JsonElement reply;
        int status = 200;
        synchronized (LocalServer.class) {
            Store st = LocalServer.store();
            String[] p = path.split("/");
            try {
                if (path.equals("organization/init")) {
                    JsonObject in = J.parse(body);
                    if (J.s(in, "accountId").isEmpty()) throw new IllegalArgumentException("accountId is required");
                    reply = J.obj("token", UUID.randomUUID().toString(), "accountId", J.s(in, "accountId"));
                } else if (path.equals("organization/fcm-token") || path.equals("logout")) {
                    reply = J.obj("result", "ok");
                } else if (p.length == 3 && p[0].equals("setting")) {
                    String kind = p[1];
                    int no = Integer.parseInt(p[2]);
                    JsonObject rec = st.find("voipSettings", r -> kind.equals(J.s(r, "kind")) && J.i(r, "no") == no);
                    if (method.equals("PUT")) {
                        JsonElement setting = JsonParser.parseString(body);
                        if (!setting.isJsonObject()) throw new IllegalArgumentException("setting is required");
                        if (rec == null) rec = st.insert("voipSettings", J.obj("kind", kind, "no", no, "blockService", false));
                        rec.add("voipSetting", setting);
                    }
                    reply = rec == null ? J.obj("voipSetting", null, "blockService", false)
                            : J.pick(rec, "voipSetting", "blockService");
                } else if (p.length == 3 && p[0].equals("calllog") && p[1].equals("organization")) {
                    int oNo = Integer.parseInt(p[2]);
                    reply = J.obj("logs", logs(st, oNo, 0, 0));
                } else if (path.equals("calllog/detail")) {
                    int eNo = Integer.parseInt(q.getOrDefault("jobId", "0"));
                    int tNo = Integer.parseInt(q.getOrDefault("tNo", "0"));
                    reply = J.obj("logs", logs(st, 0, eNo, tNo));
                } else if (p.length == 3 && p[0].equals("accounts")) {
                    int oNo = Integer.parseInt(p[2]);
                    JsonArray list = new JsonArray();
                    for (JsonObject a : st.where("accounts", r -> J.i(r, "organNo") == oNo)) {
                        list.add(J.obj("uNo", J.i(a, "uNo"), "memberName", J.s(a, "uName"), "memberAccount", J.s(a, "uId")));
                    }
                    reply = J.obj("activeList", list);
                } else {
                    status = 404;
                    reply = J.obj("code", 404, "message", "no route: " + path);
                }
            } catch (IllegalArgumentException e) {
                status = 400;
                reply = J.obj("code", 400, "message", e.getMessage());
            }
        }
        LocalServer.send(ex, status, "application/json; charset=utf-8", LocalServer.GSON.toJson(reply));
    }

    /** Call outcomes from the chats (msgType 6), newest first; oNo 0 or eNo/tNo 0 do not filter. */
    private static JsonArray logs(Store st, int oNo, int eNo, int tNo) {
        JsonArray out = new JsonArray();
        java.util.List<JsonObject> rows = st.where("chats", r -> J.i(r, "msgType") == 6
                && (oNo == 0 || J.i(r, "oNo") == oNo) && (eNo == 0 || J.i(r, "eNo") == eNo)
                && (tNo == 0 || J.i(r, "tNo") == tNo) && J.i(r, "Revoked") == 0);
        rows.sort((a, b) -> J.s(b, "DateIn").compareTo(J.s(a, "DateIn")));
        for (JsonObject r : rows) {
            JsonObject job = st.find("jobs", "eNo", J.i(r, "eNo"));
            JsonObject talent = st.find("resumes", "tNo", J.i(r, "tNo"));
            JsonObject acc = st.account(J.i(r, "uNo"));
            JsonObject org = st.company(J.i(r, "oNo"));
            String type = "";
            int seconds = 0;
            try {
                JsonObject msg = JsonParser.parseString(J.s(r, "Msg")).getAsJsonObject();
                type = J.s(msg, "type");
                seconds = J.i(msg, "durationSeconds");
            } catch (RuntimeException notJson) {
                // a plain text call note
            }
            String start = J.s(r, "StartTalk").isEmpty() ? J.s(r, "DateIn") : J.s(r, "StartTalk");
            out.add(J.obj("id", J.i(r, "cNo"), "tNo", J.i(r, "tNo"), "uNo", J.i(r, "uNo"), "job_id", J.i(r, "eNo"),
                    "job_title", job == null ? "" : J.s(job, "position0"),
                    "member_name", talent == null ? J.s(r, "tName") : J.s(talent, "Name"),
                    "member_avatar", talent == null ? "" : J.s(talent, "UploadImg"),
                    "uNo_member_name", acc == null ? "" : J.s(acc, "uName"),
                    "uNo_member_account", acc == null ? "" : J.s(acc, "uId"),
                    "organization_name", org == null ? "" : J.s(org, "Organ"),
                    "organization_logo", org == null ? "" : J.s(org, "Logo"),
                    "start_time", voipTime(start),
                    "end_time", voipTime(J.s(r, "EndTalk").isEmpty() ? later(start, seconds) : J.s(r, "EndTalk")),
                    "call_status", callStatus(type), "call_type", 1, "uNo_device", "", "tNo_device", ""));
        }
        return out;
    }

    /** The VoIP back end's time form, as the call log reads it: 2025-03-14 09:00:00.000000 (the chats hold 2025/03/14 09:00:00). */
    private static String voipTime(String chatTime) {
        return chatTime.length() == 19 ? chatTime.replace('/', '-') + ".000000" : chatTime;
    }

    /** The chat time (2025/03/14 09:00:00) that many seconds later, in the same form. */
    private static String later(String chatTime, int seconds) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            return f.format(new Date(f.parse(chatTime).getTime() + seconds * 1000L));
        } catch (ParseException e) {
            return chatTime;
        }
    }

    /** 1 finished, 2 missed, 3 rejected, 4 busy, 5 cancelled, 6 restricted. */
    private static int callStatus(String type) {
        switch (type) {
            case "finished": return 1;
            case "missed": return 2;
            case "rejected": return 3;
            case "busy": return 4;
            case "cancelled": return 5;
            case "restricted": return 6;
            default: return 0;
        }
    }
}
