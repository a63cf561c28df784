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

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.lorderel.CustomLib.framework.DataManager;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.logo.LogoActivity;

/**
 * The notice screen and mail jobs (J33-J36) from the program's start: log in as demo, start from
 * the launcher, open the screens the way the code navigates to them, and check what the screens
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

    /** A tap on an item of the host's toolbar menu (the screens add theirs with addToolBarMenuProvider). */
    private void toolbarMenu(int id) throws Exception {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle(20);
    }

    /** OK on the newest open message dialog (a progress dialog may have come after it). */
    private static void okDialog() throws Exception {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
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

    /** The view of that id on the screen, once it shows there. */
    private View shown(int id) throws Exception {
        waitFor(() -> screen().findViewById(id) != null && screen().findViewById(id).isShown());
        return screen().findViewById(id);
    }

    /** Taps the list row that shows the given text, once it shows. */
    private void row(String text) throws Exception {
        waitFor(() -> rowWith(screen(), text) != null);
        rowWith(screen(), text).performClick();
        idle(300);
    }

    private static View rowWith(View view, String text) {
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = rowWith(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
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

    /** Taps the inbox row that shows the given name (the chat tab lists the same people). */
    private void inbox(String name) throws Exception {
        waitFor(() -> screen().findViewById(R.id.noticeMailFragment_recyclerView) != null && !busy());
        RecyclerView list = screen().findViewById(R.id.noticeMailFragment_recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount() && rowWith(list, name) == null; i++) {
            list.scrollToPosition(i);
            idle(20);
        }
        View hit = rowWith(list, name);
        if (hit == null) throw new AssertionError(name + " not in the inbox " + texts(screen()));
        hit.performClick();
        idle(300);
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
        shown(R.id.notice_send_message_template_layout).performClick();
        idle(100);
        row(type);
        shown(R.id.btn_notice_mail_ok).performClick();
        shown(R.id.button_successtosend);
    }

    private static JsonObject mail(int no) {
        return LocalServer.store().find("mails", "MailNo", no);
    }

    /** J35: Notice ▸ mail tab lists the account's mails, newest first; opening one shows the thread and marks it read. */
    @Test
    public void inboxListsAndOpensMail() throws Exception {
        home.navigate(R.id.noticeMainFragment);
        waitFor(() -> screen().findViewById(R.id.noticeMailFragment_recyclerView) != null && inbox().contains("Brian Lee"));
        RecyclerView list = screen().findViewById(R.id.noticeMailFragment_recyclerView);
        list.scrollToPosition(1);
        idle(50);
        assertTrue(texts(list).contains("Alice Wang"));
        assertTrue(texts(list).contains("Android Engineer"));

        View alice = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Alice Wang")) alice = list.getChildAt(i);
        }
        alice.performClick();
        waitFor(() -> texts(screen()).contains("Thank you, Tuesday works for me."));
        assertEquals(1, mail(7001).get("oNoRead").getAsInt());   // opened: read for the company
    }

    /** J35: the filter drawer (opened once the interview kinds have come) with only unread mails lists Alice's alone. */
    @Test
    public void inboxFilteredToUnread() throws Exception {
        home.navigate(R.id.noticeMainFragment);
        waitFor(() -> screen().findViewById(R.id.noticeMailFragment_recyclerView) != null && inbox().contains("Brian Lee"));
        DrawerLayout drawer = screen().findViewById(R.id.drawer_layout);
        toolbarMenu(R.id.menu_filteritem);
        waitFor(() -> DataManager.getInstance(home).getData(DataManagerKey.CATEGORY_INTERVIEWKIND) != null);
        waitMoving(drawer, () -> drawer.isDrawerOpen(GravityCompat.END));
        View filter = screen().findViewById(R.id.notice_filter_container);
        filter.findViewById(R.id.notice_unreaded).performClick();
        filter.findViewById(R.id.btn_filter_ok).performClick();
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
    @Config(qualifiers = "w411dp-h1600dp")                      // a tall screen: the whole home grid is laid out
    public void addressBookAddsContact() throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        screen().findViewById(R.id.llmember_booklist).performClick();
        waitFor(() -> texts(screen()).contains("Grace Interviewer"));
        assertTrue(texts(screen()).contains("henry@sample.example"));
        waitFor(() -> bookRows() == 2);                          // the pages end: each contact once
        EditText search = screen().findViewById(R.id.custom_search_view).findViewById(R.id.edit_text);
        search.setText("henry");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> bookRows() == 1);                          // the search box finds Henry alone
        search.setText("");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> bookRows() == 2);

        toolbarMenu(R.id.menu_newbook);
        EditText name = (EditText) shown(R.id.edit_contactname);
        EditText email = screen().findViewById(R.id.edit_contactemail);
        name.setText("Jane Recruiter");
        email.setText("");
        toolbarMenu(R.id.actionBarButtonConfirm);   // empty mail: only a tip
        idle(100);
        email.setText("jane@sample.example");
        toolbarMenu(R.id.actionBarButtonConfirm);
        assertEquals("The contact is saved", message());
        JsonObject saved = LocalServer.store().find("addressBook", c -> "Jane Recruiter".equals(c.get("Name").getAsString()));
        assertEquals("jane@sample.example", saved.get("Email").getAsString());
        assertEquals(4, LocalServer.store().all("addressBook").size());
        okDialog();                                              // back to the list
        waitFor(() -> bookRows() == 3);

        row("Jane Recruiter");
        ((EditText) shown(R.id.edit_contactemail)).setText("jane.r@sample.example");
        toolbarMenu(R.id.actionBarButtonConfirm);
        assertEquals("The contact is updated", message());
        assertEquals("jane.r@sample.example", saved.get("Email").getAsString());
    }

    /** J34: Member ▸ mail templates lists the company's templates. */
    @Test
    public void templatesListed() throws Exception {
        home.navigate(R.id.noticeSampleFragment);
        waitFor(() -> texts(screen()).contains("Standard interview") && texts(screen()).contains("Polite no"));
    }

    /** J34: a template is renamed in its editor (an empty name is refused), another one deleted from the list. */
    @Test
    public void templateEditedThenAnotherDeleted() throws Exception {
        home.navigate(R.id.noticeSampleFragment);
        row("Polite no");
        EditText name = (EditText) shown(R.id.edit_sample_name);
        name.setText("");
        toolbarMenu(R.id.actionBarButtonConfirm);                // empty name: only a tip
        okDialog();
        name.setText("Polite no, second round");
        toolbarMenu(R.id.actionBarButtonConfirm);
        okDialog();
        waitFor(() -> texts(screen()).contains("Polite no, second round"));
        assertEquals("Polite no, second round", LocalServer.store().find("templates", "sNo", 2).get("Name").getAsString());

        toolbarMenu(R.id.menu_deletesample);
        row("Video interview");
        home.findViewById(R.id.bottom_btn_right).performClick();
        idle(20);
        okDialog();                                              // sure to delete?
        okDialog();                                              // deleted
        waitFor(() -> !busy() && !texts(screen()).contains("Video interview"));
        assertNull(LocalServer.store().find("templates", "sNo", 3));
    }

    /** J35: a reply typed under an opened mail joins its thread on the server (an empty reply is refused). */
    @Test
    public void replyJoinsTheThread() throws Exception {
        home.navigate(R.id.noticeMainFragment);
        inbox("Brian Lee");
        waitFor(() -> screen().findViewById(R.id.reply_submit_layout) != null && !busy());
        screen().findViewById(R.id.reply_submit_layout).performClick();    // nothing typed: only a tip
        okDialog();
        EditText reply = screen().findViewById(R.id.reply_edit_text);
        reply.setText("See you on Friday.");
        screen().findViewById(R.id.reply_submit_layout).performClick();
        waitFor(() -> reply.length() == 0 && !busy() && texts(screen()).contains("See you on Friday."));   // sent: the field empties, the thread shows it
        assertTrue(mail(7002).toString(), mail(7002).toString().contains("See you on Friday."));
    }

    /** J35: in edit mode an unread mail is marked read (setUpdateReadMails), then deleted (deleteNoticeMail2023). */
    @Test
    public void aMailMarkedReadThenDeleted() throws Exception {
        home.navigate(R.id.noticeMainFragment);
        waitFor(() -> screen().findViewById(R.id.noticeMailFragment_recyclerView) != null && inbox().contains("Alice Wang"));
        toolbarMenu(R.id.menu_edititem);
        inbox("Alice Wang");
        screen().findViewById(R.id.btnReaded).performClick();
        okDialog();                                              // mark as read?
        waitFor(() -> mail(7001).get("oNoRead").getAsInt() == 1);

        toolbarMenu(R.id.menu_edititem);
        inbox("Alice Wang");
        screen().findViewById(R.id.btnDelete).performClick();
        okDialog();                                              // sure to delete?
        waitFor(() -> mail(7001) == null && !inbox().contains("Alice Wang"));
        assertTrue(mail(7002) != null);
    }

    /** J35: another account's mail: chosen in the account list (getAccountUserList), confirmed, its inbox listed. */
    @Test
    public void anotherAccountsInboxIsListed() throws Exception {
        home.navigate(R.id.noticeMainFragment);
        waitFor(() -> screen().findViewById(R.id.noticeMailFragment_recyclerView) != null && inbox().contains("Alice Wang"));
        toolbarMenu(R.id.menu_changeaccount);
        waitFor(() -> texts(screen()).contains("Bob Lin"));
        row("Bob Lin");
        home.findViewById(R.id.bottom_btn_right).performClick();
        okDialog();                                              // change to Bob Lin?
        waitFor(() -> inbox().contains("David Chang") && !inbox().contains("Alice Wang"));
    }

    /** J33: from an opened mail, Reply opens the send page for its receiver; the sent mail joins the thread. */
    @Test
    public void aMailSentFromTheMailDetailJoinsTheThread() throws Exception {
        home.navigate(R.id.noticeMainFragment);
        inbox("Brian Lee");
        waitFor(() -> screen().findViewById(R.id.btn_replymail) != null && !busy());   // the mail check (reply needs it)
        screen().findViewById(R.id.btn_replymail).performClick();
        waitFor(() -> screen().findViewById(R.id.button_successtosend) != null);
        assertEquals(1, receivers());
        int before = mail(7002).getAsJsonArray("Messages").size();
        mailType("Thank-you letter");
        screen().findViewById(R.id.button_successtosend).performClick();
        waitFor(() -> mail(7002).getAsJsonArray("Messages").size() == before + 1);
    }

    /**
     * J33: resumes chosen on a job's applicant list (the list's mail action) get one mail each. The interview
     * samples list the standard one once beside the company's templates, the top one chosen; "Other notice" (no
     * company template) is written from its standard sample.
     */
    @Test
    public void aMailSentToResumesChosenOnAList() throws Exception {
        DataManager.getInstance(home).setData(DataManagerKey.SHORTCUT_RECRUIT_MATCH, "RECRUIT");   // as the home grid's item
        home.navigate(R.id.talentJobMainFragment);
        row("Android Engineer");
        waitFor(() -> screen().findViewById(R.id.btn_nextstep) != null && !busy());
        toolbarMenu(R.id.menu_select);
        toolbarMenu(R.id.menu_allselect);
        shown(R.id.btn_nextstep).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && rowWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                home.getString(R.string.send_mail)) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        rowWith(sheet, home.getString(R.string.send_mail)).performClick();
        waitFor(() -> screen().findViewById(R.id.button_successtosend) != null);
        assertEquals(2, receivers());
        mailType("Interview invitation");
        shown(R.id.notice_send_message_sample_layout).performClick();
        waitFor(() -> screen().findViewById(R.id.recyclerview_list) != null && !busy()
                && texts(screen().findViewById(R.id.recyclerview_list)).contains("Video interview"));
        List<String> samples = texts(screen().findViewById(R.id.recyclerview_list));
        assertEquals(samples.toString(), 1, samples.stream().filter(home.getString(R.string.standard_model)::equals).count());
        assertTrue(samples.toString(), samples.contains("Standard interview") && samples.contains("Video interview"));
        assertEquals(home.getString(R.string.already_choose) + "(1)", ((TextView) home.findViewById(R.id.titleText)).getText().toString());
        home.getOnBackPressedDispatcher().onBackPressed();
        mailType("Other notice");
        screen().findViewById(R.id.button_successtosend).performClick();
        waitFor(() -> LocalServer.store().all("mails").size() == 6);
        assertEquals(2, LocalServer.store().where("mails", m -> m.get("MailType").getAsInt() == 3).size());
        assertEquals("The mail is sent", message());
    }

    /** J33: the link A03 (reply to a job seeker) opens the send page for that receiver; the mail is kept for them. */
    @Test
    public void aMailSentFromLinkA03ReachesItsReceiver() throws Exception {
        home = start(new Intent(Intent.ACTION_VIEW, Uri.parse("onehr1://open?page=A03&tRole=1&rNo=0&eNo=101&tGid=G5001"))
                .setClass(ApplicationProvider.getApplicationContext(), LogoActivity.class));
        waitFor(() -> screen().findViewById(R.id.button_successtosend) != null);
        assertEquals(1, receivers());
        mailType("Thank-you letter");
        screen().findViewById(R.id.button_successtosend).performClick();
        waitFor(() -> LocalServer.store().where("mails", m -> m.get("tNo").getAsInt() == 5001).size() == 2);
    }
}
