package tw.com.ralderio.onehr1.view.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentPost.SearchDetailPost;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.DetailResumeFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

/**
 * From the program's start: J28 a resume's detail as the lists open it, J29 its remarks (listed, added), J30 forwarding it,
 * J31 a complaint (filed from the detail; the records of the member page), J32 blocking a job seeker (member page) and J33
 * an interview-notice mail from the detail, on the seeded data of the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class ResumeJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Opens the detail of a seeded resume the way the resume lists do (SearchResumeFragment, FolderResumeFragment...):
     * the detail is fetched, handed over under "SearchDetail"/"SearchDetailPost" and the graph goes to
     * detailResumeFragment. (The link A01 can't be used: HomeActivity drops ACTION_DEEPLINK before the reply routes.)
     */
    private HomeActivity openDetail(int tNo) throws Exception {
        return openDetail(new SearchDetailPost(tNo, 0, 0, 1, "G" + tNo, "", ""));
    }

    private HomeActivity openDetail(SearchDetailPost post) throws Exception {
        HomeActivity home = startProgram();
        AtomicReference<Object> reply = new AtomicReference<>();
        ApiManager.getInstance().getSearchDetailInfo(10021, post, true, SharedPreferencesManager.getGuid(app), r -> reply.set(r.getRtnData()));
        for (int i = 0; i < 500 && reply.get() == null; i++) idle(1);
        DataManager.getInstance(app).setData("SearchDetail", reply.get());
        DataManager.getInstance(app).setData("SearchDetailPost", post);
        home.navigate(R.id.detailResumeFragment);
        idle(200);
        return home;
    }

    private static HomeActivity startProgram() throws Exception {
        return start(launcherIntent());
    }

    private static Fragment current(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    private static View view(HomeActivity home, int id) {
        return current(home).requireView().findViewById(id);
    }

    private static void tap(HomeActivity home, int id) throws Exception {
        (id == R.id.bottom_btn_right ? home.findViewById(id) : view(home, id)).performClick();
        idle(100);
    }

    /** An item of the host toolbar's menu (the screens add theirs through addToolBarMenuProvider). */
    private static boolean menu(HomeActivity home, int id) throws Exception {
        boolean done = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle(100);
        return done;
    }

    private static void okDialog() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** The message of the newest dialog. */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the shown text: the nearest clickable view that holds it. */
    private static void tapText(View screen, String text) throws Exception {
        View v = StartProgram.find(screen, text);
        if (v == null) throw new AssertionError(text + " not in " + texts(screen));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle(200);
    }

    /** Picks a row of the open list picker (DialogMultiPickerView). */
    private static void pick(int row) throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.tablistview_list);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle(50);
        if (picker.isShowing()) picker.findViewById(R.id.check_btn).performClick();
        idle(50);
    }

    /** The detail's menu panel (toolbar ▸ more) is a grid that reacts to touches (an OnItemTouchListener), as a finger gives them. */
    private static void gridItem(HomeActivity home, int label) throws Exception {
        menu(home, R.id.menu_detail_more);                      // the toolbar's "more" opens the panel
        RecyclerView grid = (RecyclerView) view(home, R.id.option_menu_RecyclerView);
        String text = home.getString(label);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (!texts(item).contains(text)) continue;
            StartProgram.tap(item);
            return;
        }
        throw new AssertionError("no " + text + " in " + texts(grid));
    }

    /** Idles until the condition holds (a server reply has come and been shown), at most about 20 s. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        logIn("demo", "demo1234");
    }

    @Test
    public void j28DetailShowsTheResumeAndTheVisitIsLogged() throws Exception {
        HomeActivity home = openDetail(5002);
        Fragment detail = current(home);
        assertTrue(String.valueOf(detail), detail instanceof DetailResumeFragment);
        List<String> shown = texts(detail.getView());
        System.out.println(shown);
        assertTrue(shown.toString(), shown.contains("Brian Lee"));
        assertNotNull(LocalServer.store().find("views", v -> v.get("tNo").getAsInt() == 5002));
    }

    @Test
    public void j29RemarksOfTheResumeAreListedFromTheDetail() throws Exception {
        HomeActivity home = openDetail(5001);
        assertTrue(texts(current(home).getView()).contains(home.getString(R.string.member_remark) + "(1)"));   // its one remark
        current(home).getView().findViewById(R.id.layout_resume_remark).performClick();
        idle(200);
        Fragment remarks = current(home);
        assertTrue(String.valueOf(remarks), remarks instanceof ResumeRemarkFragment);
        List<String> shown = texts(remarks.getView());
        System.out.println(shown);
        assertTrue(shown.toString(), shown.contains("Phone screen went well."));
    }

    @Test
    public void j29TheRemarksOfAResumeWithoutAnyOfferToAddOne() throws Exception {
        HomeActivity home = openDetail(5003);
        assertFalse(texts(current(home).getView()).toString().contains(home.getString(R.string.member_remark) + "("));   // no count: no remark
        tap(home, R.id.layout_resume_remark);
        List<String> shown = texts(current(home).getView());
        assertTrue(shown.toString(), shown.contains(home.getString(R.string.please_new_add_resumeremark)));
        tapText(current(home).getView(), home.getString(R.string.new_add_resumeremark));
        assertTrue(String.valueOf(current(home)), current(home) instanceof NewResumeRemarkFragment);
    }

    @Test
    public void j31ComplaintsAreListedInTheMemberRecords() throws Exception {
        HomeActivity home = startProgram();
        home.navigate(R.id.missingMainFragment);
        idle(200);
        List<String> shown = texts(current(home).getView());
        System.out.println(shown);
        assertTrue(shown.toString(), shown.contains("Job seeker: David Chang (5004)"));
    }

    @Test
    public void j29ARemarkAddedOnTheRemarkPageIsListed() throws Exception {
        HomeActivity home = openDetail(5001);
        tap(home, R.id.layout_resume_remark);
        assertTrue(menu(home, R.id.menu_remark_add));            // the demo admin may manage remarks
        assertTrue(String.valueOf(current(home)), current(home) instanceof NewResumeRemarkFragment);
        tap(home, R.id.layout_reamrktype);                       // the kind list, the first kind chosen
        tap(home, R.id.btn_notice_mail_ok);
        EditText text = (EditText) view(home, R.id.edit_remarkcontent);
        text.setText("");
        assertFalse(menu(home, R.id.menu_save));                 // no text: no save
        text.setText("Second interview booked.");
        assertTrue(menu(home, R.id.menu_save));
        idle(200);
        List<String> shown = texts(current(home).getView());
        assertTrue(shown.toString(), shown.contains("Second interview booked.") && shown.contains("Phone screen went well."));
        assertEquals(2, LocalServer.store().where("remarks", m -> J.i(m, "tNo") == 5001).size());
    }

    @Test
    public void j29ARemarkDeletedOnTheRemarkPageIsGone() throws Exception {
        HomeActivity home = openDetail(5001);
        tap(home, R.id.layout_resume_remark);
        assertTrue(menu(home, R.id.menu_remark_delete));
        tap(home, R.id.btn_remark_delete);                       // nothing chosen: a tip, nothing sent
        okDialog();
        ((RecyclerView) view(home, R.id.recycler_remarklist)).getChildAt(0).performClick();
        tap(home, R.id.btn_remark_delete);
        okDialog();                                              // sure to delete?
        waitFor(() -> LocalServer.store().where("remarks", m -> J.i(m, "tNo") == 5001).isEmpty());
        idle(50);
        assertFalse(texts(current(home).getView()).contains("Phone screen went well."));
    }

    @Test
    public void j30AResumeIsForwardedToAContactOfTheAddressBook() throws Exception {
        HomeActivity home = openDetail(5002);
        gridItem(home, R.string.member_forward);
        tap(home, R.id.layout_resumestype);
        assertEquals(home.getString(R.string.resume_type), ((TextView) home.findViewById(R.id.titleText)).getText().toString());
        ((RecyclerView) view(home, R.id.list_optionlist)).getChildAt(1).performClick();
        tap(home, R.id.bottom_btn_right);
        tap(home, R.id.layout_forward_message);
        ((EditText) view(home, R.id.et_content_sample)).setText("Worth a look.");
        menu(home, R.id.actionBarButtonConfirm);
        tap(home, R.id.layout_receiver);
        menu(home, R.id.actionBarButtonConfirm);                 // nobody chosen: the book stays open
        ((RecyclerView) view(home, R.id.list_mainbooklist)).getChildAt(0).performClick();
        menu(home, R.id.actionBarButtonConfirm);
        List<String> shown = texts(current(home).getView());
        assertTrue(shown.toString(), shown.contains("Resume summary") && shown.contains("Worth a look."));
        tap(home, R.id.bottom_btn_right);
        idle(200);
        JsonObject sent = LocalServer.store().all("forwards").get(0);
        assertEquals("[5002]", sent.get("tNos").toString());
        assertEquals(2, J.i(sent, "ResumeType"));
        assertEquals("Worth a look.", J.s(sent, "Content"));
        assertTrue(sent.get("To").toString().contains("@"));
    }

    @Test
    public void j30AResumeChosenOnTheApplicantListIsForwarded() throws Exception {
        RuntimeEnvironment.setQualifiers("w411dp-h1600dp");   // a tall screen: the whole home grid is laid out
        HomeActivity home = startProgram();
        StartProgram.tapHomeItem(home, R.string.home_text_recruit);
        View screen = home.getWindow().getDecorView();
        tapText(screen, "Android Engineer");
        menu(home, R.id.menu_select);
        View cindy = StartProgram.find(screen, "Cindy Hsu");
        while (((View) cindy.getParent()).getId() != R.id.recruitRV) cindy = (View) cindy.getParent();
        cindy.findViewById(R.id.resume_item_layout).performClick();   // her row chosen
        idle(50);
        tap(home, R.id.btn_nextstep);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.forward));
        tap(home, R.id.layout_receiver);
        tapText(screen, "Henry CTO");
        menu(home, R.id.actionBarButtonConfirm);
        tap(home, R.id.bottom_btn_right);
        waitFor(() -> !LocalServer.store().all("forwards").isEmpty());
        idle(100);
        JsonObject sent = LocalServer.store().all("forwards").get(0);
        assertEquals("[5003]", sent.get("tNos").toString());
        assertEquals("[\"henry@sample.example\"]", sent.get("To").toString());
        assertEquals("The resume is forwarded", message());
    }

    @Test
    public void j31AComplaintFiledFromTheDetailIsKept() throws Exception {
        HomeActivity home = openDetail(5002);
        gridItem(home, R.string.member_miss);
        assertTrue(texts(current(home).getView()).contains("Brian Lee(5002)"));
        menu(home, R.id.actionBarButtonConfirm);                 // no kind chosen yet: a tip, nothing sent
        okDialog();
        tap(home, R.id.layout_complainttype);
        pick(0);
        tap(home, R.id.layout_jobname);
        DialogFragment jobs = (DialogFragment) current(home).getChildFragmentManager().findFragmentByTag("memberSelectPosition");
        ListView rows = jobs.requireView().findViewById(R.id.listView);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, rows.getAdapter().getItemId(1));
        idle(50);
        tap(home, R.id.layout_complaint);
        ((EditText) view(home, R.id.et_content_sample)).setText("Did not come to the interview.");
        menu(home, R.id.actionBarButtonConfirm);
        for (int id : new int[]{R.id.complainant_name, R.id.complainant_contact, R.id.complainant_email}) {
            TextView field = (TextView) view(home, id);
            if (field.getText().length() == 0) field.setText(id == R.id.complainant_email ? "amy@sample.example" : "Amy 0912");
        }
        menu(home, R.id.actionBarButtonConfirm);
        okDialog();
        JsonObject filed = LocalServer.store().find("complaints", c -> J.i(c, "tNo") == 5002);
        assertEquals("Did not come to the interview.", J.s(filed, "Content"));
        assertEquals("Backend Engineer", J.s(filed, "EmpName"));
    }

    @Test
    public void j31AComplaintOfTheMemberRecordsIsViewedThenWithdrawn() throws Exception {
        HomeActivity home = startProgram();
        home.navigate(R.id.missingMainFragment);
        idle(200);
        ((RecyclerView) view(home, R.id.list_missing)).getChildAt(0).performClick();
        idle(100);
        assertTrue(texts(current(home).getView()).contains("Phone number is wrong."));
        home.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
        menu(home, R.id.menu_deletecomplaint);
        ((RecyclerView) view(home, R.id.list_missing)).getChildAt(0).performClick();
        idle(20);
        tap(home, R.id.bottom_btn_right);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.item_import_edittext)).setText("Settled by phone.");
        okDialog();
        JsonObject c = LocalServer.store().find("complaints", x -> J.i(x, "cNo") == 1);
        waitFor(() -> J.i(c, "Done") == 1);
        assertEquals("Settled by phone.", J.s(c, "CancelWhy"));
    }

    @Test
    public void j32AJobSeekerBlockedFromTheMemberPageJoinsTheBlockList() throws Exception {
        HomeActivity home = startProgram();
        home.navigate(R.id.blockListFragment);
        idle(200);
        assertTrue(texts(current(home).getView()).toString().contains("Frank Kao"));
        menu(home, R.id.menu_newblock);
        ((EditText) view(home, R.id.activity_searchcode_editText)).setText("5002");
        tap(home, R.id.btn_search_ok);
        menu(home, R.id.actionBarButtonConfirm);                 // no reason chosen: a tip, nothing sent
        okDialog();
        tap(home, R.id.option_block_reason);
        pick(0);
        menu(home, R.id.actionBarButtonConfirm);
        okDialog();
        List<String> shown = texts(current(home).getView());
        assertTrue(shown.toString(), shown.toString().contains("Brian Lee") && shown.toString().contains("Frank Kao"));
        assertNotNull(LocalServer.store().find("blocks", b -> J.i(b, "tNo") == 5002));
    }

    @Test
    public void j33ANoticeMailIsSentFromTheDetail() throws Exception {
        HomeActivity home = openDetail(new SearchDetailPost(5002, 0, 101, 1, "G5002", "", "Android Engineer"));
        tap(home, R.id.layout_mail);
        idle(200);
        tap(home, R.id.button_successtosend);                    // no mail type yet: a tip, nothing sent
        okDialog();
        tap(home, R.id.notice_send_message_template_layout);
        RecyclerView types = (RecyclerView) view(home, R.id.recyclerview_list);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (texts(types.getChildAt(i)).contains("Thank-you letter")) types.getChildAt(i).performClick();
        }
        tap(home, R.id.btn_notice_mail_ok);
        idle(200);
        tap(home, R.id.button_successtosend);
        idle(300);
        JsonObject sent = LocalServer.store().find("mails", m -> J.i(m, "tNo") == 5002 && J.i(m, "MailNo") != 7002);
        assertNotNull(sent);
        assertEquals(2, J.i(sent, "MailType"));
    }
}
