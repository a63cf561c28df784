/*
 * Sends the search and folder calls straight through ApiManager to the local server and checks
 * what each reply holds and what the server keeps afterwards. Before each test the server starts,
 * its store is reset and demo logs in. The guid from that login goes with every call.
 * StartProgram.await waits for each callback-style call's reply, and getRtnData is cast to the
 * output type the call returns. Small helpers turn resume rows into names and find folders by
 * name, so the asserts compare plain lists.
 */
package tw.com.ralderio.onehr1.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.FolderPageInfo;
import com.lorderel.api.data.TalentPost.ReNameFolderInfo;
import com.lorderel.api.data.TalentPost.ResumeTagDeletePost;
import com.lorderel.api.data.TalentPost.SaveAdvResumeOptPost;
import com.lorderel.api.data.TalentPost.SearchAdvOptOutput;
import com.lorderel.api.data.TalentPost.SearchAdvResumePost;
import com.lorderel.api.data.TalentPost.SearchNoInfo;
import com.lorderel.api.data.TalentPost.SearchOpt;
import com.lorderel.api.data.TalentPost.SearchOptOutput;
import com.lorderel.api.data.TalentPost.SearchResultOutput;
import com.lorderel.api.data.TalentPost.TagInfo;
import com.lorderel.api.data.TalentPost.TagListOutput;
import com.lorderel.api.data.TalentPost.TagResumeOutput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.start.StartProgram;

