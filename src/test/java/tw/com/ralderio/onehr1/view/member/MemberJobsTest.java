package tw.com.ralderio.onehr1.view.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import tw.com.ralderio.onehr1.view.WebViewFragment;
import tw.com.ralderio.onehr1.view.customerservice.NewCustomerServiceFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.login.LoginFragment;

/** Member jobs J48–J54 (issue 14): the home grid's member item, then each screen as the user reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class MemberJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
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

    /** Starts the program (logged in as demo or not), taps the member item of the home grid as a finger does. */
    private MemberFragment openMember(boolean loggedIn) throws Exception {
        if (loggedIn) logIn("demo", "demo1234");
        RuntimeEnvironment.setQualifiers("w411dp-h1600dp");
        home = start(launcherIntent());
        if (!loggedIn) click(current(), R.id.btn_talent_search); // the landing page over the grid: 找人才
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        return (MemberFragment) current();
    }

    private Fragment current() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    private void click(Fragment f, int id) throws Exception {
        f.requireView().findViewById(id).performClick();
        idle(200);
    }

    private String dialogMessage() {
        assertTrue("a dialog is showing", home.getmAlertDlg().isShowing());
        return ((TextView) home.getmAlertDlg().findViewById(android.R.id.message)).getText().toString();
    }

    private void press(int which) throws Exception {
        home.getmAlertDlg().getButton(which).performClick();
        idle(300);
    }

    private JsonObject company() {
        return LocalServer.store().company(1);
    }

    @Test
    public void j48LoggedOutTheItemsAreGreyAndPromptTheLogin() throws Exception {
        MemberFragment member = openMember(false);
        assertEquals(View.GONE, member.requireView().findViewById(R.id.ll_vipstatus).getVisibility());
        click(member, R.id.llmember_renew);
        DialogFragment prompt = (DialogFragment) member.getChildFragmentManager().findFragmentByTag("Modal");
        assertTrue(texts(prompt.requireView()).contains("登入會員，享受更完整的服務"));
        prompt.requireView().findViewById(R.id.btnConfirm).performClick();
        idle(200);
        assertTrue(current() instanceof LoginFragment);
    }

    @Test
    public void j48LoggedInShowsTheVipStatusAndDates() throws Exception {
        MemberFragment member = openMember(true);
        List<String> screen = texts(member.requireView());
        assertTrue(screen.toString(), screen.contains(app.getString(R.string.open_ing)));
        assertTrue(screen.contains("～2024/01/01"));
        assertTrue(screen.contains("2100/01/01已續約"));
        assertTrue(screen.contains("暫停刊登"));
    }

    @Test
    public void j49PausePublishingWithTheOwnReasonThenOpenItAgain() throws Exception {
        MemberFragment member = openMember(true);
        click(member, R.id.btn_vip_openclose);
        assertEquals(app.getString(R.string.vip_switch_explanation), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        VipCloseQaFragment reasons = (VipCloseQaFragment) current();
        RecyclerView options = reasons.requireView().findViewById(R.id.recyclerview_option);
        assertEquals(4, options.getAdapter().getItemCount());

        click(reasons, R.id.layout_bottom_btn_right); // nothing picked
        assertEquals("請選擇暫停刊登原因", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        options.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_radio).performClick();
        idle(50);
        ((EditText) options.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.et_description)).setText("Hiring freeze");
        click(reasons, R.id.layout_bottom_btn_right);
        idle(300);
        assertEquals(0, J.i(company(), "VipOpened"));
        assertEquals("Hiring freeze", J.s(company(), "VipCloseReason"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(texts(member.requireView()).contains(app.getString(R.string.pause_ing)));

        click(member, R.id.btn_vip_openclose); // "開啟刊登"
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, J.i(company(), "VipOpened"));
    }

    @Test
    public void j50AScheduleIsAddedAndListedAsWaiting() throws Exception {
        click(openMember(true), R.id.llmember_posting_settings);
        Fragment add = current();
        assertTrue(add instanceof MemberVIPScheduleAddFragment);
        click(add, R.id.layout_weekmode);
        home.findViewById(R.id.bottom_btn_right).performClick(); // weekly, no weekday picked
        idle(100);
        assertEquals(app.getString(R.string.choose_week_select), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);

        click(add, R.id.layout_generalmode);
        String day = ((TextView) add.requireView().findViewById(R.id.tv_start_date)).getText().toString();
        home.findViewById(R.id.bottom_btn_right).performClick();
        idle(300);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, LocalServer.store().all("vipScheduleRuns").size());

        home.getToolbarMenu().performIdentifierAction(R.id.menu_schedule_waitexecuted, 0);
        idle(300);
        assertTrue(current() instanceof MemberVipScheduleListFragment);
        List<String> runs = texts(current().requireView());
        assertTrue(runs.toString(), runs.toString().contains(day + " "));
        assertTrue(runs.toString(), runs.contains(app.getString(R.string.open_permissions)) && runs.contains("否"));   // opens publishing, no mail
    }

    @Test
    public void j51PushSettingsTurnTheApplicationsPushOff() throws Exception {
        openMember(true);
        home.getToolbarMenu().performIdentifierAction(R.id.member_setting, 0);
        idle(100);
        click(current(), R.id.llmember_push);
        MemberAndCommunicationFragment push = (MemberAndCommunicationFragment) current();
        assertTrue(push.switchRecruit.isChecked());
        push.switchRecruit.performClick();
        idle(300);
        JsonObject flags = LocalServer.store().find("accounts", a -> J.i(a, "uNo") == 1).getAsJsonObject("Push");
        assertEquals(0, J.i(flags, "ActiveFlag"));
        assertEquals(1, J.i(flags, "ReplyFlag"));
    }

    /** J51: with Android's notifications off the page turns both switches off; allowed again, the page shows and sends them back. */
    @Test
    public void j51AllowedNotificationsBringTheSwitchesBack() throws Exception {
        openMember(true);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        home.getToolbarMenu().performIdentifierAction(R.id.member_setting, 0);
        idle(100);
        click(current(), R.id.llmember_push);
        JsonObject flags = LocalServer.store().find("accounts", a -> J.i(a, "uNo") == 1).getAsJsonObject("Push");
        assertEquals(0, J.i(flags, "ActiveFlag"));

        shadowOf(notifications).setNotificationsEnabled(true);
        home.getOnBackPressedDispatcher().onBackPressed(); // to the settings, then the push page again
        idle(200);
        click(current(), R.id.llmember_push);
        MemberAndCommunicationFragment push = (MemberAndCommunicationFragment) current();
        assertTrue(push.switchRecruit.isChecked() && push.switchNotice.isChecked());
        assertEquals(1, J.i(flags, "ActiveFlag"));
        assertEquals(1, J.i(flags, "ReplyFlag"));
        push.switchRecruit.performClick();
        idle(300);
        assertEquals(0, J.i(flags, "ActiveFlag"));
        assertEquals(1, J.i(flags, "ReplyFlag"));
    }

    @Test
    public void j52BulletinsNewestFirstAndOneInDetail() throws Exception {
        click(openMember(true), R.id.layout_system_bulletin);
        RecyclerView list = current().requireView().findViewById(R.id.recycleview_systembulletin);
        assertEquals("Maintenance on Sunday", ((TextView) list.getChildAt(0).findViewById(R.id.title_bulletin)).getText().toString());
        list.getChildAt(1).performClick();
        idle(300);
        List<String> detail = texts(current().requireView());
        assertTrue(detail.toString(), detail.contains("Welcome to the new app"));
        assertTrue(detail.contains("The new version is here."));
    }

    @Test
    public void j53FeedbackNeedsADescriptionThenReachesTheServer() throws Exception {
        click(openMember(true), R.id.llmember_costomerservice);
        NewCustomerServiceFragment feedback = (NewCustomerServiceFragment) current();
        assertTrue(texts(feedback.requireView()).contains("02-0000-0000"));
        ((Spinner) feedback.requireView().findViewById(R.id.spinner_question_type)).setSelection(2);
        home.findViewById(R.id.bottom_btn_right).performClick(); // no description
        idle(100);
        assertEquals(app.getString(R.string.dialog_other_description), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);

        ((EditText) feedback.requireView().findViewById(R.id.et_description)).setText("The list does not refresh");
        home.findViewById(R.id.bottom_btn_right).performClick();
        idle(300);
        assertEquals(app.getString(R.string.send_request), dialogMessage());
        JsonObject sent = LocalServer.store().all("contactUs").get(0);
        assertEquals("The list does not refresh", J.s(sent, "Quest"));
        assertEquals("功能操作", J.s(sent, "QuestKind"));
    }

    @Test
    public void j54GuideAndRenewOpenTheirPages() throws Exception {
        MemberFragment member = openMember(true);
        click(member, R.id.layout_guide);
        assertEquals("https://guide.example/", ((WebViewFragment) current()).getLoadedUrl());
        androidx.navigation.fragment.NavHostFragment.findNavController(current()).popBackStack();
        idle(200);
        click(current(), R.id.llmember_renew);
        assertTrue(current() instanceof VipOnlineRegistrationFragment);
        assertEquals(VipOnlineRegistrationFragment.REGISTRATION_URL, ((WebViewFragment) current()).getLoadedUrl());
    }
}
