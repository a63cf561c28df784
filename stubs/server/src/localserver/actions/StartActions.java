package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localserver.J;
import localserver.Req;

import static localserver.LocalServer.action;
import static localserver.LocalServer.openAction;
import static localserver.Req.fail;
import static localserver.Req.ok;

/**
 * The start and the home screen: the home item order (IconSortList 10168 / SaveIconSort 10169, kept per account in
 * the account's "IconSort"), the VIP dates (VIPStatus 10036, from the company record), the system bulletins
 * that the home screen shows as its event post (Announcement 10118, from seed "announcements") and the app event
 * (EventPost 10120, taken and kept in "eventPosts").
 */
public final class StartActions {
    private StartActions() { }

    // IconSortListOutput {IconSort: [int]}; SaveIconSortPost {DeviceID, IconSort: [int]}
    // VipStatusOutput {NextVipDate, PublishedDate, RetentionDate}
    // AnnouncementOutput {NewsDatas: [NewsData {aNo, Title, Contents, DateOnline, Link}]}

    public static void register() {
        action("IconSortList", r -> {
            JsonElement sort = r.account().get("IconSort");
            return ok("IconSort", sort != null && sort.isJsonArray() ? sort : new JsonArray());
        });
        action("SaveIconSort", StartActions::saveIconSort);
        action("VIPStatus", r -> ok("NextVipDate", J.s(r.company(), "NextVipDate"),
                "PublishedDate", J.s(r.company(), "PublishedDate"), "RetentionDate", J.s(r.company(), "RetentionDate")));
        openAction("Announcement", StartActions::announcement);
        openAction("EventPost", r -> {
            r.st().t("eventPosts").add(r.d.deepCopy());
            return ok();
        });
    }

    static JsonObject saveIconSort(Req r) {
        JsonArray sort = new JsonArray();
        for (int id : r.ints("IconSort")) {
            // the home items are 1 (notice) .. 10 (AI recommend); edit home (11) is always shown last
            if (id < 1 || id > 10) throw fail("Unknown home item " + id);
            sort.add(id);
        }
        if (sort.isEmpty()) throw fail("IconSort is empty");
        r.account().add("IconSort", sort);
        return ok();
    }

    static JsonObject announcement(Req r) {
        int newsType = r.i("NewsType", 0);
        JsonArray news = new JsonArray();
        for (JsonObject a : r.st().all("announcements")) {
            if (newsType != 0 && J.i(a, "NewsType") != newsType) continue;
            news.add(J.obj("aNo", J.i(a, "aNo"), "Title", J.s(a, "Title"), "Contents", J.s(a, "Content"),
                    "DateOnline", J.s(a, "DateIn"), "Link", J.s(a, "Link")));
        }
        return ok("NewsDatas", news);
    }
}
