/*
 * Runs account flows end to end. Each test launches HomeActivity through StartProgram's launcher
 * intent against the local server, drives the screens with taps and typed text, and then checks
 * what the screen shows and what the server's store holds. Replies arrive asynchronously, so
 * waitFor runs the program in small idle steps until a condition holds, and settle after each test
 * lets pending replies finish. Pages are looked up through current(), which resolves the nav
 * host's primary fragment, and dialogs through HomeActivity's own alert dialog. Some tests log in
 * beforehand through StartProgram.logIn, others by finger from the landing page.
 */
package tw.com.ralderio.onehr1.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;
import localserver.Store;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.home.HomeFragment;
import tw.com.ralderio.onehr1.view.job_manage.JobManageFragment;
import tw.com.ralderio.onehr1.view.login.LoginFindPasswordFragment;
import tw.com.ralderio.onehr1.view.login.LoginFragment;
import tw.com.ralderio.onehr1.view.login.LoginVerifyFragment;
import tw.com.ralderio.onehr1.view.login.NoLoginFragment;
import tw.com.ralderio.onehr1.view.login.register.RegisterAccountFragment;
import tw.com.ralderio.onehr1.view.login.register.RegisterCompanyFragment;
import tw.com.ralderio.onehr1.view.member.MemberChangeInformationFragment;
import tw.com.ralderio.onehr1.view.member.SettingMainFragment;

