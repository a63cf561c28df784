package tw.com.ralderio.onehr1.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.lorderel.CustomLib.framework.DataManager;

import java.util.List;

import localserver.J;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.folder.FolderResumeFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.talent.TalentJobsTest;
import tw.com.ralderio.onehr1.view.search.list.FragmentSearchWorkCity;

/**
 * The search part's jobs run from the program's start (LogoActivity → HomeActivity, logged in as demo) against
 * the local server's seeded folders, resumes and saved conditions: each test taps the home grid's 找人才 and goes on
 * as a finger does, reading what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class SearchJobsTest {
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
    }

    /** The requests still under way finish before the next test. */
    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    private List<String> screen() {
        return texts(home.getWindow().getDecorView());
    }

    private Fragment current() {
        return ((NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.basefragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Starts the program (logged in as demo unless a test started it already) and taps the home grid's 找人才. */
    private Fragment openSearch() throws Exception {
        if (home == null) {
            StartProgram.logIn("demo", "demo1234");
            home = StartProgram.start(StartProgram.launcherIntent());
        }
        StartProgram.tapHomeItem(home, R.string.home_text_search);
        TalentJobsTest.closeTutorial();
        assertTrue(String.valueOf(current()), current() instanceof SearchFragment);
        return current();
    }

    /** A finger's tap on the shown text in the topmost window that shows it (a dialog's, a sheet's or the page's). */
    private void tap(String text) throws Exception {
        List<View> roots = StartProgram.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = StartProgram.find(roots.get(i), text);
            if (v != null) {
                StartProgram.tap(v);
                return;
            }
        }
        throw new AssertionError(text + " not on " + screen());
    }

    private static void tap(View v) throws Exception {
        StartProgram.tap(v);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** J25: the saved search conditions are listed in full-width rows; deleting one (trash, then OK) leaves the other on the server and screen. */
    @Test
    public void searchHistoryListsAndDeletesOne() throws Exception {
        openSearch();
        tap(home.getString(R.string.history));                    // the toolbar's 搜尋紀錄
        Fragment history = current();
        assertTrue(String.valueOf(history), history instanceof SearchHistoryFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Android in Taipei"));
        assertTrue(texts.toString(), texts.contains("Kotlin in Taipei"));

        RecyclerView list = history.requireView().findViewById(R.id.searchHistoryActivity_listView);
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());   // the rows fill the list's width
        tap(list.getChildAt(0).findViewById(R.id.item_trash));
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        List<JsonObject> left = LocalServer.store().where("searchOpts", o -> J.i(o, "uNo") == 1);
        assertEquals(1, left.size());
        assertEquals("Kotlin in Taipei", J.s(left.get(0), "Title"));
        texts = screen();
        assertFalse(texts.toString(), texts.contains("Android in Taipei"));
        assertTrue(texts.toString(), texts.contains("Kotlin in Taipei"));
    }

    /** The folder row named so, or null. */
    private View folderRow(Fragment folders, String name) {
        ListView list = folders.requireView().findViewById(R.id.activity_folder_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        return null;
    }

    /** J26: Search ▸ 追蹤: the company's folders; a new one is created, renamed, deleted; a folder opens its resumes. */
    @Test
    public void trackingFolders() throws Exception {
        openSearch();
        tap(home.getString(R.string.track));
        Fragment folders = current();
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Strong candidates") && texts.contains("Later"));
        assertFalse(texts.toString(), texts.contains("Kitchen"));   // another company's folder

        tap(home.getString(R.string.search_menu_add_folder));
        ((EditText) dialog().findViewById(R.id.folder_editText)).setText("Engineers");
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("The folder is created", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));   // the success tip reloads the list
        assertTrue(screen().contains("Engineers"));

        tap(folderRow(folders, "Engineers").findViewById(R.id.list_view_folder_more));
        tap(home.getString(R.string.folder_more_rename));
        ((EditText) dialog().findViewById(R.id.edit_folder_text)).setText("QA");
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, LocalServer.store().where("folders", f -> J.s(f, "tagName").equals("QA")).size());
        texts = screen();
        assertTrue(texts.toString(), texts.contains("QA") && !texts.contains("Engineers"));

        tap(folderRow(folders, "QA").findViewById(R.id.list_view_folder_more));
        tap(home.getString(R.string.delete));
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, LocalServer.store().where("folders", f -> J.s(f, "tagName").equals("QA")).size());
        assertFalse(screen().contains("QA"));

        tap("Strong candidates");
        Fragment folder = current();
        assertTrue(folder instanceof FolderResumeFragment);
        texts = screen();
        assertTrue(texts.toString(), texts.contains("Alice Wang"));
        View title = folder.requireView().findViewById(R.id.layout_top_title);   // the folder's name and count head its list
        int[] top = new int[2], list = new int[2];
        title.getLocationOnScreen(top);
        folder.requireView().findViewById(R.id.folderResumeActivity_recyclerView).getLocationOnScreen(list);
        assertEquals(List.of("Strong candidates", "2" + home.getString(R.string.pen)), texts(title));
        assertTrue(top[1] + " " + list[1], title.getHeight() > 0 && top[1] + title.getHeight() <= list[1]);

        tap(home.getString(R.string.talent_menu_select));   // select Alice, then remove her from the folder
        RecyclerView rows = folder.requireView().findViewById(R.id.folderResumeActivity_recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Alice Wang")) tap(rows.getChildAt(i).findViewById(R.id.resume_item_layout));
        }
        tap(folder.requireView().findViewById(R.id.btn_nextstep));
        tap(home.getString(R.string.remove));
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        for (long end = System.currentTimeMillis() + 60_000; LocalServer.store().where("folderItems", it -> J.i(it, "tagNo") == 1).size() > 1 && System.currentTimeMillis() < end; ) idle(1);
        idle(100);
        List<JsonObject> left = LocalServer.store().where("folderItems", i -> J.i(i, "tagNo") == 1);
        assertEquals(1, left.size());
        assertEquals(5002, J.i(left.get(0), "tNo"));
        assertFalse(screen().contains("Alice Wang"));
    }

    /** J26: a folder renamed to the name another folder has: the server's refusal shows, not a success, and no name changes. */
    @Test
    public void trackingFolderRenamedToATakenName() throws Exception {
        openSearch();
        tap(home.getString(R.string.track));
        Fragment folders = current();
        tap(folderRow(folders, "Later").findViewById(R.id.list_view_folder_more));
        tap(home.getString(R.string.folder_more_rename));
        ((EditText) dialog().findViewById(R.id.edit_folder_text)).setText("Strong candidates");
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        idle(100);
        assertEquals("A folder with this name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(screen().contains("Later"));
    }

    /** The form's code mode, the codes typed into its box, then 搜尋. */
    private void searchCodes(Fragment search, String codes) throws Exception {
        tap(search.requireView().findViewById(R.id.layout_codesearch));
        ((CustomSearchView) search.requireView().findViewById(R.id.activity_search_code_editText_content_layout)).setEditText(codes);
        tap(search.requireView().findViewById(R.id.activity_search_button));
    }

    /** J23: by resume code; an empty code only shows the tip, "5001 5003" lists those two resumes. */
    @Test
    public void searchByResumeCode() throws Exception {
        Fragment search = openSearch();
        searchCodes(search, "");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // the tip asks for a code
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(current() == search);

        LocalServer.store().insert("views", J.obj("oNo", 1, "tNo", 5001, "uNo", 1, "DateIn", "2025/03/10 10:00"));   // Alice viewed before
        searchCodes(search, "5001 5003");
        assertTrue(current() instanceof SearchResumeFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Alice Wang"));
        assertTrue(texts.toString(), texts.contains("Cindy Hsu"));
        assertFalse(texts.toString(), texts.contains("Brian Lee"));
        RecyclerView rows = current().requireView().findViewById(R.id.searchResumeActivity_recyclerView);
        for (int i = 0; i < 2; i++) {   // the viewed resume shows 已讀, the other 未讀
            List<String> row = texts(rows.getChildAt(i));
            assertTrue(row.toString(), row.contains(home.getString(row.contains("Alice Wang") ? R.string.readed : R.string.btn_unread)));
        }
    }

    /** J27: a search result's star files the resume: with no folder chosen OK sends nothing; "Later" then holds it. */
    @Test
    public void addResumeToFolder() throws Exception {
        searchCodes(openSearch(), "5003");
        Fragment results = current();
        RecyclerView rows = results.requireView().findViewById(R.id.searchResumeActivity_recyclerView);
        tap(rows.getChildAt(0).findViewById(R.id.list_view_detail_image_view_1_2));
        Fragment add = current();
        assertTrue(screen().contains("Later"));

        int before = LocalServer.store().all("folderItems").size();
        tap(add.requireView().findViewById(R.id.btntrackok));   // no folder chosen
        assertEquals(before, LocalServer.store().all("folderItems").size());

        tap(folderRow(add, "Later"));
        tap(add.requireView().findViewById(R.id.btntrackok));
        assertEquals(1, LocalServer.store().where("folderItems", i -> J.i(i, "tagNo") == 2 && J.i(i, "tNo") == 5003).size());
    }

    /** The form's general mode with work place Xinyi (picker: Taiwan → Taipei City → Xinyi, confirm) and the keyword given, then 搜尋. */
    private void searchXinyi(Fragment search, String keyword) throws Exception {
        tap(search.requireView().findViewById(R.id.layout_generalsearch));   // the screen keeps the last mode
        tap(search.requireView().findViewById(R.id.activitySearch_jobLocationLayout));
        pickXinyiAndSearch(search, keyword);
    }

    private void pickXinyiAndSearch(Fragment search, String keyword) throws Exception {
        tap("Taiwan");
        tap("Taipei City");
        tap("Xinyi");
        tap(home.getString(R.string.confirmcondition));
        ((CustomSearchView) search.requireView().findViewById(R.id.activity_search_editText_content_layout)).setEditText(keyword);
        tap(search.requireView().findViewById(R.id.activity_search_button));
        for (int i = 0; i < 60 && current() == search; i++) idle(50);
        idle(200);
    }

    /** J22, J24: conditions (work place, keyword Kotlin) find the matching resumes; the results' 修改條件 shows them, keyword Kotlin too, and with keyword QA then finds only Cindy. */
    @Test
    public void searchByConditionsThenEditThem() throws Exception {
        Fragment search = openSearch();
        searchXinyi(search, "Kotlin");
        assertTrue(current() instanceof SearchResumeFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Alice Wang") && texts.contains("Cindy Hsu"));
        assertFalse(texts.toString(), texts.contains("Brian Lee"));
        assertTrue(texts.toString(), texts.contains("選取"));   // the results' select menu, as the other lists'

        tap(current().requireView().findViewById(R.id.layout_item_reset_condition));
        Fragment reset = current();
        assertTrue(reset instanceof ResetSearchFragment);
        assertEquals("Kotlin", ((CustomSearchView) reset.requireView().findViewById(R.id.activity_search_editText_content_layout)).getEditText());
        ((CustomSearchView) reset.requireView().findViewById(R.id.activity_search_editText_content_layout)).setEditText("QA");
        tap(reset.requireView().findViewById(R.id.activity_search_button));
        idle(100);
        assertTrue(current() instanceof SearchResumeFragment);
        texts = screen();
        assertTrue(texts.toString(), texts.contains("Cindy Hsu"));
        assertFalse(texts.toString(), texts.contains("Alice Wang"));
    }

    /** J22 logged out: the trial search (searchResumeTrial) lists the matching resumes, the last job for VIPs only, and keeps no history. */
    @Test
    public void trialSearchWhenLoggedOut() throws Exception {
        int saved = LocalServer.store().all("searchOpts").size();
        DataManager.getInstance(ApplicationProvider.getApplicationContext()).removeAllData();   // a new process: no search mode or layout of the tests before
        home = StartProgram.start(StartProgram.launcherIntent());
        StartProgram.closeHomeSheets(home);
        tap(home.getString(R.string.home_text_search));   // the landing page's 找人才: the grid
        Fragment form = openSearch();   // the grid's 找人才: the form shows its work-place row
        tap("上班地點");   // a finger's tap on the label opens the row's picker on the city table
        assertTrue(current() instanceof FragmentSearchWorkCity);
        assertTrue(screen().toString(), screen().contains("Taiwan"));
        pickXinyiAndSearch(form, "Kotlin");
        assertTrue(current() instanceof SearchResumeFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("A**") && texts.contains("C**"));   // Alice and Cindy, as a guest sees them
        assertFalse(texts.toString(), texts.contains("Brian Lee") || texts.contains("B**"));
        assertTrue(texts.toString(), texts.contains("限VIP查看"));   // the last job is for members only
        assertEquals(saved, LocalServer.store().all("searchOpts").size());
    }
}
