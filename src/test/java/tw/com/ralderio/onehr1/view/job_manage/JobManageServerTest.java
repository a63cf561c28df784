/*
 * Drives the job-management requests through ApiManager against a LocalServer that is started and
 * reset before each test and logged into as a demo user, whose guid every request carries. Each
 * request hands the listener l to ApiManager inside StartProgram.await, and the result's
 * getRtnData is cast to the output type that belongs to that request code. The tests check the
 * isSuccess flag (1 accepted, 0 refused) and then read the server's state back through further
 * list, count or import-data requests. Within one test, each check depends on the requests made
 * before it.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EmpBatchPost;
import com.lorderel.api.data.TalentPost.EmpCopyImportDataOutput;
import com.lorderel.api.data.TalentPost.EmpCopyImportOutput;
import com.lorderel.api.data.TalentPost.EmpCopyImportPost;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.api.data.TalentPost.EmpRoleCountOutput;
import com.lorderel.api.data.TalentPost.EmpRoleCountPost;
import com.lorderel.api.data.TalentPost.SaveEmpPostData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.job_manage.convert104job.MatchCategoryKt;

/**
 * The job-management calls as the app's ApiManager sends them (the list by status, save, close, refresh,
 * delete; the import from the 104 site), against the local server: what the server then holds and lists.
 */
@RunWith(RobolectricTestRunner.class)
public class JobManageServerTest {
    /**
     * Session id set by login before each test and passed with every request, so no test body may
     * run before it is assigned.
     */
    private String guid;

    @Before
    public void login() throws Exception {
        LocalServer.start(0);
        // Reset follows start so each test begins from the server's reset state, not from jobs or
        // imports an earlier test saved.
        LocalServer.reset();
        guid = StartProgram.logIn("demo", "demo1234");
    }

    /** The rows of one tab: opened 1 / status 0 open, opened 0 closed, opened 1 / status 2 not yet published. */
    private List<EmpInfo> list(int opened, int status) throws Exception {
        // Request 10010 with an EmpPost of (0, opened, status); success is asserted here, so
        // callers only ever get the rows of an accepted list.
        EmpListOutput out = (EmpListOutput) StartProgram.await(l -> ApiManager.getInstance()
                .getEmpList(10010, new EmpPost(0, opened, status), guid, l)).getRtnData();
        assertEquals(1, out.getIsSuccess());
        return out.getEmpLists();
    }

    /**
     * Returns the first row whose position equals the given text, or null when none does, which
     * the delete check relies on; a row with a null position never matches because equals is
     * called on the argument.
     */
    private static EmpInfo find(List<EmpInfo> rows, String position) {
        for (EmpInfo e : rows) if (position.equals(e.getPosition())) return e;
        return null;
    }

    /**
     * Request 10054 with the chosen action code and the job number as a string; the test uses
     * actions 3, 6 and 1, and leaves the other fields empty or null.
     */
    private BaseOutput batch(int action, int eNo) throws Exception {
        return (BaseOutput) StartProgram.await(l -> ApiManager.getInstance()
                .setEmpBatch(10054, new EmpBatchPost(action, String.valueOf(eNo), "", "", null), guid, l)).getRtnData();
    }

    @Test
    public void savedJobIsListedByStatusThenClosedRefreshedAndDeleted() throws Exception {
        // The open tab is counted first so the check after the save is relative to whatever the
        // reset server already holds.
        int openBefore = list(1, 0).size();
        SaveEmpData job = new SaveEmpData();
        job.setPosition0("Line cook");
        job.setRole(1);
        job.setOpened(1);
        // Request 10049 saves the job built above; with opened 1 it is expected in the open tab
        // (opened 1, status 0).
        BaseOutput saved = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance()
                .getSaveEmpData(10049, new SaveEmpPostData(2, 0, "", 0, job), guid, l)).getRtnData();
        assertEquals(1, saved.getIsSuccess());

