/*
 * Sends and lists notice mails through ApiManager against the local server after a demo login.
 * Setup resets the server and logs in, keeping the returned guid, which both send and inbox pass
 * on each call. send builds a mail post addressed to the given talent numbers. inbox fetches the
 * mail list, so each test sends first and then reads back what the server stored.
 */
package tw.com.ralderio.onehr1.view.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.MailListObj;
import com.lorderel.api.data.TalentData.mail.ToUser;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.NoticeMailFrom;
import com.lorderel.api.data.TalentPost.NoticeMailListOutput;
import com.lorderel.api.data.TalentPost.SendMailPost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.start.StartProgram;

/**
 * The notice-mail calls as the app's ApiManager sends them (J33 send, J35 inbox) against the local
 * server: a sent interview mail to two talents is listed for each, unread mails read, and a new
 * mail without a subject is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeMailServerTest {
    private String guid;

    @Before
    public void login() throws Exception {
        LocalServer.start(0);
        LocalServer.reset();
        // Every later call passes this guid, so the calls only work after this login has run.
        guid = StartProgram.logIn("demo", "demo1234");
    }

    private List<MailListObj> inbox() throws Exception {
        // The reply's data is cast to the list output, and its success flag must be 1 before the
        // rows are returned.
        NoticeMailListOutput out = (NoticeMailListOutput) StartProgram.await(l -> ApiManager.getInstance()
                .getNoticeMailList2023(10156, new NoticeMailFrom(), guid, l)).getRtnData();
        assertEquals(1, out.getIsSuccess());
        return out.getMailLists();
    }

    /**
     * Returns the first row whose talent name and content both match, or null when none does; the
     * refusal test relies on that null.
     */
    private static MailListObj find(List<MailListObj> rows, String name, String content) {
        for (MailListObj m : rows) if (name.equals(m.getTName()) && content.equals(m.getContent())) return m;
        return null;
    }

    /**
     * Mail type and position are fixed for every send, so the listing test can check the position
     * it reads back; each number in tNos becomes one ToUser receiver.
     */
    private BaseOutput send(String subject, String content, int... tNos) throws Exception {
        SendMailPost post = new SendMailPost();
        post.setSubJect(subject);
        post.setContent(content);
        post.setMailType(2);
        post.setEmpName("Line cook");
        ArrayList<ToUser> to = new ArrayList<>();
        for (int tNo : tNos) {
            ToUser u = new ToUser();
            u.setTNo(tNo);
            to.add(u);
        }
        post.setToUsers(to);
        return (BaseOutput) StartProgram.await(l -> ApiManager.getInstance().sendNoticeMail2023(10160, post, guid, l)).getRtnData();
    }

    @Test
    public void sentInterviewMailIsListedForEachReceiver() throws Exception {
        assertEquals(1, send("Interview invitation", "Please come on Monday 10:00.", 5001, 5002).getIsSuccess());

        List<MailListObj> rows = inbox();
        MailListObj alice = find(rows, "Alice Wang", "Please come on Monday 10:00.");
        assertNotNull(alice);
        assertEquals("Line cook", alice.getPosition());
        assertNotNull(find(rows, "Brian Lee", "Please come on Monday 10:00."));
    }

    @Test
    public void newMailWithoutSubjectIsRefusedAndNotListed() throws Exception {
        // A subject of only spaces is treated as empty: success is 0 with a message, and no row is
        // listed for the receiver.
        BaseOutput out = send("  ", "No subject here.", 5003);
        assertEquals(0, out.getIsSuccess());
        assertEquals("Please enter the subject", out.getMsg());
        assertNull(find(inbox(), "Cindy Hsu", "No subject here."));
    }
}
