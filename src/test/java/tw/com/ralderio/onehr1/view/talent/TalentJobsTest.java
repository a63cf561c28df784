package tw.com.ralderio.onehr1.view.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.List;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/** J16–J21 from the program's start: a home grid item opens the talent tabs, each tab its lists. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class TalentJobsTest {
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

    @Before
    public void setUp() throws Exception {
        // the process start Robolectric leaves out: the manifest's provider sets up Firebase
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
        LocalServer.reset();
        LocalServer.start(0);
        program("logIn", new Class<?>[]{String.class, String.class}, "demo", "demo1234");
    }

    /** Starts the program and taps the home grid item with the given label, as a finger does. */
    private HomeActivity openFromHome(int label) throws Exception {
        RuntimeEnvironment.setQualifiers("w411dp-h1600dp"); // a tall screen: the whole home grid is laid out
        Intent launch = (Intent) program("launcherIntent", new Class<?>[0]);
        HomeActivity home = (HomeActivity) program("start", new Class<?>[]{Intent.class}, launch);
        View item = find(home.getWindow().getDecorView(), app.getString(label));
        if (item == null) throw new AssertionError("no home item " + app.getString(label) + " in " + texts(home.getWindow().getDecorView()));
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        RecyclerView grid = (RecyclerView) item.getParent();
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
        return home;
    }

    private static Fragment current(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    @Test
    public void j16ApplicantsByJobThenJ17TheApplicantsOfOneJob() throws Exception {
        HomeActivity home = openFromHome(R.string.home_text_recruit);
        View screen = home.getWindow().getDecorView();
        List<String> jobs = texts(screen);
        assertTrue(jobs.toString(), jobs.contains("Android Engineer"));
        assertTrue(jobs.contains("Backend Engineer"));
        assertTrue(jobs.toString().contains("2份履歷"));

        click(screen, "Android Engineer");
        idle(300);
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.recruit.ActiveTwoListFragment);
        List<String> applicants = texts(screen);
        assertTrue(applicants.toString(), applicants.contains("Alice Wang"));
        assertTrue(applicants.contains("Cindy Hsu"));
        assertFalse(applicants.contains("Brian Lee")); // applied to the other job
    }

    @Test
    public void j18VisitorsOfOneJob() throws Exception {
        HomeActivity home = openFromHome(R.string.home_text_visit);
        View screen = home.getWindow().getDecorView();
        click(screen, "來訪");
        idle(300);
        click(screen, "Backend Engineer");
        idle(300);
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.visit.VisitResumeTwoFragment);
        List<String> visitors = texts(screen);
        assertTrue(visitors.toString(), visitors.contains("Alice Wang"));
    }

    @Test
    public void j19MatchedResumesOfOneJob() throws Exception {
        HomeActivity home = openFromHome(R.string.home_text_match);
        View screen = home.getWindow().getDecorView();
        click(screen, "Android Engineer");
        idle(300);
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.match.MatchResumeListFragment);
        List<String> matched = texts(screen);
        assertTrue(matched.toString(), matched.contains("2/2筆"));
        assertTrue(matched.contains("Alice Wang"));
    }

    @Test
    public void j20SetMatchConditionsOfOneJob() throws Exception {
        View screen = openMatchConditions();
        screen.findViewById(R.id.sexlayout).performClick();
        idle(300);
        click(screen, "Female");
        screen.findViewById(R.id.ll_confirmcondition).performClick();
        idle(300);
        assertTrue(texts(screen).contains("Female")); // the condition page shows the new choice
        click(screen, app.getString(R.string.save));
        idle(300);
        assertEquals(2, J.i(savedMatchOpt(), "sex"));
    }

    @Test
    public void j20RdSubstituteServiceNeedsItsConditionsBeforeSaving() throws Exception {
        View screen = openMatchConditions();
        screen.findViewById(R.id.jober_status_layout).performClick();
        idle(300);
        click(screen, "R&D substitute service");
        screen.findViewById(R.id.ll_confirmcondition).performClick();
        idle(300);
        assertTrue(texts(screen).contains("R&D substitute service"));
        click(screen, app.getString(R.string.save));
        idle(300);
        assertNull(savedMatchOpt()); // sex, age, education, military and nationality not set for it: nothing sent
    }

    /** J19's list of one job, then its condition page, as the user opens it. */
    private View openMatchConditions() throws Exception {
        HomeActivity home = openFromHome(R.string.home_text_match);
        View screen = home.getWindow().getDecorView();
        click(screen, "Android Engineer");
        idle(300);
        click(screen, app.getString(R.string.matching_setting));
        idle(300);
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.match.conditionset.MatchResetFragment);
        return screen;
    }

    private static JsonObject savedMatchOpt() {
        JsonObject rec = LocalServer.store().find("matchOpts", "eNo", 101);
        return rec == null ? null : rec.getAsJsonObject("MatchOpt");
    }

    @Test
    public void j21AiRecommendedTalentsOfOneJob() throws Exception {
        HomeActivity home = openFromHome(R.string.ai_recommend);
        View screen = home.getWindow().getDecorView();
        click(screen, "AI推薦");
        idle(300);
        click(screen, "Android Engineer");
        idle(300);
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.ai_recommend.AiRecommendResumeListFragment);
        List<String> recommended = texts(screen);
        assertTrue(recommended.toString(), recommended.contains("3/3筆"));
        assertTrue(recommended.contains("Alice Wang"));
    }
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view around the text, as a tap on it does. */
    private static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not on screen: " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
}
