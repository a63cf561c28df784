package tw.com.ralderio.onehr1.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentPost.CollectPost;

import java.lang.reflect.Method;
import java.util.List;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * The search part's jobs run from the program's start (LogoActivity → HomeActivity, logged in as demo) against
 * the local server's seeded folders, resumes and saved conditions: each test opens its screen the way the home grid
 * does (the destination the code navigates to) and reads what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class SearchJobsTest {
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // the process start Robolectric leaves out: the manifest's provider sets up Firebase
        Application app = ApplicationProvider.getApplicationContext();
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
        LocalServer.reset();
        LocalServer.start(0);
        program("logIn", new Class<?>[]{String.class, String.class}, "demo", "demo1234");
        Intent launch = (Intent) program("launcherIntent", new Class<?>[0]);
        home = (HomeActivity) program("start", new Class<?>[]{Intent.class}, launch);
    }

    /** StartProgram's steps (package-private there). */
    private static Object program(String name, Class<?>[] types, Object... args) throws Exception {
        Method m = StartProgram.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(null, args);
    }

    private static void idle(int rounds) throws Exception {
        program("idle", new Class<?>[]{int.class}, rounds);
    }

    @SuppressWarnings("unchecked")
    private List<String> screen() throws Exception {
        return (List<String>) program("texts", new Class<?>[]{View.class}, home.getWindow().getDecorView());
    }

    private NavHostFragment host() {
        return (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
    }

    private Fragment open(int destination) throws Exception {
        host().getNavController().navigate(destination);
        idle(300);
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** J26: the tracking folders list the company's folders; opening one lists the resumes kept in it. */
    @Test
    public void trackingFoldersListAndOpen() throws Exception {
        Fragment folders = open(R.id.folderFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Strong candidates"));
        assertTrue(texts.toString(), texts.contains("Later"));
        assertFalse(texts.toString(), texts.contains("Kitchen"));   // another company's folder

        ListView list = folders.requireView().findViewById(R.id.activity_folder_list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle(300);
        texts = screen();
        assertTrue(texts.toString(), texts.contains("Alice Wang"));
    }

    /** J25: the saved search conditions are listed; deleting one (trash, then OK) leaves the other on the server and screen. */
    @Test
    public void searchHistoryListsAndDeletesOne() throws Exception {
        Fragment history = open(R.id.searchHistoryFragment);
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

    /** J27: a resume list hands its resumes over; OK with no folder chosen sends nothing, choosing "Later" files the resume there. */
    @Test
    public void addResumeToFolder() throws Exception {
        DataManager.getInstance(home).setData("CollectPost", new CollectPost("", "5003", "G5003", 1, 0));
        Fragment add = open(R.id.folderAddResumeFragment);
        assertTrue(screen().contains("Later"));
        int before = LocalServer.store().all("folderItems").size();

        add.requireView().findViewById(R.id.btntrackok).performClick();   // no folder chosen
        idle(100);
        assertEquals(before, LocalServer.store().all("folderItems").size());

        ListView list = add.requireView().findViewById(R.id.activity_folder_list_view);
        list.performItemClick(list.getChildAt(1), 1, 1);
        add.requireView().findViewById(R.id.btntrackok).performClick();
        idle(300);
        assertEquals(1, LocalServer.store().where("folderItems", i -> J.i(i, "tagNo") == 2 && J.i(i, "tNo") == 5003).size());
    }

    /** J24: opening the saved "Kotlin in Taipei" conditions runs the search; the results list the two matching resumes only. */
    @Test
    public void searchResultsOfSavedConditions() throws Exception {
        Fragment history = open(R.id.searchHistoryFragment);
        RecyclerView list = history.requireView().findViewById(R.id.searchHistoryActivity_listView);
        list.getChildAt(1).performClick();
        idle(400);
        assertTrue(host().getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchResumeFragment);
        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Alice Wang"));
        assertTrue(texts.toString(), texts.contains("Cindy Hsu"));
        assertFalse(texts.toString(), texts.contains("Brian Lee"));
    }
}
