package tw.com.ralderio.onehr1.view.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Method;
import java.util.List;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * The notice screen and mail jobs (J33-J36) from the program's start: log in as demo, start from
 * the launcher, open the screens the way the code navigates to them, and check what the screens
 * show and what the local server then holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class NoticeMailJobsTest {
    private HomeActivity home;

    // StartProgram's helpers are package-private in tw.com.ralderio.onehr1.start.
    private static Object start(String name, Class<?>[] types, Object... args) throws Exception {
        Method m = Class.forName("tw.com.ralderio.onehr1.start.StartProgram").getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(null, args);
    }

    private static void idle(int rounds) throws Exception {
        start("idle", new Class<?>[]{int.class}, rounds);
    }

    @SuppressWarnings("unchecked")
    private static List<String> texts(View view) throws Exception {
        return (List<String>) start("texts", new Class<?>[]{View.class}, view);
    }

    @Before
    public void startAsDemo() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        // As the manifest's FirebaseInitProvider does at process start (HomeActivity asks for a messaging token).
        Application app = ApplicationProvider.getApplicationContext();
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
        start("logIn", new Class<?>[]{String.class, String.class}, "demo", "demo1234");
        Intent launch = (Intent) start("launcherIntent", new Class<?>[0]);
        home = (HomeActivity) start("start", new Class<?>[]{Intent.class}, launch);
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);   // a device's network, as the screens check it
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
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

    private static void okDialog() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Taps the list row that shows the given text. */
    private void row(String text) throws Exception {
        View hit = rowWith(screen(), text);
        if (hit == null) throw new AssertionError(text + " not in " + texts(screen()));
        hit.performClick();
        idle(300);
    }

    private static View rowWith(View view, String text) throws Exception {
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = rowWith(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static JsonObject mail(int no) {
        return LocalServer.store().find("mails", "MailNo", no);
    }

    /** J35: Notice ▸ mail tab lists the account's mails, newest first; opening one shows the thread and marks it read. */
    @Test
    public void inboxListsAndOpensMail() throws Exception {
        home.navigate(R.id.noticeMainFragment);
        idle(300);
        RecyclerView list = screen().findViewById(R.id.noticeMailFragment_recyclerView);
        assertTrue(texts(list).contains("Brian Lee"));
        list.scrollToPosition(1);
        idle(50);
        assertTrue(texts(list).contains("Alice Wang"));
        assertTrue(texts(list).contains("Android Engineer"));

        View alice = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Alice Wang")) alice = list.getChildAt(i);
        }
        alice.performClick();
        idle(800);
        assertTrue(texts(screen()).contains("Thank you, Tuesday works for me."));
        assertEquals(1, mail(7001).get("oNoRead").getAsInt());   // opened: read for the company
    }

    /** J36: Member ▸ address book lists the contacts; a new contact is saved on the server. */
    @Test
    public void addressBookAddsContact() throws Exception {
        home.navigate(R.id.bookListFragment);
        idle(300);
        assertTrue(texts(screen()).contains("Grace Interviewer"));
        assertTrue(texts(screen()).contains("henry@sample.example"));

        toolbarMenu(R.id.menu_newbook);
        idle(100);
        EditText name = screen().findViewById(R.id.edit_contactname);
        EditText email = screen().findViewById(R.id.edit_contactemail);
        name.setText("Jane Recruiter");
        email.setText("");
        toolbarMenu(R.id.actionBarButtonConfirm);   // empty mail: only a tip
        idle(100);
        email.setText("jane@sample.example");
        toolbarMenu(R.id.actionBarButtonConfirm);
        idle(200);
        JsonObject saved = LocalServer.store().find("addressBook", c -> "Jane Recruiter".equals(c.get("Name").getAsString()));
        assertEquals("jane@sample.example", saved.get("Email").getAsString());
        assertEquals(4, LocalServer.store().all("addressBook").size());
    }

    /** J34: Member ▸ mail templates lists the company's templates. */
    @Test
    public void templatesListed() throws Exception {
        home.navigate(R.id.noticeSampleFragment);
        idle(300);
        assertTrue(texts(screen()).contains("Standard interview"));
        assertTrue(texts(screen()).contains("Polite no"));
    }

    /** J34: a template is renamed in its editor (an empty name is refused), another one deleted from the list. */
    @Test
    public void templateEditedThenAnotherDeleted() throws Exception {
        home.navigate(R.id.noticeSampleFragment);
        idle(300);
        row("Polite no");
        EditText name = screen().findViewById(R.id.edit_sample_name);
        name.setText("");
        toolbarMenu(R.id.actionBarButtonConfirm);                // empty name: only a tip
        okDialog();
        name.setText("Polite no, second round");
        toolbarMenu(R.id.actionBarButtonConfirm);
        idle(100);
        okDialog();
        idle(300);
        assertEquals("Polite no, second round", LocalServer.store().find("templates", "sNo", 2).get("Name").getAsString());
        assertTrue(texts(screen()).toString(), texts(screen()).contains("Polite no, second round"));

        toolbarMenu(R.id.menu_deletesample);
        row("Video interview");
        home.findViewById(R.id.bottom_btn_right).performClick();
        idle(20);
        okDialog();                                              // sure to delete?
        idle(300);
        okDialog();                                              // deleted
        idle(300);
        assertNull(LocalServer.store().find("templates", "sNo", 3));
        assertFalse(texts(screen()).contains("Video interview"));
    }

    /** J35: a reply typed under an opened mail joins its thread on the server (an empty reply is refused). */
    @Test
    public void replyJoinsTheThread() throws Exception {
        home.navigate(R.id.noticeMainFragment);
        idle(300);
        RecyclerView inbox = screen().findViewById(R.id.noticeMailFragment_recyclerView);
        for (int i = 0; i < inbox.getChildCount(); i++) {
            if (texts(inbox.getChildAt(i)).contains("Brian Lee")) inbox.getChildAt(i).performClick();
        }
        idle(800);
        screen().findViewById(R.id.reply_submit_layout).performClick();    // nothing typed: only a tip
        idle(50);
        okDialog();
        ((EditText) screen().findViewById(R.id.reply_edit_text)).setText("See you on Friday.");
        screen().findViewById(R.id.reply_submit_layout).performClick();
        idle(500);
        assertTrue(mail(7002).toString(), mail(7002).toString().contains("See you on Friday."));
        assertTrue(texts(screen()).contains("See you on Friday."));
    }
}
