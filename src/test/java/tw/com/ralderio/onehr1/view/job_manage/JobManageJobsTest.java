package tw.com.ralderio.onehr1.view.job_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ralderio.onehr1.start.StartProgram.find;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.roots;
import static tw.com.ralderio.onehr1.start.StartProgram.slide;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.tap;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorderel.CustomLib.framework.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import localserver.J;
import localserver.LocalServer;
import localserver.Store;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * J42-J46 from the program's start on a phone's screen, each step a finger's tap, slide or pull: home grid item
 * 職缺管理 opens job management, its tabs list the jobs by status, a row's buttons edit, copy, close, refresh, delete
 * and preview a job. Each screen is drawn to target/job-screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class JobManageJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        DataManager.getInstance(app).removeAllData();   // a new process: no group list cached by another company's test
    }

    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    /** Logs in, starts the program and taps home grid item 職缺管理; the page's guide pictures are tapped through. */
    private static HomeActivity openJobManagement(String user, String password) throws Exception {
        logIn(user, password);
        HomeActivity home = start(launcherIntent());
        // from now on a frame comes as the clock runs and does not move the clock on: else each frame an animation asks
        // for moves it on, and a finger resting 100 ms on a tab long-presses it (its tooltip shows, the tab is not selected)
        ShadowChoreographer.setPaused(true);
        StartProgram.tapHomeItem(home, R.string.home_text_job_manage);
        waitFor("job management", () -> current(home) instanceof JobManageFragment);
        for (View guide; (guide = top().findViewById(R.id.tutorialRootView)) != null; ) tap(guide);
        return home;
    }

    /**
     * Lets time pass as the user waits, until done holds with no request under way and no loading dialog on the
     * screen; fails after 60 s.
     */
    public static void waitFor(String what, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!(quiet() && done.getAsBoolean())) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited 60 s for " + what);
            StartProgram.clock(20);
            idle(1);
        }
    }

    /** No request is under way, the main thread has nothing due, and the topmost window is no spinner over the page. */
    private static boolean quiet() {
        if (((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) return false;
        View window = top();
        return ((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION || !spinner(window);
    }

    private static boolean spinner(View view) {
        if (view instanceof ProgressBar) return view.isShown();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (spinner(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static Fragment current(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    /** The root of the topmost window (a dialog or sheet over the page, else the page). */
    private static View top() {
        List<View> windows = roots();
        return windows.get(windows.size() - 1);
    }

    /** Draws the screen with every window on it (dialogs and sheets over the page) to target/job-screens/name.png. */
    private static void picture(HomeActivity home, String name) throws Exception {
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] at = new int[2];
        for (View window : roots()) {
            if (!window.isShown()) continue;
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/job-screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A finger's pull down the list, then a phone's frames until its spinner has slid in, the list has asked again and
     * the spinner has gone. The host draws no frames, and its stand-in for a view's animation ends it without telling
     * the view (the spinner would never start the refresh): here the screen is drawn every 20 ms and the views run their
     * own animations.
     */
    private static void pull(HomeActivity home, View list) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        View screen = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        ShadowView.setUseRealViewAnimations(true);
        try {
            slide(list, 0, 900);
            for (long end = System.currentTimeMillis() + 60_000; swipe.isRefreshing() || swipe.getChildAt(0).getAnimation() != null; ) {
                if (System.currentTimeMillis() > end) throw new AssertionError("the pull's refresh did not end in 60 s");
                StartProgram.clock(20);
                ReflectionHelpers.setField(ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                screen.draw(canvas);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** Taps the tab at the position and returns the texts of its list once its rows (or its empty note) have come. */
    private static List<String> tab(HomeActivity home, int position) throws Exception {
        View root = current(home).requireView();
        tap(((TabLayout) root.findViewById(R.id.jobManageActivity_tabLayout)).getTabAt(position).view);
        waitFor("the list of tab " + position, () -> {
            View page = page(home, position);
            if (page == null) return false;
            View empty = page.findViewById(R.id.viewEmpty);
            return empty != null && empty.isShown() || page.findViewById(R.id.jobManageRecyclerAdapter_jobNameTextView) != null;
        });
        return texts(list(home, position));
    }

    /** The page of the tab at the position, once the pager has laid it out, else null. */
    private static View page(HomeActivity home, int position) {
        RecyclerView pages = (RecyclerView) ((ViewGroup) current(home).requireView().findViewById(R.id.jobManageActivity_viewPager)).getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(position);
        return page == null ? null : page.itemView;
    }

    private static RecyclerView list(HomeActivity home, int position) {
        return page(home, position).findViewById(R.id.jobManageFragment_recyclerView);
    }

    /** The job titles among the texts of a page. */
    private static List<String> titles(List<String> texts) {
        List<String> out = new ArrayList<>();
        for (String t : texts) if (t.matches(".*(Engineer|Representative)")) out.add(t);
        return out;
    }

    /** The row of the job on the page of the tab. */
    private static View row(HomeActivity home, int position, String title) throws Exception {
        tab(home, position);
        RecyclerView rows = list(home, position);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.jobManageRecyclerAdapter_jobNameTextView);
            if (name != null && title.contentEquals(name.getText())) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the text in the topmost window once it shows there. */
    private static void tapText(String text) throws Exception {
        waitFor(text + " in " + texts(top()), () -> find(top(), text) != null);
        tap(find(top(), text));
    }

    /** Taps the view and waits until the next page has come in place of the current one. */
    private static void tapToPage(HomeActivity home, View view) throws Exception {
        Fragment was = current(home);
        tap(view);
        waitFor("the page after " + was, () -> current(home) != was && current(home).getView() != null);
    }

    /** Opens the page of the job's edit list at that position (content, receiving, conditions, more). */
    private static void editPage(HomeActivity home, int position) throws Exception {
        tapToPage(home, ((ListView) current(home).requireView().findViewById(R.id.jobeditList)).getChildAt(position));
    }

    /** The toolbar's 確定 of an edit page. */
    private static void confirm(HomeActivity home) throws Exception {
        tapToPage(home, home.findViewById(R.id.actionBarButtonConfirm));
    }

    /** The toolbar's back arrow. */
    private static void back(HomeActivity home) throws Exception {
        Toolbar bar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                tapToPage(home, bar.getChildAt(i));
                return;
            }
        }
    }

    /** The message of the dialog over the page, once it shows. */
    private static String dialogMessage(HomeActivity home) throws Exception {
        waitFor("a dialog", () -> home.getmAlertDlg() != null && home.getmAlertDlg().isShowing());
        return ((TextView) home.getmAlertDlg().findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(HomeActivity home) throws Exception {
        dialogMessage(home);
        tap(home.getmAlertDlg().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the dialog to close", () -> true);
    }

    /** The edit page's 儲存, then the save sheet's right button. */
    private static void save(HomeActivity home) throws Exception {
        tap(home.findViewById(R.id.bottom_btn_right));
        waitFor("the save sheet", () -> top().findViewById(R.id.rightBtn) != null && top().findViewById(R.id.rightBtn).getWidth() > 0);
        picture(home, "save-sheet");
        tap(top().findViewById(R.id.rightBtn));
        waitFor("the save", () -> true);
    }

    private static JsonObject job(int eNo) {
        return LocalServer.store().find("jobs", "eNo", eNo);
    }

    @Test
    public void j43JobsByStatus() throws Exception {
        HomeActivity home = openJobManagement("demo", "demo1234");
        List<String> screen = texts(home.getWindow().getDecorView());
        assertTrue(screen.toString(), screen.containsAll(List.of("刊登中（2）", "已關閉（1）", "未刊登（1）")));
        List<String> open = tab(home, 0);
        assertTrue(open.toString(), open.containsAll(List.of("Android Engineer", "Backend Engineer", "複製", "刪除", "預覽", "分享", "更新")));
        picture(home, "list");
        tapText("選擇");                                   // select mode: each row has a check box, 全選 ticks them all
        tapText("全選");
        picture(home, "list-select");
        assertEquals(List.of(true, true), ticks(home));
        tapText("取消");                                   // back to the list with its tabs and row buttons
        assertEquals(List.of(), ticks(home));
        assertTrue(texts(home.getWindow().getDecorView()).containsAll(List.of("選擇", "刊登中（2）", "複製")));
        assertEquals(List.of("QA Engineer"), titles(tab(home, 2)));   // the pager slides past the closed tab's page to it
        picture(home, "list-unpublished");
        assertEquals(List.of("Sales Representative"), titles(tab(home, 1)));
    }

    /** The ticks of the check boxes the open jobs' rows show. */
    private static List<Boolean> ticks(HomeActivity home) {
        List<Boolean> out = new ArrayList<>();
        RecyclerView rows = list(home, 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            CompoundButton box = rows.getChildAt(i).findViewById(R.id.checkSwitch);
            if (box != null && box.isShown()) out.add(box.isChecked());
        }
        return out;
    }

    /**
     * J44: a new job from the add button: its category, work time, salary, head count, start date and MRT station chosen
     * in their pickers, a way to apply and the simple-resume notice on the receiving page, then saved and listed.
     */
    @Test
    public void j44NewJobWithItsPickers() throws Exception {
        HomeActivity home = openJobManagement("demo", "demo1234");
        tap(current(home).requireView().findViewById(R.id.fab_job_manage_add));
        picture(home, "add-menu");
        tapUnderOverlay(current(home).requireView().findViewById(R.id.btn_fab_create_job));
        waitFor("the name box", () -> top().findViewById(R.id.jobname_editText) != null);
        picture(home, "new-name");
        ((EditText) top().findViewById(R.id.jobname_editText)).setText("Mobile Designer");
        tapText("新增");
        waitFor("the new job's edit list", () -> current(home) instanceof EditJobFragment);
        tap(home.findViewById(R.id.bottom_btn_right));        // the required pages are not filled in yet
        assertEquals(app.getString(R.string.thereareoptionsneedwrite), dialogMessage(home));
        press(home);

        editPage(home, 0);
        tap(home.findViewById(R.id.layout_jobkind));
        picture(home, "new-category");
        tapText("Engineering");
        tapText("Software");
        tapText("Android engineer");
        View chosen = top().findViewById(R.id.selected_list);   // the chosen row's toggle folds and unfolds them
        tap(top().findViewById(R.id.btn_show_selectedcategory));
        picture(home, "new-category-folded");
        assertFalse(chosen.isShown());
        tap(top().findViewById(R.id.btn_show_selectedcategory));
        assertTrue(chosen.isShown());
        tapText(app.getString(R.string.btn_confirm));
        assertEquals("Android engineer", text(home, R.id.tv_jobcategory));

        tapToPage(home, home.findViewById(R.id.ll_job_work_time));
        tap(home.findViewById(R.id.ll_add_work_time_button));
        picture(home, "new-worktime-shift");
        tapText("Flexible");
        picture(home, "new-worktime");
        confirm(home);
        assertEquals(app.getString(R.string.work_time_flexible_hours), text(home, R.id.tv_job_work_time_result));

        tap(home.findViewById(R.id.lljobtreatment));
        tapText("Monthly");
        picture(home, "new-salary");
        for (String key : new String[]{"3", "2", "0", "0", "0"}) tapText(key);
        tapText("確定");
        for (String key : new String[]{"4", "0", "0", "0", "0"}) tapText(key);
        tapText("確定");
        picture(home, "new-salary-typed");

        tap(home.findViewById(R.id.lljobdemandperson));
        for (String key : new String[]{"2", "確定", "3", "確定"}) tapText(key);
        assertEquals(app.getString(R.string.jobmanager_personto, 2, 3), text(home, R.id.tv_jobneedperson));

        tap(home.findViewById(R.id.lljobworkingdate));
        picture(home, "new-start-date");
        tapText("A month later");
        assertEquals("A month later", text(home, R.id.tv_jobcanworkday));

        tapToPage(home, home.findViewById(R.id.llmrt));      // the station picker lists the layout's lines and stations
        tapText("Taipei MRT");
        tapText("Blue line");
        picture(home, "new-mrt");
        tap(find(top().findViewById(R.id.recycler_jobcategory_list), "City Hall"));
        assertTrue(find(top().findViewById(R.id.btn_show_selectedcategory), "已選 1/1") != null);  // the header's title
        picture(home, "new-mrt-chosen");
        assertTrue(find(top().findViewById(R.id.selected_list), "City Hall(Blue line)") != null);
        tap(top().findViewById(R.id.selected_list).findViewById(R.id.iv_delete));   // the chosen row's x takes it off
        waitFor("已選 0/1", () -> find(top().findViewById(R.id.btn_show_selectedcategory), "已選 0/1") != null);
        tap(find(top().findViewById(R.id.recycler_jobcategory_list), "City Hall"));
        tapText(app.getString(R.string.btn_confirm));
        assertEquals("City Hall", text(home, R.id.tv_jobmrt));
        picture(home, "new-content");
        confirm(home);

        editPage(home, 1);                                    // receiving: a way to apply and the simple-resume notice
        tapToPage(home, home.findViewById(R.id.llinterviewmethod));
        tap(home.findViewById(R.id.checkBox_cellphone));
        ((EditText) home.findViewById(R.id.et_cellphone)).setText("0912345678");
        picture(home, "new-apply-ways");
        tapToPage(home, home.findViewById(R.id.ll_confirmcondition));
        assertEquals("Resume by e-mail | Mobile", text(home, R.id.tv_interviewmethod));
        tap(home.findViewById(R.id.ll_simplerecruitnoticeemail));
        tapText(app.getString(R.string.can_receive_email));
        assertEquals(app.getString(R.string.can_receive_email), text(home, R.id.tv_simplerecruitnoticeemail));
        picture(home, "new-receiving");
        confirm(home);

        save(home);
        assertEquals("The job is saved", dialogMessage(home));
        JsonObject job = LocalServer.store().find("jobs", j -> "Mobile Designer".equals(J.s(j, "position0")));
        assertEquals("0912345678", J.s(job, "Mobile"));
        assertEquals(2048 + 256 + 512, J.i(job, "recruit"));
        assertEquals(32000, job.get("salary0").getAsInt());
        assertEquals(3, J.i(job, "personsMax"));
        assertEquals(901102, J.i(job, "MrtNo"));
        assertEquals(512, J.i(job, "worktime"));             // WorkClassType's flexible hours
        press(home);
        assertTrue(tab(home, 0).contains("Mobile Designer"));
        picture(home, "list-saved");
        tapToPage(home, row(home, 0, "Mobile Designer").findViewById(R.id.jobManageRecyclerAdapter_btnedit));
        editPage(home, 0);                                    // the saved start date on the editor's row
        picture(home, "saved-start-date");
        assertEquals("A month later", text(home, R.id.tv_jobcanworkday));
        assertEquals("City Hall", text(home, R.id.tv_jobmrt));
        assertEquals(app.getString(R.string.work_time_flexible_hours), text(home, R.id.tv_job_work_time_result));
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * A finger's tap on a button of the add menu: the menu dims the page with a window of its own, which takes the
     * touch and hands it on to the button under it.
     */
    public static void tapUnderOverlay(View button) throws Exception {
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        View window = top();
        window.getLocationOnScreen(at);
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - at[0], y - at[1], 0));
        StartProgram.clock(500);
        waitFor("the menu's page", () -> true);
    }

    /**
     * J42 and J44: the seeded job edited through each of its pages and saved. Its receiving page's chat switch opens
     * the chat settings, where the call receiver is chosen from the accounts of the job's group (Kitchen: Carl Wu, Nina Ho).
     */
    @Test
    public void j42j44EditASeededJobThroughEachPage() throws Exception {
        HomeActivity home = openJobManagement("chef", "chef1234");
        tapToPage(home, row(home, 0, "Cook").findViewById(R.id.jobManageRecyclerAdapter_btnedit));
        assertTrue(current(home).toString(), current(home) instanceof EditJobFragment);
        picture(home, "edit");

        editPage(home, 0);
        assertTrue(current(home) instanceof EditJobContentFragment);
        picture(home, "edit-content");
        ((EditText) home.findViewById(R.id.jobcontent_jobname)).setText("Head Cook");
        confirm(home);

        editPage(home, 1);
        picture(home, "edit-receiving");
        tapToPage(home, home.findViewById(R.id.switch_allow_chat));
        assertTrue(current(home).toString(), current(home) instanceof ChatSettingFragment);
        tap(home.findViewById(R.id.switch_allow_chat));
        tap(home.findViewById(R.id.switch_allow_call));
        picture(home, "chat-settings");
        assertTrue(texts(home.findViewById(R.id.tv_callreceiver)).contains("Carl Wu"));   // the logged-in account at first
        tapToPage(home, home.findViewById(R.id.llcallreceiver));
        waitFor("the accounts", () -> find(current(home).requireView().findViewById(R.id.recyclerView), "Nina Ho") != null);
        picture(home, "call-receivers");   // Carl Wu set, Nina Ho of the job's group Kitchen to choose
        tap(find(current(home).requireView().findViewById(R.id.recyclerView), "Nina Ho"));
        tapText("確認");
        waitFor("the chat settings", () -> current(home) instanceof ChatSettingFragment);
        picture(home, "chat-settings-receiver");
        assertTrue(texts(home.findViewById(R.id.tv_callreceiver)).contains("Nina Ho"));
        back(home);
        confirm(home);

        editPage(home, 2);
        picture(home, "edit-conditions");
        confirm(home);
        editPage(home, 3);
        picture(home, "edit-more");
        assertEquals("Kitchen", text(home, R.id.tv_jobgroup));                    // 工作組
        confirm(home);

        save(home);
        assertEquals("The job is saved", dialogMessage(home));
        assertEquals("Head Cook", J.s(job(201), "position0"));
        assertEquals("[4]", job(201).get("CallContactNos").toString());
        assertEquals(1, J.i(job(201), "AllowCallAPP"));
    }

    /** J44: a role-2 job (part time) copied under a new name through the copy button's name box. */
    @Test
    public void j44CopyAPartTimeJob() throws Exception {
        HomeActivity home = openJobManagement("chef", "chef1234");
        View waiter = row(home, 0, "Waiter (part time)");
        assertFalse(texts(waiter).toString(), texts(waiter).contains(app.getString(R.string.verify_failed)));
        tap(waiter.findViewById(R.id.jobManageRecyclerAdapter_btncopy));
        waitFor("the name box", () -> top().findViewById(R.id.jobname_editText) != null);
        picture(home, "copy-name");
        ((EditText) top().findViewById(R.id.jobname_editText)).setText("Waiter (weekend)");
        tapText("確定");
        waitFor("the copy's edit list", () -> current(home) instanceof EditJobFragment);
        save(home);
        press(home);
        JsonObject copy = LocalServer.store().find("jobs", j -> "Waiter (weekend)".equals(J.s(j, "position0")));
        assertEquals(2, J.i(copy, "role"));
        assertEquals(3, J.i(copy, "groupNo"));                // Kitchen, the group of the job it copies
        assertTrue(titlesOf(tab(home, 0)).toString(), titlesOf(tab(home, 0)).contains("Waiter (weekend)"));
    }

    private static List<String> titlesOf(List<String> texts) {
        List<String> out = new ArrayList<>();
        for (String t : texts) if (t.startsWith("Waiter")) out.add(t);
        return out;
    }

    @Test
    public void j45CloseWithAReasonThenOpenAgain() throws Exception {
        HomeActivity home = openJobManagement("demo", "demo1234");
        tap(row(home, 0, "Android Engineer").findViewById(R.id.jobManageRecyclerAdapter_switch));
        waitFor("the reasons", () -> top().findViewById(R.id.btn_send) != null);
        picture(home, "close-reasons");
        tapText("Hiring paused");
        tap(top().findViewById(R.id.btn_send));
        assertEquals("The job is closed", dialogMessage(home));
        assertEquals(0, job(101).get("opened").getAsInt());
        assertEquals(2, job(101).get("CloseQuest").getAsInt());
        press(home);
        assertTrue(titles(tab(home, 1)).contains("Android Engineer"));

        tap(row(home, 1, "Sales Representative").findViewById(R.id.jobManageRecyclerAdapter_switch));
        waitFor("the open sheet", () -> top().findViewById(R.id.rightBtn) != null);
        picture(home, "open-sheet");
        tap(top().findViewById(R.id.rightBtn));
        waitFor("the job to open", () -> true);
        assertEquals(1, job(103).get("opened").getAsInt());
    }

    /** J43 and J45: a pull down the list shows a job changed on the server; a job's date refreshed, then the job deleted. */
    @Test
    public void j45RefreshThenDeleteAJob() throws Exception {
        HomeActivity home = openJobManagement("demo", "demo1234");
        tab(home, 0);
        job(101).addProperty("position0", "Android Lead Engineer");   // changed on the server meanwhile
        pull(home, list(home, 0));                                      // a pull down the list asks again
        waitFor("the changed row", () -> titles(texts(list(home, 0))).contains("Android Lead Engineer"));
        job(102).addProperty("DateChange", "2020/01/01");
        tap(row(home, 0, "Backend Engineer").findViewById(R.id.jobManageRecyclerAdapter_btnupdate));
        press(home);
        assertEquals(Store.today(), job(102).get("DateChange").getAsString());

        tap(row(home, 0, "Backend Engineer").findViewById(R.id.jobManageRecyclerAdapter_btndelete));
        assertTrue(dialogMessage(home).startsWith(app.getString(R.string.deletethisjob)));
        press(home);
        assertNull(job(102));
        assertFalse(tab(home, 0).contains("Backend Engineer"));
    }

    /** J43: back while the add menu dims the page: the page closes and its dimming window goes with it. */
    @Test
    public void j43BackWithTheAddMenuOpen() throws Exception {
        HomeActivity home = openJobManagement("demo", "demo1234");
        int windows = roots().size();
        tap(current(home).requireView().findViewById(R.id.fab_job_manage_add));
        assertEquals(windows + 1, roots().size());
        StartProgram.back();
        StartProgram.clock(1000);
        waitFor("the home grid", () -> !(current(home) instanceof JobManageFragment));
        assertEquals(windows, roots().size());
    }

    @Test
    public void j46PreviewAnOpenJob() throws Exception {
        HomeActivity home = openJobManagement("demo", "demo1234");
        tapToPage(home, row(home, 0, "Android Engineer").findViewById(R.id.jobManageRecyclerAdapter_btnpreview));
        assertTrue(current(home).toString(), current(home) instanceof JobManagePreviewFragment);
        picture(home, "preview");
        List<String> shown = texts(current(home).requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Android Engineer", "工作內容", "Build the Android app.",
                "Two days off a week", "No management duty", "Bonus 、 Training")));   // 休假制度, 管理人數, 福利制度
        assertEquals("Engineering", text(home, R.id.tv_grouplist));                   // 工作組
        assertFalse(shown.toString(), shown.contains("手機聯絡"));                      // a method not chosen: its row is hidden
        View contact = find(current(home).requireView(), "聯絡人");
        assertFalse(contact.getGlobalVisibleRect(new Rect()));                       // below the screen
        for (int i = 0; i < 4 && !contact.getGlobalVisibleRect(new Rect()); i++) {    // the page scrolls to its lower rows
            slide((View) current(home).requireView().findViewById(R.id.jobname).getParent().getParent(), 0, -1200);
        }
        assertTrue(contact.getGlobalVisibleRect(new Rect()));
    }
}
