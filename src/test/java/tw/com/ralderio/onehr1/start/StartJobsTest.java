/*
 * Runs the app's start and home jobs in Robolectric against the local server, each test starting
 * from a reset server and a logged-in demo account, then settling so no late reply reaches a
 * torn-down screen. Tests launch LogoActivity through StartProgram.start with a launcher,
 * notification or link intent and get the HomeActivity it opens. They read the page on top with
 * current() and check what the server's store received. link() pairs a deep-link launch with
 * waitFor(), which polls until the expected page class is on top.
 */
package tw.com.ralderio.onehr1.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorderel.CustomLib.framework.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.service.PushMailData;
import tw.com.ralderio.onehr1.service.TalentFirebaseMessagingService;
import tw.com.ralderio.onehr1.view.DetailResumeFragment;
import tw.com.ralderio.onehr1.view.home.EditHomeFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.home.HomeFragment;
import tw.com.ralderio.onehr1.view.logo.LogoActivity;
import tw.com.ralderio.onehr1.view.member.memberreport.block.NewBlockFragment;
import tw.com.ralderio.onehr1.view.member.memberreport.complaint.NewMissingFragment;
import tw.com.ralderio.onehr1.view.member.memberreport.forward.NewForwardFragment;
import tw.com.ralderio.onehr1.view.notice.NoticeMailDetailFragment;
import tw.com.ralderio.onehr1.view.resume.NewResumeRemarkFragment;
import tw.com.ralderio.onehr1.view.resume.ResumeJobsTest;
import tw.com.ralderio.onehr1.view.sendmail.NoticeMultipleSendMailFragment;

