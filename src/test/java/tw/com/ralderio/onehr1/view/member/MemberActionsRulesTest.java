/*
 * Checks the server rules behind switching VIP publishing and behind its schedule by sending the
 * app's own post objects through ApiManager to the local server. Each test resets the store and
 * logs in as demo, keeping the session GUID that every call sends. call waits through
 * StartProgram.await and returns the reply data, and ok reads its success flag. The schedule test
 * reads the run log back to check what was added and which runs may still be deleted. oNo finds
 * the session's company so that the stored pause reason can be read straight from the store.
 */
package tw.com.ralderio.onehr1.view.member;

import static org.junit.Assert.assertEquals;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.ScheduleLog;
import com.lorderel.api.data.TalentData.VipScheduleLogOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.VIPCloseReasonOutput;
import com.lorderel.api.data.TalentPost.VipScheduleLogPost;
import com.lorderel.api.data.TalentPost.VipSchedulePost;
import com.lorderel.api.data.TalentPost.VipStateSwitchPost;
import com.lorderel.api.data.TalentPost.VipStatusSwitchOutput;
import com.lorderel.function.connect.ConnectListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.start.StartProgram;

/**
 * The back-end rules of J49 (VIP publishing on/off with a pause reason) and J50 (VIP publish schedule and its log),
 * sent as the app sends them (ApiManager and its post classes) to the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberActionsRulesTest {
    /**
     * Session GUID from the login in the setup, sent with every request.
     */
    private String guid;

    @Before
    public void login() throws Exception {
        LocalServer.start(0);
        LocalServer.reset();
        guid = StartProgram.logIn("demo", "demo1234");
    }

    private static Object call(Consumer<ConnectListener> request) throws InterruptedException {
        return StartProgram.await(request).getRtnData();
    }

    /**
     * Reads IsSuccess from a reply that is a BaseOutput; any other reply class fails with a
     * ClassCastException.
     */
    private static int ok(Object reply) {
        return ((BaseOutput) reply).getIsSuccess();
    }

    @Test
    public void pausingNeedsAReasonAndTheOwnTextForOther() throws Exception {
        VIPCloseReasonOutput reasons = (VIPCloseReasonOutput) call(l -> ApiManager.getInstance().getVIPCloseReason(10184, guid, l));
        assertEquals(4, reasons.getReasonList().size());
        // The fourth reason is the one with its own text box (TextArea 1), and its number is kept
        // for the requests below.
        int other = reasons.getReasonList().get(3).getReasonNo();
        assertEquals(1, reasons.getReasonList().get(3).getTextArea());

        // The same post is refused twice, first with no reason and then with the text-box reason
        // but no text; it is accepted only once the text is filled in.
        VipStateSwitchPost off = new VipStateSwitchPost(VipStateSwitchPost.Companion.getVIP_CLOSE(), 0, "");
        assertEquals(0, ok(call(l -> ApiManager.getInstance().switchVipEnabledStatus2025(10188, off, guid, l))));
        off.setReasonNo(other);
        assertEquals(0, ok(call(l -> ApiManager.getInstance().switchVipEnabledStatus2025(10188, off, guid, l))));
        off.setReason("Hiring freeze");
        VipStatusSwitchOutput paused = (VipStatusSwitchOutput) call(l -> ApiManager.getInstance().switchVipEnabledStatus2025(10188, off, guid, l));
        assertEquals(1, paused.getIsSuccess());
        assertEquals(0, paused.getVipOpened());
        // The reason text is kept on the company record that belongs to the session.
        assertEquals("Hiring freeze", LocalServer.store().company(oNo()).get("VipCloseReason").getAsString());

        VipStateSwitchPost on = new VipStateSwitchPost(VipStateSwitchPost.Companion.getVIP_OPEN(), 0, "");
        assertEquals(1, ((VipStatusSwitchOutput) call(l -> ApiManager.getInstance().switchVipEnabledStatus2025(10188, on, guid, l))).getVipOpened());
    }

    @Test
    public void weeklyScheduleAddsOneRunPerPickedDayAndOnlyWaitingOnesCanBeDeleted() throws Exception {
        VipSchedulePost week = new VipSchedulePost();
        week.setRunDateForm("2099/03/02");     // a Monday
        week.setRunDateTo("2099/03/08");
        week.setWeekPick("2,4");       // Monday and Wednesday (Calendar numbering)
        week.setRunHour(9);
        week.setEnabled(1);
        assertEquals(1, ok(call(l -> ApiManager.getInstance().setVipSchedule(10038, week, guid, l))));
        // A schedule in the past with only a start date and Enabled 2 is still accepted, and it is
        // logged as one run at midnight with status 1.
        VipSchedulePost past = new VipSchedulePost();
        past.setRunDateForm("2020/01/01");
        past.setEnabled(2);
        assertEquals(1, ok(call(l -> ApiManager.getInstance().setVipSchedule(10038, past, guid, l))));
        VipSchedulePost empty = new VipSchedulePost();   // no date picked
        assertEquals(0, ok(call(l -> ApiManager.getInstance().setVipSchedule(10038, empty, guid, l))));

        List<ScheduleLog> log = log();
        List<String> runs = new ArrayList<>();
        for (ScheduleLog s : log) runs.add(s.getRunDate() + " " + s.getActionStatus());
        // The log lists the latest run date first: the two weekly runs at 09:00 with status 0,
        // then the past run with status 1.
        assertEquals(List.of("2099/03/04 09:00:00 0", "2099/03/02 09:00:00 0", "2020/01/01 00:00:00 1"), runs);

        // Deleting the run with status 1 is refused, while the two runs with status 0, passed as a
        // comma-joined list, are deleted together, which leaves one entry.
        int executed = log.get(2).getNo();
        assertEquals(0, ok(call(l -> ApiManager.getInstance().setVipSchedule(10038, VipSchedulePost.getDeletePostData(executed), guid, l))));
        String waiting = log.get(0).getNo() + "," + log.get(1).getNo();
        assertEquals(1, ok(call(l -> ApiManager.getInstance().setVipSchedule(10038, VipSchedulePost.getDeletePostData(waiting), guid, l))));
        assertEquals(1, log().size());
    }

    private List<ScheduleLog> log() throws InterruptedException {
        VipScheduleLogPost page = new VipScheduleLogPost(20, 1);
        return ((VipScheduleLogOutput) call(l -> ApiManager.getInstance().getVipScheduleLogList(10039, page, guid, l))).getScheduleLogList();
    }

    private int oNo() {
        // Looks the session up by GUID in the server's store, so it works only after the login in
        // the setup.
        return LocalServer.store().sessions.get(guid).oNo;
    }
}
