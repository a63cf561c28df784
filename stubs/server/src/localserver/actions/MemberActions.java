package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import localserver.J;
import localserver.Req;
import localserver.Store;

import static localserver.LocalServer.action;
import static localserver.LocalServer.openAction;
import static localserver.Req.fail;
import static localserver.Req.ok;

/**
 * Member part: VIP publishing switch and its close reasons, VIP publish schedules and their log, announcement detail,
 * customer feedback. (VIPStatus, Announcement and EventPost are in StartActions; PushList/PushSwitch in
 * AccountActions.)
 * <ul>
 * <li>VIP state lives on the company record: {@code VipOpened} (1 publishing, 0 paused) with {@code oStatus}
 * (1 / 3), {@code VipCloseReasonNo}, {@code VipCloseReason}.</li>
 * <li>Schedules: table "vipScheduleRuns", one record per run {SchNo, oNo, runDate, VIPOpen, SendMail, Datein, uIP,
 * uName}; a log item's Status is 1 once its runDate has passed (executed), else 0 (waiting).</li>
 * <li>Feedback: table "contactUs", the request as sent plus Date.</li>
 * </ul>
 * Reply keys follow the app's classes: VIPCloseReasonOutput {Reasons: [ReasonData {ReasonNo, TextArea, Reason}]},
 * VipScheduleLogOutput {ScheduleLogList: [ScheduleLog {Status, SchNo, Datein, runDate, SendMail, uIP, uName,
 * VIPOpen}]}, AnnouncementOutput {NewsDatas: [NewsData {aNo, Title, Contents, DateOnline, Link}]}.
 */
public final class MemberActions {
    private MemberActions() { }

    /** The pause reasons offered when VIP publishing is turned off; the last one asks for the user's own text. */
    static final String[] REASONS = {"已找到合適人選", "暫無招募需求", "費用考量", "其他"};

