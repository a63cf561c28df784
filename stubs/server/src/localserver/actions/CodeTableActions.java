package localserver.actions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import localserver.J;
import localserver.LocalServer;
import localserver.Req;

import static localserver.LocalServer.openAction;
import static localserver.Req.ok;

/**
 * Stands in for the back end's code tables, loaded at start-up by LogoHandler: Categorys (10060-10066, 10077,
 * 10108-10110, 10162, told apart by "Kind"), CategorysVer 10067, tCodeJson (10068-10075, told apart by "tCodeTable",
 * optionally narrowed by "CodeNo"), tCodeVer 10076 and tCodeCityMenu 10154. All are served without login.
 * Data: seed.json "codes" {"ver":{..}, "sver":{..}, "kinds":{"<Kind>":[{Key,Value}]}, "tCode":{"<table>":[tree]}}.
 */
public final class CodeTableActions {
    private CodeTableActions() { }

    // Reply keys of classes missing in the app (chosen here):
    // TypeOutput {TypeCategoryList: [TypeCategory {Key (int), Value (text)}]}
    public static final String TYPE_LIST = "TypeCategoryList", TYPE_KEY = "Key", TYPE_VALUE = "Value";
    // CategoryOutput {tCode: CategoryTCodeOutput {n: [FirstCategoryOutput {no, description, n: [Second.. {.., n: [Third..]}]}]}}
    // The app reads the same city JSON also as tCodeCityOutput {tCode: {n: [FirstAreaOutput {no (id), description (name), n}]}},
    // so both classes should use these keys: "tCode", "n" (children; the present FirstCategoryOutput already uses "n"),
    // "no", "description" (BaseEntity; for the area classes id -> "no", name -> "description").
    public static final String TREE_ROOT = "tCode", CHILDREN = "n", NO = "no", DESCRIPTION = "description";
    // CategorysVer: Grade_Ver, Sex_Ver, MailType_Ver, InterViewMailKind_Ver, Character1_Ver, Character2_Ver, Garden_Ver,
    //               GradeEmployee_Ver, GradeUp_Ver (seed codes.ver). SCodeVer: Trade_Ver, Duty_Ver, City_Ver, Major_Ver (codes.sver).

    public static void register() {
        openAction("CategorysVer", r -> J.merge(ok(), codes(r).getAsJsonObject("ver")));
        openAction("tCodeVer", r -> J.merge(ok(), codes(r).getAsJsonObject("sver")));
        openAction("Categorys", r -> {
            JsonObject kinds = codes(r).getAsJsonObject("kinds");
            String kind = String.valueOf(r.i("Kind"));
            // The app's TypeCategory and data.Value read Key as the text and Value as the number; the list is
            // read as TypeOutput.TypeCategoryList and, from the stored copy, as TypeDataOutput.Category.
            JsonArray items = new JsonArray();
            if (kinds.has(kind)) {
                for (JsonObject o : J.objs(kinds.getAsJsonArray(kind))) {
                    items.add(J.obj(TYPE_KEY, J.s(o, TYPE_VALUE), TYPE_VALUE, J.i(o, TYPE_KEY)));
                }
            }
            return ok(TYPE_LIST, items, "Category", items, "Version", J.s(codes(r).getAsJsonObject("ver"), "Grade_Ver"));
        });
        openAction("tCodeJson", r -> tree(r, r.s("tCodeTable"), J.ints(r.d, "CodeNo")));
        // tCodeCityMenu: the city tree for job management (WhichOne 0) or search (WhichOne 1); both see all cities here
        openAction("tCodeCityMenu", r -> tree(r, "tCodeCity", List.of()));
    }

    static JsonObject codes(Req r) { return r.st().o("codes"); }

    static JsonObject tree(Req r, String table, List<Integer> only) {
        JsonObject t = codes(r).getAsJsonObject("tCode");
        if (!t.has(table)) throw new LocalServer.Fail("No code table " + table);
        JsonArray first = new JsonArray();
        for (JsonElement e : t.getAsJsonArray(table)) {
            if (only.isEmpty() || only.contains(J.i(e.getAsJsonObject(), NO))) first.add(e.deepCopy());
        }
        // The app parses the tree as CategoryOutput {CategoryTCodeOutput: {FirstCategoryOutputList: [..]}}; the
        // tCode/n form stays for the readers that use it.
        return ok(TREE_ROOT, J.obj(CHILDREN, first), "CategoryTCodeOutput", J.obj("FirstCategoryOutputList", first));
    }

    /** Description of a code anywhere in a table's tree ("" when unknown); other parts use it to show code names. */
    public static String name(String table, int no) {
        JsonObject t = LocalServer.store().o("codes").getAsJsonObject("tCode");
        return t.has(table) ? find(t.getAsJsonArray(table), no) : "";
    }

    private static String find(JsonArray nodes, int no) {
        for (JsonObject n : J.objs(nodes)) {
            if (J.i(n, NO) == no) return J.s(n, DESCRIPTION);
            if (n.has(CHILDREN)) {
                String s = find(n.getAsJsonArray(CHILDREN), no);
                if (!s.isEmpty()) return s;
            }
        }
        return "";
    }

    /** Value of a Kind table entry ("" when unknown). */
    public static String kindValue(int kind, int key) {
        JsonObject kinds = LocalServer.store().o("codes").getAsJsonObject("kinds");
        if (!kinds.has(String.valueOf(kind))) return "";
        for (JsonObject o : J.objs(kinds.getAsJsonArray(String.valueOf(kind)))) if (J.i(o, TYPE_KEY) == key) return J.s(o, TYPE_VALUE);
        return "";
    }

    /**
     * Whether a posted code covers a stored one: equal, or the posted one is a higher level of it. Codes are
     * hierarchical by digits (first level 201000, second 201100, third 201101): a first level covers the codes
     * with its first three digits, a second level those with its first four.
     */
    public static boolean covers(int posted, int actual) {
        if (posted == actual) return true;
        String p = String.valueOf(posted);
        if (p.length() == 6 && p.endsWith("00")) p = p.substring(0, p.endsWith("000") ? 3 : 4);
        return String.valueOf(actual).startsWith(p) && String.valueOf(actual).length() == String.valueOf(posted).length();
    }
}