/**
 * J1 start, home grid and edit home, J2 push notifications, J3 deep links; J5 version prompt, J6 page views
 * (J4 in StartSheetJobsTest): each from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class StartJobsTest {
    /**
     * The application context, used for string resources, system services and the Robolectric
     * shadows that record started activities and services.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // Reset comes before start so each test sees a fresh store, with no accounts, logs or
        // osUpdate entries left by an earlier test.
        LocalServer.reset();
        LocalServer.start(0);
        // The saved session makes the start go on to HomeActivity as for a returning user rather
        // than to a login screen.
        StartProgram.logIn("demo", "demo1234");
    }

    @After
    public void settle() throws Exception {
        // Lets pending requests reply and removes the started screens' windows, so no result runs
        // after Robolectric has torn down the application.
        StartProgram.settle();
    }

    /**
     * The page shown is the primary navigation fragment of the fragment at R.id.basefragment; when
     * that host has none, the host itself is returned. It needs a fragment at basefragment, so it
     * is called only after the start has opened HomeActivity.
     */
    private static Fragment current(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    @Test
    public void j1HomeGridThenEditHomeHidesAnItemAndSavesTheOrder() throws Exception {
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        List<String> texts = StartProgram.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Sample Tech Co., Ltd."));
        assertTrue(texts.contains(app.getString(R.string.home_text_match)));

        // tapHomeItem closes the start's sheets first; otherwise the tap would land on a sheet
        // lying over the grid.
        StartProgram.tapHomeItem(home, R.string.custom_homepage);
        EditHomeFragment edit = (EditHomeFragment) current(home);
        RecyclerView shown = edit.getView().findViewById(R.id.homeActivity_RecyclerView_show);
        int before = shown.getAdapter().getItemCount();
        StartProgram.tap(shown.getChildAt(1).findViewById(R.id.icon_remove_add)); // the second item: match
        StartProgram.tap(edit.getView().findViewById(R.id.btn_save));
        // Each idle round runs the main looper and sleeps 10 ms, so 300 rounds give the save
        // request at least 3 s to reach the server.
        StartProgram.idle(300);

        // The saved order is read from the server's account record. With N items shown before, it
        // must hold N - 1 ids, and id 2, the removed item, must be absent.
        JsonArray saved = LocalServer.store().find("accounts", a -> a.get("uId").getAsString().equals("demo")).getAsJsonArray("IconSort");
        assertEquals(before - 1, saved.size());
        assertFalse(saved.toString(), saved.contains(new com.google.gson.JsonPrimitive(2)));
        List<String> after = StartProgram.texts(home.getWindow().getDecorView());
        assertTrue(after.toString(), after.contains(app.getString(R.string.home_text_search)));
        assertFalse(after.contains(app.getString(R.string.home_text_match)));
    }

    @Test
    public void j2MailImportAndChatPushesPostNotificationsThatOpenTheStartAndACallWakesTheCallService() throws Exception {
        // Four messages follow: action 1 (mail, with infor 42), action 8 (job import), one with no
        // action, and an incoming call. Only the first two are expected to post notifications.
        TalentFirebaseMessagingService service = Robolectric.setupService(TalentFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("onehr@local").addData("action", "1")
                .addData("title", "New reply").addData("body", "A job seeker replied").addData("infor", "42")
                .addData("badge", "1").build());
        service.onMessageReceived(new RemoteMessage.Builder("onehr@local").addData("action", "8")
                .addData("title", "Import done").addData("body", "3 jobs imported").build());
        service.onMessageReceived(new RemoteMessage.Builder("onehr@local").addData("title", "no action").build());
        service.onMessageReceived(new RemoteMessage.Builder("onehr@local").addData("notification_type", "incoming_call")
                .addData("tNo", "5001").addData("sender", "Amy Wang").build());

        // The incoming call is checked as a started service, not as a notification.
        Intent call = shadowOf(app).getNextStartedService();
        assertEquals("com.mumble1111.IncomingCallService", call.getComponent().getClassName());
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, posted.size()); // the message without an action posts nothing
        // The test expects the mail notification first; its saved intent is the one later used to
        // start the app.
        Intent mail = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("action_notify_mail", mail.getAction());
        assertEquals("action_notify_jobimport", shadowOf(posted.get(1).contentIntent).getSavedIntent().getAction());

        // Starting from the notification's own intent makes the start keep the push data. The
        // value read back under ACTION_NOTIFY is the infor of 42.
        StartProgram.start(mail);
        PushMailData data = (PushMailData) DataManager.getInstance(app).getData(DataManagerKey.ACTION_NOTIFY);
        assertEquals("42", data.getNoticeValue());

        // a chat message for the account that the start loaded (uNo 1), while no chat is open
        service.onMessageReceived(new RemoteMessage.Builder("onehr@local").addData("parameter", "IM").addData("pushType", "0")
                .addData("apptitle", "Amy Wang").addData("message", "Hello").addData("oNo", "1").addData("uNo", "1")
                .addData("tNo", "5001").addData("eNo", "3001").build());
        // The chat notification is looked up by tag and by the message's tNo of 5001 as its id.
        Notification chat = shadowOf(app.getSystemService(NotificationManager.class)).getNotification("action_notify_im", 5001);
        assertEquals("action_notify_im", shadowOf(chat.contentIntent).getSavedIntent().getAction());
    }

    /** HomeActivity started from the link, once the link's page is the page on top. */
    private HomeActivity link(String query, Class<?> page) throws Exception {
        // The VIEW intent is aimed at LogoActivity, as when a link opens the app. The query picks
        // the page (A01 to A06) and its numbers.
        HomeActivity home = StartProgram.start(new Intent(Intent.ACTION_VIEW, Uri.parse("onehr1://open?" + query)).setClass(app, LogoActivity.class));
        waitFor(() -> page.isInstance(current(home)));
        return home;
    }

    /** Idles until the condition holds (the reply has come and been shown), at most 60 s. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        // The loop is bounded by a 60 s deadline. The final assert makes a timeout fail the test
        // instead of returning with the condition false.
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) StartProgram.idle(1);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void j3DeepLinksOpenTheResumeMailReplyBlockComplaintAndForwardPages() throws Exception {
        // A01 with tNo 5002 opens that job seeker's resume; the sheets are then closed so taps
        // reach the page.
        HomeActivity home = link("page=A01&tNo=5002&rNo=0&eNo=0&tRole=1&tGid=G5002&SnapShot=", DetailResumeFragment.class);
        StartProgram.closeHomeSheets(home);
        List<String> shown = StartProgram.texts(current(home).getView());
        assertTrue(shown.toString(), shown.contains("Brian Lee") && shown.contains("brian@mail.example")); // the resume of 5002
        ResumeJobsTest.tapId(R.id.layout_resume_remark);                  // its Remarks row: the remarks open over it
        ResumeJobsTest.tapText(home.getString(R.string.new_add_resumeremark));
        assertTrue(String.valueOf(current(home)), current(home) instanceof NewResumeRemarkFragment);

        HomeActivity mail = link("page=A02&MailNo=7001", NoticeMailDetailFragment.class);
        StartProgram.closeHomeSheets(mail);
        // The mail's detail arrives after the page is on top, so the test waits for its text
        // instead of reading it at once.
        waitFor(() -> StartProgram.texts(current(mail).getView()).contains("Alice Wang"));
        ResumeJobsTest.tapId(R.id.candidate_info_layout);                 // the job seeker: the resume opens over the mail
        waitFor(() -> current(mail) instanceof DetailResumeFragment && StartProgram.texts(current(mail).getView()).contains("alice@mail.example"));
        StartProgram.back();
        StartProgram.back();
        assertTrue(String.valueOf(current(mail)), current(mail) instanceof HomeFragment);   // back to the mail, then home

        // For A03 to A06 only the page on top is checked: each link must open its own page class.
        link("page=A03&tRole=1&rNo=0&eNo=101&tGid=G5001", NoticeMultipleSendMailFragment.class);
        link("page=A04&tNo=5004", NewBlockFragment.class);
        link("page=A05&tNo=5004", NewMissingFragment.class);
        link("page=A06&tNo=5002&rNo=0&eNo=0&tRole=1&tGid=G5002&SnapShot=", NewForwardFragment.class);
    }

    @Test
    public void j5ASoftUpdatePromptMayBeDeclinedAndTheStartGoesOn() throws Exception {
        // The osUpdate entry is seeded before the start so that the start's version check finds a
        // soft prompt.
        LocalServer.store().root.add("osUpdate", JsonParser.parseString(
                "{update_message: 'Version 9 is out', update_type: 'soft', hide_register: false, os_update: false}"));
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("VersionInfo");
        List<String> shown = StartProgram.texts(prompt.getDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Version 9 is out"));
        // No event is posted while the prompt is open; declining it posts exactly one.
        assertTrue(LocalServer.store().all("eventPosts").isEmpty());
        // The sheets must go first: a tap goes to the topmost window, and the sheets lying there
        // would take it.
        StartProgram.closeHomeSheets(home);
        StartProgram.tap(prompt.getDialog().findViewById(R.id.btnCancel));
        assertEquals(1, LocalServer.store().all("eventPosts").size());
    }

    @Test
    public void j6OpeningATrackedScreenSendsItsPageView() throws Exception {
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        StartProgram.tapHomeItem(home, R.string.home_text_search);
        List<JsonObject> views = new ArrayList<>();
        // The server's apiLogs are re-read each round and filtered to page-view entries, for at
        // most 3000 rounds of 10 ms or more.
        for (int i = 0; i < 3000 && views.isEmpty(); i++) {
            StartProgram.idle(1);
            views = LocalServer.store().all("apiLogs");
            views.removeIf(l -> !l.get("log").getAsString().equals("page-view"));
        }
        assertEquals(1, views.size()); // the home grid is no tracked page
        assertEquals("screen_talent_search_home", views.get(0).get("page_name").getAsString());
    }

    @Test
    public void aForcedUpdateLeadsOnlyToTheStore() throws Exception {
        LocalServer.store().root.add("osUpdate", JsonParser.parseString(
                "{update_message: 'Please update', update_type: 'force', hide_register: false, os_update: false}"));
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("VersionInfo");
        // A forced update hides Cancel, so Confirm is the only way out of the prompt.
        assertEquals(View.GONE, prompt.getDialog().findViewById(R.id.btnCancel).getVisibility());
        StartProgram.closeHomeSheets(home);
        StartProgram.tap(prompt.getDialog().findViewById(R.id.btnConfirm));
        // Confirm opens a VIEW intent at the Play store's app page, and no event is posted, unlike
        // the declined soft prompt.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/store/apps/details"));
        assertTrue(LocalServer.store().all("eventPosts").isEmpty());
    }

    @Test
    public void aLinkWithoutItsNumberOpensNothingAndIsDropped() throws Exception {
        // The link has page A05 but an empty tNo.
        Intent broken = new Intent(Intent.ACTION_VIEW, Uri.parse("onehr1://open?page=A05&tNo=")).setClass(app, LogoActivity.class);
        HomeActivity home = StartProgram.start(broken);
        // The empty tNo must neither open the complaint page nor leave the link under
        // ACTION_DEEPLINK for a later screen to act on.
        assertFalse(home.getSupportFragmentManager().findFragmentById(R.id.basefragment) instanceof NewMissingFragment);
        assertNull(DataManager.getInstance(app).getData(DataManagerKey.ACTION_DEEPLINK));
    }
}
