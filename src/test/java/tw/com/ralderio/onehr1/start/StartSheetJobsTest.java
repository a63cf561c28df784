package tw.com.ralderio.onehr1.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * J4 from the launcher: the home announcement sheet. A class of its own: the sheet's record store is kept
 * for the whole process (AnnouncementSheetDataStoreRegistry), so a start in another test would count as this one's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class StartSheetJobsTest {
    @Before
    public void setUp() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        StartProgram.logIn("demo", "demo1234");
    }

    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    @Test
    public void j4TheHomeSheetsCloseByBackAndByAFingerAndOnceClosedStayClosed() throws Exception {
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        for (int i = 0; i < 3000 && StartProgram.catchLogs("recruit_announcement_view").isEmpty(); i++) StartProgram.idle(1);
        assertEquals("首頁", StartProgram.catchLogs("recruit_announcement_view").get(0).get("positionName").getAsString());
        StartProgram.back(); // the activity sheet lies on top
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ActivitySheetDialogFragment"));
        StartProgram.back();
        assertTrue(sheetGone(home));

        home = StartProgram.start(StartProgram.launcherIntent()); // back kept nothing: the announcements show again
        StartProgram.closeHomeSheets(home); // a finger on the announcement's ✕, then 關閉
        for (int i = 0; i < 3000 && StartProgram.catchLogs("recruit_announcement_close").isEmpty(); i++) StartProgram.idle(1);
        assertEquals("[101,102,103]", StartProgram.catchLogs("recruit_announcement_close").get(0).get("bannerIds").toString());
        assertTrue(sheetGone(home));
        StartProgram.tapHomeItem(home, R.string.home_text_search); // the grid is reached, its page opens uncovered
        assertTrue(StartProgram.texts(home.getWindow().getDecorView()).contains(home.getString(R.string.home_text_search)));

        int views = StartProgram.catchLogs("recruit_announcement_view").size();
        home = StartProgram.start(StartProgram.launcherIntent()); // the closed batch is not shown again today
        assertTrue(sheetGone(home));
        assertEquals(views, StartProgram.catchLogs("recruit_announcement_view").size());
    }

    @Test
    public void j4AnEarlierDaysSheetRecordIsDeletedAtTheStart() throws Exception {
        File old = new File(RuntimeEnvironment.getApplication().getFilesDir(), "datastore/2020-01-01-announcement-sheet.preferences_pb.preferences_pb");
        old.getParentFile().mkdirs();
        assertTrue(old.createNewFile());
        StartProgram.start(StartProgram.launcherIntent());
        for (int i = 0; i < 3000 && StartProgram.catchLogs("recruit_announcement_view").isEmpty(); i++) StartProgram.idle(1);
        assertFalse(old.exists());
    }

    @Test
    public void j4TheShownSheetIsKeptOnceWhenTheScreenTurns() throws Exception {
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        for (int i = 0; i < 3000 && StartProgram.catchLogs("recruit_announcement_view").isEmpty(); i++) StartProgram.idle(1);
        home.recreate(); // the screen turns while the sheet is shown: the fragment manager makes the sheet again
        StartProgram.idle(200);
        HomeActivity turned = (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(a -> a instanceof HomeActivity).findFirst().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> "AnnouncementSheetFragment".equals(f.getTag())).count());
        turned.getWindowManager().removeViewImmediate(turned.getWindow().getDecorView()); // as settle does for the started ones
    }

    private static boolean sheetGone(HomeActivity home) throws InterruptedException {
        for (int i = 0; i < 3000 && home.getSupportFragmentManager().findFragmentByTag("AnnouncementSheetFragment") != null; i++) {
            StartProgram.idle(1);
        }
        return home.getSupportFragmentManager().findFragmentByTag("AnnouncementSheetFragment") == null;
    }
}
