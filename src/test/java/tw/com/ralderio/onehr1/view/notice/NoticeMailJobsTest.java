package tw.com.ralderio.onehr1.view.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.lorderel.CustomLib.framework.DataManager;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.logo.LogoActivity;
import tw.com.ralderio.onehr1.view.resume.ResumeJobsTest;

/**
 * The notice screen and mail jobs (J33-J36) from the program's start: log in as demo, start from
 * the launcher, reach each screen by a finger's taps as a user does, and check what the screens
 * show and what the local server then holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class NoticeMailJobsTest {
    private HomeActivity home;

    @Before
    public void startAsDemo() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        logIn("demo", "demo1234");
        home = start(launcherIntent());
        StartProgram.closeHomeSheets(home);
    }

    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    private View screen() {
        return home.getWindow().getDecorView();
    }

    /** A finger on an item of the host's toolbar, once the page shows it (the screens add theirs with addToolBarMenuProvider). */
    private void menu(int id) throws Exception {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        waitFor(() -> !busy() && toolbar.getMenu().findItem(id) != null);
        ResumeJobsTest.menu(home, id);
    }

    /** A finger on OK of the newest open message dialog. */
    private static void okDialog() throws Exception {
        StartProgram.tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The message of the newest open message dialog. */
    private static String message() throws Exception {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The newest open message dialog, once the reply it tells of has come (the sending or loading dialog is gone). */
    private static AlertDialog dialog() throws Exception {
        waitFor(() -> !busy() && openDialog() != null);
        return openDialog();
    }

    private static AlertDialog openDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    /** A loading (plain) or sending (progress) dialog lies over the screen: a reply is awaited. */
    private static boolean busy() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && (d.getClass() == Dialog.class || d instanceof android.app.ProgressDialog));
    }

    /** The view that find gives in the topmost window, once it shows there and no loading dialog or tutorial lies over it. */
    private static View when(Supplier<View> find) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while ((busy() || find.get() == null) && System.currentTimeMillis() < end) {
            ResumeJobsTest.pastTutorial();
            idle(1);
        }
        waitFor(() -> !busy() && find.get() != null);
        return find.get();
    }

    /** A finger on the view of that id in the topmost window, once it shows there. */
    private static void tapId(int id) throws Exception {
        StartProgram.tap(when(() -> shown(id)));
    }

    private static View shown(int id) {
        View v = ResumeJobsTest.top().findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    /** A finger on the list row that shows the text in the topmost window, once it shows there. */
    private static void row(String text) throws Exception {
        StartProgram.tap(when(() -> rowWith(ResumeJobsTest.top(), text)));
    }

    /** The innermost list row on the screen that shows the text (a tab's page is a row of the tabs' pager). */
    private static View rowWith(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = rowWith(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        boolean onScreen = view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
        return view.getParent() instanceof RecyclerView && onScreen && texts(view).contains(text) ? view : null;
    }

    /** Idles until the condition holds (a server reply has come and been shown), at most 60 s. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) idle(1);
        assertTrue("waited 60 s; the screen shows " + StartProgram.roots().stream().filter(View::isShown)
                .map(StartProgram::texts).toList(), done.getAsBoolean());
    }

    /**
     * As waitFor, while the clock moves on in small steps and the drawer is given its frames (it slides only as time
     * passes, a step each time it is drawn), at most 60 s.
     */
    private static void waitMoving(DrawerLayout drawer, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
            Thread.sleep(10);
        }
        assertTrue("drawer visible: " + drawer.isDrawerVisible(GravityCompat.END), done.getAsBoolean());
    }

    /** The keyboard's search key, pressed while typing in the field (the keyboard asks the field for its action). */
    private static void searchKey(EditText field) throws Exception {
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle(20);
    }

    /** Notice ▸ the mail tab, once it lists the account's mails. */
    private void openInbox() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_notify);
        waitFor(() -> !busy() && screen().findViewById(R.id.noticeMailFragment_recyclerView) != null && inbox().contains("Brian Lee"));
    }

    /** The texts of the inbox (the mail tab's list). */
    private List<String> inbox() {
        return texts(screen().findViewById(R.id.noticeMailFragment_recyclerView));
    }

    /** The receivers listed on the send page. */
    private int receivers() {
        return ((RecyclerView) screen().findViewById(R.id.notice_receiver_name_group)).getAdapter().getItemCount();
    }

    /** On the send page: the mail type, chosen on its list page. */
    private void mailType(String type) throws Exception {
        tapId(R.id.notice_send_message_template_layout);
        row(type);
        tapId(R.id.btn_notice_mail_ok);
        when(() -> shown(R.id.button_successtosend));
    }

    private static JsonObject mail(int no) {
        return LocalServer.store().find("mails", "MailNo", no);
    }

    /** J35: Notice ▸ mail tab lists the account's mails, newest first, and again when left and opened anew; opening one shows the thread and marks it read. */
    @Test
    public void inboxListsAndOpensMail() throws Exception {
        openInbox();
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            StartProgram.back();                                 // leaving the inbox for the home grid throws nothing
            idle(20);
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("NoticeMailFragment.onPause"));
        LocalServer.store().removeIf("mails", m -> m.get("MailNo").getAsInt() == 7002);
        StartProgram.tapHomeItem(home, R.string.home_text_notify);
        waitFor(() -> !busy() && inbox().contains("Alice Wang") && !inbox().contains("Brian Lee"));   // asked again on return
        assertTrue(inbox().contains("Alice Wang") && inbox().contains("Android Engineer"));
        row("Alice Wang");
        waitFor(() -> texts(screen()).contains("Thank you, Tuesday works for me."));
        assertEquals(1, mail(7001).get("oNoRead").getAsInt());   // opened: read for the company
    }

    /** J35: in Alice's opened mail the company's message shows at the right with its sender, her reply at the left. */
    @Test
    public void threadShowsEachSide() throws Exception {
        openInbox();
        row("Alice Wang");
        waitFor(() -> texts(screen()).contains("Thank you, Tuesday works for me."));
        View company = StartProgram.find(screen(), "Dear Alice, we would like to invite you to an interview.");
        View reply = StartProgram.find(screen(), "Thank you, Tuesday works for me.");
        assertEquals(R.id.sender_message_text_view, company.getId());
        assertEquals(R.id.receiver_message_text_view, reply.getId());
        int half = screen().getWidth() / 2;
        assertTrue(middle(company) > half && middle(reply) < half);
        assertTrue(texts(screen()).contains("Amy Chen"));
    }

    private static int middle(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0] + v.getWidth() / 2;
    }

    /** J35: the filter drawer (opened once the interview kinds have come) with only unread mails lists Alice's alone. */
    @Test
    public void inboxFilteredToUnread() throws Exception {
        openInbox();
        DrawerLayout drawer = screen().findViewById(R.id.drawer_layout);
        menu(R.id.menu_filteritem);
        waitFor(() -> DataManager.getInstance(home).getData(DataManagerKey.CATEGORY_INTERVIEWKIND) != null);
        waitMoving(drawer, () -> drawer.isDrawerOpen(GravityCompat.END));
        tapId(R.id.notice_unreaded);
        tapId(R.id.btn_filter_ok);
        waitMoving(drawer, () -> !drawer.isDrawerVisible(GravityCompat.END));
        waitMoving(drawer, () -> inbox().contains("Alice Wang") && !inbox().contains("Brian Lee"));
    }

    /** The rows of the address book (its next-page row included while it pages on). */
    private int bookRows() {
        RecyclerView list = screen().findViewById(R.id.list_mainbooklist);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** J36: Member ▸ address book lists each contact once and finds one by the search box; a new contact is saved, then its mail updated, each told as done. */
    @Test
    public void addressBookAddsContact() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        tapId(R.id.llmember_booklist);
        waitFor(() -> texts(screen()).contains("Grace Interviewer") && texts(screen()).contains("henry@sample.example"));
        waitFor(() -> bookRows() == 2);                          // the pages end: each contact once
        EditText search = (EditText) when(() -> shown(R.id.custom_search_view)).findViewById(R.id.edit_text);
        StartProgram.tap(search);
        search.setText("henry");
        searchKey(search);
        waitFor(() -> bookRows() == 1);                          // the search box finds Henry alone
        search.setText("");
        searchKey(search);
        waitFor(() -> bookRows() == 2);

        menu(R.id.menu_newbook);
        EditText name = (EditText) when(() -> shown(R.id.edit_contactname));
        EditText email = screen().findViewById(R.id.edit_contactemail);
        email.setText("jane@sample.example");
        menu(R.id.actionBarButtonConfirm);                      // empty name: a tip naming both fields
        assertEquals("Please enter a contact person and an email address", message());
        okDialog();
        name.setText("Jane Recruiter");
        email.setText("");
        menu(R.id.actionBarButtonConfirm);                      // empty mail: only a tip
        okDialog();
        email.setText("jane@sample.example");
        menu(R.id.actionBarButtonConfirm);
        assertEquals("The contact is saved", message());
        JsonObject saved = LocalServer.store().find("addressBook", c -> "Jane Recruiter".equals(c.get("Name").getAsString()));
        assertEquals("jane@sample.example", saved.get("Email").getAsString());
        assertEquals(4, LocalServer.store().all("addressBook").size());
        okDialog();                                              // back to the list
        waitFor(() -> bookRows() == 3);

        row("Jane Recruiter");
        ((EditText) when(() -> shown(R.id.edit_contactemail))).setText("jane.r@sample.example");
        menu(R.id.actionBarButtonConfirm);
        assertEquals("The contact is updated", message());
        assertEquals("jane.r@sample.example", saved.get("Email").getAsString());
    }

    /** Member ▸ mail templates, once it lists the company's templates. */
    private void openTemplates() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        tapId(R.id.llmember_mailsample);
        waitFor(() -> !busy() && texts(screen()).contains("Standard interview") && texts(screen()).contains("Polite no"));
    }

    /** J34: Member ▸ mail templates lists the company's templates. */
    @Test
    public void templatesListed() throws Exception {
        openTemplates();
        assertTrue(texts(screen()).contains("Video interview"));
    }

    /** J34: a template gets a standard text from its titled picker and is renamed in its editor (an empty name is refused), another one deleted from the list. */
    @Test
    public void templateEditedThenAnotherDeleted() throws Exception {
        openTemplates();
        row("Polite no");
        EditText name = (EditText) when(() -> shown(R.id.edit_sample_name));
        tapId(R.id.item_selectsample);                           // the standard templates' picker, titled for them
        assertTrue(texts(ResumeJobsTest.top()).contains(ApplicationProvider.getApplicationContext().getString(R.string.please_choose_mailsample)));
        StartProgram.tap(StartProgram.find(ResumeJobsTest.top(), "Other notice 範本"));
        waitFor(() -> texts(screen().findViewById(R.id.text_sampleselect)).contains("Other notice 範本"));
        name.setText("");
        menu(R.id.actionBarButtonConfirm);                       // empty name: only a tip
        okDialog();
        name.setText("Polite no, second round");
        menu(R.id.actionBarButtonConfirm);
        okDialog();
        waitFor(() -> !busy() && texts(screen()).contains("Polite no, second round"));
        assertEquals("Polite no, second round", LocalServer.store().find("templates", "sNo", 2).get("Name").getAsString());

        menu(R.id.menu_deletesample);
        row("Video interview");
        tapId(R.id.bottom_btn_right);
        okDialog();                                              // sure to delete?
        okDialog();                                              // deleted
        waitFor(() -> !busy() && !texts(screen()).contains("Video interview"));
        assertNull(LocalServer.store().find("templates", "sNo", 3));
    }

    /** J34: a template ticked, then the delete mode cancelled, stays when delete is tapped later with none ticked; deleting every template leaves the page standing. */
    @Test
    public void anUntickedTemplateStaysThenAllAreDeleted() throws Exception {
        openTemplates();
        menu(R.id.menu_deletesample);
        row("Video interview");
        menu(R.id.menu_cancel);
        menu(R.id.menu_deletesample);
        tapId(R.id.bottom_btn_right);                            // none ticked: no question
        idle(20);
        assertNull(openDialog());
        row("Standard interview");
        row("Polite no");
        row("Video interview");
        tapId(R.id.bottom_btn_right);
        okDialog();                                              // sure to delete?
        okDialog();                                              // deleted
        waitFor(() -> !busy() && !texts(screen()).contains("Polite no"));
        assertTrue(LocalServer.store().where("templates", t -> t.get("oNo").getAsInt() == 1).isEmpty());
    }

    /** J35: a reply typed under an opened mail joins its thread on the server (an empty reply is refused). */
    @Test
    public void replyJoinsTheThread() throws Exception {
        openInbox();
        row("Brian Lee");
        tapId(R.id.reply_submit_layout);                         // nothing typed: only a tip
        okDialog();
        EditText reply = (EditText) when(() -> shown(R.id.reply_edit_text));
        reply.setText("See you on Friday.");
        tapId(R.id.reply_submit_layout);
        waitFor(() -> reply.length() == 0 && !busy() && texts(screen()).contains("See you on Friday."));   // sent: the field empties, the thread shows it
        assertTrue(mail(7002).toString(), mail(7002).toString().contains("See you on Friday."));
    }

    /** J35: in edit mode an unread mail is marked read (setUpdateReadMails), then deleted (deleteNoticeMail2023). */
    @Test
    public void aMailMarkedReadThenDeleted() throws Exception {
        openInbox();
        menu(R.id.menu_edititem);
        row("Alice Wang");
        tapId(R.id.btnReaded);
        okDialog();                                              // mark as read?
        waitFor(() -> mail(7001).get("oNoRead").getAsInt() == 1);

        menu(R.id.menu_edititem);
        row("Alice Wang");
        tapId(R.id.btnDelete);
        okDialog();                                              // sure to delete?
        waitFor(() -> mail(7001) == null && !inbox().contains("Alice Wang"));
        assertTrue(mail(7002) != null);
    }

    /** J35: a mail deleted while a second page remains: the mails after it move up, and scrolled on, the list shows each of them. */
    @Test
    public void aMailDeletedWhileMorePagesRemainLeavesNoneUnlisted() throws Exception {
        for (int i = 1; i <= 20; i++) {   // 22 mails: a page of 20 and two more, the older ones last
            LocalServer.store().insert("mails", J.obj("oNo", 1, "MailNo", 7100 + i, "uNo", 1, "tNo", 5002, "eNo", 102,
                    "Name", String.format("Mail %02d", i), "Position", "Backend Engineer", "Subject", "Hello", "MailType", 2,
                    "NoticeDate", String.format("2025/02/%02d 10:00:00", 21 - i), "ReplyDate", "", "LastStatus", "Sent",
                    "oNoRead", 1, "Messages", new JsonArray()));
        }
        openInbox();
        menu(R.id.menu_edititem);
        row("Alice Wang");
        tapId(R.id.btnDelete);
        okDialog();                                              // sure to delete?
        waitFor(() -> mail(7001) == null && !inbox().contains("Alice Wang"));
        RecyclerView list = screen().findViewById(R.id.noticeMailFragment_recyclerView);
        for (int i = 0; i < 20 && !inbox().contains("Mail 20"); i++) {   // a finger scrolls the list on to its end
            StartProgram.slide(list, 0, -600);
            waitFor(() -> !busy());
        }
        assertTrue(inbox().toString(), inbox().contains("Mail 20") && inbox().contains("Mail 19"));
    }

    /** J35: another account's mail: chosen in the account list (getAccountUserList), confirmed, its inbox listed. */
    @Test
    public void anotherAccountsInboxIsListed() throws Exception {
        openInbox();
        menu(R.id.menu_changeaccount);
        row("Bob Lin");
        tapId(R.id.bottom_btn_right);
        okDialog();                                              // change to Bob Lin?
        waitFor(() -> inbox().contains("David Chang") && !inbox().contains("Alice Wang"));
    }

    /** J33: from an opened mail, Reply opens the send page for its receiver; the sent mail joins the thread. */
    @Test
    public void aMailSentFromTheMailDetailJoinsTheThread() throws Exception {
        openInbox();
        row("Brian Lee");
        tapId(R.id.btn_replymail);                               // once the mail check (reply needs it) has come
        when(() -> shown(R.id.button_successtosend));
        assertEquals(1, receivers());
        int before = mail(7002).getAsJsonArray("Messages").size();
        mailType("Thank-you letter");
        tapId(R.id.button_successtosend);
        waitFor(() -> mail(7002).getAsJsonArray("Messages").size() == before + 1);
        okDialog();                                              // sent: the page is left
    }

    /** J33: on the send page, Attach lists the company's files; the one ticked and confirmed shows on the send page. */
    @Test
    public void anAttachmentChosenShowsOnTheSendPage() throws Exception {
        openInbox();
        row("Brian Lee");
        tapId(R.id.btn_replymail);
        tapId(R.id.layout_addfile);
        View file = when(() -> rowWith(ResumeJobsTest.top(), "company-intro"));
        ResumeJobsTest.shot(home, "j33-attachments");
        StartProgram.tap(file.findViewById(R.id.check_box));
        tapId(R.id.btn_notice_mail_ok);
        waitFor(() -> shown(R.id.layout_list_attachFiles) != null
                && texts(shown(R.id.layout_list_attachFiles)).contains("company-intro.pdf"));
    }

    /**
     * J33: resumes chosen on a job's applicant list (the list's mail action) get one mail each. The interview
     * samples list the standard one once beside the company's templates, the top one chosen; "Other notice" (no
     * company template) is written from its standard sample.
     */
    @Test
    public void aMailSentToResumesChosenOnAList() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_recruit);
        ResumeJobsTest.tapText("Android Engineer");
        menu(R.id.menu_select);
        menu(R.id.menu_allselect);
        tapId(R.id.btn_nextstep);
        row(home.getString(R.string.send_mail));                 // the sheet's mail action
        when(() -> shown(R.id.button_successtosend));
        assertEquals(2, receivers());
        mailType("Interview invitation");
        tapId(R.id.notice_send_message_sample_layout);
        waitFor(() -> !busy() && shown(R.id.recyclerview_list) != null && texts(shown(R.id.recyclerview_list)).contains("Video interview"));
        List<String> samples = texts(screen().findViewById(R.id.recyclerview_list));
        assertEquals(samples.toString(), 1, samples.stream().filter(home.getString(R.string.standard_model)::equals).count());
        assertTrue(samples.toString(), samples.contains("Standard interview"));
        assertEquals(home.getString(R.string.already_choose) + "(1)", ((TextView) home.findViewById(R.id.titleText)).getText().toString());
        StartProgram.back();
        mailType("Other notice");
        tapId(R.id.button_successtosend);
        assertEquals("The mail is sent", message());
        assertEquals(6, LocalServer.store().all("mails").size());
        assertEquals(2, LocalServer.store().where("mails", m -> m.get("MailType").getAsInt() == 3).size());
        okDialog();                                              // sent: the page is left
    }

    /** J33: on the job page's keyword search, the job the mail is for stays marked chosen while a keyword is typed. */
    @Test
    public void theChosenJobStaysMarkedWhileAKeywordIsTyped() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_recruit);
        ResumeJobsTest.tapText("Android Engineer");
        menu(R.id.menu_select);
        menu(R.id.menu_allselect);
        tapId(R.id.btn_nextstep);
        row(home.getString(R.string.send_mail));                 // the sheet's mail action
        tapId(R.id.notice_send_receiver_position_layout);
        tapId(R.id.tv_jobcategory_searchbar);
        if (shown(R.id.custom_search_view) == null) tapId(R.id.tv_jobcategory_searchbar);   // a first tap may only focus the box
        ((tw.com.ralderio.onehr1.custom.CustomSearchView) when(() -> shown(R.id.custom_search_view))).setEditText("Engineer");
        idle(20);
        assertEquals(View.VISIBLE, when(() -> rowWith(ResumeJobsTest.top(), "Android Engineer")).findViewById(R.id.view_selected).getVisibility());
        assertEquals(View.INVISIBLE, rowWith(ResumeJobsTest.top(), "Backend Engineer").findViewById(R.id.view_selected).getVisibility());
    }

    /** J33: the link A03 (reply to a job seeker) opens the send page for that receiver; the mail is kept for them. */
    @Test
    public void aMailSentFromLinkA03ReachesItsReceiver() throws Exception {
        home = start(new Intent(Intent.ACTION_VIEW, Uri.parse("onehr1://open?page=A03&tRole=1&rNo=0&eNo=101&tGid=G5001"))
                .setClass(ApplicationProvider.getApplicationContext(), LogoActivity.class));
        when(() -> shown(R.id.button_successtosend));
        assertEquals(1, receivers());
        mailType("Other notice");
        tapId(R.id.button_successtosend);
        waitFor(() -> LocalServer.store().where("mails", m -> m.get("tNo").getAsInt() == 5001).size() == 2);
        okDialog();                                              // sent: the page is left
    }
}
