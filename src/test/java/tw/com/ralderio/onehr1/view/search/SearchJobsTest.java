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
import android.view.ViewGroup;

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

import com.google.gson.JsonObject;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentPost.CollectPost;

import java.util.List;

import localserver.J;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.folder.FolderResumeFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.search.list.FragmentSearchWorkCity;

/**
 * The search part's jobs run from the program's start (LogoActivity → HomeActivity, logged in as demo) against
 * the local server's seeded folders, resumes and saved conditions: each test opens its screen the way the home grid
 * does (the destination the code navigates to) and reads what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp", shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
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

    private NavHostFragment host() {
        return (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
    }

    /** Opens the destination; the program starts logged in as demo unless a test started it already. */
    private Fragment open(int destination) throws Exception {
        if (home == null) {
            StartProgram.logIn("demo", "demo1234");
            home = StartProgram.start(StartProgram.launcherIntent());
        }
        host().getNavController().navigate(destination);
        idle(300);
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** J25: the saved search conditions are listed; deleting one (trash, then OK) leaves the other on the server and screen. */
    @Test
    public void searchHistoryListsAndDeletesOne() throws Exception {
        open(R.id.searchFragment);
        menu(R.id.menuSearch_historyItem);                       // Search ▸ History (the school and nation tables first)
        idle(300);
        Fragment history = host().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(history), history instanceof SearchHistoryFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Android in Taipei"));
        assertTrue(texts.toString(), texts.contains("Kotlin in Taipei"));

        RecyclerView list = history.requireView().findViewById(R.id.searchHistoryActivity_listView);
        list.getChildAt(0).findViewById(R.id.item_trash).performClick();
        idle(20);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        List<JsonObject> left = LocalServer.store().where("searchOpts", o -> J.i(o, "uNo") == 1);
        assertEquals(1, left.size());
        assertEquals("Kotlin in Taipei", J.s(left.get(0), "Title"));
        texts = screen();
        assertFalse(texts.toString(), texts.contains("Android in Taipei"));
        assertTrue(texts.toString(), texts.contains("Kotlin in Taipei"));
    }


    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void menu(int item) {
        home.getToolbarMenu().performIdentifierAction(item, 0);
    }

    /** The folder row named so, or null. */
    private View folderRow(Fragment folders, String name) {
        ListView list = folders.requireView().findViewById(R.id.activity_folder_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        return null;
    }

    /** J26: Search menu → tracking folders: the company's folders; a new one is created, renamed, deleted; a folder opens its resumes. */
    @Test
    public void trackingFolders() throws Exception {
        open(R.id.searchFragment);
        menu(R.id.menuSearch_track);
        idle(300);
        Fragment folders = host().getChildFragmentManager().getPrimaryNavigationFragment();
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Strong candidates") && texts.contains("Later"));
        assertFalse(texts.toString(), texts.contains("Kitchen"));   // another company's folder

        menu(R.id.actionBarFolder_addItem);
        idle(20);
        ((EditText) dialog().findViewById(R.id.folder_editText)).setText("Engineers");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertEquals("The folder is created", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();   // the success tip reloads the list
        idle(300);
        assertTrue(screen().contains("Engineers"));

        folderRow(folders, "Engineers").findViewById(R.id.list_view_folder_more).performClick();
        idle(20);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_folder_rename).performClick();
        idle(20);
        ((EditText) dialog().findViewById(R.id.edit_folder_text)).setText("QA");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertEquals(1, LocalServer.store().where("folders", f -> J.s(f, "tagName").equals("QA")).size());
        texts = screen();
        assertTrue(texts.toString(), texts.contains("QA") && !texts.contains("Engineers"));

        folderRow(folders, "QA").findViewById(R.id.list_view_folder_more).performClick();
        idle(20);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_folder_delete).performClick();
        idle(20);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertEquals(0, LocalServer.store().where("folders", f -> J.s(f, "tagName").equals("QA")).size());
        assertFalse(screen().contains("QA"));

        ListView list = folders.requireView().findViewById(R.id.activity_folder_list_view);
        list.performItemClick(folderRow(folders, "Strong candidates"), 0, 0);
        idle(300);
        Fragment folder = host().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(folder instanceof FolderResumeFragment);
        texts = screen();
        assertTrue(texts.toString(), texts.contains("Alice Wang"));

        menu(R.id.menu_select);   // select Alice, then remove her from the folder
        idle(20);
        RecyclerView rows = folder.requireView().findViewById(R.id.folderResumeActivity_recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Alice Wang")) rows.getChildAt(i).findViewById(R.id.resume_item_layout).performClick();
        }
        folder.requireView().findViewById(R.id.btn_nextstep).performClick();
        idle(50);
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.remove)));
        idle(20);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 500 && LocalServer.store().where("folderItems", it -> J.i(it, "tagNo") == 1).size() > 1; i++) idle(1);
        idle(100);
        List<JsonObject> left = LocalServer.store().where("folderItems", i -> J.i(i, "tagNo") == 1);
        assertEquals(1, left.size());
        assertEquals(5002, J.i(left.get(0), "tNo"));
        assertFalse(screen().contains("Alice Wang"));
    }

    /** J23: by resume code; an empty code only shows the tip, "5001 5003" lists those two resumes. */
    @Test
    public void searchByResumeCode() throws Exception {
        Fragment search = open(R.id.searchFragment);
        search.requireView().findViewById(R.id.layout_codesearch).performClick();
        idle(20);
        search.requireView().findViewById(R.id.activity_search_button).performClick();   // no code
        idle(50);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(host().getChildFragmentManager().getPrimaryNavigationFragment() == search);

        ((CustomSearchView) search.requireView().findViewById(R.id.activity_search_code_editText_content_layout)).setEditText("5001 5003");
        search.requireView().findViewById(R.id.activity_search_button).performClick();
        idle(400);
        assertTrue(host().getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchResumeFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Alice Wang"));
        assertTrue(texts.toString(), texts.contains("Cindy Hsu"));
        assertFalse(texts.toString(), texts.contains("Brian Lee"));
    }

    /** J27: a search result's star files the resume: with no folder chosen OK sends nothing; "Later" then holds it and lists it. */
    @Test
    public void addResumeToFolder() throws Exception {
        Fragment search = open(R.id.searchFragment);
        search.requireView().findViewById(R.id.layout_codesearch).performClick();
        idle(20);
        ((CustomSearchView) search.requireView().findViewById(R.id.activity_search_code_editText_content_layout)).setEditText("5003");
        search.requireView().findViewById(R.id.activity_search_button).performClick();
        idle(400);
        Fragment results = host().getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView rows = results.requireView().findViewById(R.id.searchResumeActivity_recyclerView);
        rows.getChildAt(0).findViewById(R.id.list_view_detail_image_view_1_2).performClick();
        idle(300);
        Fragment add = host().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen().contains("Later"));

        int before = LocalServer.store().all("folderItems").size();
        add.requireView().findViewById(R.id.btntrackok).performClick();   // no folder chosen
        idle(100);
        assertEquals(before, LocalServer.store().all("folderItems").size());

        ListView list = add.requireView().findViewById(R.id.activity_folder_list_view);
        list.performItemClick(folderRow(add, "Later"), 1, 1);
        add.requireView().findViewById(R.id.btntrackok).performClick();
        idle(300);
        assertEquals(1, LocalServer.store().where("folderItems", i -> J.i(i, "tagNo") == 2 && J.i(i, "tNo") == 5003).size());

        Fragment folders = open(R.id.folderFragment);
        list = folders.requireView().findViewById(R.id.activity_folder_list_view);
        list.performItemClick(folderRow(folders, "Later"), 1, 1);
        idle(300);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Cindy Hsu") && texts.contains("David Chang"));
    }

    /** Taps the shown text (a picker row, a bottom-bar button): the nearest clickable view that holds it. */
    private static boolean tap(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private void tap(String text) throws Exception {
        assertTrue(text + " not on " + screen(), tap(home.getWindow().getDecorView(), text));
        idle(50);
    }

    /** Search tab with work place Xinyi (picker: Taiwan → Taipei City → Xinyi, confirm) and the keyword given, then search. */
    private Fragment searchXinyi(String keyword) throws Exception {
        Fragment search = open(R.id.searchFragment);
        search.requireView().findViewById(R.id.layout_generalsearch).performClick();   // the screen keeps the last mode
        idle(20);
        search.requireView().findViewById(R.id.activitySearch_jobLocationLayout).performClick();
        idle(100);
        tap("Taiwan");
        tap("Taipei City");
        tap("Xinyi");
        tap(home.getString(R.string.confirmcondition));
        idle(100);
        ((CustomSearchView) search.requireView().findViewById(R.id.activity_search_editText_content_layout)).setEditText(keyword);
        search.requireView().findViewById(R.id.activity_search_button).performClick();
        for (int i = 0; i < 60 && host().getChildFragmentManager().getPrimaryNavigationFragment() == search; i++) idle(50);
        idle(200);
        return search;
    }

    /** J22: conditions (work place, keyword) find the matching resumes; a keyword no one has finds none. */
    @Test
    public void searchByConditions() throws Exception {
        Fragment search = searchXinyi("Kotlin");
        assertTrue(host().getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchResumeFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Alice Wang") && texts.contains("Cindy Hsu"));
        assertFalse(texts.toString(), texts.contains("Brian Lee"));

        searchXinyi("nobody-has-this-word");
        texts = screen();
        assertFalse(texts.toString(), texts.contains("Alice Wang") || texts.contains("Cindy Hsu"));
    }

    /** J22 logged out: the trial search (searchResumeTrial) lists the matching resumes, the last job for VIPs only, and keeps no history. */
    @Test
    public void trialSearchWhenLoggedOut() throws Exception {
        int saved = LocalServer.store().all("searchOpts").size();
        DataManager.getInstance(ApplicationProvider.getApplicationContext()).removeAllData();   // a new process: no search mode or layout of the tests before
        home = StartProgram.start(StartProgram.launcherIntent());
        StartProgram.tap(StartProgram.find(home.getWindow().getDecorView(), home.getString(R.string.home_text_search)));   // the landing page's 找人才: the grid
        StartProgram.tapHomeItem(home, R.string.home_text_search);   // the grid's 找人才: the form shows its work-place row
        Fragment form = host().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(form instanceof SearchFragment);
        View label = StartProgram.find(form.requireView(), "上班地點");
        assertTrue(screen().toString(), label != null);
        StartProgram.tap(label);   // a finger's tap on the label opens the row's picker on the city table
        assertTrue(host().getChildFragmentManager().getPrimaryNavigationFragment() instanceof FragmentSearchWorkCity);
        assertTrue(screen().toString(), screen().contains("Taiwan"));
        searchXinyi("Kotlin");
        assertTrue(host().getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchResumeFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("A**") && texts.contains("C**"));   // Alice and Cindy, as a guest sees them
        assertFalse(texts.toString(), texts.contains("Brian Lee") || texts.contains("B**"));
        assertTrue(texts.toString(), texts.contains("限VIP查看"));   // the last job is for members only
        assertEquals(saved, LocalServer.store().all("searchOpts").size());
    }

    /** J24: from the results, editing the conditions (keyword QA) and searching again lists only the resume that matches now. */
    @Test
    public void resultsResetConditions() throws Exception {
        searchXinyi("Kotlin");
        Fragment results = host().getChildFragmentManager().getPrimaryNavigationFragment();
        results.requireView().findViewById(R.id.layout_item_reset_condition).performClick();
        idle(300);
        Fragment reset = host().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(reset instanceof ResetSearchFragment);
        ((CustomSearchView) reset.requireView().findViewById(R.id.activity_search_editText_content_layout)).setEditText("QA");
        reset.requireView().findViewById(R.id.activity_search_button).performClick();
        idle(400);
        assertTrue(host().getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchResumeFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Cindy Hsu"));
        assertFalse(texts.toString(), texts.contains("Alice Wang"));
    }
}