        List<EmpInfo> open = list(1, 0);
        assertEquals(openBefore + 1, open.size());
        EmpInfo row = find(open, "Line cook");
        assertNotNull(row);
        EmpRoleCountOutput counts = (EmpRoleCountOutput) StartProgram.await(l -> ApiManager.getInstance()
                .getEmpRoleCount(10172, new EmpRoleCountPost(), guid, l)).getRtnData();
        // The first entry of the role counts must equal the new size of the open tab, e.g. 3 open
        // rows before the save gives 4.
        assertEquals(Integer.valueOf(openBefore + 1), counts.getCounts().get(0));

        // Close, refresh and delete all act on the eNo of the row found in the open tab; after
        // closing it is looked up in the closed tab (opened 0), where the delete is then checked.
        assertEquals(1, batch(3, row.getENo()).getIsSuccess());              // close
        assertNotNull(find(list(0, 0), "Line cook"));
        assertEquals(1, batch(6, row.getENo()).getIsSuccess());              // refresh the posting date
        assertEquals(1, batch(1, row.getENo()).getIsSuccess());              // delete
        assertEquals(null, find(list(0, 0), "Line cook"));
    }

    @Test
    public void jobWithoutTitleIsRefused() throws Exception {
        // Only an empty title is set; the server must refuse with isSuccess 0 and a non-empty
        // message.
        SaveEmpData job = new SaveEmpData();
        job.setPosition0("");
        BaseOutput saved = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance()
                .getSaveEmpData(10049, new SaveEmpPostData(2, 0, "", 0, job), guid, l)).getRtnData();
        assertEquals(0, saved.getIsSuccess());
        assertFalse(saved.getMsg().isEmpty());
    }

    @Test
    public void importRequestIsKeptAndAnEmptyUrlRefused() throws Exception {
        // The empty address goes first and must be refused before a valid one creates a record.
        EmpCopyImportPost empty = new EmpCopyImportPost();
        empty.setCopyUrl("");
        EmpCopyImportOutput refused = (EmpCopyImportOutput) StartProgram.await(l -> ApiManager.getInstance()
                .importEmpCopy(10178, empty, guid, l)).getRtnData();
        assertEquals(0, refused.getIsSuccess());

        EmpCopyImportPost post = new EmpCopyImportPost();
        post.setCopyUrl("https://www.104.com.tw/company/sample");
        post.setConsentTime("2025/01/02 10:00:00");
        // A valid address with a consent time creates a request whose aNo must be positive; that
        // aNo is the key for reading it back through request 10180.
        EmpCopyImportOutput made = (EmpCopyImportOutput) StartProgram.await(l -> ApiManager.getInstance()
                .importEmpCopy(10178, post, guid, l)).getRtnData();
        assertEquals(1, made.getIsSuccess());
        assertTrue(made.getANo() > 0);

        EmpCopyImportDataOutput data = (EmpCopyImportDataOutput) StartProgram.await(l -> ApiManager.getInstance()
                .getEmpCopyImportData(10180, made.getANo(), guid, l)).getRtnData();
        assertEquals("https://www.104.com.tw/company/sample", data.getCopyUrl());
        // The address comes back unchanged, and the review result of a new request is the string
        // "0".
        assertEquals("0", data.getReviewResult());
    }

    /** The category prediction call of the 104 import (MatchCategory) goes to the local server; the list is padded to 5. */
    @Test
    public void importedCategoryTextIsMatchedToDutyCodes() throws Exception {
        // Two phrases joined by 、 give two codes in their order; text the server cannot match
        // gives no codes, leaving only the zeros.
        assertEquals(List.of(201101, 202201, 0, 0, 0), predict("Android engineer、Cook"));
        assertEquals(List.of(0, 0, 0, 0, 0), predict("Astronaut"));
    }

    private static List<Integer> predict(String text) throws InterruptedException {
        ApiHelper.Param param = new ApiHelper.Param();
        param.setUrlText(text);
        ArrayList<Integer> codes = new ArrayList<>();
        // fetchMatchCategory is a suspend function: runBlocking with an empty context runs it on
        // the test thread and returns only when it finishes, so codes, filled in place, is
        // complete on return.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> MatchCategoryKt.fetchMatchCategory(param, codes, cont));
        return codes;
    }
}