/** Account jobs J7-J15, each from the launcher against the local server's seed accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class AccountJobsTest {
    /**
     * The application context; Utils.isLogin reads the login state from it, and its shadow records
     * the activities that were started.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Each test relies on the seed accounts, such as demo and newbie, being as the store holds
        // them before any test has changed them.
        LocalServer.reset();
        LocalServer.start(0);
    }

    /** The replies still under way reach no screen after the test. */
    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    private HomeActivity start() throws InterruptedException {
        // Launches through the launcher intent. Tests that need a session call StartProgram.logIn
        // before this, so the activity opens logged in.
        return StartProgram.start(StartProgram.launcherIntent());
    }

    private static Fragment current(HomeActivity home) {
        // The fragment in the base container is the nav host, and its primary navigation fragment
        // is the page on screen; the host itself is returned when none is set.
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    private static int destination(HomeActivity home) {
        return androidx.navigation.fragment.NavHostFragment.findNavController(current(home)).getCurrentDestination().getId();
    }

    private static String dialogMessage(HomeActivity home) {
        // Fails the test unless HomeActivity's own alert dialog is showing, then reads that
        // dialog's standard message view; messages shown in other dialogs are not seen here.
        AlertDialog dialog = home.getmAlertDlg();
        assertTrue("a dialog is showing", dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Sets the text directly, without focus or key events; the tests tap a field first where the
     * screen reacts to focus (J9, J14).
     */
    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /**
     * A null-safe check for waitFor conditions, where the dialog may not have been created yet.
     */
    private static boolean showing(HomeActivity home) {
        return home.getmAlertDlg() != null && home.getmAlertDlg().isShowing();
    }

    private JsonObject account(String uId) {
        // Looks up the server-side account by uId, so assertions check what the requests stored
        // rather than what the screen shows.
        return LocalServer.store().find("accounts", a -> a.get("uId").getAsString().equals(uId));
    }

    /** J7: the logged-out start shows the landing page over the grid; 找人才 goes back to the grid, where it stays. */
    @Test
    public void j7TheLoggedOutStartShowsTheLandingPageOnceOverTheGrid() throws Exception {
        HomeActivity home = start();
        StartProgram.closeHomeSheets(home);
        NoLoginFragment landing = (NoLoginFragment) current(home);
        ViewPager2 pager = landing.getView().findViewById(R.id.landing_view_pager);
        assertEquals(7, pager.getAdapter().getItemCount()); // the seed has no landing images: the assets
        // The landing page's search entry is found by its label text, not by id.
        StartProgram.tap(StartProgram.find(landing.getView(), app.getString(R.string.home_text_search)));
        assertTrue(current(home) instanceof HomeFragment);
        StartProgram.tap(current(home).getView().findViewById(R.id.loginActivity_loginTextView)); // the grid's log-in button, then back
        assertTrue(current(home) instanceof LoginFragment);
        StartProgram.back();
        assertTrue(String.valueOf(current(home)), current(home) instanceof HomeFragment); // not the landing page again
    }

    @Test
    public void j8LogInLandsOnTheJobListAndAWrongPasswordIsRefused() throws Exception {
        HomeActivity home = start();
        StartProgram.closeHomeSheets(home);
        StartProgram.tap(current(home).getView().findViewById(R.id.btn_login));
        LoginFragment login = (LoginFragment) current(home);
        type(login, R.id.activityLogin_userNameEditText, "demo");
        type(login, R.id.activityLogin_passwordEditText, "wrong-pass");
        StartProgram.tap(login.getView().findViewById(R.id.loginActivity_loginTextView));
        // The refusal comes from the server, so the test waits for its dialog before reading the
        // message.
        waitFor(() -> showing(home));
        assertEquals("Wrong account or password", dialogMessage(home));
        // Dismissing the error leaves the same LoginFragment in place, so the second attempt
        // reuses the saved reference.
        StartProgram.tap(home.getmAlertDlg().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(Utils.isLogin(app));

        type(login, R.id.activityLogin_passwordEditText, "demo1234");
        StartProgram.tap(login.getView().findViewById(R.id.loginActivity_loginTextView));
        // The wait ends once the page is no longer the saved login instance, which marks the
        // successful reply.
        waitFor(() -> current(home) != login);
        assertTrue(String.valueOf(current(home)), current(home) instanceof JobManageFragment);
        assertTrue(Utils.isLogin(app));
    }

    /** The first-visit tutorial laid over a page (a finger on its picture turns the page or closes it), or null. */
    private static View tutorial() {
        // Searches every window root, since the tutorial shows in a window of its own and not in
        // the activity's tree; detached roots are skipped so a closed tutorial is not found again.
        for (View root : StartProgram.roots()) {
            if (root.isAttachedToWindow() && root.findViewById(R.id.tutorialRootView) != null) return root.findViewById(R.id.tutorialRootView);
        }
        return null;
    }

    /** A finger's tap on the page's view of that id. */
    private static void tap(Fragment f, int id) throws InterruptedException {
        StartProgram.tap(f.getView().findViewById(id));
    }

    /** A finger's tap on a button of the dialog showing (its OK: DialogInterface.BUTTON_POSITIVE). */
    private static void answer(HomeActivity home, int which) throws InterruptedException {
        StartProgram.tap(home.getmAlertDlg().getButton(which));
    }

    /** Logged out, once the start's sheets are closed: the landing page's log-in button, by a finger. */
    private static void tapLandingLogin(HomeActivity home) throws InterruptedException {
        StartProgram.closeHomeSheets(home);
        tap(current(home), R.id.btn_login);
    }

    /** Logged out: the landing page's log-in button, the account typed in, then the login button, all by a finger. */
    private LoginFragment logInByFinger(HomeActivity home, String user, String password) throws InterruptedException {
        // Used by tests that start logged out; the wait at the end returns on either a dialog or a
        // page change and leaves the caller to check which one came.
        tapLandingLogin(home);
        LoginFragment login = (LoginFragment) current(home);
        type(login, R.id.activityLogin_userNameEditText, user);
        type(login, R.id.activityLogin_passwordEditText, password);
        tap(login, R.id.loginActivity_loginTextView);
        waitFor(() -> showing(home) || current(home) != login);
        return login;
    }

    @Test
    public void j9NewAccountIsVerifiedByTheMailedCodeAndLogsIn() throws Exception {
        HomeActivity home = start();
        logInByFinger(home, "newbie", "newbie123");
        LoginVerifyFragment verify = (LoginVerifyFragment) current(home);
        // Asking for the mail code reveals the digit boxes, and their becoming shown marks the
        // reply.
        tap(verify, R.id.btn_mail_sendcode);
        waitFor(() -> verify.getView().findViewById(R.id.et_code1).isShown());
        assertEquals("HR-", text(verify, R.id.pre_verify_code));

        tap(verify, R.id.btn_verify_btn_ok); // no digits typed
        // The result text shows the failure string, and btn_iknow closes that message before the
        // real code is typed.
        assertEquals(app.getString(R.string.verifyfailure), text(verify, R.id.tv_verify_callback));
        tap(verify, R.id.btn_iknow);

        // The code is read from the server's store. Each box gets one character, so the code must
        // have at least six characters for substring(i, i + 1) to succeed.
        String code = account("newbie").get("VerifyCode").getAsString();
        int[] boxes = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4, R.id.et_code5, R.id.et_code6};
        for (int i = 0; i < 6; i++) {
            tap(verify, boxes[i]); // the six boxes side by side, each typed into
            shadowOf(home).setCurrentFocus(home.getWindow().getCurrentFocus()); // Robolectric's activity keeps its own record of the focus
            type(verify, boxes[i], code.substring(i, i + 1));
        }
        tap(verify, R.id.btn_verify_btn_ok);
        // Success is read from the result text; the store then shows NeedVerify cleared to 0 for
        // newbie.
        waitFor(() -> text(verify, R.id.tv_verify_callback).equals(app.getString(R.string.verifysuccess)));
        assertEquals(0, account("newbie").get("NeedVerify").getAsInt());
        tap(verify, R.id.btn_iknow); // back to the login page, which logs in again
        waitFor(() -> current(home) instanceof JobManageFragment);
        assertTrue(String.valueOf(current(home)), current(home) instanceof JobManageFragment);
    }

    @Test
    public void j10ForgotPasswordSendsTheResetBySmsChosenByAFinger() throws Exception {
        HomeActivity home = start();
        tapLandingLogin(home);
        tap(current(home), R.id.loginActivity_forgetPasswordTextView);
        LoginFindPasswordFragment find = (LoginFindPasswordFragment) current(home);
        // bob is a seed account; his stored mobile is typed in below.
        type(find, R.id.activity_login_find_pw_account_editText, "bob");
        tap(find, R.id.activity_login_find_pw_phone_layout); // SMS instead of mail
        assertTrue(((CheckBox) find.getView().findViewById(R.id.activity_login_find_pw_phone_checkBox)).isChecked());
        assertEquals(app.getString(R.string.login_find_pw_text_phone), text(find, R.id.activity_login_find_pw_email_phone_textView));
        // The code field is filled with the code that the page itself displays next to it.
        type(find, R.id.activity_feedback_mai_codes_editText, text(find, R.id.activity_feedback_mail_codes_textView));

        StartProgram.tap(home.findViewById(R.id.bottom_btn_right)); // mobile number left empty
        assertEquals(app.getString(R.string.dialog_message_please_input_mobile), dialogMessage(home));
        answer(home, DialogInterface.BUTTON_POSITIVE);

        // The number is taken from the store, so it matches bob's record. The success text and
        // ResetSent "sms" both come from the server.
        type(find, R.id.activity_login_find_pw_phone_editText, account("bob").get("uMobile").getAsString());
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right));
        waitFor(() -> showing(home));
        assertEquals("A text message to reset the password was sent to 0912000002", dialogMessage(home));
        assertEquals("sms", account("bob").get("ResetSent").getAsString());
    }

    @Test
    public void j11CustomerServiceDialsTheNorthernOffice() throws Exception {
        HomeActivity home = start();
        tapLandingLogin(home);
        tap(current(home), R.id.loginActivity_contactCustomerServiceTextView);
        assertEquals("02-0000-0000", text(current(home), R.id.tv_north_phone));   // the office line under its name
        tap(current(home), R.id.tv_north_phone);
        // Robolectric records the dial intent instead of opening a dialer; the shown 02-0000-0000
        // becomes tel:0200000000 without its dashes.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0200000000", dial.getData().toString());
    }

    /** In the open picker (DialogMultiPickerView): taps the list rows of these labels in turn, then its check button. */
    private static void pick(String... labels) throws InterruptedException {
        // The picker is the dialog that Robolectric last saw shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String label : labels) {
            // The list is fetched again for every label, since a pick can replace the rows in the
            // same dialog (country, then city, then district in J12).
            ListView list = picker.findViewById(R.id.tablistview_list);
            View row = null;
            // Only rows laid out on screen are children of the ListView, so a label not yet
            // visible is sought by sliding up to 20 times, a third of the list's height each time.
            for (int tries = 0; row == null && tries < 20; tries++) {
                for (int i = 0; i < list.getChildCount() && row == null; i++) {
                    if (StartProgram.texts(list.getChildAt(i)).contains(label)) row = list.getChildAt(i);
                }
                if (row == null) StartProgram.slide(list, 0, -list.getHeight() / 3f); // further down the list
            }
            StartProgram.tap(row);
        }
        // A pick can leave the picker closed, so check is tapped only while the picker still
        // shows.
        if (picker.isShowing()) StartProgram.tap(picker.findViewById(R.id.check_btn));
    }

    /** In the open picker: types the digits of each tab on its keypad and confirms. */
    private static void keys(String... tabs) throws InterruptedException {
        // Indexed by c - '0', so '7' maps to button7; each tab must hold only the digits 0 to 9.
        int[] digit = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String tab : tabs) {
            for (char c : tab.toCharArray()) StartProgram.tap(picker.findViewById(digit[c - '0']));
            // Each tab is confirmed on its own: "02" and then "23456789" give 02-23456789 in J12.
            StartProgram.tap(picker.findViewById(R.id.button_confirm));
        }
    }

    /** Taps the row of a list page that shows this text (the row's view of that id). */
    private static void tapRow(Fragment f, int list, int id, String text) throws InterruptedException {
        StartProgram.idle(50); // the list lays out its rows anew
        RecyclerView rv = f.getView().findViewById(list);
        // Only laid-out rows are children. The text may match anywhere in a row, and the tap goes
        // to that row's child of the given id; a missing row fails the test.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (StartProgram.texts(rv.getChildAt(i)).contains(text)) {
                StartProgram.tap(rv.getChildAt(i).findViewById(id));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Lets the program run until the condition holds (a server reply has come), within a generous bound. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 2000 idle(1) steps. A condition still false after that does not fail here;
        // the assertions after the call report it. The final idle(20) lets the screen finish
        // reacting to the reply.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) StartProgram.idle(1);
        StartProgram.idle(20);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void j12RegisterACompanyThroughTheFormAndItsPickers() throws Exception {
        HomeActivity home = start();
        tapLandingLogin(home);
        tap(current(home), R.id.loginActivity_registerTextView);
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right)); // agree to the terms
        RegisterCompanyFragment company = (RegisterCompanyFragment) current(home);
        // The server knows this tax id. Its lookup fills the company name and address, and the
        // filled name is the wait condition.
        type(company, R.id.et_company_taxid, "11223344");
        tap(company, R.id.tv_checktaxid_address);
        waitFor(() -> !text(company, R.id.et_companyname).isEmpty());
        assertEquals("New Venture Inc.", text(company, R.id.et_companyname));
        assertEquals("5 New Rd.", text(company, R.id.et_company_address));

        StartProgram.tap(home.findViewById(R.id.bottom_btn_right)); // no industry picked yet
        assertEquals(app.getString(R.string.industry_category_selected), dialogMessage(home));
        answer(home, DialogInterface.BUTTON_POSITIVE);

        tap(company, R.id.tv_industry_category_select); // the category page: a category, then its picker
        // Tapping a category opens the picker, where a sub-category and then an entry are chosen.
        tapRow(current(home), R.id.recycler_companycategory_list, R.id.llview, "IT and electronics");
        pick("Software", "Software development");
        assertEquals("Software development", text(company, R.id.tv_industry_category_select));
        tap(company, R.id.tv_industry_category_select); // again, through the search page
        tap(current(home), R.id.tv_companycategory_searchbar);
        Fragment search = current(home);
        StartProgram.tap(home.findViewById(R.id.bottom_btn_left)); // "select again": one industry at most
        // The partial text "rest" lists Restaurants, and tapping that row returns to the same form
        // instance with the industry replaced.
        type(search, R.id.edit_text, "rest");
        tapRow(search, R.id.recycler_jobmanage_list, R.id.tv_jobsearch_list_item, "Restaurants");
        assertSame(company, current(home));
        assertEquals("Restaurants", text(company, R.id.tv_industry_category_select));

        tap(company, R.id.tv_company_phone_number);
        // The area code and the number go in on two keypad tabs and are joined with a dash.
        keys("02", "23456789");
        assertEquals("02-23456789", text(company, R.id.tv_company_phone_number));
        tap(company, R.id.tv_communication_address);
        // Country, city and district are picked in turn; the field shows only the city and the
        // district.
        pick("Taiwan", "Kaohsiung City", "Lingya");
        assertEquals("Kaohsiung City Lingya", text(company, R.id.tv_communication_address));
        tap(company, R.id.tv_contact_time);
        // The contact-time picker takes two rounds, the days first and then the time of day.
        pick(app.getString(R.string.monday), app.getString(R.string.tuesday));
        pick(app.getString(R.string.contact_time_morning_string));
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right));

        RegisterAccountFragment account = (RegisterAccountFragment) current(home);
        type(account, R.id.et_account, "venture");
        type(account, R.id.et_password, "venture99");
        type(account, R.id.et_passworddouble, "venture99");
        type(account, R.id.et_name, "Vera Venture");
        tap(account, R.id.tv_tel_phone);
        // Area code, number and extension. The stored uTel keeps only 07-3456789, without the 12.
        keys("07", "3456789", "12");
        tap(account, R.id.tv_mobilephone);
        keys("0911222333");
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right)); // no e-mail yet
        assertEquals(app.getString(R.string.register_enter_user_email), dialogMessage(home));
        answer(home, DialogInterface.BUTTON_POSITIVE);
        type(account, R.id.et_email, "vera@venture.test");
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right));
        // Registration goes to the server, and its confirmation dialog marks the reply; the store
        // is checked before that dialog is answered.
        waitFor(() -> showing(home));

        JsonObject stored = account("venture");
        assertEquals("venture99", stored.get("PassWord").getAsString());
        assertEquals("Vera Venture", stored.get("uName").getAsString());
        assertEquals("07-3456789", stored.get("uTel").getAsString());
        assertEquals("0911222333", stored.get("uMobile").getAsString());
        assertEquals("vera@venture.test", stored.get("uEmail").getAsString());
        // The new company record is tied to the new account through organNo.
        JsonObject firm = LocalServer.store().find("companies", c -> c.get("oNo").getAsInt() == stored.get("organNo").getAsInt());
        assertEquals("New Venture Inc.", firm.get("Organ").getAsString());
        assertEquals(102101, firm.get("Trade").getAsInt());
        assertEquals(100201, firm.get("City").getAsInt());
        assertEquals("02-23456789", firm.get("Tel").getAsString());
        assertEquals("2,3", firm.get("ContactDay").getAsString());
        assertTrue(dialogMessage(home).startsWith("Registration received."));
        answer(home, DialogInterface.BUTTON_POSITIVE);
        LoginFragment login = (LoginFragment) current(home); // the new account logs in: it is asked to verify first (J9)
        type(login, R.id.activityLogin_userNameEditText, "venture");
        type(login, R.id.activityLogin_passwordEditText, "venture99");
        tap(login, R.id.loginActivity_loginTextView);
        waitFor(() -> current(home) instanceof LoginVerifyFragment);
        assertTrue(String.valueOf(current(home)), current(home) instanceof LoginVerifyFragment);
    }

    @Test
    public void j13LogOutFromTheSettingsEndsTheSession() throws Exception {
        // Logs in through StartProgram before the activity exists, so start() opens with a
        // session.
        StartProgram.logIn("demo", "demo1234");
        // The session guid is kept to check later that the server dropped it.
        String guid = SharedPreferencesManager.getGuid(app);
        HomeActivity home = start();
        StartProgram.tapHomeItem(home, R.string.home_text_member_info); // the member page, then its settings icon
        for (int page = 0; page < 10 && tutorial() != null; page++) StartProgram.tap(tutorial()); // its first-visit tutorial
        StartProgram.tap(home.findViewById(R.id.member_setting));
        SettingMainFragment settings = (SettingMainFragment) current(home);
        StartProgram.tap(settings.getView().findViewById(R.id.layout_logout));
        assertEquals(app.getString(R.string.is_sure_logout), dialogMessage(home));
        StartProgram.tap(home.getmAlertDlg().getButton(DialogInterface.BUTTON_POSITIVE));
        // Logout has to clear both the local login and the server's session; waiting on both keeps
        // the store from being read before the server has handled the request.
        waitFor(() -> !Utils.isLogin(app) && !LocalServer.store().sessions.containsKey(guid));
        assertFalse(Utils.isLogin(app));
        assertFalse(LocalServer.store().sessions.containsKey(guid));
    }

    /** A session the server no longer knows (IsSuccess -1 → 10003) logs out at the start with the server's message. */
    @Test
    public void j13AnEndedSessionLogsOutWithTheServersMessage() throws Exception {
        StartProgram.logIn("demo", "demo1234");
        // With the guid gone from the server, the app still holds its local login until its first
        // request at start is refused.
        LocalServer.store().sessions.remove(SharedPreferencesManager.getGuid(app));
        HomeActivity home = start();
        waitFor(() -> showing(home));
        // The sheets are closed after the dialog appears; the message read is the server's expiry
        // text.
        StartProgram.closeHomeSheets(home);
        assertTrue(dialogMessage(home).startsWith("Login expired, please log in again"));
        StartProgram.tap(home.getmAlertDlg().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(Utils.isLogin(app));
    }

    @Test
    public void j14EditAccountDataTelephoneAndFaxThenAPasswordChangeAsksToLogInAgain() throws Exception {
        StartProgram.logIn("demo", "demo1234");
        HomeActivity home = start();
        StartProgram.tapHomeItem(home, R.string.home_text_member_info); // the member page, then its settings icon
        for (int page = 0; page < 10 && tutorial() != null; page++) StartProgram.tap(tutorial()); // its first-visit tutorial
        StartProgram.tap(home.findViewById(R.id.member_setting));
        tap(current(home), R.id.layout_change_password);
        // The account page loads its data from the server, and the filled account field marks its
        // arrival.
        waitFor(() -> current(home) instanceof MemberChangeInformationFragment && !text(current(home), R.id.et_account).isEmpty());
        MemberChangeInformationFragment info = (MemberChangeInformationFragment) current(home);
        assertEquals("demo", text(info, R.id.et_account));

        type(info, R.id.et_account_name, "Dana Demo");
        type(info, R.id.et_cellphone, "091234567"); // nine digits
        StartProgram.tap(home.findViewById(R.id.menu_save)); // the toolbar's save item
        // The length tip appears at once, with no wait for a reply.
        assertEquals(app.getString(R.string.cellphone_length_error_tip), dialogMessage(home));
        answer(home, DialogInterface.BUTTON_POSITIVE);

        tap(info, R.id.lltelnumber); // the telephone row, then the fax row: each page confirms back to the account page
        tap(current(home), R.id.ed_telarea); // each field under its title
        type(current(home), R.id.ed_telarea, "03");
        tap(current(home), R.id.ed_telnumber);
        type(current(home), R.id.ed_telnumber, "5556789");
        tap(current(home), R.id.ed_telextension);
        type(current(home), R.id.ed_telextension, "42");
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right));
        tap(info, R.id.llfaxnumber);
        tap(current(home), R.id.ed_faxarea);
        type(current(home), R.id.ed_faxarea, "03");
        tap(current(home), R.id.ed_faxnumber);
        type(current(home), R.id.ed_faxnumber, "5556780");
        StartProgram.tap(home.findViewById(R.id.bottom_btn_right));
        // Both sub-pages confirmed back to the same fragment instance, which is why the name typed
        // earlier is still there.
        assertSame(info, current(home));
        // Area 03, number 5556789 and extension 42 show as 03-5556789#42; the fax has no extension
        // and shows as 03-5556780.
        assertEquals("03-5556789#42", text(info, R.id.tv_telnumber));
        assertEquals("03-5556780", text(info, R.id.tv_faxnumber));
        assertEquals("Dana Demo", text(info, R.id.et_account_name)); // typed before, still there

        type(info, R.id.et_cellphone, "0912345678");
        type(info, R.id.ed_passwordEditText, "newpass99");
        type(info, R.id.ed_checkpasswordEditText, "newpass99");
        StartProgram.tap(home.findViewById(R.id.menu_save));
        // Saving with a new password goes to the server. Once its dialog shows, the store holds
        // every changed field, with the extension also kept apart as Tel3.
        waitFor(() -> showing(home));
        JsonObject demo = account("demo");
        assertEquals("Dana Demo", demo.get("uName").getAsString());
        assertEquals("0912345678", demo.get("uMobile").getAsString());
        assertEquals("03-5556789#42", demo.get("uTel").getAsString());
        assertEquals("42", demo.get("Tel3").getAsString());
        assertEquals("03-5556780", demo.get("uFax").getAsString());
        assertEquals("newpass99", demo.get("PassWord").getAsString());
        answer(home, DialogInterface.BUTTON_POSITIVE); // "log in again"
        // Confirming that dialog clears the local login and leaves the login page on screen.
        assertFalse(Utils.isLogin(app));
        assertTrue(current(home) instanceof LoginFragment);
    }

    @Test
    public void j15SettingsShowTheVersionAndDialTheAccountDeletionLine() throws Exception {
        StartProgram.logIn("demo", "demo1234");
        HomeActivity home = start();
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        // The newest window root is taken to be the member page's tutorial, and one tap on its
        // picture is expected to close it.
        java.util.List<View> windows = StartProgram.roots();
        StartProgram.tap(windows.get(windows.size() - 1).findViewById(R.id.tutorialRootView));   // the member page's tutorial picture
        StartProgram.tap(home.findViewById(R.id.member_setting));   // the member page's settings icon
        SettingMainFragment settings = (SettingMainFragment) current(home);
        String version = ((TextView) settings.getView().findViewById(R.id.tv_version_now)).getText().toString();
        // startsWith leaves room for anything shown after the version text.
        assertTrue(version, version.startsWith("v3.2611.2.8"));

        StartProgram.tap(settings.getView().findViewById(R.id.llmember_deleteaccount));
        assertEquals(app.getString(R.string.delete_account_tip), dialogMessage(home));
        StartProgram.tap(home.getmAlertDlg().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the deletion tip starts a dial intent, which Robolectric records.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        StartProgram.tap(settings.getView().findViewById(R.id.layout_license));
        Intent licences = shadowOf(app).getNextStartedActivity();
        assertNotNull(licences);
        // The licences row is checked only by the class name of the activity it starts.
        assertTrue(licences.getComponent().getClassName().endsWith("OssLicensesMenuActivity"));
    }
}
