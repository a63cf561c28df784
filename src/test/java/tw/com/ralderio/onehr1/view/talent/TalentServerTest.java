/*
 * Exercises the recruiting talent calls end to end against the local server. Before each test the
 * server is started and reset to its seeded store, then the demo account logs in. Each request
 * goes through ApiManager inside StartProgram.await, and the result's getRtnData is cast to the
 * output type that call is expected to return. Assertions check both the returned rows and,
 * through LocalServer.store(), what the server holds afterward. The helpers applicants, matched
 * and names wrap the list calls that several tests repeat.
 */
package tw.com.ralderio.onehr1.view.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.ActiveEmp;
import com.lorderel.api.data.TalentData.MatchEmpInfo;
import com.lorderel.api.data.TalentData.QuantityListOutput;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentData.VisitEmpInfo;
import com.lorderel.api.data.TalentData.VisitEmpOutput;
import com.lorderel.api.data.TalentData.VisitResultOutput;
import com.lorderel.api.data.TalentPost.ActiveEmpListNoOutput;
import com.lorderel.api.data.TalentPost.ActiveEmpListNoPost;
import com.lorderel.api.data.TalentPost.ActiveEmpOutput;
import com.lorderel.api.data.TalentPost.ActiveResumeOutput;
import com.lorderel.api.data.TalentPost.ActiveResumePost;
import com.lorderel.api.data.TalentPost.AiMatchInfoOutput;
import com.lorderel.api.data.TalentPost.AiMatchJobPost;
import com.lorderel.api.data.TalentPost.AiMatchResumeOutput;
import com.lorderel.api.data.TalentPost.AiMatchResumePost;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.DeleteVisitResumePost;
import com.lorderel.api.data.TalentPost.EmpClickLogPost;
import com.lorderel.api.data.TalentPost.MatchEmpOutput;
import com.lorderel.api.data.TalentPost.MatchInfoPost;
import com.lorderel.api.data.TalentPost.MatchLayoutOutput;
import com.lorderel.api.data.TalentPost.MatchListPost;
import com.lorderel.api.data.TalentPost.MatchOptData;
import com.lorderel.api.data.TalentPost.MatchOptPost;
import com.lorderel.api.data.TalentPost.MatchResultOutput;
import com.lorderel.api.data.TalentPost.MatchoptOutput;
import com.lorderel.api.data.TalentPost.NewRecruitCountOutput;
import com.lorderel.api.data.TalentPost.QuantityListPost;
import com.lorderel.api.data.TalentPost.ReadedVisitPost;
import com.lorderel.api.data.TalentPost.SaveMatchOptPost;
import com.lorderel.api.data.TalentPost.VisitInfoPost;
import com.lorderel.api.data.TalentPost.VisitListPost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.start.StartProgram;

