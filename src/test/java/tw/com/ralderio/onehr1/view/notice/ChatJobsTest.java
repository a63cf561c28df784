package tw.com.ralderio.onehr1.view.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItemView;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mumble1111.activity.CallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import localserver.J;
import localserver.LocalServer;
import localserver.Store;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.custom.adapter.MessageListRecycleAdapter;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.torrovik.IMAndroidSdk.InstantMessageService;

/**
 * The chat and call jobs (J37-J40) from the program's start: log in as demo (Sample Tech: chats with Alice Wang 5001
 * and Cindy Hsu 5003), start from the launcher, open the notice screen's chat or call tab, and check what the screens
 * show and what the local server then holds. The IM service the chat page starts is run as Android would run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class ChatJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private HomeActivity home;
    private ServiceController<InstantMessageService> im;

    /** Lets the main looper run; services the screens started run as Android would start them. */
    private void idle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));   // the clock runs as on a phone
            Thread.sleep(10);
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
                if (!InstantMessageService.class.getName().equals(s.getComponent().getClassName())) continue;
                if (im == null) im = Robolectric.buildService(InstantMessageService.class, s).create();
                im.withIntent(s).startCommand(0, 1);
            }
        }
    }

    /** Waits (up to a minute) until the condition holds. */
    private void waitFor(BooleanSupplier ok) throws Exception {
        for (long end = System.currentTimeMillis() + 60_000; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) idle(5);
        assertTrue("timed out", ok.getAsBoolean());
    }

    @Before
    public void startServer() {
        LocalServer.reset();
        LocalServer.start(0);
    }

    @After
    public void stopService() throws Exception {
        StartProgram.settle();
        if (im != null) im.destroy();
    }

    /** Logs in as demo and starts the program from the launcher. */
    private void startAsDemo() throws Exception {
        logIn("demo", "demo1234");
        home = start(launcherIntent());
    }

    private View screen() {
        return home.getWindow().getDecorView();
    }

    private void tap(View v) throws Exception {
        StartProgram.tap(v);
        idle(20);
    }

    private void tap(int id) throws Exception {
        tap(screen().findViewById(id));
    }

    /** Taps the text on the topmost window that shows it. */
    private void tapText(String text) throws Exception {
        List<View> windows = StartProgram.roots();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = StartProgram.find(windows.get(i), text);
            if (v != null) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The title bar's menu item (its icon or its word). */
    private void tapMenu(int id) throws Exception {
        tap(menuView(home.findViewById(R.id.toolbar), id));
    }

    private static View menuView(View v, int id) {
        if (v instanceof ActionMenuItemView && ((ActionMenuItemView) v).getItemData().getItemId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View got = menuView(((ViewGroup) v).getChildAt(i), id);
            if (got != null) return got;
        }
        return null;
    }

    /** The home grid's notice item ▸ the tab of that title; returns that tab's fragment. */
    private Fragment noticeTab(int title, int tab) throws Exception {
        StartProgram.tapHomeItem(home, R.string.home_text_notify);
        tapText(app.getString(title));
        idle(100);
        return NoticeMainFragment.getInstance().getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    /** The list's row showing that text, once it has loaded. */
    private View rowWith(RecyclerView list, String text) throws Exception {
        waitFor(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + ": " + texts(list));
    }

    private RecyclerView chatList() throws Exception {
        return noticeTab(R.string.notice_tab_chat, 1).getView().findViewById(R.id.chatLogFragment_recyclerView);
    }

    private void openChatWithAlice() throws Exception {
        tap(rowWith(chatList(), "Alice Wang"));
        idle(300);
        waitFor(() -> texts(screen()).contains("Yes, I am!"));   // the messages have loaded
    }

    private void pressDialog(int which) throws Exception {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** J37: one row per talent with the last message; a pull starts the refresh; delete asks first (nothing chosen: no question) and removes the chat; left and opened anew, the list is asked again. */
    @Test
    public void j37_chatListAndDelete() throws Exception {
        startAsDemo();
        Fragment tab = noticeTab(R.string.notice_tab_chat, 1);
        RecyclerView list = tab.getView().findViewById(R.id.chatLogFragment_recyclerView);
        waitFor(() -> texts(list).contains("Cindy Hsu"));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Alice Wang") && shown.contains("Yes, I am!"));
        assertTrue(shown.toString(), shown.contains("Cindy Hsu") && shown.contains("Can we talk tomorrow?"));
        assertFalse(shown.toString(), shown.contains("0:00"));

        StartProgram.slide(list, 0, 600);   // pulled down: the list's refresh starts (its spinner shows)
        assertTrue(((SwipeRefreshLayout) tab.getView().findViewById(R.id.chatLogFragment_swipeRefreshLayout)).isRefreshing());

        tapMenu(R.id.menu_edititem);
        Dialog before = ShadowDialog.getLatestDialog();
        tap(R.id.btnDelete);
        assertSame(before, ShadowDialog.getLatestDialog());
        tap(rowWith(list, "Cindy Hsu"));
        tap(R.id.btnDelete);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> LocalServer.store().where("chats", c -> J.i(c, "tNo") == 5003).isEmpty());
        waitFor(() -> !texts(list).contains("Cindy Hsu"));
        assertTrue(texts(list).contains("Alice Wang"));

        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            StartProgram.back();   // leaving the chat list for the home grid throws nothing
            idle(20);
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("ChatLogFragment.onPause"));
        LocalServer.store().find("chats", c -> "Yes, I am!".equals(J.s(c, "Msg"))).addProperty("Msg", "See you at ten.");
        RecyclerView again = chatList();
        waitFor(() -> texts(again).contains("See you at ten."));   // asked again on return: Alice's newer last message shows
    }

    /**
     * J38: a chat row opens the talent's messages; a sent message shows and is stored through the hub (a blank one is
     * not sent); the sent message taken back is held as revoked and shows as taken back.
     */
    @Test
    public void j38_chatWithTalent() throws Exception {
        startAsDemo();
        openChatWithAlice();
        List<String> shown = texts(screen());
        assertTrue(shown.toString(), shown.contains("Hi Alice, are you still looking?") && shown.contains("Yes, I am!"));

        EditText box = screen().findViewById(R.id.messageText);
        box.setText("   ");
        tap(R.id.reply_submit_layout);
        box.setText("See you on Monday");
        tap(R.id.reply_submit_layout);
        waitFor(() -> LocalServer.store().find("chats", c -> "See you on Monday".equals(J.s(c, "Msg"))) != null);
        JsonObject sent = LocalServer.store().find("chats", c -> "See you on Monday".equals(J.s(c, "Msg")));
        assertEquals(5001, J.i(sent, "tNo"));
        assertEquals(0, J.i(sent, "msgType"));
        assertEquals(3, LocalServer.store().where("chats", c -> J.i(c, "tNo") == 5001).size());
        RecyclerView messages = screen().findViewById(R.id.message_list_recycler_view);
        waitFor(() -> texts(messages).contains("See you on Monday") && box.length() == 0);   // the send confirmed

        tapMenu(R.id.menu_detail_more);                     // take it back
        tap(R.id.item_takeback);
        waitFor(() -> ((MessageListRecycleAdapter) messages.getAdapter()).isEditMode());
        idle(200);                                               // the rows bound anew
        tap(rowWith(messages, "See you on Monday"));
        tap(R.id.btn_message_takeback);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> J.i(sent, "Revoked") == 1);
        waitFor(() -> texts(messages).toString().contains(app.getString(R.string.revoked_message)));
        assertFalse(texts(messages).toString(), texts(messages).contains("See you on Monday"));
        assertTrue(texts(messages).toString(), texts(messages).toString().contains(app.getString(R.string.revoked_message)));
    }

    /** J38: a talent's voice message (an image with its length) shows on the talent's side of the chat. */
    @Test
    public void j38_talentsVoiceMessageShowsItsLength() throws Exception {
        Store st = LocalServer.store();
        st.insert("chats", J.obj("oNo", 1, "cNo", st.nextId("chats", "cNo"), "tNo", 5001, "eNo", 101, "uNo", 1,
                "Sender", "talent", "Msg", "", "msgType", 2, "DuringTime", 65, "DateIn", Store.now(), "Readed", 1, "Revoked", 0));
        startAsDemo();
        tap(rowWith(chatList(), "Alice Wang"));
        idle(300);
        RecyclerView messages = screen().findViewById(R.id.message_list_recycler_view);
        waitFor(() -> texts(messages).contains("Yes, I am!"));
        assertTrue(texts(messages).toString(), texts(messages).contains("1:05"));
    }

    /** J38: a talent without a resume (no resume Guid): the chat's talent bar opens the personal data page. */
    @Test
    public void j38_talentWithoutResumeShowsPersonalInfo() throws Exception {
        startAsDemo();
        LocalServer.store().find("resumes", "tNo", 5003).addProperty("tGid", "");
        tap(rowWith(chatList(), "Cindy Hsu"));
        idle(300);
        tap(R.id.resume_layout);
        waitFor(() -> texts(screen()).contains("cindy@mail.example"));
        List<String> shown = texts(screen());
        assertTrue(shown.toString(), shown.contains("Cindy Hsu") && shown.contains("cindy@mail.example"));
        assertTrue(shown.toString(), shown.contains("0933000003"));
    }

    private void confirmCallSheet() throws Exception {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Supplier<DialogFragment> sheet = () -> (DialogFragment) host.getChildFragmentManager().findFragmentByTag("JobSelectionBottomSheet");
        waitFor(() -> sheet.get() != null && sheet.get().getDialog() != null
                && StartProgram.shown(sheet.get().getDialog().getWindow().getDecorView(), R.id.btn_confirm_call) != null);
        tap(sheet.get().getDialog().findViewById(R.id.btn_confirm_call));
        idle(300);
    }

    /**
     * J39: logged in (the home, once it knows the account, sets the VoIP library up with it), the chat's call item
     * (microphone granted) offers the chat's job; a job without app calls only tells so; with calls on, CallActivity
     * starts for the talent and job, and hanging up saves the outcome in the chat: its length and its caller.
     */
    @Test
    public void j39_callTalentFromChat() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SharedPreferencesManager.saveCommunicationOption(app, true);   // the member screen's chat switch, on
        LocalServer.store().insert("voipSettings", J.obj("kind", "talent", "no", 5001, "blockService", false,
                "voipSetting", J.obj("voipBlock", false)));
        startAsDemo();
        StartProgram.closeHomeSheets(home);
        openChatWithAlice();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        tapMenu(R.id.menu_chat_call);
        idle(200);
        confirmCallSheet();
        String noCalls = "此職缺尚未開啟語音通話功能，\n請先至職缺管理的即時通設定中開啟語音通話功能後再撥打。";
        waitFor(() -> StartProgram.roots().stream().anyMatch(w -> StartProgram.find(w, noCalls) != null));
        assertEquals(null, shadowOf(app).getNextStartedActivity());   // job 101 takes no app calls yet: the user is told so
        tapText("確認");

        LocalServer.store().find("jobs", "eNo", 101).addProperty("AllowCallAPP", 1);
        tapMenu(R.id.menu_chat_call);
        idle(200);
        confirmCallSheet();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(5001, call.getIntExtra(CallActivity.EXTRA_TALENT_NO, 0));
        assertEquals(101, call.getIntExtra(CallActivity.EXTRA_JOB_ID, 0));

        CallActivity screen = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));   // a three-minute call
        tap(screen.findViewById(CallActivity.R_HANGUP));
        waitFor(() -> LocalServer.store().find("chats", c -> J.i(c, "msgType") == 6) != null);
        JsonObject outcome = LocalServer.store().find("chats", c -> J.i(c, "msgType") == 6);
        assertEquals(5001, J.i(outcome, "tNo"));
        assertEquals(101, J.i(outcome, "eNo"));
        JsonObject msg = JsonParser.parseString(J.s(outcome, "Msg")).getAsJsonObject();
        assertEquals("finished", msg.get("type").getAsString());
        assertEquals(1, msg.get("from").getAsInt());   // demo, who called
        assertEquals(180, msg.get("durationSeconds").getAsInt());
    }

    /**
     * J40: the call tab lists the user's calls of the last 90 days (older ones left out) with their length; a row's detail
     * lists that talent's calls with their caller.
     */
    @Test
    public void j40_callLog() throws Exception {
        startAsDemo();
        Store st = LocalServer.store();
        String msg = "{\"type\":\"finished\",\"from\":1,\"to\":5001,\"durationSeconds\":180}";
        st.insert("chats", J.obj("oNo", 1, "cNo", st.nextId("chats", "cNo"), "tNo", 5001, "eNo", 101, "uNo", 1,
                "Sender", "company", "Msg", msg, "msgType", 6, "DateIn", Store.now(), "Readed", 1, "Revoked", 0));
        st.insert("chats", J.obj("oNo", 1, "cNo", st.nextId("chats", "cNo"), "tNo", 5003, "eNo", 102, "uNo", 1,
                "Sender", "company", "Msg", msg, "msgType", 6, "DateIn", Store.now(), "Readed", 1, "Revoked", 0));
        st.insert("chats", J.obj("oNo", 1, "cNo", st.nextId("chats", "cNo"), "tNo", 5002, "eNo", 101, "uNo", 1,
                "Sender", "company", "Msg", msg, "msgType", 6, "DateIn", "2020/01/02 10:00:00", "Readed", 1, "Revoked", 0));

        RecyclerView list = noticeTab(R.string.notice_tab_call, 2).getView().findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("Cindy Hsu"));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Alice Wang") && shown.contains("Android Engineer"));
        assertTrue(shown.toString(), shown.contains("Cindy Hsu") && shown.contains("Backend Engineer"));
        assertTrue(shown.toString(), texts(rowWith(list, "Alice Wang")).contains("撥出通話 3:00"));
        assertFalse(shown.toString(), shown.contains("Brian Lee"));

        tap(rowWith(list, "Alice Wang").findViewById(R.id.detailButton));
        waitFor(() -> texts(screen()).contains("通話時間 3:00"));
        List<String> detail = texts(screen());
        assertTrue(detail.toString(), detail.contains("Alice Wang"));
        assertTrue(detail.toString(), detail.contains("Android Engineer"));
        assertTrue(detail.toString(), detail.contains("通話時間 3:00") && detail.contains("Amy Chen (demo)"));
    }
}
