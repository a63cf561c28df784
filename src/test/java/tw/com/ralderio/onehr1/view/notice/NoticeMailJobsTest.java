package tw.com.ralderio.onehr1.view.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
}
