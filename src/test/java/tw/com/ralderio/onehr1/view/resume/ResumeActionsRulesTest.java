/*
 * Checks the back-end rules behind resume remarks, forwarding, complaints and blocks by sending
 * requests through ApiManager to the local server and reading the replies, or the server's store,
 * back. Each test starts the server, resets it and logs in to get a session guid, which every
 * request carries. Each request goes through call(), which waits for the reply and returns its
 * payload; ok() reads the success flag from it. Most tests send a request the server should
 * refuse, then the corrected one, then read back what was kept.
 */
package tw.com.ralderio.onehr1.view.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.BlockMissTalentOutput;
import com.lorderel.api.data.TalentData.BlockedData;
import com.lorderel.api.data.TalentData.BlockedDataOutut;
import com.lorderel.api.data.TalentData.BlockedOptionOutput;
import com.lorderel.api.data.TalentData.ComplainData;
import com.lorderel.api.data.TalentData.ComplainDataOutput;
import com.lorderel.api.data.TalentData.ComplainOptionOutput;
import com.lorderel.api.data.TalentData.RemarkData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.BlockListPost;
import com.lorderel.api.data.TalentPost.ComplainListPost;
import com.lorderel.api.data.TalentPost.DeleteComplainPost;
import com.lorderel.api.data.TalentPost.DeleteRemarkPost;
import com.lorderel.api.data.TalentPost.ForwardLayoutOutput;
import com.lorderel.api.data.TalentPost.ForwardLayoutPost;
import com.lorderel.api.data.TalentPost.ForwardResumePost;
import com.lorderel.api.data.TalentPost.NewBlockedPost;
import com.lorderel.api.data.TalentPost.NewMissPost;
import com.lorderel.api.data.TalentPost.RemarkLayoutOutput;
import com.lorderel.api.data.TalentPost.RemarkListOutput;
import com.lorderel.api.data.TalentPost.RemarkPost;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SaveRemarkPost;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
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
 * The back-end rules that the resume jobs rest on (J29 remarks, J30 forward, J31 complaints, J32 blocks), sent as the
 * app sends them (ApiManager and its post classes) to the local server, on its seeded data.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeActionsRulesTest {
    /**
     * Session id from logIn, passed as the guid argument of every ApiManager call.
     */
    private String guid;

    @Before
    public void login() throws Exception {
        LocalServer.start(0);
        // Resetting gives each test the same seeded data, which the expected lists below (such as
        // Frank Kao's seeded block and Alice Wang's one remark) assume.
        LocalServer.reset();
        guid = StartProgram.logIn("demo", "demo1234");
    }

    /**
     * StartProgram.await hands a listener to the request, waits for the reply and returns it;
     * callers cast the payload to the output type the endpoint returns, so a wrong type fails with
     * ClassCastException.
     */
    private static Object call(Consumer<ConnectListener> request) throws InterruptedException {
        return StartProgram.await(request).getRtnData();
    }

    /**
     * As used here, 1 means the server accepted the request and 0 that it refused it.
     */
    private static int ok(Object reply) {
        return ((BaseOutput) reply).getIsSuccess();
    }

    @Test
    public void blockNeedsAReasonThenHidesTheTalentUntilUnblocked() throws Exception {
        BlockedOptionOutput layout = (BlockedOptionOutput) call(l -> ApiManager.getInstance().getblockedlayout(10082, guid, l));
        // The number before the underscore is the reason number: "16_Other" is the option that
        // setWhyNo(16) below picks.
        assertTrue(List.of(layout.getBlockOpt()).contains("16_Other"));
        BlockMissTalentOutput talent = (BlockMissTalentOutput) call(l -> ApiManager.getInstance().getSearchBlockTalent(10083, 5002, guid, l));
        assertEquals("Brian Lee", talent.gettName());

        NewBlockedPost post = new NewBlockedPost();
        post.settNo(talent.gettNo());
        post.settRole(talent.gettRole());
        post.settGid(talent.gettGid());
        post.setWhyNo(16);
        // The post is reused, so the only difference between the refused call and the accepted one
        // below is the reason text.
        post.setBlockWhy("");   // "other" with no text
        assertEquals(0, ok(call(l -> ApiManager.getInstance().addNewBlocked(10087, post, guid, l))));
        post.setBlockWhy("Sent spam");
        assertEquals(1, ok(call(l -> ApiManager.getInstance().addNewBlocked(10087, post, guid, l))));

        BlockListPost list = new BlockListPost();
        list.setPage(1);
        list.setPageSize(20);
        List<String> names = new ArrayList<>();
        for (BlockedData d : ((BlockedDataOutut) call(l -> ApiManager.getInstance().getBlockedList(10084, list, guid, l))).getBlockedDatas()) {
            names.add(d.gettName() + ":" + d.getBlockWhy());
        }
        // Each entry is "name:reason", so this checks both the new block with its text and the
        // seeded one.
        assertEquals(List.of("Brian Lee:Sent spam", "Frank Kao:No show"), names);
        SearchDetailPost detail = new SearchDetailPost(5002, 0, 0, 1, "G5002", "", "");
        // Once blocked, the talent's detail and the block search both come back refused.
        assertEquals(0, ok(call(l -> ApiManager.getInstance().getSearchDetailInfo(10021, detail, true, guid, l))));
        assertEquals(0, ok(call(l -> ApiManager.getInstance().getSearchBlockTalent(10083, 5002, guid, l))));

        // The talent numbers go as one comma-separated string, and both blocks are removed at
        // once.
        assertEquals(1, ok(call(l -> ApiManager.getInstance().deleteBlocked(10088, "5002,5006", guid, l))));
        // With no blocks left, the list request reports failure (0) instead of an empty success.
        assertEquals(0, ok(call(l -> ApiManager.getInstance().getBlockedList(10084, list, guid, l))));   // no data left
    }

    @Test
    public void detailOfASeededResumeFillsEveryTextField() throws Exception {
        SearchDetailPost post = new SearchDetailPost(5001, 0, 0, 1, "G5001", "", "");
        ResumeDetail detail = (ResumeDetail) call(l -> ApiManager.getInstance().getSearchDetailInfo(10021, post, true, guid, l));
        assertEquals("Alice Wang", detail.getName());
        assertEquals(5001, detail.getTalentNo());
        // A field with no value comes back as an empty string, not null.
        assertEquals("", detail.getDisabledTypeStr());
        assertEquals("2025/03/07 09:00:00", detail.getDateLogLast());
    }

    @Test
    public void complaintIsFiledListedAndWithdrawnWithAReason() throws Exception {
        ComplainOptionOutput layout = (ComplainOptionOutput) call(l -> ApiManager.getInstance().getComplainLayout(10085, guid, l));
        // Kinds are listed from index 0, so kind 2 sits at [1], while the reason templates are
        // indexed by the kind number itself: [2] is the template for kind 2.
        assertEquals("2_Harassment", layout.getBlackKind()[1]);
        assertEquals("[○○○]: Harassment.", layout.getBlackOpt()[2]);   // indexed by the kind number

        NewMissPost post = new NewMissPost();
        post.settNo(5003);
        post.settRole(1);
        post.setBlackKind(2);
        post.setoName("Amy Chen");
        post.setoTel("0912000000");
        post.setoEmail("amy@sample.example");
        post.setEmpName("Android Engineer");
        post.setDateAbsence("2025/03/01 10:00");
        // An empty reason is refused even though every other field is filled.
        post.setBlackWhy("");
        assertEquals(0, ok(call(l -> ApiManager.getInstance().addNewComplaint(10090, post, guid, l))));
        // The template's "[○○○]" placeholder is replaced by a name, so "[○○○]: Harassment."
        // becomes "Cindy Hsu: Harassment.", the text checked at row 0 below.
        post.setBlackWhy(layout.getBlackOpt()[2].replace("[○○○]", "Cindy Hsu"));
        assertEquals(1, ok(call(l -> ApiManager.getInstance().addNewComplaint(10090, post, guid, l))));

        ComplainListPost open = new ComplainListPost();
        open.setPage(1);
        open.setProcess(0);
        List<ComplainData> rows = ((ComplainDataOutput) call(l -> ApiManager.getInstance().getComplainList(10086, open, guid, l))).getComplainDatas();
        // Process 0 lists open complaints: the new one first, then one from the seed.
        assertEquals(2, rows.size());
        assertEquals("Cindy Hsu: Harassment.", rows.get(0).getBlackWhy());
        assertEquals("Android Engineer", rows.get(0).getPosition0());

        DeleteComplainPost withdraw = new DeleteComplainPost();
        // Withdrawing takes the row's sNo and tNo, plus a reason the server keeps.
        withdraw.setsNos(rows.get(1).getsNo());
        withdraw.settNos(rows.get(1).gettNo());
        withdraw.setCancelWhy("Filed by mistake");
        assertEquals(1, ok(call(l -> ApiManager.getInstance().deleteComPlaint(10091, withdraw, guid, l))));
        ComplainListPost closed = new ComplainListPost();
        closed.setPage(1);
        // Process 1 lists closed complaints, where the withdrawn one shows with its cancel reason.
        closed.setProcess(1);
        ComplainData gone = ((ComplainDataOutput) call(l -> ApiManager.getInstance().getComplainList(10086, closed, guid, l))).getComplainDatas().get(0);
        assertEquals("David Chang", gone.getBlackName());
        assertEquals("Filed by mistake", gone.getCancelWhy());
    }

    @Test
    public void remarksAreSavedListedNewestFirstAndDeleted() throws Exception {
        RemarkPost resume = new RemarkPost(5001, 1, "G5001");
        RemarkLayoutOutput layout = (RemarkLayoutOutput) call(l -> ApiManager.getInstance().getReMarkLayout(10139, resume, guid, l));
        // The remark layout returns three remark kinds.
        assertEquals(3, layout.getKindArrayList().size());

        SaveRemarkPost save = new SaveRemarkPost();
        save.setResumeData(resume);
        save.setKindNo(2);
        // A remark of only spaces is refused like an empty one.
        save.setLogs("  ");
        assertEquals(0, ok(call(l -> ApiManager.getInstance().saveRemarkData(10141, save, guid, l))));
        save.setLogs("Offer sent.");
        assertEquals(1, ok(call(l -> ApiManager.getInstance().saveRemarkData(10141, save, guid, l))));

        List<RemarkData> list = ((RemarkListOutput) call(l -> ApiManager.getInstance().getReMarkList(10140, resume, guid, l))).getRemarkDatas();
        // Newest first: the remark just saved comes before the seeded one.
        assertEquals(List.of("Offer sent.", "Phone screen went well."), List.of(list.get(0).getLogs(), list.get(1).getLogs()));

        DeleteRemarkPost delete = new DeleteRemarkPost();
        delete.settNo(5001);
        // Remark numbers go as a string, here a single number; deleting the seeded remark leaves
        // only the new one.
        delete.setcNos(String.valueOf(list.get(1).getcNo()));
        assertEquals(1, ok(call(l -> ApiManager.getInstance().deleteRemarkData(10142, delete, guid, l))));
        assertEquals(1, ((RemarkListOutput) call(l -> ApiManager.getInstance().getReMarkList(10140, resume, guid, l))).getRemarkDatas().size());
    }

    @Test
    public void forwardNeedsAReceiverAndIsKept() throws Exception {
        ForwardLayoutPost layoutPost = new ForwardLayoutPost();
        // An empty layout post is enough to get the forward options.
        ForwardLayoutOutput layout = (ForwardLayoutOutput) call(l -> ApiManager.getInstance().getForwardLayout(10093, layoutPost, guid, l));
        // "1_Full resume" is the first resume type, the number that setResumeType(1) below uses.
        assertEquals("1_Full resume", layout.getResumeType()[0]);

        ForwardResumePost post = new ForwardResumePost();
        post.settNos("5001,5002");
        post.setResumeType(1);
        post.setForwardMsg("Please have a look.");
        post.setToEmail("");
        post.setToName("");
        // No receiver email or name: the forward is refused.
        assertEquals(0, ok(call(l -> ApiManager.getInstance().forwardResume(10094, post, guid, l))));
        post.setToEmail("lee@partner.example,wu@partner.example");
        // Names and emails are parallel comma-separated lists, one name for each address.
        post.setToName("Lee,Wu");
        assertEquals(1, ok(call(l -> ApiManager.getInstance().forwardResume(10094, post, guid, l))));
        // The server's store keeps each forward; the first record is the one just sent.
        JsonObject kept = LocalServer.store().all("forwards").get(0);
        // The comma-separated strings are stored as JSON arrays: the emails as strings and
        // "5001,5002" as the numbers [5001,5002].
        assertEquals("[\"lee@partner.example\",\"wu@partner.example\"]", kept.get("To").toString());
        assertEquals("[5001,5002]", kept.get("tNos").toString());
    }
}
