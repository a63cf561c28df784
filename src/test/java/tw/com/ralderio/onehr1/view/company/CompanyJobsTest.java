/*
 * Drives the company-profile hub end to end under Robolectric, tapping and typing the way a user
 * would. Each test starts from a freshly reset local server and a logged-in user, starts the home
 * activity from the launcher intent and opens the hub from the home grid. The private helpers find
 * the page on screen (current), tap views, toolbar items, alert-dialog buttons and Compose
 * semantics nodes, and read the texts that are shown. Tests check both the UI and what
 * LocalServer's store holds. Basic-data, introduction and benefit edits reach the store only after
 * the hub's submit text is tapped, while documents, media and the logo are written at once.
 */
package tw.com.ralderio.onehr1.view.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ralderio.onehr1.start.StartProgram.composeNodes;
import static tw.com.ralderio.onehr1.start.StartProgram.find;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.roots;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.company.logo.CompanyLogoFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/** J55–J61 from the program's start: home grid item 7 (company data) opens the company profile hub. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class CompanyJobsTest {
    /**
     * The application context, used to resolve string resources and to reach the content resolver;
     * JUnit builds a new test instance for each test method, so each test gets it afresh.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // Clears the local server's store, so a company saved by an earlier test never leaks into
        // this test's assertions.
        LocalServer.reset();
        LocalServer.start(0);
        // Logs in as demo before every test; saved() reads company 1, which is the company this
        // login's hub submits to.
        logIn("demo", "demo1234");
    }

    /** Starts the program and taps the home grid's company item, as a finger does. */
    private HomeActivity openHub() throws Exception {
        HomeActivity home = start(launcherIntent());
        // The grid item is found by its label resource, so the tap follows that label to whatever
        // position it has in the grid.
        StartProgram.tapHomeItem(home, R.string.login_join_text_view_1);
        // Fails at once if the grid did not land on the hub, instead of failing later on a missing
        // text.
        assertTrue(current(home) instanceof CompanyHomeFragment);
        return home;
    }

    /** The first-visit tutorial laid over a page (a finger on its picture turns the page or closes it), or null. */
    private static View tutorial() {
        // Overlays open their own windows, so every root is searched; only attached roots count,
        // so a tutorial that has already been removed is not returned.
        for (View root : roots()) {
            if (root.isAttachedToWindow() && root.findViewById(R.id.tutorialRootView) != null) return root.findViewById(R.id.tutorialRootView);
        }
        return null;
    }

    private static Fragment current(HomeActivity home) {
        // Pages are shown inside the host fragment of the basefragment container; its child
        // manager's primary navigation fragment is the page in front.
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Falls back to the host when no child page is primary; after openHub this returns the
        // CompanyHomeFragment.
        return nav != null ? nav : host;
    }

    /** A finger's tap on the view of that id on the screen. */
    private static void tap(HomeActivity home, int id) throws InterruptedException {
        // findViewById searches only the activity's own window, so views inside dialogs need click
        // on the dialog's decor view instead.
        StartProgram.tap(home.findViewById(id));
    }

    /** A tap on the confirm item of the host's toolbar (the screens add it with addToolBarMenuProvider). */
    private static void confirm(HomeActivity home) throws InterruptedException {
        tap(home, R.id.actionBarButtonConfirm);
    }

    /** A tap on the back icon of the host's toolbar. */
    private static void back(HomeActivity home) throws InterruptedException {
        // Every ImageButton child of the toolbar is tapped, and the toolbar's navigation (back)
        // icon is one of them.
        Toolbar bar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) StartProgram.tap(bar.getChildAt(i));
        }
    }

    private static String dialogMessage(HomeActivity home) {
        // The activity keeps a single AlertDialog, and its message text and buttons are read here.
        AlertDialog dialog = home.getmAlertDlg();
        // Asserting that it shows first keeps a test from reading the text of a dialog that is
        // already closed.
        assertTrue("a dialog is showing", dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(HomeActivity home, int which) throws Exception {
        // which is one of the DialogInterface button constants, such as BUTTON_POSITIVE.
        StartProgram.tap(home.getmAlertDlg().getButton(which));
    }

    private static JsonObject saved() {
        // Read from the store on every call, so each assertion sees the latest write and a test
        // can change the seed data before the app loads it.
        return LocalServer.store().company(1).getAsJsonObject("companyData");
    }

    @Test
    public void j55HubLoadsTheCompanyAndSubmitsIt() throws Exception {
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.company_basic_data)));
        assertTrue(shown.contains(app.getString(R.string.company_logo)));
        // Blanking the contact on the server first proves the submit sends the value loaded when
        // the hub opened: the stored contact comes back as Amy Chen, not empty.
        saved().addProperty("contact", ""); // changed behind the app's back: the submit sends what the hub loaded
        // The hub's submit text; the tap sends the company data that the hub holds.
        click(screen, "確定送出");
        idle(300);
        assertEquals("The company data is saved", dialogMessage(home));
        assertEquals("Amy Chen", saved().get("contact").getAsString());
        assertEquals("[101101]", saved().get("trade").toString());
        assertEquals(510, saved().get("hide").getAsInt()); // sent inverted, kept as loaded
    }

    @Test
    public void j55DiscardAndLeaveDropsTheEditsOpenedAgainFromTheGridOrTheMemberPage() throws Exception {
        // The chef login replaces demo, so this test reads and checks company 2 rather than
        // saved().
        logIn("chef", "chef1234");
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        assertTrue(dialogMessage(home).startsWith(app.getString(R.string.hint_remind_legalitem))); // the day's reminder of the legal items not ticked
        // Closes the reminder so that the hub's rows can be tapped.
        press(home, DialogInterface.BUTTON_POSITIVE);
        click(screen, app.getString(R.string.company_basic_data));
        idle(300);
        // Edits the trade description; the two confirms close the editor and then the basic-data
        // page, leaving the edit waiting in the hub.
        tap(home, R.id.edit_companycategorydes);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("Discarded text");
        confirm(home);
        idle(300);
        confirm(home);
        idle(300);
        // Leaving the hub with unsent edits raises a modal that asks what to do with them.
        back(home);
        idle(100);
        // The modal is a DialogFragment tagged Modal in the hub's child fragment manager; its
        // dialog has its own window, so its text is searched in that window's decor view.
        DialogFragment modal = (DialogFragment) current(home).getChildFragmentManager().findFragmentByTag("Modal");
        click(modal.getDialog().getWindow().getDecorView(), "放棄並離開");
        idle(300);
        JsonObject chef = LocalServer.store().company(2).getAsJsonObject("companyData");
        chef.addProperty("capital", "7000000"); // changed on the server meanwhile
        // Opening the hub again from the grid makes it load the company afresh, which picks up the
        // capital changed on the server.
        StartProgram.tapHomeItem(home, R.string.login_join_text_view_1);
        click(screen, "確定送出");
        idle(300);
        // Food is the seeded description, so the discarded text was never sent, while the
        // server-side capital change survives the submit.
        assertEquals("Food", chef.get("tradeDes").getAsString());
        assertEquals("7000000", chef.get("capital").getAsString());
        press(home, DialogInterface.BUTTON_POSITIVE); // the save's tip; closing it leaves the hub
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        // Taps through the member page's tutorial, at most ten pages, until it is gone.
        for (int page = 0; page < 10 && tutorial() != null; page++) StartProgram.tap(tutorial()); // the member page's first-visit tutorial
        // The member page's company row opens the same hub; the description shown there is still
        // the seeded one.
        tap(home, R.id.llmember_company);
        click(screen, app.getString(R.string.company_basic_data));
        idle(300);
        assertEquals("Food", ((TextView) screen.findViewById(R.id.tv_categoryimportdes)).getText().toString());
    }

    @Test
    public void j56BasicDataWebSiteNeedsItsSchemeAndIsSavedThroughTheHub() throws Exception {
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        click(screen, app.getString(R.string.company_basic_data));
        idle(300);
        assertTrue(current(home) instanceof CompanyBasicDataFragment);
        EditText web = screen.findViewById(R.id.edit_internetsite);
        // The seeded website, which already carries its https scheme.
        assertEquals("https://sample.example", web.getText().toString());
        // A host name without http or https, which the confirm refuses with the error dialog.
        web.setText("new.example");
        confirm(home);
        idle(100);
        assertEquals(app.getString(R.string.web_error_import_again), dialogMessage(home)); // refused: no http(s)
        press(home, DialogInterface.BUTTON_POSITIVE);
        web.setText("https://new.example");
        confirm(home);
        idle(300);
        // An accepted edit returns to the hub and is only marked as waiting; nothing has been sent
        // to the store yet.
        assertTrue(current(home) instanceof CompanyHomeFragment);
        assertTrue(texts(screen).contains("待上傳")); // basic data waits to be sent
        // J55's preview: the corp page as the server lays the unsent edits over it
        click(screen, app.getString(R.string.job_preview));
        idle(50);
        // The preview first shows a modal; its acknowledgement text opens the web page.
        DialogFragment modal = (DialogFragment) current(home).getChildFragmentManager().findFragmentByTag("Modal");
        click(modal.getDialog().getWindow().getDecorView(), "知道了");
        idle(300);
        Fragment page = current(home);
        assertEquals("WebViewFragment", page.getClass().getSimpleName());
        // The preview's POST body is kept in the fragment's arguments as the PostData bytes.
        String form = new String(page.getArguments().getByteArray("PostData"), StandardCharsets.UTF_8);
        // Skips the body's first five characters, URL-decodes the rest, Base64-decodes it to ASCII
        // and URL-decodes once more to get the JSON the server lays over the page.
        String json = URLDecoder.decode(new String(Base64.getDecoder().decode(URLDecoder.decode(form.substring(5), "UTF-8")),
                StandardCharsets.US_ASCII), "UTF-8");
        assertTrue(json, json.contains("\"web\":\"https://new.example\""));
        // Back from the preview to the hub, whose pending edits are still held, so the submit then
        // stores the new website.
        back(home);
        click(screen, "確定送出");
        idle(300);
        assertEquals("https://new.example", saved().get("web").getAsString());
    }

    /** Taps the basic-data row, types the values into the fields the new page shows for it, and confirms. */
    private static void editRow(HomeActivity home, int row, int[] fields, String... values) throws Exception {
        // Precondition: values holds at least fields.length entries, and field i receives value i.
        // For example, the phone row's two fields take 02 and 27001234, shown later as
        // 02-27001234.
        tap(home, row);
        assertTrue(current(home) instanceof CompanyBasicdataNewpageFragment);
        for (int i = 0; i < fields.length; i++) {
            // Taps each field before typing, so that it takes focus the way it would under a
            // finger.
            tap(home, fields[i]); // each field under its title
            ((EditText) home.findViewById(fields[i])).setText(values[i]);
        }
        // The new page's bottom-right button saves the row and returns to the basic-data page.
        tap(home, R.id.bottom_btn_right);
    }

    @Test
    public void j56EachBasicDataRowIsOpenedEditedAndSavedThroughTheHub() throws Exception {
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        click(screen, app.getString(R.string.company_basic_data));
        // Opens the trade-description editor; its confirm returns to basic data with the text held
        // there.
        tap(home, R.id.edit_companycategorydes);
        assertTrue(current(home) instanceof EditCategoryDesFragment);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("Cloud tools for shops");
        confirm(home);
        tap(home, R.id.llbrandname);
        assertTrue(current(home) instanceof EditBrandNameFragment);
        // The brand list's add item opens a one-line brand editor; its confirm appends the brand
        // as a new row.
        tap(home, R.id.menu_add_brandname);
        assertTrue(current(home) instanceof EditBrandNamePage);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("Sample Cloud");
        confirm(home);
        assertTrue(texts(screen).contains("Sample Cloud")); // a new row of the brand list
        // Back from the brand list to basic data, keeping the added brand.
        back(home);
        tap(home, R.id.llbrandcompany);
        // Picks the front radio button on the brand-company page before saving the row.
        tap(home, R.id.radiobtn_front);
        tap(home, R.id.bottom_btn_right);
        editRow(home, R.id.llcontactername, new int[]{R.id.et_contactername}, "Ivy Wang");
        tap(home, R.id.llcreationtime);
        tap(home, R.id.llchoosecreationtime);
        StartProgram.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_success)); // the date sheet's day as shown
        tap(home, R.id.bottom_btn_right);
        editRow(home, R.id.llcapitalamount, new int[]{R.id.ed_capitalamount}, "800");
        editRow(home, R.id.llworkerscount, new int[]{R.id.ed_workerscount}, "45");
        editRow(home, R.id.llcompanytel, new int[]{R.id.ed_telarea, R.id.ed_telnumber}, "02", "27001234");
        editRow(home, R.id.llcompanyfax, new int[]{R.id.ed_faxarea, R.id.ed_faxnumber}, "02", "27005678");
        tap(home, R.id.lllocationmrt);
        assertTrue(current(home) instanceof CompanyLocationMRT);
        // Clears the current station pick so that a new station can be chosen from the list.
        click(screen, app.getString(R.string.selectedagain));
        click(screen, "Taipei Main Station"); // a station near the company, as getEmpNearMRT answers
        click(screen, app.getString(R.string.confirmcondition));
        tap(home, R.id.lllocationpark);
        assertTrue(current(home) instanceof CompanyLocationPark);
        click(screen, app.getString(R.string.industrial_area));
        click(screen, "Industrial Park East");
        click(screen, app.getString(R.string.confirmcondition));
        assertTrue(current(home) instanceof CompanyBasicDataFragment);
        // The added brand follows the two seeded aliases, in the order they are stored.
        assertEquals("SampleTech / STC / Sample Cloud", ((TextView) screen.findViewById(R.id.tv_brandname)).getText().toString());
        assertEquals("02-27001234", ((TextView) screen.findViewById(R.id.tv_companytel)).getText().toString());
        assertEquals("Industrial Park East", ((TextView) screen.findViewById(R.id.tv_locationpark)).getText().toString());
        // Confirms basic data back to the hub; only the submit after it writes every row to the
        // store.
        confirm(home);
        click(screen, "確定送出");
        JsonObject data = saved();
        assertEquals("[\"SampleTech\",\"STC\",\"Sample Cloud\"]", data.get("oAlias").toString());
        assertEquals("Cloud tools for shops", data.get("tradeDes").getAsString());
        assertEquals("Ivy Wang", data.get("contact").getAsString());
        assertEquals("800", data.get("capital").getAsString());
        // The worker count is stored as a number, while the capital stays a string.
        assertEquals(45, data.get("staff").getAsInt());
        assertEquals("27005678", data.get("oFax2").getAsString());
        // The station and park names picked on screen are stored as their numeric codes.
        assertEquals(901101, data.get("MrtNo").getAsInt());
        assertEquals(201, data.get("garden").getAsInt());
    }

    /** J56: a worker count past the int range keeps the count shown before (not a crash). */
    @Test
    public void j56AWorkerCountPastTheIntRangeKeepsTheCountBefore() throws Exception {
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        click(screen, app.getString(R.string.company_basic_data));
        String before = ((TextView) screen.findViewById(R.id.tv_workerscount)).getText().toString();
        // Eleven digits exceed the int maximum of 2147483647, which has ten digits.
        editRow(home, R.id.llworkerscount, new int[]{R.id.ed_workerscount}, "99999999999");
        // The save still returns to basic data, and the count shown is the one shown before the
        // edit.
        assertTrue(current(home) instanceof CompanyBasicDataFragment);
        assertEquals(before, ((TextView) screen.findViewById(R.id.tv_workerscount)).getText().toString());
    }

    @Test
    public void j56FoundingDateInJanuaryIsShownOnTheDateSheet() throws Exception {
        // Seeded before the hub opens, so the hub loads this date.
        saved().addProperty("dateEstablished", "2012/01/15");
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        click(screen, app.getString(R.string.company_basic_data));
        tap(home, R.id.llcreationtime);
        tap(home, R.id.llchoosecreationtime);
        StartProgram.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_success)); // the day as shown
        // Confirming the date sheet unchanged shows the stored 2012/01/15 as 2012/1/15, with no
        // leading zero on the month.
        assertEquals("2012/1/15", ((TextView) screen.findViewById(R.id.tv_choosecreationtime)).getText().toString());
    }

    @Test
    public void j56NearMrtStationShowsItsNameWhenPickedAndOpenedAgain() throws Exception {
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        click(screen, app.getString(R.string.company_basic_data));
        idle(300);
        TextView mrt = screen.findViewById(R.id.tv_locationmrt);
        assertEquals("City Hall", mrt.getText().toString()); // as the server holds it
        tap(home, R.id.lllocationmrt);
        click(screen, app.getString(R.string.selectedagain));
        // Picks the same station the server already holds; its name must show both on return and
        // after the hub reloads basic data.
        click(screen, "City Hall");
        click(screen, app.getString(R.string.confirmcondition));
        assertEquals("City Hall", ((TextView) screen.findViewById(R.id.tv_locationmrt)).getText().toString());
        // Confirms basic data back to the hub; reopening it then shows what the hub holds.
        confirm(home);
        idle(300);
        click(screen, app.getString(R.string.company_basic_data));
        idle(300);
        assertEquals("City Hall", ((TextView) screen.findViewById(R.id.tv_locationmrt)).getText().toString());
    }

    @Test
    public void j57AiWrittenIntroductionIsSavedThroughTheHub() throws Exception {
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        click(screen, app.getString(R.string.company_brief));
        idle(300);
        assertTrue(current(home) instanceof CompanyIntroductionFragment);
        // On an introduction that is not empty, this tap opens the editor directly.
        tap(home, R.id.tv_company_brief); // the first tap opens the editor
        assertTrue(current(home) instanceof EditBriefContentFragment);
        EditText content = screen.findViewById(R.id.edit_content);
        // An empty introduction, which the confirm refuses with a dialog.
        content.setText("");
        confirm(home);
        idle(100);
        assertTrue(current(home) instanceof EditBriefContentFragment); // an empty introduction is refused
        // Closes the refusal dialog and stays in the editor.
        StartProgram.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm));
        content.setText("We make tools for shops.");
        // Asks for a text written in the standard style; because the editor is not empty, a dialog
        // asks before it writes over the content.
        tap(home, R.id.tv_style_standard);
        StartProgram.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_discard_and_leave)); // write over it
        String written = content.getText().toString();
        // The written text starts from the company's own name and trade and ends with the typed
        // sentence, so the editor's content is read back as plain text.
        assertTrue(written, written.startsWith("Sample Tech Co., Ltd. works in Software development."));
        assertTrue(written, written.endsWith(" We make tools for shops.")); // the editor's HTML read as text
        // The confirms close the editor and then the introduction page; the submit then stores the
        // brief.
        confirm(home);
        idle(300);
        confirm(home);
        idle(300);
        click(screen, "確定送出");
        idle(300);
        assertTrue(saved().get("brief").getAsString().contains("works in Software development."));
    }

    @Test
    public void j58EachBenefitRowIsOpenedPickedAndSavedThroughTheHub() throws Exception {
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        click(screen, app.getString(R.string.company_benefit));
        assertEquals("Year-end bonus", ((TextView) screen.findViewById(R.id.tv_bonus)).getText().toString());
        // The three arrays are parallel: rows[i] is tapped, picks[i] is chosen and shown[i] must
        // show it afterwards.
        int[] rows = {R.id.lllegalproject, R.id.llbonus, R.id.llvacation, R.id.llsafety, R.id.llfood, R.id.lllive,
                R.id.lltraffic, R.id.lldevice, R.id.llentertainment, R.id.llhelp, R.id.llother};
        // Entry 0 is null because the legal items are all picked in the seed data.
        String[] picks = {null, "Performance bonus", "Extra annual leave", "Travel insurance", "Snacks", "Housing allowance",
                "Shuttle bus", "Lounge", "Club activities", "Childcare subsidy", "Other"};
        int[] shown = {R.id.tv_legalproject, R.id.tv_bonus, R.id.tv_vacation, R.id.tv_safety, R.id.tv_food, R.id.tv_live,
                R.id.tv_traffic, R.id.tv_device, R.id.tv_entertainment, R.id.tv_help, R.id.tv_other};
        for (int i = 0; i < rows.length; i++) {
            tap(home, rows[i]);
            if (picks[i] == null) { // every legal item is already picked: the page is left as it is
                click(screen, app.getString(R.string.confirmcondition));
                continue;
            }
            // Ticks one more option on the row's page; confirmcondition then returns to the
            // benefit page.
            click(screen, picks[i]);
            click(screen, app.getString(R.string.confirmcondition));
            String value = ((TextView) screen.findViewById(shown[i])).getText().toString();
            assertTrue(value, value.contains(picks[i]));
        }
        // The free-text benefit, edited in the shared one-line editor.
        tap(home, R.id.tv_benefit_other);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("Free coffee.");
        // The confirms close the editor and then the benefit page, leaving the edits in the hub.
        confirm(home);
        confirm(home);
        click(screen, "確定送出");
        JsonArray codes = saved().getAsJsonArray("benefitCode");
        // contains tests membership only, so the order of the stored codes and any further codes
        // do not matter; all eleven must be present.
        for (int code : new int[]{1210, 2002, 3002, 4002, 5002, 6002, 7002, 8002, 9002, 10002, 11001}) {
            assertTrue(codes + " lacks " + code, codes.contains(new JsonPrimitive(code)));
        }
        assertEquals("Free coffee.", saved().get("benefit").getAsString());
    }

    /** The document picker's answer: one PDF of three bytes (its bytes are registered with the resolver). */
    public static class DocProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores projection and selection and returns one row naming the file and giving its
         * size.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{"guide.pdf", 3});
            return c;
        }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Insert, delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void j59InterviewDocumentIsUploadedThenDeleted() throws Exception {
        // Registers the provider under the authority used by the Uri below, so the app's queries
        // on that Uri reach it.
        Robolectric.setupContentProvider(DocProvider.class, "company.test.docs");
        Uri doc = Uri.parse("content://company.test.docs/guide.pdf");
        // Without this stream, opening the Uri for reading would give the app no bytes to upload.
        shadowOf(app.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        click(screen, app.getString(R.string.company_interview_doc));
        idle(300);
        click(screen, app.getString(R.string.add_company_interview_doc));
        // The picker intent the page started; receiveResult answers it as if the user had picked
        // the document.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(doc));
        idle(300);
        assertEquals(2, saved().get("InterViewDoc").getAsInt()); // a PDF, under review
        // The store now points at the uploaded file under the server's files path.
        assertTrue(LocalServer.store().company(1).get("interViewFileWeb").getAsString().contains("/files/"));
        assertEquals("The interview document is uploaded", dialogMessage(home));
        press(home, DialogInterface.BUTTON_POSITIVE); // the upload's tip; closing it reloads the company data
        idle(300);
        assertTrue(texts(screen).contains(app.getString(R.string.reviewing)));
        // Deleting asks for confirmation; the positive button sends the delete.
        click(screen, app.getString(R.string.delete_interview_doc));
        press(home, DialogInterface.BUTTON_POSITIVE);
        idle(300);
        assertEquals("The interview document is deleted", dialogMessage(home));
        // After the delete, the store holds no document flag and an empty file address.
        assertEquals(0, saved().get("iExistInterViewDoc").getAsInt());
        assertEquals("", LocalServer.store().company(1).get("interViewFileWeb").getAsString());
    }

    @Test
    public void j60VideoIsAddedToTheCompanyMediaWithItsLookedUpTitle() throws Exception {
        HomeActivity home = openHub();
        View screen = home.getWindow().getDecorView();
        click(screen, app.getString(R.string.company_work_env));
        idle(300);
        // The work-environment page lists the photo and video counts out of their limits.
        assertTrue(current(home) instanceof CompanyEnvironmentFragment);
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("• 2/10上傳檔案")); // work environment photos
        assertTrue(shown.contains("• 1/5上傳檔案"));                    // videos
        click(screen, "工作環境照");
        idle(300);
        click(screen, "Office");
        idle(300);
        Fragment photo = current(home);
        assertEquals("ImageEditFragment", photo.getClass().getSimpleName()); // the photo is shown from the local server
        // The photo's URL is the local server's base address, from the onehr.server system
        // property, followed by the seeded file's path.
        assertEquals(System.getProperty("onehr.server") + "files/seed-office.jpg", photo.getArguments().getString("arg_image_url"));
        ImageView preview = screen.findViewById(R.id.ivPreview);
        // The image loads asynchronously; the wait is bounded at 100 rounds of idle(10).
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) idle(10);
        assertTrue(preview.getDrawable() != null);                   // the photo itself, not an empty frame
        EditText photoTitle = screen.findViewById(R.id.etTitle);
        StartProgram.tap(photoTitle);
        photoTitle.setText("ABCDEFGHIJKLMNOPQRSTUV");                 // 22 characters: the title stops at 20
        idle(100);
        assertEquals("ABCDEFGHIJKLMNOPQRST", photoTitle.getText().toString());
        assertEquals("20/20", ((TextView) screen.findViewById(R.id.tvTitleCounter)).getText().toString());
        tap(home, R.id.btnSubmit); // the kept photo under its new title; the page goes back to the photo list
        idle(300);
        // The first stored photo is the Office photo that was edited.
        JsonObject office = LocalServer.store().company(1).getAsJsonObject("media").getAsJsonArray("imgFiles").get(0).getAsJsonObject();
        assertEquals("ABCDEFGHIJKLMNOPQRST", office.get("title").getAsString());
        back(home);
        click(screen, "工作環境照");                                  // opened again: the list as the server holds it
        idle(300);
        assertTrue(texts(screen).contains("ABCDEFGHIJKLMNOPQRST"));
        back(home);
        click(screen, "公司影音");
        idle(300);
        assertTrue(current(home) instanceof ProductServiceListFragment);
        // Opens the form for a new video.
        click(screen, "新增標題");
        idle(300);
        EditText url = screen.findViewById(R.id.etYoutubeUrl);
        url.setText("https://example.com/watch");
        idle(100);
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled()); // not a YouTube link
        // A short video link; the page looks up its title and fills in the title field.
        url.setText("https://youtu.be/zyxwvutsrqp");
        idle(300);
        assertEquals("Video zyxwvutsrqp", ((EditText) screen.findViewById(R.id.etTitle)).getText().toString());
        tap(home, R.id.btnSubmit);
        idle(300);
        // Index 1: the seed holds one video (1/5), so the added one is second.
        JsonObject video = LocalServer.store().company(1).getAsJsonObject("media").getAsJsonArray("youTubes").get(1).getAsJsonObject();
        assertEquals("zyxwvutsrqp", video.get("youTubeID").getAsString());
        assertEquals("Video zyxwvutsrqp", video.get("title").getAsString());
    }

    @Test
    public void j61PickedLogoIsUploadedThenDeleted() throws Exception {
        HomeActivity home = openHub();
        click(home.getWindow().getDecorView(), app.getString(R.string.company_logo));
        idle(300);
        assertTrue(current(home) instanceof CompanyLogoFragment);
        // A 400 by 300 PNG written to the cache stands for the photo the picker returns.
        File picked = new File(app.getCacheDir(), "picked.png"); // the photo picker's answer
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the JVM host has no GL: the cropper's largest texture, which it would ask EGL for, is its own default
        ReflectionHelpers.setStaticField(BitmapUtils.class, "mMaxTextureSize", 2048);
        // The logo page's Compose content; null and empty taps search only this view.
        View page = current(home).getView();
        tap(page, app.getString(R.string.company_logo_upload_action));
        tap(page, app.getString(R.string.company_logo_go_to_album));
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        // The authority must be the FileProvider declared for the app's package, or getUriForFile
        // throws.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName() + ".my.package.name.provider", picked)));
        CropImageView cropper = null; // the crop sheet's editor, once it shows the picked photo
        // Waits, at most 3000 rounds, until the crop editor exists and has laid out the picked
        // image.
        for (int i = 0; i < 3000 && (cropper == null || cropper.getWholeImageRect() == null); i++) {
            idle(1);
            // The crop sheet opens its own window, so every root is searched, depth first, for the
            // editor.
            for (View root : roots()) if (cropper == null) cropper = viewOf(root, CropImageView.class);
        }
        tap(page, app.getString(R.string.company_logo_crop_complete)); // crops, saves the crop and hands on its FileProvider URI
        tap(page, null); // the copyright checkbox, enabled once the cropped logo is on the form
        tap(page, app.getString(R.string.company_logo_submit));
        JsonObject company = LocalServer.store().company(1);
        // Polls the store until the submitted logo reaches status 3.
        for (int i = 0; i < 3000 && company.get("LogoStatus").getAsInt() != 3; i++) idle(1);
        assertEquals(3, company.get("LogoStatus").getAsInt()); // under review
        assertTrue(company.get("Logo").getAsString().contains("/files/"));
        for (int i = 0; i < 3000 && !shown(page).contains(app.getString(R.string.company_logo_upload_success)); i++) idle(1);
        assertTrue(shown(page).contains(app.getString(R.string.company_logo_upload_success)));
        for (int i = 0; i < 300 && !(current(home) instanceof CompanyHomeFragment); i++) {
            // Advances the main looper's clock in 100 ms steps, for at most 300 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the success shows 2 s, then back to the hub
        }
        click(home.getWindow().getDecorView(), app.getString(R.string.company_logo));
        // Reopens the logo page, which loads its status from the server.
        for (int i = 0; i < 3000 && !(current(home) instanceof CompanyLogoFragment); i++) idle(1);
        page = current(home).getView();
        for (int i = 0; i < 3000 && !shown(page).contains(app.getString(R.string.company_logo_status_reviewing)); i++) idle(1);
        assertTrue(shown(page).toString(), shown(page).contains(app.getString(R.string.company_logo_status_reviewing)));
        tap(page, ""); // the top bar's delete icon
        tap(page, app.getString(R.string.company_logo_delete_confirm));
        // Polls until the delete reaches the store and sets the status to 0.
        for (int i = 0; i < 3000 && company.get("LogoStatus").getAsInt() != 0; i++) idle(1);
        assertEquals("", company.get("Logo").getAsString());
        assertEquals(0, company.get("LogoStatus").getAsInt());
    }

    /**
     * Taps a Compose node as a finger does: the clickable showing the text, in any window (dialogs and sheets open their
     * own); on the page: null, the enabled checkbox; "", the rightmost clickable without text (the top bar's delete icon).
     */
    private static void tap(View page, String text) throws Exception {
        // The search repeats with idle(1), up to 3000 times, until some pass finds a node.
        SemanticsNode hit = null;
        for (int i = 0; i < 3000 && hit == null; i++) {
            idle(1);
            // The null and empty cases search the page's nodes; a text searches the nodes of every
            // window.
            for (SemanticsNode n : composeNodes(text == null || text.isEmpty() ? page : null)) {
                SemanticsConfiguration c = n.getConfig();
                // Skips nodes that cannot be clicked and nodes that are disabled.
                if (!c.contains(SemanticsActions.INSTANCE.getOnClick()) || c.contains(SemanticsProperties.INSTANCE.getDisabled())) continue;
                // A node with no text gives the string null here.
                String shown = String.valueOf(c.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null));
                // Null picks a toggleable node; empty picks the textless node with the largest
                // left bound, so of icons at 10 and 300 the one at 300 wins; otherwise the last
                // node whose text contains the text wins.
                if (text == null ? c.contains(SemanticsProperties.INSTANCE.getToggleableState())
                        : text.isEmpty() ? shown.equals("null") && (hit == null || n.getBoundsInRoot().getLeft() > hit.getBoundsInRoot().getLeft())
                        : shown.contains(text)) hit = n;
            }
        }
        // Fails with the text that was looked for once every round finds nothing.
        if (hit == null) throw new AssertionError("not on screen: " + text);
        StartProgram.tap(hit);
    }

    /** The texts the page's Compose content shows. */
    private static List<String> shown(View page) throws Exception {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : composeNodes(page)) {
            // The default is an empty list, so nodes without text add nothing; each text entry is
            // turned into a string.
            for (Object t : n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), List::of)) out.add(t.toString());
        }
        return out;
    }

    private static <T extends View> T viewOf(View view, Class<T> type) {
        // Depth first: a node is checked before its children, and the first match ends the search;
        // null when the tree has none.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = viewOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger's tap on the text (the row or button around it takes the touch). */
    private static void click(View root, String text) throws InterruptedException {
        // Finds the view showing the text; the tap goes to it, and a missing text fails with that
        // text in the message.
        View v = find(root, text);
        if (v == null) throw new AssertionError("not on screen: " + text);
        StartProgram.tap(v);
    }
}
