/*
 * Serves a polled hub protocol over HTTP under one route. A connect request checks its Token
 * against the store's sessions and opens a connection keyed by a random id, and send, poll and
 * abort then need that id. Each reply carries the frames queued on that connection in M and then
 * empties the queue, and a send first runs the named method and puts its result in R. sendMsgLog
 * adds a company message to chats, updateMsgReaded marks the talent's messages as read, and
 * talentSays stores a talent message and queues an onTextMessage frame for each connection of that
 * organisation. All store and queue access holds the LocalServer class lock.
 */
package localserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import localserver.J;
import localserver.LocalServer;
import localserver.Store;

/**
 * The chat hub (stand-in for the back end's SignalR hub "eChatHub"), spoken to by the SignalR client stand-in
 * (stubs/android microsoft.aspnet.signalr.client.hubs): POST /eChatHub/signalr/connect?Token=..&oNo=..&uNo=..,
 * POST /eChatHub/signalr/send?connectionId=.. with {H, M, A}, GET /eChatHub/signalr/poll?connectionId=.., POST abort.
 * sendMsgLog stores the message in "chats" (so eChatLog returns it); a talent's reply ({@link #talentSays}) is queued
 * to the company's connections as onTextMessage.
 */
public final class ChatHubRoutes {
    private static final String HUB = "eChatHub";
    private static final String BASE = "/eChatHub/signalr/";

    /** One connected client. */
    static final class Conn {
        final String id;
        final int oNo, uNo;
        String room = "";
        final List<JsonObject> queue = new ArrayList<>();
        Conn(String id, int oNo, int uNo) { this.id = id; this.oNo = oNo; this.uNo = uNo; }
    }

    private static final Map<String, Conn> CONNS = new ConcurrentHashMap<>();

    private ChatHubRoutes() { }

    public static void register() {
        LocalServer.route(BASE, ChatHubRoutes::handle);
    }

    private static void handle(HttpExchange ex) throws Exception {
        String op = ex.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> q = LocalServer.query(ex.getRequestURI().getRawQuery());
        String body = LocalServer.body(ex, "{}");
        JsonObject reply = new JsonObject();
        synchronized (LocalServer.class) {
            Store st = LocalServer.store();
            if (op.equals("connect")) {
                Store.Session s = st.sessions.get(q.getOrDefault("Token", ""));
                if (s == null) { LocalServer.send(ex, 401, "text/plain", "unauthorized"); return; }
                Conn c = new Conn(UUID.randomUUID().toString(), s.oNo, s.uNo);
                CONNS.put(c.id, c);
                reply.addProperty("ConnectionId", c.id);
            } else {
                Conn c = CONNS.get(q.getOrDefault("connectionId", ""));
                if (c == null) { LocalServer.send(ex, 404, "text/plain", "no connection"); return; }
                if (op.equals("abort")) {
                    CONNS.remove(c.id);
                } else if (op.equals("send")) {
                    reply.add("R", invoke(st, c, J.parse(body)));
                }
                reply.add("M", J.arr(c.queue));
                c.queue.clear();
            }
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8", LocalServer.GSON.toJson(reply));
    }

    private static JsonElement invoke(Store st, Conn c, JsonObject call) {
        String m = J.s(call, "M");
        JsonArray a = call.has("A") ? call.getAsJsonArray("A") : new JsonArray();
        switch (m) {
            case "joinRoom":
                c.room = str(a, 0);
                break;
            case "doLeaveRoom":
                c.room = "";
                break;
            case "getUserStatus": {
                JsonObject status = J.obj("Status", 0, "Text", "offline");
                c.queue.add(frame("onUserStatus", status));
                break;
            }
            case "sendMsgLog": {
                // msg, msgType, companyId, talentNo, companyUserId, jobNo, callInfo, ""
                JsonObject rec = J.obj(
                        "oNo", num(a, 2, c.oNo), "cNo", st.nextId("chats", "cNo"),
                        "tNo", num(a, 3, 0), "eNo", num(a, 5, 0), "uNo", num(a, 4, c.uNo),
                        "Sender", "company", "Msg", str(a, 0), "msgType", num(a, 1, 0),
                        "DateIn", Store.now(), "Readed", 0, "Revoked", 0, "CallInfo", str(a, 6));
                st.insert("chats", rec);
                break;
            }
            case "updateMsgReaded": {
                // tNo, oNo, uNo, eNo: the talent's messages in that chat are read now
                int tNo = num(a, 0, 0), oNo = num(a, 1, c.oNo), eNo = num(a, 3, 0);
                for (JsonObject r : st.where("chats", r -> J.i(r, "oNo") == oNo && J.i(r, "tNo") == tNo
                        && J.i(r, "eNo") == eNo && "talent".equals(J.s(r, "Sender")))) {
                    r.addProperty("Readed", 1);
                }
                break;
            }
            default:
                // setoUser, settUser, savePushToken, setRoomInfo, notifyUser, userPushNotify, doRTCConnection
                break;
        }
        return J.obj("Method", m, "Ok", 1);
    }

    /** A talent writes to a company chat: stored, and sent to that company's connected clients. */
    public static JsonObject talentSays(int oNo, int tNo, int uNo, int eNo, String msg) {
        synchronized (LocalServer.class) {
            Store st = LocalServer.store();
            JsonObject rec = J.obj("oNo", oNo, "cNo", st.nextId("chats", "cNo"), "tNo", tNo, "eNo", eNo, "uNo", uNo,
                    "Sender", "talent", "Msg", msg, "msgType", 0, "DateIn", Store.now(), "Readed", 0, "Revoked", 0);
            st.insert("chats", rec);
            for (Conn c : CONNS.values()) {
                if (c.oNo == oNo) {
                    c.queue.add(frame("onTextMessage", "talent-" + tNo, String.valueOf(tNo), String.valueOf(oNo),
                            String.valueOf(uNo), String.valueOf(eNo), msg));
                }
            }
            return rec;
        }
    }

    /** Number of open hub connections (for tests). */
    public static int connections() { return CONNS.size(); }

    private static JsonObject frame(String method, Object... args) {
        JsonObject f = new JsonObject();
        f.addProperty("H", HUB);
        f.addProperty("M", method);
        JsonArray arr = new JsonArray();
        for (Object o : args) arr.add(J.tree(o));
        f.add("A", arr);
        return f;
    }

    private static String str(JsonArray a, int i) {
        return i < a.size() && !a.get(i).isJsonNull() ? a.get(i).getAsString() : "";
    }

    private static int num(JsonArray a, int i, int dflt) {
        try {
            return Integer.parseInt(str(a, i).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