/**
 * The talent calls as the talent screens send them (RecruitJobFragment, ActiveTwoListFragment, VisitJobFragment,
 * VisitResumeTwoFragment, MatchJobFragment, MatchResumeListFragment, MatchResetFragment, AiRecommendJobFragment,
 * AiRecommendResumeListFragment), through the app's ApiManager and data classes, against the local server with its
 * seeded data (Sample Tech: Android Engineer 101 with Alice and a new application from Cindy, Backend Engineer 102
 * with Brian; Brian visited 101 and Alice visited 102): what comes back and what the server then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TalentServerTest {
    /**
     * Value returned by StartProgram.logIn, passed as the guid argument to every ApiManager call;
     * it is replaced before each test.
     */
    private String guid;

    @Before
    public void login() throws Exception {
        LocalServer.start(0);
        // Reset runs before every test, so deletes, read flags and saved match conditions from one
        // test never reach another, whatever order JUnit picks.
        LocalServer.reset();
        // Login comes after the reset, so each test starts from the seeded records.
        guid = StartProgram.logIn("demo", "demo1234");
    }

    /**
     * Keeps the server's row order, so assertions on the result check order as well as membership;
     * an empty row list gives an empty name list.
     */
    private static List<String> names(List<ResumesData> rows) {
        List<String> l = new ArrayList<>();
        for (ResumesData r : rows) l.add(r.getName());
        return l;
    }

    /**
     * Sends the applicant list request for whatever page, job and filter the post carries and
     * returns the cast output; several tests call it again after a change to see the new state.
     */
    private ActiveResumeOutput applicants(ActiveResumePost post) throws Exception {
        return (ActiveResumeOutput) StartProgram.await(l -> ApiManager.getInstance().getActionResume(10025, post, guid, l)).getRtnData();
    }

    /**
     * Asks for the first page of resumes matched to job eNo and reduces them to names, so a test
     * can compare matches before and after saving conditions.
     */
    private List<String> matched(int eNo) throws Exception {
        MatchListPost post = new MatchListPost(1, 20, 1, eNo);
        return names(((MatchResultOutput) StartProgram.await(l -> ApiManager.getInstance().getMatchList(10028, post, guid, l)).getRtnData()).getResumes());
    }

    /** J16: the job numbers of the chosen role and state, then their rows with applicant counts. */
    @Test
    public void j16_applicantsByJob() throws Exception {
        ActiveEmpListNoPost filter = new ActiveEmpListNoPost();
        filter.setERole(0);                  // all roles, as RecruitJobFragment starts
        filter.setNewActive(0);
        // The first of two steps: this returns only job numbers, and the numbers are then sent
        // back to fetch the rows.
        ActiveEmpListNoOutput nos = (ActiveEmpListNoOutput) StartProgram.await(l -> ApiManager.getInstance().getActiveEmpListNo(10143, filter, guid, l)).getRtnData();
        assertEquals(Arrays.asList(102, 101), nos.getEmpNos());      // the unpublished QA job (104) is not there

        ActiveEmpOutput rows = (ActiveEmpOutput) StartProgram.await(l -> ApiManager.getInstance().getActiveEmpListDetail(10144, nos.getEmpNos(), guid, l)).getRtnData();
        // Row order follows the number list asserted above (102 then 101), so index 0 is the
        // backend job and index 1 the Android job.
        ActiveEmp backend = rows.getActiveEmpLists().get(0), android = rows.getActiveEmpLists().get(1);
        assertEquals("Android Engineer", android.getJobName());
        // Total 2 counts Alice and Cindy on job 101; newCnt 1 is Cindy's new application.
        assertEquals(2, android.getTotal());
        assertEquals(1, android.getNewCnt());
        assertEquals("Xinyi", android.getWorkcity());
        assertEquals("Engineering", android.getGroup().get(0).getGroupName());
        assertEquals(1, backend.getTotal());
        // The backend job's only applicant, Brian, is not new, so its hasNew flag is 0.
        assertEquals(0, backend.getHasNew());

        filter.setNewActive(1);              // only jobs with new applicants
        nos.getEmpNos().clear();
        ActiveEmpListNoOutput fresh = (ActiveEmpListNoOutput) StartProgram.await(l -> ApiManager.getInstance().getActiveEmpListNo(10143, filter, guid, l)).getRtnData();
        // Only job 101 has a new applicant (Cindy), so the new-only filter leaves one number.
        assertEquals(Arrays.asList(101), fresh.getEmpNos());

        QuantityListPost quantity = new QuantityListPost();
        quantity.setKind(0);
        quantity.setOneOut(16);
        // A separate count request with kind 0 and oneOut 16 must also report one incoming
        // applicant.
        assertEquals(1, ((QuantityListOutput) StartProgram.await(l -> ApiManager.getInstance().getQuantityListData(10044, quantity, guid, l)).getRtnData()).getInComingCnt());
        NewRecruitCountOutput counts = (NewRecruitCountOutput) StartProgram.await(l -> ApiManager.getInstance().getNewRecruitCounts(10173, guid, l)).getRtnData();
        // The first entry of the per-role counts is role 1 with a count of 1.
        assertEquals(1, counts.getNewRecruitCounts().get(0).getRole());
        assertEquals(1, counts.getNewRecruitCounts().get(0).getCount());
    }

    /** J17: one job's applicants, newest first with date groups; read and delete; the new-only filter. */
    @Test
    public void j17_applicantListReadAndDelete() throws Exception {
        ActiveResumeOutput all = applicants(new ActiveResumePost(1, 20, 101));
        // Newest first puts Cindy's new application ahead of Alice's.
        assertEquals(Arrays.asList("Cindy Hsu", "Alice Wang"), names(all.getActiveResumes()));
        assertEquals(2, all.getTotal());
        // Two date groups show that the two applications fall on different dates.
        assertEquals(2, all.getDateGroups().size());
        // Index 0 is Cindy, so her new application carries readActive 1.
        assertEquals(1, all.getActiveResumes().get(0).getReadActive());

        ActiveResumePost onlyNew = new ActiveResumePost(1, 20, 101);
        // The first argument 1 turns on the new-only filter; the other arguments are left at zero
        // or empty.
        onlyNew.setFilterCondition(1, "", 0, 0, 0, 0, "", "", 0, 0, 0, 0);
        assertEquals(Arrays.asList("Cindy Hsu"), names(applicants(onlyNew).getActiveResumes()));

        // Cindy's rNo comes from the listed row rather than a literal, so the read call targets
        // the server's own record.
        ArrayList<Integer> cindy = new ArrayList<>(Arrays.asList(all.getActiveResumes().get(0).getRNo()));
        assertEquals(1, ((BaseOutput) StartProgram.await(l -> ApiManager.getInstance().setActiveResumereaded(10133, cindy, guid, l)).getRtnData()).getIsSuccess());
        ActiveResumeOutput none = applicants(onlyNew);
        // An empty result is reported as isSuccess 0 with total 0 rather than success with no
        // rows.
        assertEquals(0, none.getIsSuccess());                    // the screen shows "no applicants" then
        assertEquals(0, none.getTotal());

        ArrayList<Integer> alice = new ArrayList<>(Arrays.asList(all.getActiveResumes().get(1).getRNo()));
        assertEquals(1, ((BaseOutput) StartProgram.await(l -> ApiManager.getInstance().deleteActiveResume(10026, alice, guid, l)).getRtnData()).getIsSuccess());
        assertEquals(Arrays.asList("Cindy Hsu"), names(applicants(new ActiveResumePost(1, 20, 101)).getActiveResumes()));
        // Checked in the store as well, so the delete must have removed Alice's application row
        // and left only Cindy's for job 101.
        assertEquals(1, LocalServer.store().where("applications", a -> J.i(a, "eNo") == 101).size());

        BaseOutput nothing = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance().deleteActiveResume(10026, new ArrayList<>(), guid, l)).getRtnData();
        assertEquals(0, nothing.getIsSuccess());                 // nothing chosen: a message, nothing deleted
        assertFalse(nothing.getMsg().isEmpty());
    }

    /** J18: jobs with visitors, one job's visitors, set read, delete. */
    @Test
    public void j18_visitors() throws Exception {
        VisitInfoPost jobs = new VisitInfoPost();
        jobs.setERole(1);
        List<VisitEmpInfo> rows = ((VisitEmpOutput) StartProgram.await(l -> ApiManager.getInstance().getVisitEmp(10040, jobs, guid, l)).getRtnData()).getVisitEmpList();
        assertEquals(2, rows.size());
        assertEquals("Android Engineer", rows.get(1).getJobName());
        assertEquals(1, rows.get(1).getNewCnt());

        // Visitors of job 101; the seeded data gives Brian as its only visitor.
        VisitResultOutput visitors = (VisitResultOutput) StartProgram.await(l -> ApiManager.getInstance().getVisitList(10041, new VisitListPost(1, 20, 1, 101, 0), guid, l)).getRtnData();
        assertEquals(Arrays.asList("Brian Lee"), names(visitors.getResumes()));
        // Visit dates come back as year/month/day text with slashes.
        assertEquals("2025/03/06", visitors.getResumes().get(0).getVisitDate());

        // The two lists pair up by position: number 5002 with text G5002.
        ReadedVisitPost read = new ReadedVisitPost(new ArrayList<>(Arrays.asList(5002)), new ArrayList<>(Arrays.asList("G5002")));
        assertEquals(1, ((BaseOutput) StartProgram.await(l -> ApiManager.getInstance().readedVisitResume(10129, read, guid, l)).getRtnData()).getIsSuccess());
        // The Viewed flag is read from the store, not through another list call, so the write
        // itself is checked.
        assertEquals(1, J.i(LocalServer.store().find("visits", "rNo", 9101), "Viewed"));

        DeleteVisitResumePost delete = new DeleteVisitResumePost();
        // The visit number travels as text here, while the read call took it as an integer list.
        delete.setTNos("5002");
        delete.setEmpNo(101);
        // This uses the same request number 10026 as the applicant delete, but with the visit
        // delete post.
        assertEquals(1, ((BaseOutput) StartProgram.await(l -> ApiManager.getInstance().deleteVisitResume(10026, delete, guid, l)).getRtnData()).getIsSuccess());
        VisitResultOutput left = (VisitResultOutput) StartProgram.await(l -> ApiManager.getInstance().getVisitList(10041, new VisitListPost(1, 20, 1, 101, 0), guid, l)).getRtnData();
        // With Brian's visit gone, job 101 has no visitors, and the server answers isSuccess 0.
        assertEquals(0, left.getIsSuccess());                    // the screen shows "no visitors"
    }

    /** J19: the open jobs to match, the resumes a job matches, and the condition layout and values it opens. */
    @Test
    public void j19_matchedResumes() throws Exception {
        MatchEmpOutput jobs = (MatchEmpOutput) StartProgram.await(l -> ApiManager.getInstance().getMatchEmp(10027, new MatchInfoPost(1, 20, 1), guid, l)).getRtnData();
        List<String> titles = new ArrayList<>();
        for (MatchEmpInfo j : jobs.getMatchEmps()) titles.add(j.getJobName());
        // Open jobs come back backend first, the same order as the applicant job numbers.
        assertEquals(Arrays.asList("Backend Engineer", "Android Engineer"), titles);
        MatchEmpOutput none = (MatchEmpOutput) StartProgram.await(l -> ApiManager.getInstance().getMatchEmp(10027, new MatchInfoPost(2, 20, 1), guid, l)).getRtnData();
        assertEquals(0, none.getIsSuccess());   // page 2 is empty: "no data", the list asks no more

        assertEquals(Arrays.asList("Alice Wang", "Cindy Hsu"), matched(101));     // same duty, same area
        assertEquals(Arrays.asList("Brian Lee"), matched(102));

        MatchOptPost post = new MatchOptPost();
        post.setENo(101);
        post.setERole(1);
        MatchLayoutOutput layout = (MatchLayoutOutput) StartProgram.await(l -> ApiManager.getInstance().getMatchOptLayout(10165, post, guid, l)).getRtnData();
        // The layout offers four job role entries.
        assertEquals(4, layout.getJobRoleModel().size());
        // Sex labels are held as number_label text; index 2 is 2_Female.
        assertEquals("2_Female", layout.getSexs().get(2));
        MatchOptData opt = ((MatchoptOutput) StartProgram.await(l -> ApiManager.getInstance().loadMatchOpt(10166, post, guid, l)).getRtnData()).getMatchOptData();
        assertEquals(101, opt.getEmployeeNo());
        // Job 101's saved area condition is a single city code.
        assertEquals(Arrays.asList(100100), opt.getCity());
        assertEquals(1, opt.getBAgeAllOK());
    }

    /** J20: saved conditions change the matches; an empty age range is refused and changes nothing. */
    @Test
    public void j20_setMatchConditions() throws Exception {
        MatchOptPost post = new MatchOptPost();
        post.setENo(101);
        post.setERole(1);
        MatchOptData opt = ((MatchoptOutput) StartProgram.await(l -> ApiManager.getInstance().loadMatchOpt(10166, post, guid, l)).getRtnData()).getMatchOptData();
        opt.setDutyMatch(1);                 // widen the duty to its category
        // Turning off the any-age flag makes age0 and age1 take effect.
        opt.setBAgeAllOK(0);
        opt.setAge0(25);
        opt.setAge1(40);
        SaveMatchOptPost save = new SaveMatchOptPost();
        save.setENo(101);
        save.setERole(1);
        save.setMatchOptData(opt);
        assertEquals(1, ((BaseOutput) StartProgram.await(l -> ApiManager.getInstance().saveMatchOpt(10167, save, guid, l)).getRtnData()).getIsSuccess());
        // Widening the duty brings in Brian, and the 25 to 40 age range drops Cindy.
        assertEquals(Arrays.asList("Alice Wang", "Brian Lee"), matched(101));     // Cindy (24) is too young now

        // Sex 2, the female entry in the layout labels, leaves only Alice.
        opt.setSex(2);
        assertEquals(1, ((BaseOutput) StartProgram.await(l -> ApiManager.getInstance().saveMatchOpt(10167, save, guid, l)).getRtnData()).getIsSuccess());
        assertEquals(Arrays.asList("Alice Wang"), matched(101));

        opt.setAge0(0);                      // an age range left empty
        opt.setAge1(0);
        BaseOutput refused = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance().saveMatchOpt(10167, save, guid, l)).getRtnData();
        assertEquals(0, refused.getIsSuccess());
        assertFalse(refused.getMsg().isEmpty());
        // The refused save left the stored conditions as they were, so the matches are still only
        // Alice.
        assertEquals(Arrays.asList("Alice Wang"), matched(101));
    }

    /** J21: AI recommendations rank the talents by duty and area; opening a job's list is logged. */
    @Test
    public void j21_aiRecommendedTalents() throws Exception {
        // An empty post lists both open jobs for AI recommendation.
        AiMatchInfoOutput jobs = (AiMatchInfoOutput) StartProgram.await(l -> ApiManager.getInstance().getAIRecommendJobList(10185, new AiMatchJobPost(), guid, l)).getRtnData();
        assertEquals(2, jobs.getMatchEmps().size());

        AiMatchResumeOutput talents = (AiMatchResumeOutput) StartProgram.await(l -> ApiManager.getInstance()
                .getAIRecommendResumeList(10186, new AiMatchResumePost(1, 20, 1, 101), guid, l)).getRtnData();
        // All three seeded talents are ranked for job 101: Alice and Cindy ahead of Brian.
        assertEquals(Arrays.asList("Alice Wang", "Cindy Hsu", "Brian Lee"), names(talents.getResumes()));
        assertEquals(3, talents.getTotalCnt());

        EmpClickLogPost click = new EmpClickLogPost();
        click.setEmployeeNo(101);
        click.setMode(1);
        assertEquals(1, ((BaseOutput) StartProgram.await(l -> ApiManager.getInstance().sendEmpClickLog(10187, click, guid, l)).getRtnData()).getIsSuccess());
        // The click log is checked in the store, which must hold exactly one entry for job 101
        // after the call.
        assertEquals(1, LocalServer.store().where("clickLogs", c -> J.i(c, "eNo") == 101).size());
    }
}
