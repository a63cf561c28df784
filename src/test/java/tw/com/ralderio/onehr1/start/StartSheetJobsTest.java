package tw.com.ralderio.onehr1.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.jvm.functions.Function0;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * J4 (issue 16) from the launcher: the home announcement sheet. A class of its own: the sheet's record store is kept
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
    public void j4TheHomeAnnouncementSheetLogsItsViewAndOnceClosedStaysClosed() throws Exception {
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        for (int i = 0; i < 3000 && StartProgram.catchLogs("recruit_announcement_view").isEmpty(); i++) StartProgram.idle(1);
        assertEquals("首頁", StartProgram.catchLogs("recruit_announcement_view").get(0).get("positionName").getAsString());

        SemanticsNode close = null; // the sheet's close button: the tallest clickable with neither text nor description
        for (SemanticsNode node : StartProgram.composeNodes(null)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    && !node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                    && !node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && (close == null || node.getBoundsInRoot().getHeight() > close.getBoundsInRoot().getHeight())) close = node;
        }
        ((Function0<?>) onClick(close).getAction()).invoke();
        StartProgram.idle(50);
        DialogFragment ask = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AnnouncementCloseDialog");
        ask.getDialog().findViewById(R.id.btnConfirm).performClick();
        for (int i = 0; i < 3000 && StartProgram.catchLogs("recruit_announcement_close").isEmpty(); i++) StartProgram.idle(1);
        assertEquals("[101,102,103]", StartProgram.catchLogs("recruit_announcement_close").get(0).get("bannerIds").toString());
        assertTrue(sheetGone(home));

        int views = StartProgram.catchLogs("recruit_announcement_view").size();
        home = StartProgram.start(StartProgram.launcherIntent()); // the closed batch is not shown again today
        assertTrue(sheetGone(home));
        assertEquals(views, StartProgram.catchLogs("recruit_announcement_view").size());
    }

    private static boolean sheetGone(HomeActivity home) throws InterruptedException {
        for (int i = 0; i < 3000 && home.getSupportFragmentManager().findFragmentByTag("AnnouncementSheetFragment") != null; i++) {
            StartProgram.idle(1);
        }
        return home.getSupportFragmentManager().findFragmentByTag("AnnouncementSheetFragment") == null;
    }

    private static AccessibilityAction<?> onClick(SemanticsNode node) {
        return (AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
    }
}