/**
 * The search and folder calls as the search screens send them (SearchFragment, SearchHistoryFragment,
 * FolderFragment, FolderResumeFragment, FolderAddResumeFragment), against the local server with its seeded
 * resumes: what comes back and what the server then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchServerTest {
    /**
     * Set by login before each test. Every call except the trial search sends it.
     */
    private String guid;

    @Before
    public void login() throws Exception {
        LocalServer.start(0);
        // The reset gives each test the same seeded resumes, folders and saved searches, so
        // records one test adds or deletes never reach the next.
        LocalServer.reset();
        guid = StartProgram.logIn("demo", "demo1234");
    }

    /**
     * Keeps the server's row order, so the list asserts check order as well as membership.
     */
    private static List<String> names(List<ResumesData> rows) {
        List<String> l = new ArrayList<>();
        for (ResumesData r : rows) l.add(r.getName());
        return l;
    }

    /**
     * The same post can be changed and sent again; conditionsFilterTheSeededResumes narrows one
     * post step by step this way.
     */
    private SearchResultOutput search(SearchAdvResumePost post) throws Exception {
        return (SearchResultOutput) StartProgram.await(l -> ApiManager.getInstance().searchAdvResume(10152, post, guid, l)).getRtnData();
    }

    @Test
    public void conditionsFilterTheSeededResumes() throws Exception {
        SearchAdvResumePost post = new SearchAdvResumePost();
        post.getCity().add(100200);                       // a whole district: three resumes work there
        SearchResultOutput all = search(post);
        assertEquals(1, all.getIsSuccess());
        assertEquals(Arrays.asList("Cindy Hsu", "Eva Lin"), names(all.getResumes()));   // 5006 is blocked by the company
        // The total counts only what the company may see, so it matches the two listed rows and
        // not all three in the district.
        assertEquals(2, all.getTotalCnt());

        post.setKeyWords("QA");
        assertEquals(Arrays.asList("Cindy Hsu"), names(search(post).getResumes()));

        // A keyword nobody has only gives a zero total, not a failure.
        post.setKeyWords("nobody-has-this-word");
        assertEquals(0, search(post).getTotalCnt());
    }

    @Test
    public void trialSearchShowsInitialsOnly() throws Exception {
        SearchAdvResumePost post = new SearchAdvResumePost();
        post.getCity().add(100100);
        // The trial call sends no guid. The post is first mapped with
        // SearchTrialRequestMapper.from before it goes out.
        SearchResultOutput out = (SearchResultOutput) StartProgram.await(l -> ApiManager.getInstance()
                .searchResumeTrial(10124, SearchTrialRequestMapper.from(post, 1), l)).getRtnData();
        assertEquals(1, out.getIsSuccess());
        // This check comes before the loop because an empty result would pass the loop without
        // testing any name.
        assertTrue(out.getTotalCnt() > 1);
        for (ResumesData r : out.getResumes()) assertTrue(r.getName(), r.getName().endsWith("**"));
    }

    @Test
    public void searchByResumeCode() throws Exception {
        // Codes 5001 and 5004 come back as those two resumes, in that order.
        SearchNoInfo two = new SearchNoInfo(1, new ArrayList<>(Arrays.asList(5001, 5004)), 55);
        SearchResultOutput out = (SearchResultOutput) StartProgram.await(l -> ApiManager.getInstance().getSearchNoPageInfo(10081, two, guid, l)).getRtnData();
        assertEquals(Arrays.asList("Alice Wang", "David Chang"), names(out.getResumes()));

        SearchNoInfo none = new SearchNoInfo(1, new ArrayList<>(), 55);
        SearchResultOutput empty = (SearchResultOutput) StartProgram.await(l -> ApiManager.getInstance().getSearchNoPageInfo(10081, none, guid, l)).getRtnData();
        // An empty code list is refused with isSuccess 0 and a message, rather than returning an
        // empty success.
        assertEquals(0, empty.getIsSuccess());
        assertFalse(empty.getMsg().isEmpty());
    }

    private List<SearchOpt> history() throws Exception {
        return ((SearchOptOutput) StartProgram.await(l -> ApiManager.getInstance().getSearchOptList(10125, "", guid, l)).getRtnData()).getOpts();
    }

    @Test
    public void historyRecordsOpenDeleteAndClear() throws Exception {
        SaveAdvResumeOptPost record = new SaveAdvResumeOptPost();
        record.setTitle("Cooks");
        record.getSearchData().setKeyWords("Cook");
        BaseOutput saved = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance().saveSearchAdvOpt(10148, record, guid, l)).getRtnData();
        assertEquals(1, saved.getIsSuccess());
        SaveAdvResumeOptPost untitled = new SaveAdvResumeOptPost();      // a search without any condition text
        StartProgram.await(l -> ApiManager.getInstance().saveSearchAdvOpt(10148, untitled, guid, l));

        List<SearchOpt> opts = history();
        assertEquals(4, opts.size());                                     // the two seeded records and the two new ones
        // New records follow the two seeded ones in the order they were saved. So index 2 is
        // Cooks, and index 3 is the untitled record, which the server titles "All talents".
        SearchOpt cooks = opts.get(2);
        assertEquals("Cooks", cooks.getTitle());
        assertEquals("All talents", opts.get(3).getTitle());

        // The sNo from the list row opens the full saved record, whose conditions include the
        // keyword.
        SearchAdvOptOutput opened = (SearchAdvOptOutput) StartProgram.await(l -> ApiManager.getInstance().getSearchAdvOpt(10150, cooks.getsNo(), guid, l)).getRtnData();
        assertEquals("Cook", opened.getSearchData().getKeyWords());

        StartProgram.await(l -> ApiManager.getInstance().deleteSearchOpt(10126, cooks.getsNo(), guid, l));
        assertEquals(3, history().size());
        StartProgram.await(l -> ApiManager.getInstance().deleteAllSearchOpt(10149, guid, l));
        assertTrue(history().isEmpty());
    }

    private List<TagInfo> folders() throws Exception {
        return ((TagListOutput) StartProgram.await(l -> ApiManager.getInstance().getTagListOutput(10014, "", guid, l)).getRtnData()).getTags();
    }

    /**
     * Fetches the folder list again on each call, so it shows the server's state after a rename or
     * delete. It returns the first folder with that exact name, or null.
     */
    private TagInfo folder(String name) throws Exception {
        for (TagInfo t : folders()) if (t.getTagName().equals(name)) return t;
        return null;
    }

    private List<ResumesData> folderResumes(int tagNo) throws Exception {
        return ((TagResumeOutput) StartProgram.await(l -> ApiManager.getInstance().getTagResumeOutput(10019, new FolderPageInfo(1, 20, tagNo), guid, l)).getRtnData()).getResumes();
    }

    @Test
    public void foldersCreateCollectRemoveRenameDelete() throws Exception {
        // A name made only of spaces is refused with a message, and no folder is created.
        BaseOutput noName = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance().createNewFolder(10015, "  ", guid, l)).getRtnData();
        assertEquals(0, noName.getIsSuccess());
        assertFalse(noName.getMsg().isEmpty());

        StartProgram.await(l -> ApiManager.getInstance().createNewFolder(10015, "Engineers", guid, l));
        TagInfo engineers = folder("Engineers");
        assertNotNull(engineers);

        // The resume codes go comma-joined in one string. The target folder is set afterwards as
        // its tagNo in text form.
        CollectPost collect = new CollectPost("", "5001,5003", "G5001,G5003", 55, 0);
        collect.setTagNo(String.valueOf(engineers.getTagNo()));
        StartProgram.await(l -> ApiManager.getInstance().addFolderCollect(10018, collect, guid, l));
        List<ResumesData> rows = folderResumes(engineers.getTagNo());
        assertEquals(Arrays.asList("Alice Wang", "Cindy Hsu"), names(rows));
        // Read again from the server, so the count reflects the two resumes just filed.
        assertEquals(2, folder("Engineers").getCnt());

        // Removes Alice by her row's rNo from this one folder only, which leaves Cindy.
        ResumeTagDeletePost remove = new ResumeTagDeletePost(String.valueOf(rows.get(0).getRNo()), engineers.getTagNo());
        StartProgram.await(l -> ApiManager.getInstance().ResumeDeleteTag(10132, remove, guid, l));
        assertEquals(Arrays.asList("Cindy Hsu"), names(folderResumes(engineers.getTagNo())));

        // The rename keeps the tagNo, so engineers.getTagNo() still points to the same folder, now
        // named QA.
        StartProgram.await(l -> ApiManager.getInstance().reNameFolder(10017, new ReNameFolderInfo(engineers.getTagNo(), "QA", "Engineers"), guid, l));
        assertNotNull(folder("QA"));

        StartProgram.await(l -> ApiManager.getInstance().deleteFolder(10016, new ArrayList<>(Arrays.asList(engineers.getTagNo())), guid, l));
        assertEquals(null, folder("QA"));
        // Deleting by a list of tagNos leaves the seeded folders in place.
        assertNotNull(folder("Strong candidates"));
    }
}
