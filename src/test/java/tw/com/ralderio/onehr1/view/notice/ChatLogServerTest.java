package tw.com.ralderio.onehr1.view.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.ChatLogData;
import com.lorderel.api.data.TalentData.ChatLogOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.ChatLogPost;
import com.lorderel.api.data.TalentPost.EChatLogMsgPost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import com.mumble1111.newapi.VoipRepository;
import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.voicePhone.VoipSettingViewModel;

/**
 * The chat log and call calls as the chat screens send them (ChatLogFragment / ChatLogDetailFragment through
 * ApiManager, VoIPMessageImpl's SaveChatLog after a call, VoipSettingViewModel through the VoIP REST routes), against
 * the local server with its seeded chats (Sample Tech: Alice 5001 two messages, one unread; Carol 5003 one).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLogServerTest {
    private String guid;

    @Before
    public void login() throws Exception {
        LocalServer.start(0);
        LocalServer.reset();
        guid = StartProgram.logIn("demo", "demo1234");
    }

    private static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", ok.getAsBoolean());
    }

    private ChatLogOutput chatLog(ChatLogPost post) throws Exception {
        return (ChatLogOutput) StartProgram.await(l -> ApiManager.getInstance().getChatLogList(10052, post, guid, l)).getRtnData();
    }

    /** J37/J38: one row per talent with its unread count; one talent's history newest first (the chat page lists it from the bottom). */
    @Test
    public void j37_listAndHistory() throws Exception {
        List<ChatLogData> rows = chatLog(ChatLogPost.Companion.getList(1, 20)).getChatLogList();
        assertEquals(2, rows.size());
        assertEquals(5003, rows.get(0).getTalentNo());                 // newest first
        assertEquals(1, rows.get(1).getNoReadCnt());                   // Alice's reply is unread
        List<ChatLogData> history = chatLog(ChatLogPost.Companion.getUser(5001)).getChatLogList();
        assertEquals("Yes, I am!", history.get(0).getMsgLog());
        assertEquals("Hi Alice, are you still looking?", history.get(1).getMsgLog());
    }

    /** J39: a finished call is saved through SaveChatLog, shows in the chat and in the VoIP call log. */
    @Test
    public void j39_callOutcomeSaved() throws Exception {
        EChatLogMsgPost call = new EChatLogMsgPost(5001, "Alice Wang", 101, "Android Engineer",
                "{\"type\":\"finished\",\"from\":1,\"to\":5001,\"durationSeconds\":65}", 6, "", "", 65);
        BaseOutput out = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance().sendChatLog(10189, call, guid, l)).getRtnData();
        assertEquals(1, out.getIsSuccess());
        List<ChatLogData> history = chatLog(ChatLogPost.Companion.getUser(5001)).getChatLogList();
        assertEquals(6, history.get(0).getMsgType());
        JsonObject stored = LocalServer.store().find("chats", r -> J.i(r, "msgType") == 6);
        assertEquals(65, J.i(stored, "DuringTime"));

        EChatLogMsgPost empty = new EChatLogMsgPost(5001, "Alice Wang", 101, "Android Engineer", "", 1, "", "", 0);
        BaseOutput bad = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance().sendChatLog(10189, empty, guid, l)).getRtnData();
        assertEquals(0, bad.getIsSuccess());
    }

    /** J41: the call hours load with their defaults and are saved for the user. */
    @Test
    public void j41_callHoursSaved() throws Exception {
        VoipSettingViewModel vm = new VoipSettingViewModel(new VoipRepository(), RuntimeEnvironment.getApplication());
        vm.getVoipSetting("1");
        waitFor(() -> !vm.getState().getValue().isLoading());
        assertEquals(5, vm.getState().getValue().getWeekdays().getWeek().size());
        vm.saveAllSetting("1");
        waitFor(() -> LocalServer.store().find("voipSettings", r -> J.i(r, "no") == 1) != null);
        JsonObject saved = LocalServer.store().find("voipSettings", r -> J.i(r, "no") == 1).getAsJsonObject("voipSetting");
        assertNotNull(saved);
        assertEquals("[1,2,3,4,5]", saved.getAsJsonObject("weekdays").get("week").toString());
        assertEquals("[6,7]", saved.getAsJsonObject("weekend").get("week").toString());
    }
}
