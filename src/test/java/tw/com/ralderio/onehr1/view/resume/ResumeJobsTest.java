package tw.com.ralderio.onehr1.view.resume;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentPost.SearchDetailPost;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.DetailResumeFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

/**
 * From the program's start: J28 a resume's detail as the lists open it, J29 its remarks, J31 the complaint records (member
 * page) on the seeded data of the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class ResumeJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** StartProgram's steps (package-private there) by name. */
    private static Object program(String name, Class<?>[] types, Object... args) throws Exception {
        Method m = StartProgram.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(null, args);
    }

    private static void idle(int rounds) throws Exception {
        program("idle", new Class<?>[]{int.class}, rounds);
    }

    @SuppressWarnings("unchecked")
    private static List<String> texts(View view) throws Exception {
        return (List<String>) program("texts", new Class<?>[]{View.class}, view);
    }

    /**
     * Opens the detail of a seeded resume the way the resume lists do (SearchResumeFragment, FolderResumeFragment...):
     * the detail is fetched, handed over under "SearchDetail"/"SearchDetailPost" and the graph goes to
     * detailResumeFragment. (The link A01 can't be used: HomeActivity drops ACTION_DEEPLINK before the reply routes.)
     */
    private HomeActivity openDetail(int tNo) throws Exception {
        HomeActivity home = (HomeActivity) program("start", new Class<?>[]{Intent.class}, program("launcherIntent", new Class<?>[0]));
        SearchDetailPost post = new SearchDetailPost(tNo, 0, 0, 1, "G" + tNo, "", "");
        AtomicReference<Object> reply = new AtomicReference<>();
        ApiManager.getInstance().getSearchDetailInfo(10021, post, true, SharedPreferencesManager.getGuid(app), r -> reply.set(r.getRtnData()));
        for (int i = 0; i < 500 && reply.get() == null; i++) idle(1);
        DataManager.getInstance(app).setData("SearchDetail", reply.get());
        DataManager.getInstance(app).setData("SearchDetailPost", post);
        home.navigate(R.id.detailResumeFragment);
        idle(200);
        return home;
    }

    private static Fragment current(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    @Before
    public void setUp() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        program("logIn", new Class<?>[]{String.class, String.class}, "demo", "demo1234");
    }

    @Test
    public void j28DetailShowsTheResumeAndTheVisitIsLogged() throws Exception {
        HomeActivity home = openDetail(5002);
        Fragment detail = current(home);
        assertTrue(String.valueOf(detail), detail instanceof DetailResumeFragment);
        List<String> shown = texts(detail.getView());
        System.out.println(shown);
        assertTrue(shown.toString(), shown.contains("Brian Lee"));
        assertNotNull(LocalServer.store().find("views", v -> v.get("tNo").getAsInt() == 5002));
    }

    @Test
    public void j29RemarksOfTheResumeAreListedFromTheDetail() throws Exception {
        HomeActivity home = openDetail(5001);
        current(home).getView().findViewById(R.id.layout_resume_remark).performClick();
        idle(200);
        Fragment remarks = current(home);
        assertTrue(String.valueOf(remarks), remarks instanceof ResumeRemarkFragment);
        List<String> shown = texts(remarks.getView());
        System.out.println(shown);
        assertTrue(shown.toString(), shown.contains("Phone screen went well."));
    }

    @Test
    public void j31ComplaintsAreListedInTheMemberRecords() throws Exception {
        HomeActivity home = (HomeActivity) program("start", new Class<?>[]{Intent.class}, program("launcherIntent", new Class<?>[0]));
        home.navigate(R.id.missingMainFragment);
        idle(200);
        List<String> shown = texts(current(home).getView());
        System.out.println(shown);
        assertTrue(shown.toString(), shown.contains("Job seeker: David Chang (5004)"));
    }
}
