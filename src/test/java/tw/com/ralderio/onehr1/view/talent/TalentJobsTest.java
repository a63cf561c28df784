package tw.com.ralderio.onehr1.view.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tw.com.ralderio.onehr1.start.StartProgram.find;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Application;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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

    @Before
    public void setUp() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        logIn("demo", "demo1234");
    }

    /** The requests still under way finish before the next test. */
    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    /** Starts the program and taps the home grid item with the given label, as a finger does. */
    private HomeActivity openFromHome(int label) throws Exception {
        RuntimeEnvironment.setQualifiers("w411dp-h1600dp"); // a tall screen: the whole home grid is laid out
        HomeActivity home = start(launcherIntent());
        StartProgram.tapHomeItem(home, label);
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

        tapSecondJob(screen, "Android Engineer");
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.recruit.ActiveTwoListFragment);
        List<String> applicants = texts(screen);
        assertTrue(applicants.toString(), applicants.contains("Android Engineer"));
        assertTrue(applicants.contains("Alice Wang"));
        assertTrue(applicants.contains("Cindy Hsu"));
        assertFalse(applicants.contains("Brian Lee")); // applied to the other job
    }

    @Test
    public void j18VisitorsOfOneJob() throws Exception {
        HomeActivity home = openFromHome(R.string.home_text_visit);
        View screen = home.getWindow().getDecorView();
        click(screen, "來訪");
        idle(300);
        tapSecondJob(screen, "Android Engineer");
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.visit.VisitResumeTwoFragment);
        List<String> visitors = texts(screen);
        assertTrue(visitors.toString(), visitors.contains("Android Engineer"));
        assertTrue(visitors.contains("Brian Lee"));
        assertFalse(visitors.contains("Alice Wang")); // visited the other job
    }

    @Test
    public void j19MatchedResumesOfOneJob() throws Exception {
        HomeActivity home = openFromHome(R.string.home_text_match);
        View screen = home.getWindow().getDecorView();
        tapSecondJob(screen, "Android Engineer");
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.match.MatchResumeListFragment);
        List<String> matched = texts(screen);
        assertTrue(matched.toString(), matched.contains("Android Engineer"));
        assertTrue(matched.contains("2/2筆"));
        assertTrue(matched.contains("Alice Wang"));
        assertTrue(matched.contains("Cindy Hsu"));
        View cindy = find(screen, "Cindy Hsu");
        while (!(cindy.getParent() instanceof RecyclerView)) cindy = (View) cindy.getParent();
        Rect shown = new Rect();
        assertTrue(cindy.getGlobalVisibleRect(shown) && shown.height() == cindy.getHeight()); // her whole card is on screen
        assertFalse(matched.contains("Brian Lee")); // a backend engineer, the other job's match
    }

    /** J20: each kind of condition page opens from the condition page; its choice comes back and is saved. */
    @Test
    public void j20SetMatchConditionsOfOneJob() throws Exception {
        View screen = openMatchConditions();
        screen.findViewById(R.id.sexlayout).performClick();   // a small list
        idle(300);
        click(screen, "Female");
        screen.findViewById(R.id.ll_confirmcondition).performClick();
        idle(300);
        assertTrue(texts(screen).contains("Female")); // the condition page shows the new choice

        screen.findViewById(R.id.ageLayout).performClick();   // the age page
        idle(300);
        click(screen, app.getString(R.string.middle_age));
        screen.findViewById(R.id.ll_confirmcondition).performClick();
        idle(300);

        screen.findViewById(R.id.militarylayout).performClick();   // the military list
        idle(300);
        click(screen, "Exempt");
        screen.findViewById(R.id.ll_confirmcondition).performClick();
        idle(300);

        screen.findViewById(R.id.height_layout).performClick();   // a range page
        idle(300);
        ((EditText) screen.findViewById(R.id.ed_range0)).setText("160");
        ((EditText) screen.findViewById(R.id.ed_range1)).setText("180");
        click(screen, app.getString(R.string.confirmcondition));
        idle(300);

        screen.findViewById(R.id.languagelayout).performClick();   // the languages, one language, its list
        idle(300);
        click(screen, app.getString(R.string.new_add_language));
        idle(300);
        screen.findViewById(R.id.option_title_now).performClick();
        idle(300);
        click(screen, "Japanese");
        screen.findViewById(R.id.ll_confirmcondition).performClick();
        idle(300);
        click(screen, app.getString(R.string.save));
        idle(300);
        click(screen, app.getString(R.string.confirmcondition));
        idle(300);

        screen.findViewById(R.id.experiencelayout).performClick();   // the duty experiences, one experience, its duty list
        idle(300);
        click(screen, app.getString(R.string.new_add_duty_experience));
        idle(300);
        screen.findViewById(R.id.option_title_now).performClick();
        idle(300);
        for (String duty : new String[]{"Engineering", "Software", "Android engineer"}) {
            click(screen, duty);
            idle(50);
        }
        click(screen, app.getString(R.string.confirmcondition));
        idle(300);
        click(screen, app.getString(R.string.save));
        idle(300);
        click(screen, app.getString(R.string.save));
        idle(300);

        screen.findViewById(R.id.liveLayout).performClick();   // the area list
        idle(300);
        for (String place : new String[]{"Taiwan", "Taipei City", "Xinyi"}) {
            click(screen, place);
            idle(50);
        }
        click(screen, app.getString(R.string.confirmcondition));
        idle(300);

        click(screen, app.getString(R.string.save));
        for (int i = 0; i < 500 && savedMatchOpt() == null; i++) idle(1);
        JsonObject saved = savedMatchOpt();
        assertEquals(2, J.i(saved, "sex"));
        assertEquals(0, J.i(saved, "bAgeAllOK"));
        assertEquals(45, J.i(saved, "age0"));
        assertEquals(2, J.i(saved, "military"));
        assertEquals(160, J.i(saved, "heightRang1"));
        assertEquals(180, J.i(saved, "heightRang2"));
        assertEquals(2, J.i(saved, "lang0A0"));
        assertEquals(List.of(201101, 0, 0), J.ints(saved, "dutyX"));   // three slots, as the layout has
        assertEquals(List.of(100102), J.ints(saved, "live"));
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

    /**
     * A finger's tap on the title of the job list's second row, which shows that title. Before it a finger slides the
     * first row open: only that row's edit button comes out from behind its row.
     */
    private static void tapSecondJob(View screen, String title) throws InterruptedException {
        View text = find(screen, title), row = text;
        if (text == null) throw new AssertionError("not on screen: " + title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        assertEquals(1, list.getChildAdapterPosition(row));
        View first = list.getLayoutManager().findViewByPosition(0);
        assertTrue(editHidden(first));
        assertTrue(editHidden(row));
        float y = first.getTop() + first.getHeight() / 2f;
        stroke(list, list.getWidth() * 0.9f, list.getWidth() * 0.1f, y);
        assertFalse(editHidden(first));
        assertTrue(editHidden(row));
        Rect at = new Rect();
        text.getDrawingRect(at);
        list.offsetDescendantRectToMyCoords(text, at);
        stroke(list, at.centerX(), at.centerX(), at.centerY());
    }

    /** Whether the row's front view, drawn over the view behind it, hides its edit button. */
    private static boolean editHidden(View row) {
        View front = row.findViewById(R.id.job_info_layout), edit = row.findViewById(R.id.button_job_edit);
        Rect f = new Rect(), e = new Rect();
        front.getGlobalVisibleRect(f);
        edit.getGlobalVisibleRect(e);
        return front.isOpaque() && f.contains(e);
    }

    /** A finger put down on the list at (x0, y) and lifted at (x1, y), sliding across in between (a tap where x0 == x1). */
    private static void stroke(View list, float x0, float x1, float y) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10 && x1 != x0; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x1, y, 0));
        idle(300);
    }

    /** Clicks the nearest clickable view around the text, as a tap on it does. */
    private static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not on screen: " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
}