    public static void register() {
        action("VIPCloseReason", r -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < REASONS.length; i++) {
                list.add(J.obj("ReasonNo", i + 1, "TextArea", i == REASONS.length - 1 ? 1 : 0, "Reason", REASONS[i]));
            }
            return ok("Reasons", list);
        });
        action("VIPSwitch2025", r -> vipSwitch(r, r.iAny(-1, "vipOpened"), r.iAny(0, "reasonNo"), r.sAny("reason")));
        action("VIPSwitch", r -> vipSwitch(r, r.iAny(-1, "VipOpen"), r.iAny(0, "ReasonNo"), r.sAny("Reason")));
        action("VIPSchedule", MemberActions::schedule);
        action("VIPScheduleLog", MemberActions::scheduleLog);
        openAction("AnnouncementInfo", r -> {
            int aNo = r.i("aNo", 0);
            JsonObject a = r.st().find("announcements", "aNo", aNo);
            if (a == null) throw fail("查無此公告");
            JsonArray news = new JsonArray();
            news.add(J.obj("aNo", aNo, "Title", J.s(a, "Title"), "Contents", J.s(a, "Content"),
                    "DateOnline", J.s(a, "DateIn"), "Link", J.s(a, "Link")));
            return ok("NewsDatas", news);
        });
        openAction("ContactUs", r -> {
            if (r.s("Quest").trim().isEmpty()) throw fail("請輸入問題內容");
            if (r.s("ContactName").trim().isEmpty()) throw fail("請輸入聯絡人");
            if (r.s("Tel").trim().isEmpty() && r.s("EMail").trim().isEmpty()) throw fail("請輸入電話或電子郵件");
            JsonObject rec = r.d.deepCopy();
            rec.addProperty("Date", Store.now());
            r.st().insert("contactUs", rec);
            return ok();
        });
    }

    static JsonObject vipSwitch(Req r, int open, int reasonNo, String reason) {
        if (open != 0 && open != 1) throw fail("開關代碼錯誤");
        JsonObject co = r.company();
        if (open == 0) {
            if (reasonNo < 1 || reasonNo > REASONS.length) throw fail("請選擇暫停刊登原因");
            if (reasonNo == REASONS.length && reason.trim().isEmpty()) throw fail("請輸入暫停刊登原因");
            co.addProperty("VipCloseReasonNo", reasonNo);
            co.addProperty("VipCloseReason", reasonNo == REASONS.length ? reason.trim() : REASONS[reasonNo - 1]);
        } else {
            co.addProperty("VipCloseReasonNo", 0);
            co.addProperty("VipCloseReason", "");
        }
        co.addProperty("VipOpened", open);
        co.addProperty("oStatus", open == 1 ? 1 : 3);   // the VIP status AccountInfo reports: 1 publishing, 3 paused
        return ok("VipOpened", open, "Msg", open == 1 ? "已開啟刊登" : "已暫停刊登");
    }

    /**
     * VipSchedulePost: ToDel=1 with SchNo removes a waiting schedule; otherwise a plain schedule runs once on
     * runDateForm (yyyy/MM/dd) at runHour:runMin, a weekly one (weekPick "2,4,6", 1 Sunday .. 7 Saturday) on each picked
     * weekday from runDateForm to runDateTo. Opened 1 turns publishing on, 2 (or 0) off; VIPOpen holds it as the log
     * list reads it (開啟/關閉), SendMail as 是/否.
     * Deleting: ToDel=1 with SchNo or sNos; executed schedules stay.
     */
    static JsonObject schedule(Req r) {
        int oNo = r.oNo();
        if (r.i("ToDel", 0) == 1) {
            // one schedule by SchNo, or several by sNos ("3,5")
            List<Integer> nos = new ArrayList<>();
            if (r.i("SchNo", 0) > 0) nos.add(r.i("SchNo", 0));
            for (String n : r.s("sNos").split(",")) {
                if (!n.trim().isEmpty()) nos.add(Integer.parseInt(n.trim()));
            }
            if (nos.isEmpty()) throw fail("請選擇要刪除的排程");
            for (int schNo : nos) {
                JsonObject s = r.st().find("vipScheduleRuns", x -> J.i(x, "SchNo") == schNo && J.i(x, "oNo") == oNo);
                if (s == null) throw fail("查無此排程");
                if (status(s) == 1) throw fail("已執行的排程無法刪除");
            }
            r.st().removeIf("vipScheduleRuns", x -> J.i(x, "oNo") == oNo && nos.contains(J.i(x, "SchNo")));
            return ok("Msg", "排程已刪除");
        }
        String from = r.s("runDateForm").trim();
        if (from.isEmpty()) throw fail("請選擇日期");
        int hour = r.i("runHour", 0), min = r.i("runMin", 0);
        if (hour < 0 || hour > 23 || min < 0 || min > 59) throw fail("時間錯誤");
        int opened = r.i("Opened", 0);
        String week = r.s("weekPick").trim();
        List<String> runs = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        day.setLenient(false);
        try {
            Date start = day.parse(from);
            if (week.isEmpty()) {
                runs.add(day.format(start));
            } else {
                String toText = r.s("runDateTo").trim();
                if (toText.isEmpty()) throw fail("請選擇結束日期");
                Date end = day.parse(toText);
                if (end.before(start)) throw fail("結束日期不可早於開始日期");
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(start);
                while (!c.getTime().after(end)) {
                    int dow = c.get(java.util.Calendar.DAY_OF_WEEK); // as the app numbers them: Sunday 1 .. Saturday 7
                    for (String w : week.split(",")) {
                        if (w.trim().equals(String.valueOf(dow))) runs.add(day.format(c.getTime()));
                    }
                    c.add(java.util.Calendar.DATE, 1);
                }
                if (runs.isEmpty()) throw fail("所選期間沒有符合的星期");
            }
        } catch (java.text.ParseException e) {
            throw fail("日期格式錯誤");
        }
        String hm = String.format(" %02d:%02d:00", hour, min);
        String who = J.s(r.account(), "uName");
        for (String d : runs) {
            r.st().insert("vipScheduleRuns", J.obj("SchNo", r.st().nextId("vipScheduleRuns", "SchNo"), "oNo", oNo,
                    "runDate", d + hm, "VIPOpen", opened == 1 ? "開啟" : "關閉", "SendMail", r.i("SendMail", 0) == 1 ? "是" : "否",
                    "Datein", Store.now(), "uIP", "127.0.0.1", "uName", who));
        }
        return ok("Msg", "排程已新增");
    }

    static int status(JsonObject s) {
        return J.s(s, "runDate").compareTo(Store.now()) <= 0 ? 1 : 0;
    }

    static JsonObject scheduleLog(Req r) {
        int size = r.i("PageSize", 20), page = r.i("Page", 1);
        if (size <= 0) size = 20;
        if (page <= 0) page = 1;
        List<JsonObject> mine = r.st().mine("vipScheduleRuns", r.oNo());
        mine.sort((a, b) -> J.s(b, "runDate").compareTo(J.s(a, "runDate")));
        if (mine.size() <= (page - 1) * size) throw fail("查無排程");   // the list pages on until it hears "no data" (10002)
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject s = mine.get(i).deepCopy();
            s.remove("oNo");
            s.addProperty("Status", status(mine.get(i)));
            list.add(s);
        }
        return ok("ScheduleLogList", list);
    }
}
