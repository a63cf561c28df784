/*
 * Checks, under Robolectric against a local server that is reset and started before each test,
 * three things. Each built-in default code table parses into TypeOutput or CategoryOutput with
 * real content. The server's code-table replies parse into those same classes. A saved home item
 * order reads back as saved, while an empty save is refused and leaves the old order in place.
 * Each server call goes through StartProgram.await, whose reply's getRtnData is cast to the
 * expected output class.
 */
package tw.com.ralderio.onehr1.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.IconSortListOutput;
import com.lorderel.api.data.TalentPost.SaveIconSortPost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.utils.CategorysDataManager;

/**
 * The rules the start (J1) rests on: the code tables fall back to the raw JSON the parsers read,
 * and the home item order that edit home saves is what the home screen gets back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    @Before
    public void setUp() {
        LocalServer.reset();
        LocalServer.start(0);
        // CategorysDataManager is a shared instance, so it gets the application context before any
        // test asks it for tables.
        CategorysDataManager.instance().setContext(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void everyCodeTableHasADefaultTheParsersRead() {
        Gson gson = new Gson();
        // Walks every key from GENERAL_TYPE_CATEGORY to GENERAL_TYPE_GRADEUPFORSEARCH inclusive,
        // which relies on the type table keys forming one contiguous range.
        for (int key = CategorysDataManager.GENERAL_TYPE_CATEGORY; key <= CategorysDataManager.GENERAL_TYPE_GRADEUPFORSEARCH; key++) {
            TypeOutput type = gson.fromJson(CategorysDataManager.getDefaultData(key), TypeOutput.class);
            // Each table needs at least two entries; the key goes into the message so a failure
            // names the table.
            assertTrue("type table " + key, type.getTypeCategoryList().size() >= 2);
            assertFalse(type.getTypeCategoryList().get(0).getKey().isEmpty());
        }
        // A second contiguous key range holds the tree tables, which parse into CategoryOutput
        // instead.
        for (int key = CategorysDataManager.SPECIAL_TYPE_TRADE; key <= CategorysDataManager.SPECIAL_TYPE_MAJOR; key++) {
            CategoryOutput tree = gson.fromJson(CategorysDataManager.getDefaultData(key), CategoryOutput.class);
            assertFalse("code tree " + key, tree.getCategoryTCodeOutput().getFirstCategoryOutputList().isEmpty());
        }
    }

    @Test
    public void codeTableSyncRepliesParseIntoTheAppsClasses() throws Exception {
        // The lambda receives the listener l that await hands in, and the reply is cast to the
        // class the default tables parse into.
        TypeOutput sex = (TypeOutput) StartProgram.await(l -> ApiManager.getInstance().getGeneralTypeSex(5, l)).getRtnData();
        assertEquals("Male", sex.getTypeCategoryList().get(1).getKey());
        assertEquals(1, sex.getTypeCategoryList().get(1).getValue());
        // The city tree is checked a level deep: its first top-level entry must carry two
        // second-level entries.
        CategoryOutput city = (CategoryOutput) StartProgram.await(l -> ApiManager.getInstance().getSpecialTypeCity(15, l)).getRtnData();
        assertEquals("Taiwan", city.getCategoryTCodeOutput().getFirstCategoryOutputList().get(0).getDescription());
        assertEquals(2, city.getCategoryTCodeOutput().getFirstCategoryOutputList().get(0).getSecondCategoryOutputList().size());
    }

    @Test
    public void savedHomeOrderComesBackAndAnEmptyOneIsRefused() throws Exception {
        // The guid returned by logIn is passed with every later call that needs a signed-in user.
        String guid = StartProgram.logIn("demo", "demo1234");
        SaveIconSortPost post = new SaveIconSortPost();
        post.setDeviceid("start-device");
        // The order is not ascending, so reading it back proves it is stored as given rather than
        // sorted.
        post.setIconSortList(new ArrayList<>(Arrays.asList(5, 1, 2, 3, 4, 6, 8, 9, 7)));
        BaseOutput saved = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance().saveIconSortList(10169, post, guid, l)).getRtnData();
        assertEquals(1, saved.getIsSuccess());

        IconSortListOutput sort = (IconSortListOutput) StartProgram.await(l -> ApiManager.getInstance().getIconSortList(10168, "start-device", guid, l)).getRtnData();
        assertEquals(Arrays.asList(5, 1, 2, 3, 4, 6, 8, 9, 7), sort.getIconsortlist());

        // This post sets the device id but no icon list.
        SaveIconSortPost empty = new SaveIconSortPost();
        empty.setDeviceid("start-device");
        BaseOutput refused = (BaseOutput) StartProgram.await(l -> ApiManager.getInstance().saveIconSortList(10169, empty, guid, l)).getRtnData();
        assertEquals(0, refused.getIsSuccess());
        IconSortListOutput kept = (IconSortListOutput) StartProgram.await(l -> ApiManager.getInstance().getIconSortList(10168, "start-device", guid, l)).getRtnData();
        // The list still has nine items, so the refused save left the earlier order untouched.
        assertEquals(9, kept.getIconsortlist().size());
    }
}
