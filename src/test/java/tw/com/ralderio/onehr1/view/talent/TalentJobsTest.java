package tw.com.ralderio.onehr1.view.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ralderio.onehr1.start.StartProgram.find;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Application;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
        HomeActivity home = start(launcherIntent());
        StartProgram.tapHomeItem(home, label);
        closeTutorial();
        return home;
    }

    /** A finger taps the tutorial that the page shows over itself on a first visit until it has closed. */
    public static void closeTutorial() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            View shown = null;
            for (View root : StartProgram.roots()) {
                View t = root.findViewById(R.id.tutorialRootView);
                if (t != null && t.isShown()) shown = t;
            }
            if (shown == null) return;
            StartProgram.tap(shown);
        }
    }

    /** A finger's tap on the shown text (the view that holds it takes the touch). */
    private static void tap(View screen, String text) throws InterruptedException {
        View v = find(screen, text);
        if (v == null) throw new AssertionError("not on screen: " + text + " in " + texts(screen));
        StartProgram.tap(v);
    }

    /**
     * A finger's pull down the list from that view. On a phone the spinner's animation ends in a drawn frame, which
     * calls the spinner's onAnimationEnd (and so asks for the list again); Robolectric ends the animation without
     * drawing, so that end is called here as the frame would.
     */
    static void pull(View from) throws InterruptedException {
        StartProgram.slide(from, 0, 600);
        View refresh = from;
        while (!(refresh instanceof SwipeRefreshLayout)) refresh = (View) refresh.getParent();
        assertTrue("the pull starts no refresh", ((SwipeRefreshLayout) refresh).isRefreshing());
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(refresh, "mCircleView"), "onAnimationEnd");
        idle(300);
    }

    /** A finger's tap on the view of that id (a row, a button) on the screen. */
    private static void tap(View screen, int id) throws InterruptedException {
        StartProgram.tap(screen.findViewById(id));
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
        LocalServer.store().insert("applications", J.obj("rNo", 9005, "oNo", 1, "eNo", 101, "tNo", 5004, "DataDate", "2025/03/10", "readActive", 1));
        pull(find(screen, "Backend Engineer"));   // a pull down the list asks again: David has applied since
        assertTrue(texts(screen).toString(), texts(screen).toString().contains("3份履歷"));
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
        assertFalse(texts(row(screen, "Alice Wang")).contains(app.getString(R.string.btn_unread)));   // read on the server
        assertTrue(texts(row(screen, "Cindy Hsu")).contains(app.getString(R.string.btn_unread)));     // new

        tap(screen, "Cindy Hsu");   // a finger on her row opens her resume
        assertTrue(String.valueOf(current(home)), current(home) instanceof tw.com.ralderio.onehr1.view.DetailResumeFragment);
        assertTrue(texts(screen).contains("Cindy Hsu"));
        StartProgram.back();   // back to the jobs; her list opened again from its tab tags her read
        StartProgram.back();
        reopen(screen, "來訪", "主動應徵");
        assertTrue(texts(row(screen, "Cindy Hsu")).toString(), texts(row(screen, "Cindy Hsu")).contains(app.getString(R.string.readed)));
    }

    /** J16: with more jobs than a page, the list opened again from its tab still loads the later jobs as a finger slides down to them. */
    @Test
    public void j16TheLaterJobsLoadAfterTheTabIsOpenedAgain() throws Exception {
        for (int i = 1; i <= 21; i++) {
            LocalServer.store().insert("jobs", J.obj("eNo", 300 + i, "oNo", 1, "position0", "Job " + i, "role", 1, "opened", 1,
                    "Status", 0, "DateOpen", String.format("2024/01/%02d", i), "groupNo", 1, "workcity", 100102));
        }
        HomeActivity home = openFromHome(R.string.home_text_recruit);
        View screen = home.getWindow().getDecorView();
        tap(screen, "來訪");
        tap(screen, "主動應徵");
        RecyclerView list = screen.findViewById(R.id.recruitFragment_listView);
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int i = 0; i < 15; i++) {
            seen.addAll(texts(list));
            StartProgram.slide(list, 0, -list.getHeight() / 2f);
            idle(100);
        }
        seen.addAll(texts(list));
        for (int i = 1; i <= 21; i++) assertTrue("Job " + i + " not in " + seen, seen.contains("Job " + i));
    }

    /** J17: a resume row tapped while the phone has no network only says so; back online, the same row opens the resume. */
    @Test
    public void j17ARowTappedOfflineLeavesTheListUsable() throws Exception {
        HomeActivity home = openFromHome(R.string.home_text_recruit);
        View screen = home.getWindow().getDecorView();
        tap(screen, "Android Engineer");
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.recruit.ActiveTwoListFragment);
        online(false);
        tap(screen, "Cindy Hsu");
        assertEquals(app.getString(R.string.toast_no_network_connection_so_loading_failed), ShadowToast.getTextOfLatestToast());
        online(true);
        tap(screen, "Cindy Hsu");
        assertTrue(String.valueOf(current(home)), current(home) instanceof tw.com.ralderio.onehr1.view.DetailResumeFragment);
    }

    /** The phone's network passes the system's check (validated) or not. */
    private void online(boolean validated) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** A finger on another tab, back on the tab, then on the Android job opens its list again. */
    private static void reopen(View screen, String other, String tab) throws InterruptedException {
        tap(screen, other);
        tap(screen, tab);
        tap(screen, "Android Engineer");
    }


    @Test
    public void j18VisitorsOfOneJob() throws Exception {
        HomeActivity home = openFromHome(R.string.home_text_visit);
        View screen = home.getWindow().getDecorView();
        tap(screen, "來訪");
        LocalServer.store().insert("visits", J.obj("rNo", 9104, "oNo", 1, "eNo", 103, "tNo", 5003, "VisitDate", "2025/03/10", "Viewed", 0));
        pull(find(screen, "Backend Engineer"));   // a pull down the list asks again: Cindy has visited the sales job since
        assertTrue(texts(screen).toString(), texts(screen).contains("Sales Representative"));
        tapSecondJob(screen, "Android Engineer");
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.visit.VisitResumeTwoFragment);
        assertEquals(app.getString(R.string.action_bar_visit), ((TextView) home.findViewById(R.id.titleText)).getText().toString());   // the toolbar names the list, not the talent page
        List<String> visitors = texts(screen);
        assertTrue(visitors.toString(), visitors.contains("Android Engineer"));
        assertTrue(visitors.contains("Brian Lee"));
        assertFalse(visitors.contains("Alice Wang")); // visited the other job
        assertTrue(texts(row(screen, "Brian Lee")).contains(app.getString(R.string.btn_unread)));
        tap(screen, "Brian Lee");   // his resume opens; his list opened again from its tab tags him read
        assertTrue(String.valueOf(current(home)), current(home) instanceof tw.com.ralderio.onehr1.view.DetailResumeFragment);
        StartProgram.back();
        StartProgram.back();
        reopen(screen, "主動應徵", "來訪");
        assertTrue(texts(row(screen, "Brian Lee")).toString(), texts(row(screen, "Brian Lee")).contains(app.getString(R.string.readed)));
    }

    /** J18 for Bob, who may not manage recruiting: a finger on 來訪 is refused, and the tab still shown stays drawn selected. */
    @Test
    public void j18VisitorsRefusedLeaveTheShownTabSelected() throws Exception {
        logIn("bob", "bob12345");
        HomeActivity home = openFromHome(R.string.home_text_match);
        View screen = home.getWindow().getDecorView();
        int selected = app.getColor(R.color.white);
        assertEquals(selected, ((TextView) screen.findViewById(R.id.talent_tab_match).findViewById(R.id.tv_tab_title)).getCurrentTextColor());
        tap(screen, "來訪");
        idle(20);
        assertEquals(selected, ((TextView) screen.findViewById(R.id.talent_tab_match).findViewById(R.id.tv_tab_title)).getCurrentTextColor());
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
        tap(screen, R.id.sexlayout);   // a small list
        tap(screen, "Female");
        tap(screen, R.id.ll_confirmcondition);
        assertTrue(texts(screen).contains("Female")); // the condition page shows the new choice

        tap(screen, R.id.ageLayout);   // the age page
        tap(screen, app.getString(R.string.middle_age));
        tap(screen, R.id.ll_confirmcondition);

        tap(screen, R.id.advancedConditionTitleLayout);   // more conditions unfold
        tap(screen, R.id.militarylayout);   // the military list
        tap(screen, "Exempt");
        tap(screen, R.id.ll_confirmcondition);

        tap(screen, R.id.height_layout);   // a range page
        ((EditText) screen.findViewById(R.id.ed_range0)).setText("160");
        ((EditText) screen.findViewById(R.id.ed_range1)).setText("180");
        tap(screen, app.getString(R.string.confirmcondition));

        tap(screen, R.id.languagelayout);   // the languages, one language, its list
        tap(screen, app.getString(R.string.new_add_language));
        tap(screen, R.id.option_title_now);
        tap(screen, "Japanese");
        tap(screen, R.id.ll_confirmcondition);
        tap(screen, app.getString(R.string.save));
        tap(screen, app.getString(R.string.confirmcondition));

        tap(screen, R.id.experiencelayout);   // the duty experiences, one experience, its duty list
        tap(screen, app.getString(R.string.new_add_duty_experience));
        tap(screen, R.id.option_title_now);
        for (String duty : new String[]{"Engineering", "Software", "Android engineer"}) {
            tap(screen, duty);
        }
        tap(screen, app.getString(R.string.confirmcondition));
        tap(screen, app.getString(R.string.save));
        tap(screen, app.getString(R.string.save));

        tap(screen, R.id.liveLayout);   // the area list
        for (String place : new String[]{"Taiwan", "Taipei City", "Xinyi"}) {
            tap(screen, place);
        }
        tap(screen, app.getString(R.string.confirmcondition));

        tap(screen, app.getString(R.string.save));
        for (long end = System.currentTimeMillis() + 60_000; savedMatchOpt() == null && System.currentTimeMillis() < end; ) idle(1);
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
        String none = app.getString(R.string.nomatch_recruiter);   // nobody matches them: the list shows no row
        for (long end = System.currentTimeMillis() + 60_000; !texts(screen).toString().contains(none) && System.currentTimeMillis() < end; ) idle(1);
        assertTrue(texts(screen).toString(), texts(screen).toString().contains(none) && !texts(screen).contains("Alice Wang"));
    }

    @Test
    public void j20RdSubstituteServiceNeedsItsConditionsBeforeSaving() throws Exception {
        View screen = openMatchConditions();
        tap(screen, R.id.jober_status_layout);
        tap(screen, "R&D substitute service");
        tap(screen, R.id.ll_confirmcondition);
        assertTrue(texts(screen).contains("R&D substitute service"));
        tap(screen, app.getString(R.string.save));
        assertNull(savedMatchOpt()); // sex, age, education, military and nationality not set for it: nothing sent
    }

    /** J20: eleven digits typed into a range are capped at 300, as a larger number is (not a crash). */
    @Test
    public void j20ATooLongNumberInARangeIsCappedAt300() throws Exception {
        View screen = openMatchConditions();
        tap(screen, R.id.advancedConditionTitleLayout);
        tap(screen, R.id.height_layout);
        ((EditText) screen.findViewById(R.id.ed_range0)).setText("16000000000");
        ((EditText) screen.findViewById(R.id.ed_range1)).setText("18000000000");
        assertEquals("300", ((EditText) screen.findViewById(R.id.ed_range0)).getText().toString());
        assertEquals("300", ((EditText) screen.findViewById(R.id.ed_range1)).getText().toString());
    }

    /** J20: the languages' box ticked, then the page left with back rather than confirm, is not saved. */
    @Test
    public void j20ALanguageBoxTickedThenLeftWithBackIsNotSaved() throws Exception {
        View screen = openMatchConditions();
        tap(screen, R.id.advancedConditionTitleLayout);
        tap(screen, R.id.languagelayout);
        tap(screen, app.getString(R.string.new_add_language));
        tap(screen, R.id.option_title_now);
        tap(screen, "Japanese");
        tap(screen, R.id.ll_confirmcondition);
        tap(screen, app.getString(R.string.save));
        tap(screen, app.getString(R.string.confirmcondition));
        tap(screen, R.id.languagelayout);
        tap(screen, R.id.cb_position_manage);
        StartProgram.back();
        tap(screen, app.getString(R.string.save));
        for (long end = System.currentTimeMillis() + 60_000; savedMatchOpt() == null && System.currentTimeMillis() < end; ) idle(1);
        assertEquals(2, J.i(savedMatchOpt(), "lang0A0"));
        assertEquals(0, J.i(savedMatchOpt(), "bLan0BMatchOne"));
    }

    /** J19–J20: the job's list opens empty (its conditions match nobody); wider conditions list each talent once. */
    @Test
    public void j20WiderConditionsOnAnEmptyListShowEachTalentOnce() throws Exception {
        HomeActivity home = openFromHome(R.string.home_text_match);
        View screen = openMatchConditionsOf(home);
        tap(screen, R.id.sexlayout);
        tap(screen, "Male");   // the job's talents are women: nobody matches
        tap(screen, R.id.ll_confirmcondition);
        tap(screen, app.getString(R.string.save));
        String none = app.getString(R.string.nomatch_recruiter);
        for (long end = System.currentTimeMillis() + 60_000; !texts(screen).contains(none) && System.currentTimeMillis() < end; ) idle(1);
        StartProgram.back();   // the jobs again; the job's list opens empty
        openMatchConditionsOf(home);
        tap(screen, R.id.sexlayout);
        tap(screen, "Any");
        tap(screen, R.id.ll_confirmcondition);
        tap(screen, app.getString(R.string.save));
        for (long end = System.currentTimeMillis() + 60_000; !texts(screen).contains("Alice Wang") && System.currentTimeMillis() < end; ) idle(1);
        idle(300);   // any other reply lands
        RecyclerView list = screen.findViewById(R.id.matchResumeActivity_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());   // Alice and Cindy, once each
        assertTrue(texts(screen).toString(), texts(screen).contains("Cindy Hsu"));
    }

    /** J19's list of one job, then its condition page, as the user opens it. */
    private View openMatchConditions() throws Exception {
        return openMatchConditionsOf(openFromHome(R.string.home_text_match));
    }

    /** From the list of jobs on the screen: the Android job's list, then its condition page. */
    private View openMatchConditionsOf(HomeActivity home) throws Exception {
        View screen = home.getWindow().getDecorView();
        tap(screen, "Android Engineer");
        tap(screen, app.getString(R.string.matching_setting));
        for (long end = System.currentTimeMillis() + 60_000; !(current(home) instanceof tw.com.ralderio.onehr1.view.match.conditionset.MatchResetFragment)
                && System.currentTimeMillis() < end; ) idle(1);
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
        tap(screen, "AI推薦");
        closeTutorial();
        tap(screen, "Android Engineer");
        assertTrue(current(home) instanceof tw.com.ralderio.onehr1.view.ai_recommend.AiRecommendResumeListFragment);
        List<String> recommended = texts(screen);
        assertTrue(recommended.toString(), recommended.contains("3/3筆"));
        assertTrue(recommended.contains("Alice Wang"));
        tap(screen, "Alice Wang");   // her resume opens; back, the list asks the server again
        StartProgram.back();
        assertTrue(texts(row(screen, "Alice Wang")).contains(app.getString(R.string.readed)));   // viewed: 已讀
    }

    @Test
    public void j21APullOnTheRecommendedTalentsEndsItsSpinner() throws Exception {
        HomeActivity home = openFromHome(R.string.ai_recommend);
        View screen = home.getWindow().getDecorView();
        tap(screen, "AI推薦");
        closeTutorial();
        tap(screen, "Android Engineer");
        pull(find(screen, "Alice Wang"));   // a pull down the list asks again
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.matchResumeActivity_swipeRefreshLayout)).isRefreshing());
        assertTrue(texts(screen).contains("Alice Wang"));
    }

    /** The resume list's row that shows the text (the name is in a list of its own inside the row). */
    private static View row(View screen, String text) {
        View row = find(screen, text);
        while (!(row.getParent() instanceof RecyclerView && row.findViewById(R.id.tv_resume_unreaded) != null)) row = (View) row.getParent();
        return row;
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
        StartProgram.slide(first, -list.getWidth() * 0.45f, 0);
        assertFalse(editHidden(first));
        assertTrue(editHidden(row));
        StartProgram.tap(text);
    }

    /** Whether the row's front view, drawn over the view behind it, hides its edit button. */
    private static boolean editHidden(View row) {
        View front = row.findViewById(R.id.job_info_layout), edit = row.findViewById(R.id.button_job_edit);
        Rect f = new Rect(), e = new Rect();
        front.getGlobalVisibleRect(f);
        edit.getGlobalVisibleRect(e);
        return front.isOpaque() && f.contains(e);
    }

}
