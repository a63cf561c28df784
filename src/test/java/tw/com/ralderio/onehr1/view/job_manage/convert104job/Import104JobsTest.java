/*
 * Runs the import of a company's job postings end to end through the app's screens, after a fresh
 * local server and a login for each test, by tapping, sliding and waiting on fragments and
 * dialogs. The main test sends a company page address and checks the stored import request. It
 * then marks that request approved in the server store, reopens the page twice and starts the
 * hidden WebView import. Next it runs the reading service and browse loop and ends when a selected
 * draft appears as a job in the store. The second test stages a finished import in
 * SharedPreferences and holds the category lookup's reply on a latch, to show the main thread
 * keeps running while it waits. Screenshots of each step are written under target/job-screens.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.slide;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.tap;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;
import static tw.com.ralderio.onehr1.view.job_manage.JobManageJobsTest.waitFor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.function.utils.UrlUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import localserver.J;
import localserver.LocalServer;
import localserver.actions.JobActions;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.service.LoadOtherJobInfoService;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.EditJobContentFragment;
import tw.com.ralderio.onehr1.view.job_manage.JobManageJobsTest;

/**
 * J47 from the program's start, each step a finger's tap or slide on a phone's screen: job management's import button, the terms, the company page address sent for review,
 * the import read by the hidden WebView from the local server's pages, the drafts, and the import into the server.
 * Robolectric's WebView runs no script: {@link #browse} answers each script the app evaluates from the served page,
 * selecting what that script selects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class Import104JobsTest {
    /**
     * Application context used for the started service, the notification manager and the
     * SharedPreferences of the second test.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * HTML escaping is off so page text such as < or & goes into the JSON answers as it is; the
     * same instance also parses the job object in the second test.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    @Before
    public void setUp() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        logIn("demo", "demo1234");
    }

    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    /**
     * The page on screen is the primary navigation child of the fragment in basefragment when
     * there is one, else that host itself; tests follow navigation by checking its type.
     */
    private static Fragment current(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    /** Taps the OK of the dialog over the page once one shows, after a picture of it; returns its words, top to bottom. */
    private static List<String> okLatestDialog(String picture) throws Exception {
        // Waits until the latest dialog is showing, has an OK button, and that button has been
        // laid out with a width, so the tap reaches a measured view.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button).getWidth() > 0);
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StartProgram.screenshot(window, new File("target/job-screens/" + picture + ".png"));
        // Words are collected before the tap because the tap closes the dialog.
        List<String> words = texts(window);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button));
        return words;
    }

    /**
     * Plays the browser until done holds: reads each page the WebView was sent to from the local server, answers its
     * scripts, and lets time pass (10 ms a round); fails after 60 s.
     */
    private static void browse(WebView web, BooleanSupplier done) throws Exception {
        ShadowWebView shadow = shadowOf(web);
        String loaded = null;
        Document page = null;
        ValueCallback<String> answered = null;
        // The deadline is computed once, and done is checked at the top of every round.
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the import did not end in 60 s");
            // A page is fetched only when the WebView's last URL changes; UrlUtils.toServer maps
            // it to the local server, and jsoup parses the reply into page, which later script
            // answers select from.
            if (shadow.getLastLoadedUrl() != null && !shadow.getLastLoadedUrl().equals(loaded)) {
                loaded = shadow.getLastLoadedUrl();
                page = Jsoup.connect(UrlUtils.toServer(loaded)).get();
            }
            ValueCallback<String> cb = shadow.getLastEvaluatedJavascriptCallback();
            // Each callback is answered once, compared by identity, since the shadow keeps
            // returning the last one until the app evaluates another script.
            if (cb != null && cb != answered) {
                answered = cb;
                // The answer, already JSON text, is encoded again as a JSON string, the form in
                // which evaluateJavascript delivers a script's string result.
                cb.onReceiveValue(GSON.toJson(answer(shadow.getLastEvaluatedJavascript(), page)));
            }
            // Pending work runs first, then the main looper's clock moves 10 ms so delayed posts
            // can fire in this round.
            idle(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * The reply is chosen by a marker in the script: the job-list container, then the next-page
     * label, and otherwise the fields of a single job page.
     */
    private static String answer(String script, Document page) {
        if (script.contains("joblist__container")) {
            JsonArray list = new JsonArray();
            for (Element w : page.select(".joblist__container .info-wrapper")) {
                // The id is the href with everything up to its last slash and everything from ?
                // removed, e.g. /job/7x1a?src=x gives 7x1a.
                String href = w.selectFirst("a.info").attr("href");
                list.add(J.obj("title", w.selectFirst(".info-name").text(), "id", href.replaceAll(".*/|\\?.*", ""),
                        "href", href, "jobLocation", w.selectFirst(".info-divider").text()));
            }
            return GSON.toJson(list);
        }
        if (script.contains("下一頁")) {
            // The status is "finish" when no button carrying that label is on the page, otherwise
            // "next".
            return GSON.toJson(J.obj("status", page.select("button[data-gtm-job=下一頁]").isEmpty() ? "finish" : "next", "message", ""));
        }
        // Title, description and salary come from their CSS classes; a missing element gives an
        // empty string, because text() of an empty selection is empty.
        JsonObject job = J.obj("contentName", page.select("h1.h3").text(), "jobDescription", page.select("div.job-description.col-12 p").text(),
                "salary", page.select("span.mr-2.text-primary.font-weight-bold").text());
        JsonArray categories = new JsonArray();
        for (Element u : page.select("div.t3.mb-0.identity-type.d-inline-block.align-bottom > div > u")) categories.add(u.text());
        job.add("jobCategories", categories);
        // Pairs of row heading and JSON key, read two at a time by the loop below.
        String[] rows = {"工作性質", "jobNature", "上班地點", "jobLocation", "管理責任", "managementResponsibility", "出差外派", "businessTrip",
                "上班時段", "workPeriod", "休假制度", "vacationPolicy", "可上班日", "startWorkingDay", "需求人數", "numberOfEmployees",
                "工作經歷", "workExperience", "學歷要求", "educationRequirement", "科系要求", "majorRequirement", "語文條件", "languageRequirement",
                "擅長工具", "skillRequirement", "工作技能", "workSkill", "其他條件", "otherConditions"};
        for (int i = 0; i < rows.length; i += 2) {
            // Finds the row whose h3 contains the label as its own text and reads that row's data
            // cell; a page without that row still gets the key, with an empty value.
            Element head = page.select("div.list-row.row.mb-2 div.list-row__head h3:containsOwn(" + rows[i] + ")").first();
            job.addProperty(rows[i + 1], head == null ? "" : head.closest("div.list-row.row.mb-2").select("div.list-row__data div.t3.mb-0").text());
        }
        // Keys the page answer does not fill are sent empty, so the app receives every field it
        // reads.
        for (String key : new String[]{"benefits", "contactPerson", "contactEmail", "contactPhone", "applicationCount"}) job.addProperty(key, "");
        job.add("contacts", new JsonArray());
        return GSON.toJson(job);
    }

    @Test
    public void j47ImportJobsFrom104() throws Exception {
        HomeActivity home = start(launcherIntent());
        openAddressPage(home);
        waitFor("the address page", () -> current(home) instanceof UrlLoadFragment);
        Fragment url = current(home);
        assertTrue(String.valueOf(url), url instanceof UrlLoadFragment);
        StartProgram.screenshot(home, new File("target/job-screens/import-url.png"));

        View screen = url.requireView();
        ((EditText) screen.findViewById(R.id.edit_text)).setText("https://www.104.com.tw/company/a1b2c3");
        tap(screen.findViewById(R.id.btn_send_out));
        assertEquals("確定", okLatestDialog("import-check").get(3));   // "sure this is your company page?"
        assertEquals(List.of("審核中", "已收到您匯入職缺的網址,系統將立即進行人工比對。待確認無誤後,會立即通知您進行匯入動作", "確定"),
                okLatestDialog("import-review"));
        // Sending is asynchronous, so the store is polled for the record with aNo 1; that number
        // holds because reset left no earlier request.
        waitFor("the address sent", () -> LocalServer.store().find("empCopyImports", "aNo", 1) != null);
        JsonObject request = LocalServer.store().find("empCopyImports", "aNo", 1);
        assertNotNull(request);
        assertEquals("https://www.104.com.tw/company/a1b2c3", J.s(request, "CopyUrl"));
        assertEquals(1, J.i(request, "ScreenshotStatus"));
        // Row checks on the stored request come before any change to it: the address as sent and
        // screenshot status 1.
        assertFalse(screen.findViewById(R.id.layout_success_job).isShown());   // under review until approved
        // opened again from the menu while still under review: the page comes at once, and a finger on it while the
        // menu's window fades reaches that window
        request.addProperty("ReviewResult", "1");
        // The stored request has just been changed in place to ReviewResult 1; going back lets the
        // page be reopened twice below from job management.
        StartProgram.back();
        waitFor("job management", () -> current(home).getView() != null && current(home).requireView().findViewById(R.id.fab_job_manage_add) != null);
        tap(current(home).requireView().findViewById(R.id.fab_job_manage_add));
        // The add menu's window is taken before the import button under it is tapped, and then
        // tapped itself.
        View menu = top();
        JobManageJobsTest.tapUnderOverlay(current(home).requireView().findViewById(R.id.btn_fab_import_job));
        tap(menu);
        waitFor("the page under review", () -> current(home) instanceof UrlLoadFragment && current(home).requireView().findViewById(R.id.layout_url_underreview).isShown());
        // approved meanwhile: the page, opened again as after the approval notice, shows the address and no review note
        StartProgram.back();
        waitFor("job management", () -> current(home).getView() != null && current(home).requireView().findViewById(R.id.fab_job_manage_add) != null);
        tap(current(home).requireView().findViewById(R.id.fab_job_manage_add));
        View dimming = top();   // the add menu's window over the page
        JobManageJobsTest.tapUnderOverlay(current(home).requireView().findViewById(R.id.btn_fab_import_job));
        StartProgram.screenshot(dimming, new File("target/job-screens/import-menu-fading.png"));   // a frame of its fade, the page gone
        // Comparing with url makes sure a new UrlLoadFragment was created, not the earlier one
        // still in place.
        waitFor("the address page again", () -> current(home) instanceof UrlLoadFragment && current(home) != url);
        screen = current(home).requireView();
        assertFalse(screen.findViewById(R.id.layout_url_underreview).isShown());
        assertEquals("https://www.104.com.tw/company/a1b2c3", ((TextView) screen.findViewById(R.id.tv_approved)).getText().toString());
        StartProgram.screenshot(home, new File("target/job-screens/import-approved.png"));

        // start the import: the hidden WebView reads the company's job list and each job page from the local server
        WebView web = home.findViewById(R.id.webView_getjobinfo);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();    // each load then ends in onPageFinished
        // Only the title at index 0 and the button at index 2 are compared; index 1 is not
        // checked.
        List<String> approved = okLatestDialog("import-approved-notice");   // the notice over the page, closed by its button
        assertEquals(List.of("網址審核通過", "確定"), List.of(approved.get(0), approved.get(2)));
        tap(screen.findViewById(R.id.btn_start_import));
        okLatestDialog("import-loading");                   // "importing"
        // Robolectric does not run a started service by itself, so the service is built from the
        // next started-service intent, created and given one start command here.
        Robolectric.buildService(LoadOtherJobInfoService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // browse answers the WebView's loads and scripts until the drafts list is the current
        // page.
        browse(web, () -> current(home) instanceof DraftListFragment);
        Fragment drafts = current(home);
        assertTrue(String.valueOf(drafts), drafts instanceof DraftListFragment);
        okLatestDialog("import-read");                      // "2 jobs read"
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(11);
        assertEquals("職缺讀取完成", shadowOf(done).getContentTitle());
        RecyclerView list = drafts.requireView().findViewById(R.id.recycler_view);
        // rows is an effectively final copy for the lambda, because list is reassigned further
        // down.
        RecyclerView rows = list;
        // A holder at position 1 means both drafts are bound before their names are read.
        waitFor("the drafts", () -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(List.of("倉儲物流專員", "門市銷售人員"), List.of(name(list, 0), name(list, 1)));
        assertEquals("已選 0 筆", ((TextView) drafts.requireView().findViewById(R.id.tv_select_num)).getText().toString());
        assertTrue(texts(home.findViewById(R.id.toolbar)).toString(), texts(home.findViewById(R.id.toolbar)).contains("職缺草稿(共 2 筆)"));
        StartProgram.screenshot(home, new File("target/job-screens/import-drafts.png"));

        // a draft opened, confirmed, selected and imported as a job
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        waitFor("the draft", () -> current(home) instanceof EditDraftFragment);
        Fragment edit = current(home);
        assertTrue(String.valueOf(edit), edit instanceof EditDraftFragment);
        StartProgram.screenshot(home, new File("target/job-screens/import-draft.png"));
        tap(((ListView) edit.requireView().findViewById(R.id.job_edit_list)).getChildAt(0));   // its 職缺內容 reads the 104 page's salary
        waitFor("the draft's content", () -> current(home) instanceof EditJobContentFragment);
        assertEquals("Monthly\n32,000NTD至38,000NTD", ((TextView) home.findViewById(R.id.tv_jobworksalary)).getText().toString());
        StartProgram.back();
        // Back must return to the same EditDraftFragment instance, with its view still present.
        waitFor("the draft again", () -> current(home) == edit && edit.getView() != null);
        // Confirming the draft's conditions leads back to the drafts list, whose first row must be
        // bound before it is read again.
        tap(edit.requireView().findViewById(R.id.ll_confirmcondition));
        waitFor("the drafts again", () -> current(home) instanceof DraftListFragment && ((RecyclerView) current(home).requireView()
                .findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0) != null);
        // The fragment and its list are looked up again, since the list page shown now may not be
        // the one read earlier.
        drafts = current(home);
        list = drafts.requireView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());  // the same two drafts, none added twice
        // Ticking the first draft's check box raises the selection counter from 0 to 1.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_box));
        assertEquals("已選 1 筆", ((TextView) drafts.requireView().findViewById(R.id.tv_select_num)).getText().toString());
        tap(drafts.requireView().findViewById(R.id.btn_import_job));
        // The import is done once the jobs store holds a record whose position0 is the name of the
        // ticked first draft.
        Predicate<JsonObject> imported = j -> "倉儲物流專員".equals(J.s(j, "position0"));
        waitFor("the import", () -> LocalServer.store().find("jobs", imported) != null);
    }

    /** From job management's import button through the terms, agreed to once scrolled through. */
    private static void openAddressPage(HomeActivity home) throws Exception {
        ShadowChoreographer.setPaused(true);   // as in JobManageJobsTest.openJobManagement
        StartProgram.tapHomeItem(home, R.string.home_text_job_manage);
        waitFor("job management", () -> current(home) != null && current(home).getView() != null && current(home).requireView().findViewById(R.id.fab_job_manage_add) != null);
        // Tutorial overlays on the top window are tapped away one at a time until the top window
        // has none.
        for (View guide; (guide = top().findViewById(R.id.tutorialRootView)) != null; ) tap(guide);

        tap(current(home).requireView().findViewById(R.id.fab_job_manage_add));
        JobManageJobsTest.tapUnderOverlay(current(home).requireView().findViewById(R.id.btn_fab_import_job));
        waitFor("the terms", () -> top().findViewById(R.id.btn_agree) != null);
        View terms = top();
        View agree = terms.findViewById(R.id.btn_agree);
        assertFalse(agree.isEnabled());   // until the terms are scrolled through
        // Robolectric's WebView draws no page: the terms take the height their text has on a phone
        View text = terms.findViewById(R.id.tv_hint_terms_service);
        // Setting mBottom directly makes the view 3000 tall, since getHeight is bottom minus top,
        // without a layout pass, which gives the scroll view room to scroll.
        ReflectionHelpers.setField(text, "mBottom", text.getTop() + 3000);
        View scroll = terms.findViewById(R.id.scroll_view);
        // At most four slides of -1200, stopping as soon as agree is enabled; if it never is, the
        // message reports scroll position, text height and viewport height.
        for (int i = 0; i < 4 && !agree.isEnabled(); i++) slide(scroll, 0, -1200);
        assertTrue(scroll.getScrollY() + " of " + text.getHeight() + " in " + scroll.getHeight(), agree.isEnabled());
        tap(agree);
    }

    /** A finished import's job without duty codes, converted when the page's job layout arrives: its category lookup leaves the main thread free. */
    @Test
    public void finishedImportIsConvertedWithoutWaitingOnTheCategoryLookup() throws Exception {
        // asked opens when the server's handler is reached and answer lets that handler reply;
        // late records whether the handler waited its full 5 s without being released.
        CountDownLatch asked = new CountDownLatch(1), answer = new CountDownLatch(1);
        AtomicBoolean late = new AtomicBoolean();
        LocalServer.route("/app/predict_job_category/", ex -> {   // answers once the test has had the main thread back
            asked.countDown();
            late.set(!answer.await(5, TimeUnit.SECONDS));
            // The reply holds one parse code, 202101, which the last assertion expects as the
            // first duty followed by zeros.
            LocalServer.send(ex, 200, "application/json", "{\"data\":[{\"parseArray\":[{\"parseCode\":\"202101\"}]}]}");
        });
        try {
            // The job comes from the same answer that browse uses, read from the job page the
            // local server serves, with an empty script so the job-page branch runs.
            JsonObject job = GSON.fromJson(answer("", Jsoup.connect(UrlUtils.toServer("https://www.104.com.tw/job/7x1a")).get()), JsonObject.class);
            job.add("jobCategories", new JsonArray());   // no duty codes of its own
            SharedPreferences stored = app.getSharedPreferences("LoadOtherJobInfo", Context.MODE_PRIVATE);
            // Staged as a finished import: currentCount equals maxCount (1 of 1), and JobInfos is
            // a JSON array of the one job; commit writes before the app starts.
            stored.edit().putInt("maxCount", 1).putInt("currentCount", 1).putString("JobInfos", "[" + job + "]").commit();
            DataManager.getInstance(app).removeData(DataManagerKey.EMP_LAYOUT);   // the page asks for it as it opens
            openAddressPage(start(launcherIntent()));
            // The main looper is idled until the lookup reaches the handler, for up to 60 s, and
            // answer is released only after that; a lookup that held this thread would leave the
            // handler waiting out its 5 s, which sets late.
            for (long end = System.currentTimeMillis() + 60_000; asked.getCount() > 0 && System.currentTimeMillis() < end; ) idle(1);
            answer.countDown();
            waitFor("the converted job", () -> !stored.getString("successJobData", "").isEmpty());
            assertFalse("the main thread waited for the category lookup", late.get());
            // duty holds the returned code and then zeros up to five entries: [202101,0,0,0,0].
            assertTrue(stored.getString("successJobData", ""), stored.getString("successJobData", "").contains("\"duty\":[202101,0,0,0,0]"));
        } finally {
            // Runs even when the test fails, so the job routes are registered again after this
            // test's override of the prediction route.
            JobActions.register();
        }
    }

    /** The root of the topmost window (a dialog or sheet over the page, else the page). */
    private static View top() {
        List<View> windows = StartProgram.roots();
        return windows.get(windows.size() - 1);
    }

    private static String name(RecyclerView list, int position) {
        // The holder at that position must be bound, so callers wait for it before reading the
        // name.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_job_name)).getText().toString();
    }

}
