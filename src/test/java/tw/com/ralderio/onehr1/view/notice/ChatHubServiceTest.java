/*
 * Runs the IM service directly under Robolectric against the local server. Each test sends action
 * intents through command, and status and other events posted on the default EventBus are gathered
 * by the two subscribers into one shared list. waitFor turns the main looper until a condition on
 * that list or on the server's store holds. setUp starts the server and registers the test before
 * any command, and tearDown destroys the service and unregisters, so no test sees another's
 * service or events.
 */
package tw.com.ralderio.onehr1.view.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import localserver.J;
import localserver.LocalServer;
import localserver.routes.ChatHubRoutes;
import tw.com.torrovik.IMAndroidSdk.InstantMessageService;
import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.event.ServiceEvent;

/**
 * J38 over the chat hub, as ChatLogDetailFragment drives it through IMServiceUtils' intents: the service connects
 * with the logged-in company's Guid, a sent message is stored by the server (so the chat log returns it), and a
 * talent's reply arrives as a MessageEvent. Without a known Guid the connection fails and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHubServiceTest {
    /**
     * Read by the test thread in waitFor and status while the subscribers may add from whichever
     * thread posts the event.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private ServiceController<InstantMessageService> service;

    @Subscribe
    public void onMessage(ServiceEvent.MessageEvent e) { events.add(e); }

    @Subscribe
    public void onStatus(ServiceEvent.StatusEvent e) { events.add(e); }

    @Before
    public void setUp() {
        LocalServer.start(0);
        LocalServer.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        EventBus.getDefault().unregister(this);
    }

    private void command(String action, IMData data) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InstantMessageService.class).setAction(action);
        if (data != null) i.putExtra("_im_data", data);
        // The controller is built and created only on the first command, so later actions reach
        // the same running service, as repeated startService calls would.
        if (service == null) service = Robolectric.buildService(InstantMessageService.class, i).create();
        service.withIntent(i).startCommand(0, 1);
    }

    private static void waitFor(BooleanSupplier ok) throws InterruptedException {
        // Polls for up to 60 seconds; each round runs pending main-looper work, then sleeps 10 ms
        // so background work can post results.
        for (long end = System.currentTimeMillis() + 60_000; !ok.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition that never held fails here with "timed
        // out".
        assertTrue("timed out", ok.getAsBoolean());
    }

    /**
     * Returns the status of the first event of that type, or 0 while none has arrived; type must
     * be a StatusEvent subtype, or the cast fails.
     */
    private int status(Class<?> type) {
        for (Object e : events) if (type.isInstance(e)) return ((ServiceEvent.StatusEvent) e).getStatus();
        return 0;
    }

    @Test
    public void j38_sendAndReceiveOverHub() throws Exception {
        // A fresh session for account 1 gives a Guid the hub accepts.
        String guid = LocalServer.store().newSession(LocalServer.store().account(1)).guid;
        IMData me = IMData.Companion.createForTalent("Sample Tech", "Demo", "1", "1", "", guid, "", "");
        command("_action_hub_conn_start", me);
        waitFor(() -> InstantMessageService.isServiceStarted);

        // The clone keeps the connection's identity; only the room fields (talent 5001, job 101)
        // and the message change.
        IMData chat = me.clone();
        chat.setUserTalentNo("5001");
        chat.setJobNo("101");
        chat.setMsg("See you at ten");
        chat.setMsgType(0);
        command("_action_enter_chat", chat);
        command("_action_send_msg", chat);
        // Status 1 for the send comes before the store is read, so the stored row's tNo and eNo
        // must come from chat's fields.
        waitFor(() -> status(ServiceEvent.MessageStatusEvent.class) == 1);
        JsonObject stored = LocalServer.store().find("chats", r -> "See you at ten".equals(J.s(r, "Msg")));
        assertNotNull(stored);
        assertEquals(5001, J.i(stored, "tNo"));
        assertEquals(101, J.i(stored, "eNo"));

        ChatHubRoutes.talentSays(1, 5001, 1, 101, "Great, thanks");
        waitFor(() -> events.stream().anyMatch(e -> e instanceof ServiceEvent.MessageEvent));
        IMData got = events.stream().filter(e -> e instanceof ServiceEvent.MessageEvent)
                .map(e -> ((ServiceEvent.MessageEvent) e).getData()).findFirst().get();
        assertEquals("Great, thanks", got.getMsg());
        // The reply from talent 5001 on job 101 must match the room that was entered.
        assertTrue(chat.checkSameRoomData(got));
    }

    @Test
    public void unknownGuidIsReportedAsDisconnected() throws Exception {
        // The Guid argument is empty here, so the hub connection reports status -1.
        command("_action_hub_conn_start", IMData.Companion.createForTalent("Sample Tech", "Demo", "1", "1", "", "", "", ""));
        waitFor(() -> status(ServiceEvent.ConnectionStatusEvent.class) == -1);
        // A send without a connection is also reported with status -1.
        command("_action_send_msg", new IMData());
        waitFor(() -> status(ServiceEvent.MessageStatusEvent.class) == -1);
    }
}
