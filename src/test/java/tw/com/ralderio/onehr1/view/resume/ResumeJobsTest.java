package tw.com.ralderio.onehr1.view.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.DetailResumeFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * From the program's start, each tap a finger's: J28 a resume's detail (opened from the job seeker's mail), J29 its
 * remarks, J30 forwarding it, J31 a complaint (filed from the detail; withdrawn on the member page's records), J32
 * blocking a job seeker (member page) and J33 an interview-notice mail from the detail, on the local server's seed.
 * The helpers are the finger's: tap a text, a view of the page, a toolbar item, a dialog's button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class ResumeJobsTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        logIn("demo", "demo1234");
        home = StartProgram.start(launcherIntent());
        StartProgram.closeHomeSheets(home);
    }

    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    /** The screen's topmost window (a dialog or sheet over the page, else the page). */
    public static View top() {
        List<View> roots = StartProgram.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).isAttachedToWindow() && roots.get(i).getVisibility() == View.VISIBLE) return roots.get(i);
        }
        throw new AssertionError("no window");
    }

    /** A finger on the page's tutorial picture, when one lies over the page: a tap closes it. */
    public static void pastTutorial() throws Exception {
        View tutorial = top().findViewById(R.id.tutorialRootView);
        if (tutorial != null) StartProgram.tap(tutorial);
    }

    /** The view showing the text in the topmost window, once it shows there (a loading dialog or tutorial may lie over it first). */
    public static View shownText(String text) throws Exception {
        for (int i = 0; i < 2000 && StartProgram.find(top(), text) == null; i++) {
            pastTutorial();
            idle(1);
        }
        View v = StartProgram.find(top(), text);
        if (v == null) throw new AssertionError(text + " not in " + texts(top()));
        return v;
    }

    /** A finger on the text shown in the topmost window. */
    public static void tapText(String text) throws Exception {
        StartProgram.tap(shownText(text));
    }

    /** A finger on the view of that id in the topmost window, once it shows there. */
    public static void tapId(int id) throws Exception {
        for (int i = 0; i < 2000 && (top().findViewById(id) == null || !top().findViewById(id).isShown()); i++) {
            pastTutorial();
            idle(1);
        }
        View v = top().findViewById(id);
        if (v == null) throw new AssertionError("no " + home().getResources().getResourceEntryName(id) + " in " + texts(top()));
        StartProgram.tap(v);
    }

    /** Text typed into the field of that id that the screen shows. */
    public static void type(int id, String text) throws Exception {
        ((EditText) top().findViewById(id)).setText(text);
        idle(20);
    }

    private static android.content.Context home() {
        return androidx.test.core.app.ApplicationProvider.getApplicationContext();
    }

    /** A finger on an item of the host's toolbar (an action, or in the overflow menu). */
    public static void menu(HomeActivity home, int id) throws Exception {
        pastTutorial();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(id) != null && top() == home.getWindow().getDecorView()
                && (toolbar.findViewById(id) == null || toolbar.findViewById(id).isShown() && toolbar.findViewById(id).getWidth() > 0));
        idle(20);
        View item = toolbar.findViewById(id);
        if (item == null) {
            StartProgram.tap(overflow(toolbar));
            tapText(toolbar.getMenu().findItem(id).getTitle().toString());
            return;
        }
        StartProgram.tap(item);
    }

    private static View overflow(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View c = group.getChildAt(i);
            if (c.getClass().getSimpleName().equals("OverflowMenuButton")) return c;
            if (c instanceof ViewGroup && overflow((ViewGroup) c) != null) return overflow((ViewGroup) c);
        }
        return null;
    }

    /** A finger on the positive button of the newest open message dialog. */
    public static void okDialog() throws Exception {
        StartProgram.tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    public static AlertDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        }
        throw new AssertionError("no open dialog");
    }

    /** The message of the newest open message dialog. */
    public static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Idles until the condition holds (a server reply has come and been shown), at most about 60 s, as the other job tests wait. */
    public static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    /** A picture of the screen as laid out, in target/shots. */
    public static void shot(HomeActivity home, String name) throws Exception {
        StartProgram.screenshot(home, new File("target/shots/" + name + ".png"));
    }

    private Fragment current() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    private List<String> shown() {
        return texts(home.getWindow().getDecorView());
    }

    /** Notice ▸ the job seeker's mail ▸ a finger on the job seeker's name opens the resume. */
    private void openDetail(String name) throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_notify);
        waitFor(() -> StartProgram.find(top(), name) != null);
        tapText(name);
        waitFor(() -> top().findViewById(R.id.candidate_name_text_view) != null);
        tapId(R.id.candidate_info_layout);
        waitFor(() -> current() instanceof DetailResumeFragment && top().findViewById(R.id.layout_resume_remark) != null
                && shown().contains(name));
    }

    /** 主動應徵 ▸ the job ▸ a finger on the photo of the job seeker's row opens the resume, as the lists open it. */
    private void openFromList(String job, String name) throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_recruit);
        tapText(job);
        StartProgram.tap(resumeRow(name).findViewById(R.id.list_view_detail_urlNetworkImageView));
        waitFor(() -> current() instanceof DetailResumeFragment && shown().contains(name));
    }

    /** The resume of the similar resume with that name, from the detail: a finger on its card (this detail has its menu). */
    private void openSimilar(String name) throws Exception {
        StartProgram.clock(300);    // a finger comes after the detail's 250 ms scroll to its top (a touch in it only stops the scroll)
        tapText(name);
        waitFor(() -> StartProgram.find(top(), name) != null && top().findViewById(R.id.recyclerview_similar) != null
                && StartProgram.find(top().findViewById(R.id.recyclerview_similar), name) == null);
    }

    /** The card of the resume list's row that shows the name (a finger on the name itself takes no part in the row). */
    private View resumeRow(String name) throws Exception {
        View v = shownText(name);
        while (v.getId() != R.id.resume_item_layout) v = (View) v.getParent();
        return v;
    }

    /** The detail's menu panel (toolbar ▸ more), then its item of that label. */
    private void gridItem(int label) throws Exception {
        menu(home, R.id.menu_detail_more);
        tapText(home.getString(label));
    }

    /** A finger on the first row of the open list picker (DialogMultiPickerView), then on its OK. */
    private void pickFirst() throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        StartProgram.tap(((ViewGroup) picker.findViewById(R.id.tablistview_list)).getChildAt(0));
        if (picker.isShowing()) StartProgram.tap(picker.findViewById(R.id.check_btn));
    }

    @Test
    public void j28DetailShowsTheResumeAndTheVisitIsLogged() throws Exception {
        openDetail("Brian Lee");
        shot(home, "j28-detail");
        assertTrue(shown().toString(), shown().contains("brian@mail.example") && shown().contains("Backend Engineer"));
        assertNotNull(LocalServer.store().find("views", v -> v.get("tNo").getAsInt() == 5002));
        StartProgram.slide(top().findViewById(R.id.activityDetail_scrollView), 0, -1500);   // a finger scrolls down the resume
        shot(home, "j28-detail-2");
        assertTrue(top().findViewById(R.id.detail_tabs).isShown());                     // past the basic block: the tabs
    }

    /** Where the text shown in the topmost window lies down the screen. */
    private static int y(String text) throws Exception {
        int[] at = new int[2];
        shownText(text).getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void j29RemarksOfTheResumeAreListedThenOneIsAdded() throws Exception {
        openDetail("Alice Wang");
        tapText(home.getString(R.string.member_remark) + "(1)");                        // its one remark
        assertTrue(shown().contains("Phone screen went well."));
        menu(home, R.id.menu_remark_add);
        shot(home, "j29-remark-add");
        tapId(R.id.layout_reamrktype);                                                  // the kind list, the first kind chosen
        shot(home, "j29-remark-kind");
        StartProgram.tap(((RecyclerView) top().findViewById(R.id.recyclerview_list)).getChildAt(0));
        tapId(R.id.btn_notice_mail_ok);
        assertEquals(null, ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_save));   // no text: no save
        type(R.id.edit_remarkcontent, "Second interview booked.");
        menu(home, R.id.menu_save);
        waitFor(() -> shown().contains("Second interview booked.") && shown().contains("Phone screen went well."));
        shot(home, "j29-remarks");
        assertEquals(2, LocalServer.store().where("remarks", m -> J.i(m, "tNo") == 5001).size());
    }

    @Test
    public void j29ARemarkDeletedOnTheRemarkPageIsGone() throws Exception {
        openDetail("Alice Wang");
        tapId(R.id.layout_resume_remark);
        menu(home, R.id.menu_remark_delete);
        tapId(R.id.btn_remark_delete);                                                  // nothing chosen: a tip, nothing sent
        StartProgram.screenshot(top(), new File("target/shots/j29-remark-none.png"));
        assertEquals("No remark to delete", message());
        okDialog();
        tapText("Phone screen went well.");
        tapId(R.id.btn_remark_delete);
        okDialog();                                                                     // sure to delete?
        waitFor(() -> LocalServer.store().where("remarks", m -> J.i(m, "tNo") == 5001).isEmpty());
        waitFor(() -> !shown().contains("Phone screen went well."));
    }

    @Test
    public void j29AResumeWithoutRemarksOffersToAddOne() throws Exception {
        openDetail("Brian Lee");
        tapText(home.getString(R.string.member_remark));                                // no count: no remark
        assertTrue(shown().toString(), shown().contains(home.getString(R.string.please_new_add_resumeremark)));
        tapText(home.getString(R.string.new_add_resumeremark));
        assertTrue(String.valueOf(current()), current() instanceof NewResumeRemarkFragment);
    }

    @Test
    public void j30AResumeIsForwardedToAContactOfTheAddressBook() throws Exception {
        openFromList("Backend Engineer", "Brian Lee");
        openSimilar("Alice Wang");
        menu(home, R.id.menu_detail_more);
        shot(home, "j30-menu");
        tapText(home.getString(R.string.detail_text_view_2));                           // first the menu's Q&A (J28)
        waitFor(() -> shown().contains("What are you good at?"));
        shot(home, "j28-qa");
        assertFalse(shown().toString(), shown().contains("I write Android apps."));    // no self-introduction
        assertTrue(y(home.getString(R.string.detail_text_view_2) + "(1)") < y("What are you good at?"));
        assertTrue(y("What are you good at?") < y("Kotlin Java Android Jetpack"));      // the header, a question, its answer
        StartProgram.back();                                                            // the detail, its menu still open
        tapText(home.getString(R.string.member_forward));
        shot(home, "j30-forward");
        tapId(R.id.layout_resumestype);
        assertEquals(home.getString(R.string.resume_type), ((TextView) home.findViewById(R.id.titleText)).getText().toString());
        StartProgram.tap(((RecyclerView) top().findViewById(R.id.list_optionlist)).getChildAt(1));
        tapId(R.id.bottom_btn_right);
        tapId(R.id.layout_forward_message);
        type(R.id.et_content_sample, "Worth a look.");
        menu(home, R.id.actionBarButtonConfirm);
        tapId(R.id.layout_receiver);
        menu(home, R.id.actionBarButtonConfirm);                                        // nobody chosen: the book stays open
        tapText("Grace Interviewer");
        menu(home, R.id.actionBarButtonConfirm);
        shot(home, "j30-forward-filled");
        assertTrue(shown().toString(), shown().contains("Resume summary") && shown().contains("Worth a look."));
        tapId(R.id.bottom_btn_right);
        waitFor(() -> !LocalServer.store().all("forwards").isEmpty());
        JsonObject sent = LocalServer.store().all("forwards").get(0);
        assertEquals("[5001]", sent.get("tNos").toString());
        assertEquals(2, J.i(sent, "ResumeType"));
        assertEquals("Worth a look.", J.s(sent, "Content"));
        assertTrue(sent.get("To").toString().contains("@"));
    }

    @Test
    public void j30AResumeChosenOnTheApplicantListIsForwarded() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_recruit);
        tapText("Android Engineer");
        menu(home, R.id.menu_select);
        StartProgram.tap(resumeRow("Cindy Hsu").findViewById(R.id.checkSwitch));      // her row chosen
        assertEquals(home.getString(R.string.already_choose) + "(1)", ((TextView) home.findViewById(R.id.titleText)).getText().toString());
        tapId(R.id.btn_nextstep);
        shownText(home.getString(R.string.forward));                                    // the sheet's icon menu
        StartProgram.screenshot(top(), new File("target/shots/j30-sheet.png"));
        tapText(home.getString(R.string.forward));
        tapId(R.id.layout_receiver);
        tapText("Henry CTO");
        menu(home, R.id.actionBarButtonConfirm);
        tapId(R.id.bottom_btn_right);
        waitFor(() -> !LocalServer.store().all("forwards").isEmpty());
        JsonObject sent = LocalServer.store().all("forwards").get(0);
        assertEquals("[5003]", sent.get("tNos").toString());
        assertEquals("[\"henry@sample.example\"]", sent.get("To").toString());
        assertEquals("The resume is forwarded", message());
    }

    @Test
    public void j30AResumeTakenOffTheForwardPageIsNotForwarded() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_recruit);
        tapText("Android Engineer");
        menu(home, R.id.menu_select);
        menu(home, R.id.menu_allselect);                                                // Alice Wang and Cindy Hsu
        tapId(R.id.btn_nextstep);
        tapText(home.getString(R.string.forward));
        tapId(R.id.layout_receiver);
        tapText("Henry CTO");
        menu(home, R.id.actionBarButtonConfirm);
        tapText("Alice Wang");                                                          // taken off, then sent at once
        okDialog();
        tapId(R.id.bottom_btn_right);
        waitFor(() -> !LocalServer.store().all("forwards").isEmpty());
        assertEquals("[5003]", LocalServer.store().all("forwards").get(0).get("tNos").toString());
    }

    @Test
    public void j31AComplaintFiledFromTheDetailIsKept() throws Exception {
        openFromList("Backend Engineer", "Brian Lee");
        openSimilar("Alice Wang");
        gridItem(R.string.member_miss);
        waitFor(() -> shown().contains("Alice Wang(5001)"));
        shot(home, "j31-complaint-new");
        menu(home, R.id.actionBarButtonConfirm);                                        // no kind chosen yet: a tip, nothing sent
        okDialog();
        tapId(R.id.layout_complainttype);
        pickFirst();
        tapId(R.id.layout_jobname);
        shownText("Backend Engineer");                                                  // the jobs, each with its group
        Bundle state = new Bundle();                                                    // what the system keeps of the picker when the app goes to the background
        current().getChildFragmentManager().findFragmentByTag("memberSelectPosition").onSaveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
        tapText("Backend Engineer");
        tapId(R.id.layout_complaint);
        type(R.id.et_content_sample, "Did not come to the interview.");
        menu(home, R.id.actionBarButtonConfirm);
        for (int id : new int[]{R.id.complainant_name, R.id.complainant_contact, R.id.complainant_email}) {
            TextView field = top().findViewById(id);
            if (field.getText().length() == 0) field.setText(id == R.id.complainant_email ? "amy@sample.example" : "Amy 0912");
        }
        shot(home, "j31-complaint-filled");
        menu(home, R.id.actionBarButtonConfirm);
        okDialog();
        JsonObject filed = LocalServer.store().find("complaints", c -> J.i(c, "tNo") == 5001);
        assertEquals("Did not come to the interview.", J.s(filed, "Content"));
        assertEquals("Backend Engineer", J.s(filed, "EmpName"));
    }

    @Test
    public void j31AComplaintOfTheMemberRecordsIsViewedThenWithdrawn() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        tapId(R.id.llmember_complaint);
        waitFor(() -> shown().contains("Job seeker: David Chang (5004)"));
        shot(home, "j31-complaints");
        tapText("Job seeker: David Chang (5004)");
        shot(home, "j31-complaint-detail");
        assertTrue(shown().toString(), shown().contains("Phone number is wrong."));
        home.getOnBackPressedDispatcher().onBackPressed();                              // the back key
        idle(100);
        menu(home, R.id.menu_deletecomplaint);
        assertEquals(home.getString(R.string.deletecomplaint), ((TextView) home.findViewById(R.id.titleText)).getText().toString());
        tapText("Job seeker: David Chang (5004)");                                       // chosen, not opened
        shot(home, "j31-withdraw");
        tapId(R.id.bottom_btn_right);
        type(R.id.item_import_edittext, "Settled by phone.");
        okDialog();
        JsonObject c = LocalServer.store().find("complaints", x -> J.i(x, "cNo") == 1);
        waitFor(() -> J.i(c, "Done") == 1);
        assertEquals("Settled by phone.", J.s(c, "CancelWhy"));
        okDialog();                                                                     // withdrawn: the list again
        assertEquals(home.getString(R.string.member_misslist), ((TextView) home.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void j32AJobSeekerBlockedFromTheMemberPageJoinsTheBlockList() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        tapId(R.id.llmember_blocklist);
        waitFor(() -> shown().toString().contains("Frank Kao"));
        menu(home, R.id.menu_newblock);
        type(R.id.activity_searchcode_editText, "5002");
        tapId(R.id.btn_search_ok);
        menu(home, R.id.actionBarButtonConfirm);                                        // no reason chosen: a tip, nothing sent
        okDialog();
        tapId(R.id.option_block_reason);
        pickFirst();
        shot(home, "j32-block");
        menu(home, R.id.actionBarButtonConfirm);
        okDialog();
        waitFor(() -> shown().toString().contains("Brian Lee") && shown().toString().contains("Frank Kao"));
        shot(home, "j32-blocklist");
        assertNotNull(LocalServer.store().find("blocks", b -> J.i(b, "tNo") == 5002));
    }

    @Test
    public void j33ANoticeMailIsSentFromTheDetail() throws Exception {
        openDetail("Brian Lee");
        tapId(R.id.layout_mail);
        waitFor(() -> top().findViewById(R.id.button_successtosend) != null && top().findViewById(R.id.button_successtosend).isShown());
        shot(home, "j33-send");
        tapId(R.id.button_successtosend);                                               // no mail type yet: a tip, nothing sent
        okDialog();
        tapId(R.id.notice_send_message_template_layout);
        shot(home, "j33-types");
        tapText("Thank-you letter");
        tapId(R.id.btn_notice_mail_ok);
        tapId(R.id.button_successtosend);
        waitFor(() -> LocalServer.store().find("mails", m -> J.i(m, "tNo") == 5002 && J.i(m, "MailNo") != 7002) != null);
        assertEquals(2, J.i(LocalServer.store().find("mails", m -> J.i(m, "tNo") == 5002 && J.i(m, "MailNo") != 7002), "MailType"));
    }
}
