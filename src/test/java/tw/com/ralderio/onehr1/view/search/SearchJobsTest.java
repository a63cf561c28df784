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
import tw.com.ralderio.onehr1.custom.CustomSearchView;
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

}
