/*
 * Drives the member screens end to end under Robolectric against the local server. Each test opens
 * the member page from the home grid through openMember, then taps views, toolbar items and dialog
 * buttons as a user would. It then checks which fragment current() reports and what the server
 * store holds. tapText and topmost search the open windows from the last one down, so a dialog or
 * sheet wins over the page beneath it. tapMenu and tapBack walk the toolbar's view tree to reach
 * its icons, and StartProgram.settle runs after every test.
 */
package tw.com.ralderio.onehr1.view.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ralderio.onehr1.start.StartProgram.find;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.roots;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.WebViewFragment;
import tw.com.ralderio.onehr1.view.company.CompanyHomeFragment;
import tw.com.ralderio.onehr1.view.customerservice.NewCustomerServiceFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.login.LoginContactServiceFragment;
import tw.com.ralderio.onehr1.view.login.LoginFragment;
import tw.com.ralderio.onehr1.view.member.booklist.BookListFragment;
import tw.com.ralderio.onehr1.view.member.memberreport.block.BlockListFragment;
import tw.com.ralderio.onehr1.view.member.memberreport.complaint.MissingMainFragment;
import tw.com.ralderio.onehr1.view.member.noticesample.NoticeSampleFragment;

/** Member jobs J48–J54: the home grid's member item, then each screen as the user reaches it, each tap a finger's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class MemberJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by openMember; the title bar, dialog and fragment helpers all read it, so openMember has
     * to run first.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        LocalServer.reset();
        LocalServer.start(0);
    }

    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    /** Starts the program (logged in as demo or not), taps the member item of the home grid and the page's tutorial away. */
    private MemberFragment openMember(boolean loggedIn) throws Exception {
        // Logging in before the launch makes the home open already logged in.
        if (loggedIn) logIn("demo", "demo1234");
        home = start(launcherIntent());
        // Logged out, the home first shows sheets over the grid, and these are closed before
        // anything is tapped.
        if (!loggedIn) StartProgram.closeHomeSheets(home);
        if (!loggedIn) tapText(app.getString(R.string.home_text_search)); // the landing page over the grid: 找人才
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        StartProgram.tap(topmost(R.id.tutorialRootView)); // the page's tutorial picture: a tap closes it
        // The cast fails if the taps did not end on the member page.
        return (MemberFragment) current();
    }

    /**
     * The base container may hold a host that navigates its own children; the page shown is its
     * primary navigation fragment if there is one, and otherwise the host itself.
     */
    private Fragment current() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    /**
     * Searches only the current fragment's view, so views in dialogs or the toolbar need topmost,
     * tapText or home instead.
     */
    private void tap(int id) throws Exception {
        StartProgram.tap(current().requireView().findViewById(id));
    }

    /** Taps the text on the topmost window that shows it. */
    private void tapText(String text) throws Exception {
        List<View> windows = roots();
        // Going from the end of roots() tries the later windows first, such as a dialog over the
        // page.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = find(windows.get(i), text);
            if (v != null) {
                StartProgram.tap(v);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * The same search by id: the last window that holds the id wins, and a missing id fails the
     * test.
     */
    private static View topmost(int id) {
        List<View> windows = roots();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no view " + id);
    }

    /** The title bar's menu item: its icon, or in the overflow (⋮) its line. */
    private void tapMenu(int id) throws Exception {
        Toolbar bar = home.findViewById(R.id.toolbar);
        // A menu item shown as an icon is an ActionMenuItemView in the toolbar. If none has the
        // id, the item sits in the overflow, so the overflow button is tapped and then the item's
        // title is tapped in its popup.
        View item = toolbarView(bar, v -> v instanceof ActionMenuItemView && ((ActionMenuItemView) v).getItemData().getItemId() == id);
        if (item != null) {
            StartProgram.tap(item);
            return;
        }
        // The overflow button is matched by its class's simple name.
        StartProgram.tap(toolbarView(bar, v -> v.getClass().getSimpleName().equals("OverflowMenuButton")));
        tapText(bar.getMenu().findItem(id).getTitle().toString());
    }

    /** The title bar's back icon. */
    private void tapBack() throws Exception {
        Toolbar bar = home.findViewById(R.id.toolbar);
        // The back icon is the ImageButton whose drawable is the same object as the toolbar's
        // navigation icon.
        StartProgram.tap(toolbarView(bar, v -> v instanceof ImageButton && ((ImageButton) v).getDrawable() == bar.getNavigationIcon()));
    }

    /**
     * Depth-first search of the view tree that returns the first match in child order, or null.
     */
    private static View toolbarView(View v, java.util.function.Predicate<View> is) {
        if (is.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View got = toolbarView(((ViewGroup) v).getChildAt(i), is);
                if (got != null) return got;
            }
        }
        return null;
    }

    private String dialogMessage() {
        // Fails with a message when no alert is showing, before reading its text.
        assertTrue("a dialog is showing", home.getmAlertDlg().isShowing());
        return ((TextView) home.getmAlertDlg().findViewById(android.R.id.message)).getText().toString();
    }

    private void press(int which) throws Exception {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE.
        StartProgram.tap(home.getmAlertDlg().getButton(which));
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.titleText)).getText().toString();
    }

    private JsonObject company() {
        // The store's company record number 1, read directly to check what the screens sent.
        return LocalServer.store().company(1);
    }

    /** J48 logged out: the greyed items ask for the login (later: closes), bulletins and customer service open. */
    @Test
    public void j48LoggedOutEveryEntryAsksForTheLoginOrOpens() throws Exception {
        MemberFragment member = openMember(false);
        // Logged out, the VIP status block is hidden.
        assertEquals(View.GONE, member.requireView().findViewById(R.id.ll_vipstatus).getVisibility());
        // Each of these entries puts a login prompt tagged Modal on the member page's child
        // manager. Its later button removes the prompt, so the loop goes on from the same page.
        for (int id : new int[] {R.id.llmember_company, R.id.llmember_renew, R.id.llmember_shoppingad, R.id.ll_member_ad,
                R.id.llmember_blocklist, R.id.llmember_complaint, R.id.llmember_mailsample, R.id.llmember_booklist, R.id.layout_guide}) {
            tap(id);
            assertNotNull(member.getChildFragmentManager().findFragmentByTag("Modal"));
            tapText("稍候再說");
            assertEquals(null, member.getChildFragmentManager().findFragmentByTag("Modal"));
        }
        // The bulletins and customer service open without a login, and the back icon returns from
        // each of them.
        tap(R.id.layout_system_bulletin);
        assertTrue(current() instanceof MemberSystemBulletinFragment);
        tapBack();
        tap(R.id.llmember_costomerservice);
        assertTrue(current() instanceof LoginContactServiceFragment);
        tapBack();
        // Last, one prompt is followed through its login button, and that opens the login page.
        tap(R.id.llmember_renew);
        tapText("前往登入");
        assertTrue(current() instanceof LoginFragment);
    }

    /** J48 logged in: the VIP status with its dates, and every entry opens its page; the back icon returns. */
    @Test
    public void j48LoggedInEveryEntryOpensItsPage() throws Exception {
        MemberFragment member = openMember(true);
        List<String> screen = texts(member.requireView());
        assertTrue(screen.toString(), screen.contains(app.getString(R.string.open_ing)));
        // The period end, the renewal note and the pause button text all appear on the page.
        assertTrue(screen.contains("～2024/01/01") && screen.contains("2100/01/01已續約") && screen.contains("暫停刊登"));
        // Each pair is an entry id and the fragment class it must open; several entries share the
        // web page fragment.
        Object[][] entries = {{R.id.llmember_posting_settings, MemberVIPScheduleAddFragment.class},
                {R.id.llmember_company, CompanyHomeFragment.class}, {R.id.llmember_renew, VipOnlineRegistrationFragment.class},
                {R.id.llmember_shoppingad, WebViewFragment.class}, {R.id.ll_member_ad, WebViewFragment.class},
                {R.id.llmember_blocklist, BlockListFragment.class}, {R.id.llmember_complaint, MissingMainFragment.class},
                {R.id.llmember_mailsample, NoticeSampleFragment.class}, {R.id.llmember_booklist, BookListFragment.class},
                {R.id.layout_system_bulletin, MemberSystemBulletinFragment.class}, {R.id.layout_guide, WebViewFragment.class},
                {R.id.llmember_costomerservice, NewCustomerServiceFragment.class}};
        for (Object[] entry : entries) {
            tap((Integer) entry[0]);
            assertEquals(entry[1], current().getClass());
            // Returning to the member page after each entry keeps the next tap(id) searching the
            // right view.
            tapBack();
            assertTrue(current() instanceof MemberFragment);
        }
        tapMenu(R.id.member_setting);
        assertTrue(current() instanceof SettingMainFragment);
    }

    @Test
    public void j49PausePublishingWithTheOwnReasonThenOpenItAgain() throws Exception {
        MemberFragment member = openMember(true);
        // The switch first shows an explanation dialog, and its positive button leads to the
        // reason page.
        tap(R.id.btn_vip_openclose);
        assertEquals(app.getString(R.string.vip_switch_explanation), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        VipCloseQaFragment reasons = (VipCloseQaFragment) current();
        RecyclerView options = reasons.requireView().findViewById(R.id.recyclerview_option);
        assertEquals(4, options.getAdapter().getItemCount());

        // Sending without a choice is refused with a dialog asking for a pause reason.
        tap(R.id.layout_bottom_btn_right); // nothing picked
        assertEquals("請選擇暫停刊登原因", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // The fourth reason is picked with its radio button, and its own text is set straight into
        // the field, not typed.
        StartProgram.tap(options.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_radio));
        ((EditText) options.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.et_description)).setText("Hiring freeze");
        tap(R.id.layout_bottom_btn_right);
        // The store already holds the pause before the result dialog is dismissed.
        assertEquals(0, J.i(company(), "VipOpened"));
        assertEquals("Hiring freeze", J.s(company(), "VipCloseReason"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(texts(member.requireView()).contains(app.getString(R.string.pause_ing)));

        tap(R.id.btn_vip_openclose); // "開啟刊登"
        // Opening publishing again takes a single confirming dialog and no reason.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, J.i(company(), "VipOpened"));
    }

    @Test
    public void j50AScheduleIsAddedAndListedAsWaiting() throws Exception {
        openMember(true);
        // the page proposes today's next 10-minute mark: starts clear of one (and of midnight), so the run is still to come when listed
        long now = Instant.now().toEpochMilli(), mark = (now / 600_000 + 1) * 600_000;
        ZoneId zone = ZoneId.systemDefault();
        if (mark - now < 150_000 || !Instant.ofEpochMilli(mark).atZone(zone).toLocalDate().equals(Instant.ofEpochMilli(now).atZone(zone).toLocalDate())) {
            Thread.sleep(mark - now + 1_000);
        }
        tap(R.id.llmember_posting_settings);
        // In weekly mode the bottom button reads confirm, and with no weekday picked it is
        // refused.
        tap(R.id.layout_weekmode);
        assertTrue(texts(home.findViewById(R.id.bottom_btn_right)).contains(app.getString(R.string.confirm)));
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right)); // weekly, no weekday picked
        assertEquals(app.getString(R.string.choose_week_select), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);

        // Back in the general mode, the date picker is confirmed as proposed, and the day it fills
        // in is read back from the page.
        tap(R.id.layout_generalmode);
        tap(R.id.layout_start_date);
        tapText(app.getString(R.string.confirm));
        String day = ((TextView) current().requireView().findViewById(R.id.tv_start_date)).getText().toString();
        TextView time = current().requireView().findViewById(R.id.tv_select_time);
        String[] proposed = time.getText().toString().split(":");   // the next 10-minute mark, e.g. 14:40
        int hour = Integer.parseInt(proposed[0]);
        tap(R.id.layout_time);
        // The hour wheel sits in the time sheet's window, hence topmost rather than tap(id).
        NumberPicker hours = (NumberPicker) topmost(R.id.numpicker_hour);
        assertEquals(hour, hours.getValue());
        if (hour < 23) {   // one hour later; from 23 the wheel turns to 0, earlier today, so the proposed time stays
            StartProgram.slide(hours, 0, -hours.getHeight() / 2f);   // the wheel shows three rows: a finger draws the next one up
            hour++;
        }
        StartProgram.tap(topmost(R.id.btn_success));
        // The shown hour has no leading zero while the stored run pads it: for example 14:40
        // slides to 15:40 and is stored as the day followed by 15:40:00.
        assertEquals(hour + ":" + proposed[1], time.getText().toString());
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right));
        press(DialogInterface.BUTTON_POSITIVE);
        // The general mode stores exactly one run.
        assertEquals(1, LocalServer.store().all("vipScheduleRuns").size());
        assertEquals(day + String.format(" %02d:%s:00", hour, proposed[1]), J.s(LocalServer.store().all("vipScheduleRuns").get(0), "runDate"));

        // The menu item opens the list of runs still waiting.
        tapMenu(R.id.menu_schedule_waitexecuted);
        assertTrue(current() instanceof MemberVipScheduleListFragment);
        List<String> runs = texts(current().requireView());
        assertTrue(runs.toString(), runs.toString().contains(day + " "));
        assertTrue(runs.toString(), runs.contains(app.getString(R.string.open_permissions)) && runs.contains("否"));   // opens publishing, no mail
    }

    /** J50: the screen turns while the time sheet is shown; the home comes back. */
    @Test
    public void j50TheScreenTurnsWhileTheTimeSheetIsShown() throws Exception {
        openMember(true);
        tap(R.id.llmember_posting_settings);
        tap(R.id.layout_time);
        home.recreate(); // the fragment manager makes the shown time sheet again
        StartProgram.idle(100);
        // recreate builds a new HomeActivity and home still points at the old one, so the resumed
        // instance is looked up.
        HomeActivity turned = (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(a -> a instanceof HomeActivity).findFirst().get();
        assertNotNull(turned.getSupportFragmentManager().findFragmentById(R.id.basefragment)); // the home is shown again
        turned.getWindowManager().removeViewImmediate(turned.getWindow().getDecorView()); // as settle does for the started ones
    }

    /** J50: the weekday grid of a new schedule is built not to scroll, so it stays in place inside the page. */
    @Test
    public void j50TheWeekdayGridDoesNotScroll() throws Exception {
        openMember(true);
        tap(R.id.llmember_posting_settings);
        tap(R.id.layout_weekmode);
        RecyclerView days = current().requireView().findViewById(R.id.weekoptionlayout);
        assertFalse(days.getLayoutManager().canScrollVertically());
    }

    /**
     * Reaches the push page through the settings in the title bar menu, which needs the member
     * page to be shown.
     */
    private MemberAndCommunicationFragment openPush() throws Exception {
        tapMenu(R.id.member_setting);
        tap(R.id.llmember_push);
        return (MemberAndCommunicationFragment) current();
    }

    @Test
    public void j51PushSettingsTurnTheApplicationsPushOff() throws Exception {
        openMember(true);
        MemberAndCommunicationFragment push = openPush();
        // The recruit switch starts on; one tap turns it off, the stored ActiveFlag goes to 0, and
        // ReplyFlag stays 1.
        assertTrue(push.switchRecruit.isChecked());
        StartProgram.tap(push.switchRecruit);
        // The account record with uNo 1 holds the push flags checked here.
        JsonObject flags = LocalServer.store().find("accounts", a -> J.i(a, "uNo") == 1).getAsJsonObject("Push");
        assertEquals(0, J.i(flags, "ActiveFlag"));
        assertEquals(1, J.i(flags, "ReplyFlag"));
    }

    /** J51: with Android's notifications off the page turns both switches off; allowed again, the page shows and sends them back. */
    @Test
    public void j51AllowedNotificationsBringTheSwitchesBack() throws Exception {
        openMember(true);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Notifications are turned off before the push page opens, so the page finds them off the
        // first time it is shown.
        shadowOf(notifications).setNotificationsEnabled(false);
        openPush();
        JsonObject flags = LocalServer.store().find("accounts", a -> J.i(a, "uNo") == 1).getAsJsonObject("Push");
        assertEquals(0, J.i(flags, "ActiveFlag"));

        shadowOf(notifications).setNotificationsEnabled(true);
        tapBack(); // to the settings, then the push page again
        tap(R.id.llmember_push);
        MemberAndCommunicationFragment push = (MemberAndCommunicationFragment) current();
        // With notifications allowed again, both switches show on and both flags are back at 1; a
        // tap on recruit then turns off ActiveFlag alone.
        assertTrue(push.switchRecruit.isChecked() && push.switchNotice.isChecked());
        assertEquals(1, J.i(flags, "ActiveFlag"));
        assertEquals(1, J.i(flags, "ReplyFlag"));
        StartProgram.tap(push.switchRecruit);
        assertEquals(0, J.i(flags, "ActiveFlag"));
        assertEquals(1, J.i(flags, "ReplyFlag"));
    }

    @Test
    public void j52BulletinsNewestFirstAndOneInDetail() throws Exception {
        openMember(true);
        tap(R.id.layout_system_bulletin);
        RecyclerView list = current().requireView().findViewById(R.id.recycleview_systembulletin);
        // The first row's title is checked, and the second row is opened so its title and body can
        // be seen in the detail.
        assertEquals("Maintenance on Sunday", ((TextView) list.getChildAt(0).findViewById(R.id.title_bulletin)).getText().toString());
        StartProgram.tap(list.getChildAt(1));
        List<String> detail = texts(current().requireView());
        assertTrue(detail.toString(), detail.contains("Welcome to the new app"));
        assertTrue(detail.contains("The new version is here."));
    }

    @Test
    public void j53FeedbackNeedsADescriptionThenReachesTheServer() throws Exception {
        openMember(true);
        tap(R.id.llmember_costomerservice);
        NewCustomerServiceFragment feedback = (NewCustomerServiceFragment) current();
        assertTrue(texts(feedback.requireView()).contains("02-0000-0000"));
        // The question type is picked from the spinner's popup by its text.
        tap(R.id.spinner_question_type);
        tapText("功能操作");
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right)); // no description
        assertEquals(app.getString(R.string.dialog_other_description), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);

        ((EditText) feedback.requireView().findViewById(R.id.et_description)).setText("The list does not refresh");
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right));
        assertEquals(app.getString(R.string.send_request), dialogMessage());
        // The first contactUs record carries the description and the kind picked in the spinner.
        JsonObject sent = LocalServer.store().all("contactUs").get(0);
        assertEquals("The list does not refresh", J.s(sent, "Quest"));
        assertEquals("功能操作", J.s(sent, "QuestKind"));
    }

    /** J54: the guide opens in the web page with its own title and back icon; back returns to the member page. */
    @Test
    public void j54TheGuideShowsItsTitleAndBackReturns() throws Exception {
        openMember(true);
        tap(R.id.layout_guide);
        // The web page fragment loads the guide, the title bar shows the guide title, and back
        // restores the member page's title.
        assertEquals("https://guide.example/", ((WebViewFragment) current()).getLoadedUrl());
        assertEquals(app.getString(R.string.guide), title());
        tapBack();
        assertTrue(current() instanceof MemberFragment);
        assertEquals(app.getString(R.string.setting), title());
        // The renewal entry loads the registration URL constant in the same fragment under its own
        // title.
        tap(R.id.llmember_renew);
        assertEquals(VipOnlineRegistrationFragment.REGISTRATION_URL, ((WebViewFragment) current()).getLoadedUrl());
        assertEquals(app.getString(R.string.member_vip_online_registration), title());
    }
}
