package tw.com.ralderio.onehr1.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.DialogFragment;

import com.android.data.localDataSource.preference.ViewedActivityDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * J4 from the launcher: the home's activity sheet and the announcement sheet's primary button. A class of
 * its own, as StartSheetJobsTest: the sheets' stores of viewed and closed ids live for the whole process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class StartActivitySheetJobsTest {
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
    public void j4TheOpenedActivityAndAnnouncementAreKeptAsViewedAndNotShownAgain() throws Exception {
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        View open = null; // the activity sheet shows the first seeded home activity; its right button opens it
        for (int i = 0; i < 3000 && open == null; i++) {
            StartProgram.idle(1);
            View sheet = activitySheet(home);
            if (sheet != null && StartProgram.find(sheet, "New hiring season") != null) open = StartProgram.shown(sheet, R.id.btnActivityRight);
        }
        StartProgram.clock(300); // the sheet has slid in and laid out its first page
        StartProgram.tap(StartProgram.shown(activitySheet(home), R.id.btnActivityRight));
        assertEquals("https://example.invalid/activity/101", opened(home));
        assertNull(activitySheet(home));
        for (int i = 0; i < 3000 && !viewedIds(home).contains(101); i++) StartProgram.idle(1); // saved before the next tap

        for (int i = 0; i < 3000 && StartProgram.catchLogs("recruit_announcement_view").isEmpty(); i++) StartProgram.idle(1);
        StartProgram.clock(1000); // the announcement sheet slides in
        SemanticsNode primary = null; // the announcement's primary button on the screen (the pages turn by themselves): not "Later"
        for (SemanticsNode node : StartProgram.composeNodes(null)) {
            SemanticsConfiguration c = node.getConfig();
            if (c.contains(SemanticsProperties.INSTANCE.getRole()) && !c.get(SemanticsProperties.INSTANCE.getText()).toString().equals("[Later]")
                    && node.getBoundsInWindow().getWidth() > 0) primary = node;
        }
        StartProgram.tap(primary);
        for (int i = 0; i < 3000 && StartProgram.catchLogs("recruit_announcement_click").isEmpty(); i++) StartProgram.idle(1);
        int clicked = StartProgram.catchLogs("recruit_announcement_click").get(0).get("bannerId").getAsInt();
        assertEquals("https://example.invalid/activity/" + clicked, opened(home));
        for (int i = 0; i < 3000 && !viewedIds(home).contains(clicked); i++) StartProgram.idle(1);

        int windows = StartProgram.roots().size();
        home = StartProgram.start(StartProgram.launcherIntent()); // the activity sheet was shown today, the opened ids are kept
        List<String> next = List.of();
        for (int i = 0; i < 3000 && next.isEmpty(); i++) {
            StartProgram.idle(1);
            next = texts(StartProgram.roots().subList(windows, StartProgram.roots().size()));
        }
        assertTrue(next.toString(), !next.contains(TITLES[0]) && !next.contains(TITLES[clicked - 101])
                && (next.contains(TITLES[1]) || next.contains(TITLES[2])));
        assertNull(activitySheet(home));
    }

    /** The seeded home items 101, 102, 103 (stubs/server MasaRoutes). */
    private static final String[] TITLES = {"New hiring season", "Interview tips", "Survey"};

    /** The texts of the Compose content in those windows (the announcement sheet opens its own). */
    private static List<String> texts(List<View> windows) {
        List<String> out = new ArrayList<>();
        for (View window : windows) {
            for (SemanticsNode node : StartProgram.composeNodes(window)) {
                if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) continue;
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
            }
        }
        return out;
    }

    private static View activitySheet(HomeActivity home) {
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ActivitySheetDialogFragment");
        return sheet == null || sheet.getDialog() == null ? null : sheet.getDialog().getWindow().getDecorView();
    }

    private static List<Integer> viewedIds(HomeActivity home) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> new ViewedActivityDataSource(home).getSurveyCakeViewedActivities(next));
    }

    private static String opened(HomeActivity home) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 3000 && next == null; i++) {
            StartProgram.idle(1);
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

}
