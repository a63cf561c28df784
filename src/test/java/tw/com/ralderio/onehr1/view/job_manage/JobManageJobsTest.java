package tw.com.ralderio.onehr1.view.job_manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.List;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/** J43-J46 from the program's start: home grid item 6 opens job management, its tabs list the jobs by status. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class JobManageJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** StartProgram's steps (package-private there) by name. */
    private static Object program(String name, Class<?>[] types, Object... args) throws Exception {
        Method m = StartProgram.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(null, args);
    }

    private static void idle(int rounds) throws Exception {
        program("idle", new Class<?>[]{int.class}, rounds);
    }

    @SuppressWarnings("unchecked")
    private static List<String> texts(View view) throws Exception {
        return (List<String>) program("texts", new Class<?>[]{View.class}, view);
    }

    @Before
    public void setUp() throws Exception {
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
        LocalServer.reset();
        LocalServer.start(0);
        program("logIn", new Class<?>[]{String.class, String.class}, "demo", "demo1234");
    }

    /** Starts the program and taps home grid item 6, job management, as a finger does. */
    private HomeActivity openJobManagement() throws Exception {
        RuntimeEnvironment.setQualifiers("w411dp-h1600dp");
        Intent launch = (Intent) program("launcherIntent", new Class<?>[0]);
        HomeActivity home = (HomeActivity) program("start", new Class<?>[]{Intent.class}, launch);
        View item = find(home.getWindow().getDecorView(), app.getString(R.string.home_text_job_manage));
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        RecyclerView grid = (RecyclerView) item.getParent();
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
        assertTrue(current(home) instanceof JobManageFragment);
        return home;
    }

    private static Fragment current(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    @Test
    public void j43JobsByStatus() throws Exception {
        HomeActivity home = openJobManagement();
        View screen = home.getWindow().getDecorView();
        List<String> open = texts(screen);
        assertTrue(open.toString(), open.contains("Android Engineer"));
        assertTrue(open.contains("Backend Engineer"));
        assertFalse(open.contains("Sales Representative"));
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
