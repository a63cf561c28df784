package tw.com.ralderio.onehr1.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void j4TheHomeAnnouncementSheetLogsItsViewAndOnceClosedStaysClosed() throws Exception {
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        for (int i = 0; i < 3000 && catchLogs("recruit_announcement_view").isEmpty(); i++) StartProgram.idle(1);
        assertEquals("首頁", catchLogs("recruit_announcement_view").get(0).get("positionName").getAsString());

        SemanticsNode close = null; // the sheet's close button: the tallest clickable with neither text nor description
        for (SemanticsNode node : composeNodes()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    && !node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                    && !node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && (close == null || node.getBoundsInRoot().getHeight() > close.getBoundsInRoot().getHeight())) close = node;
        }
        ((Function0<?>) onClick(close).getAction()).invoke();
        StartProgram.idle(50);
        DialogFragment ask = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AnnouncementCloseDialog");
        ask.getDialog().findViewById(R.id.btnConfirm).performClick();
        for (int i = 0; i < 3000 && catchLogs("recruit_announcement_close").isEmpty(); i++) StartProgram.idle(1);
        assertEquals("[101,102,103]", catchLogs("recruit_announcement_close").get(0).get("bannerIds").toString());
        assertTrue(sheetGone(home));

        int views = catchLogs("recruit_announcement_view").size();
        home = StartProgram.start(StartProgram.launcherIntent()); // the closed batch is not shown again today
        assertTrue(sheetGone(home));
        assertEquals(views, catchLogs("recruit_announcement_view").size());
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

    private static List<JsonObject> catchLogs(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement log : new ArrayList<>(LocalServer.store().catchLogs)) {
            if (log.getAsJsonObject().get("log_name").getAsString().equals(name)) out.add(log.getAsJsonObject());
        }
        return out;
    }

    /** The semantics nodes of every Compose view in every window (the sheet opens a window of its own). */
    private static List<SemanticsNode> composeNodes() throws Exception {
        List<SemanticsNode> out = new ArrayList<>();
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        for (View root : roots) collect(root, out);
        return out;
    }

    private static void collect(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            List<SemanticsNode> todo = new ArrayList<>(List.of(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode()));
            while (!todo.isEmpty()) {
                SemanticsNode node = todo.remove(0);
                out.add(node);
                todo.addAll(node.getChildren());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

}
