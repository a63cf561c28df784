package tw.com.ralderio.onehr1.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.firebase.provider.FirebaseInitProvider;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.api.data.TalentData.LoginDataOutput;
import com.lorderel.api.data.TalentPost.LoginDataPost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.logo.LogoActivity;

/**
 * Runs the program in its host, Robolectric (README, "Start"): starts the local server, launches
 * LogoActivity as the launcher intent does, lets the start finish in HomeActivity, prints the texts
 * on the screen and writes target/start-screen.png. With -Donehr.user/-Donehr.password the account
 * logs in first, as a returning user. Not part of `mvn test` (the name is no test name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common",
        qualifiers = "w411dp-h891dp-420dpi") // a phone's screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Lets the requests still under way (the app's AsyncTask pool) reply and their results run, so that none reaches
     * the screens after the test has ended (Robolectric then has no application for them).
     */
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 1000 && (pool.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            idle(1);
        }
        // a reply of another kind (a coroutine's) may still come: the screens' windows are taken down so that it lays out nothing
        for (Activity started : STARTED) {
            View decor = started.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) started.getWindowManager().removeViewImmediate(decor);
        }
        STARTED.clear();
        // Compose's main-thread dispatcher lives as long as the JVM and posts again only once its posted run has run:
        // one that the host drops with this test's queue would stall every later test's Compose content
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static final List<Activity> STARTED = new ArrayList<>();

    /** Makes one ApiManager call and lets the main looper run until its reply has come. */
    public static ResultHttpData await(Consumer<ConnectListener> call) throws InterruptedException {
        AtomicReference<ResultHttpData> got = new AtomicReference<>();
        call.accept(got::set);
        for (long end = System.currentTimeMillis() + 60_000; got.get() == null && System.currentTimeMillis() < end; ) idle(1);
        if (got.get() == null) throw new AssertionError("no reply");
        return got.get();
    }

    /** Logs in through the app's own ApiManager, keeps the session as the login screen does, and returns its Guid. */
    public static String logIn(String user, String password) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        LoginDataPost post = new LoginDataPost();
        post.setUserID(user);
        post.setPassWord(password);
        post.setDeviceID(SharedPreferencesManager.getDeviceId(app));
        post.setOS(2);
        LoginDataOutput output = (LoginDataOutput) await(l -> ApiManager.getInstance().Login(10000, post, l)).getRtnData();
        if (output.getIsSuccess() != 1) throw new IllegalStateException("login failed: " + output.getMsg());
        SharedPreferencesManager.saveLoginDataPost(app, post);   // what the login screen keeps (AppBaseFragment.saveLoginInfoData)
        SharedPreferencesManager.saveGuid(app, output.getGuid());
        SharedPreferencesManager.saveRecruit(app, output.getRecruit());
        SharedPreferencesManager.saveLogin(app, "yesLogin");
        SharedPreferencesManager.saveOrgan(app, output.getOrgan());
        SharedPreferencesManager.saveAdmin(app, output.getIsAdmin() ? "yesAdmin" : "noAdmin");
        SharedPreferencesManager.saveCustomerServicePermissionInt(app, output.getmConfirmed());
        SharedPreferencesManager.saveShowFieldPermissionInt(app, output.getShowField());
        SharedPreferencesManager.saveVip(app, output.getOrganStatus());
        DataManager.getInstance(app).setData(DataManagerKey.USER_PERMIT, output.getUserPermList());
        SharedPreferencesManager.saveUserID(app, user);
        SharedPreferencesManager.savePassWord(app, password);
        return output.getGuid();
    }

    /**
     * Launches LogoActivity with the given intent and returns HomeActivity once the start opened it. The network is
     * online as a phone's is (validated, which the app's own check asks for before it syncs or sends).
     */
    public static HomeActivity start(Intent launch) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        startProviders(app);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        STARTED.add(Robolectric.buildActivity(LogoActivity.class, launch).setup().get());
        Intent next = null;
        for (long end = System.currentTimeMillis() + 120_000; next == null && System.currentTimeMillis() < end; ) {
            idle(1);
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) throw new IllegalStateException("the start did not open HomeActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        STARTED.add(home);
        idle(200);
        return home;
    }

    /**
     * The process start that Robolectric leaves out: the merged manifest's FirebaseInitProvider
     * sets up the default FirebaseApp (from the google_app_id values) before any screen runs.
     * FirebaseApp's table of apps is static, so it is set up once per test JVM.
     */
    private static void startProviders(Application app) {
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ApplicationProvider.getApplicationContext(), LogoActivity.class);
    }

    /** The visible TextView showing that text, or null. */
    public static View find(View view, String text) {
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

    /**
     * Taps the view as a finger does: scrolled into sight as a user scrolls to it, then put down at the middle of its
     * visible part and lifted a moment later. The touch goes to the topmost window at that point (a sheet or dialog
     * over the page takes it, as on a phone). Fails, naming the view, when it has no size, lies outside its window
     * after the scroll, or the touch reaches another view there (one that lies over it).
     */
    public static void tap(View view) throws InterruptedException {
        touch(view, 0, 0);
    }

    /** A finger's slide from the view's middle by dx, dy pixels (a pull down a list: dy > 0); the moves go to the window. */
    public static void slide(View view, float dx, float dy) throws InterruptedException {
        touch(view, dx, dy);
    }

    private static void touch(View view, float dx, float dy) throws InterruptedException {
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("no size: " + describe(view));
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.width() < view.getWidth() || shown.height() < view.getHeight()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);   // not whole in sight
            idle(10);
        }
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)) throw new AssertionError("outside its window: " + describe(view));
        press(view, describe(view), shown.exactCenterX(), shown.exactCenterY(), dx, dy);
    }

    /**
     * Taps the Compose node as a finger does: put down at the middle of its bounds in the topmost window there (the
     * touch must reach the Compose view that shows the node). Fails when the node has no size or lies off its window.
     */
    public static void tap(SemanticsNode node) throws InterruptedException {
        View owner = window(node);
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        String name = "node " + node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)
                + " " + node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null) + " " + node.getBoundsInRoot();
        if (owner == null || bounds.getWidth() <= 0 || bounds.getHeight() <= 0) throw new AssertionError("no size or outside its window: " + name);
        press(owner, name, (bounds.getLeft() + bounds.getRight()) / 2, (bounds.getTop() + bounds.getBottom()) / 2, 0, 0);
    }

    /** The Compose view that shows the node, or null. */
    private static View window(SemanticsNode node) {
        SemanticsNode root = node;
        while (root.getParent() != null) root = root.getParent();
        for (View window : roots()) {
            View found = composeView(window, root);
            if (found != null) return found;
        }
        return null;
    }

    private static View composeView(View view, SemanticsNode root) {
        if (view instanceof ViewRootForTest) {
            return ((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode().getLayoutInfo() == root.getLayoutInfo() ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = composeView(((ViewGroup) view).getChildAt(i), root);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger on the screen at that point of the view's window (x, y), moved by dx, dy; the touch must reach the view. */
    private static void press(View view, String name, float x, float y, float dx, float dy) throws InterruptedException {
        int[] origin = new int[2];
        view.getRootView().getLocationOnScreen(origin);
        x += origin[0];
        y += origin[1];
        View window = windowAt(x, y);
        window.getLocationOnScreen(origin);
        x -= origin[0];
        y -= origin[1];
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        View reached = reached(window);
        if (reached == null || !(inside(reached, view) || inside(view, reached))) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_CANCEL, x, y, 0));
            throw new AssertionError("the touch on " + name + " reaches " + (reached == null ? "nothing in the window " + describe(window) : describe(reached)));
        }
        for (int step = 1; step <= 10; step++) {   // a finger rests on the screen (or moves) for 100 ms
            clock(10);
            if (dx != 0 || dy != 0) {
                window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                        x + dx * step / 10, y + dy * step / 10, 0));
            }
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        clock(500);   // a single tap is told from a double one, pressed states and animations end
        idle(300);
    }

    /** Presses the back key as a user does: the key goes to the topmost window that takes keys (a sheet or dialog first). */
    public static void back() throws InterruptedException {
        View window = null;
        List<android.view.WindowManager.LayoutParams> params = windowParams();
        for (int i : windowOrder()) {
            View root = roots().get(i);
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE
                    && (params.get(i).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) window = root;
        }
        long down = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new android.view.KeyEvent(down, down, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
        clock(100);
        window.dispatchKeyEvent(new android.view.KeyEvent(down, SystemClock.uptimeMillis(), android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
        clock(500);
        idle(300);
    }

    /** Lets the main looper's clock run that many milliseconds, as it does on a phone. */
    public static void clock(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            for (View root : roots()) layOut(root);
            Thread.sleep(1);
        }
    }

    /**
     * Lays out the Compose content that waits for it, as a phone's next frame does: Compose lays out when its view is
     * drawn, and the host draws no frames (a sliding sheet would stay where it started).
     */
    private static void layOut(View view) {
        if (view instanceof ViewRootForTest) {
            if (((ViewRootForTest) view).getHasPendingMeasureOrLayout()) ((ViewRootForTest) view).measureAndLayoutForTest();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The root view of the topmost window that takes a touch at that point of the screen. */
    private static View windowAt(float x, float y) {
        List<View> views = roots();
        List<android.view.WindowManager.LayoutParams> params = windowParams();
        List<Integer> order = windowOrder();
        int[] at = new int[2];
        for (int j = order.size() - 1; j >= 0; j--) {
            int i = order.get(j);
            View root = views.get(i);
            if (!root.isAttachedToWindow() || root.getVisibility() != View.VISIBLE
                    || (params.get(i).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            root.getLocationOnScreen(at);
            if (x >= at[0] && y >= at[1] && x < at[0] + root.getWidth() && y < at[1] + root.getHeight()) return root;
            // a modal window (a dialog: focusable, not FLAG_NOT_TOUCH_MODAL) takes the touches outside it too
            if ((params.get(i).flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) return root;
        }
        throw new AssertionError("no window at " + x + "," + y);
    }

    private static List<android.view.WindowManager.LayoutParams> windowParams() {
        return ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(StartProgram.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mParams");
    }

    /**
     * The windows' indexes in roots(), bottom to top, as a phone stacks them: each activity's windows together, the
     * activity whose window was added last on top; within them the activity's own window, then its dialogs and sheets
     * (their token is the activity's) in the order they were added; a sub-window (panel, popup: its token is its parent
     * window's) just above its parent. Windows of no shown activity or window lie above all.
     */
    private static List<Integer> windowOrder() {
        List<View> views = roots();
        List<android.view.WindowManager.LayoutParams> params = windowParams();
        int[] parent = new int[params.size()];
        boolean[] sub = new boolean[params.size()];
        for (int i = 0; i < params.size(); i++) {
            parent[i] = -1;
            int type = params.get(i).type;
            sub[i] = type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW;
            for (int p = 0; p < params.size() && params.get(i).token != null && type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION; p++) {
                if (p != i && (sub[i] ? views.get(p).getWindowToken() == params.get(i).token : params.get(p).token == params.get(i).token
                        && params.get(p).type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION)) parent[i] = p;
            }
        }
        List<Integer> order = new ArrayList<>(), gone = new ArrayList<>();   // a finished activity's windows are gone
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i).type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) stack(i, parent, sub, finished(views.get(i)) ? gone : order);
        }
        for (int i = 0; i < params.size(); i++) if (!order.contains(i) && !gone.contains(i)) stack(i, parent, sub, order);
        return order;
    }

    private static boolean finished(View decor) {
        android.content.Context shows = ((android.view.Window) ReflectionHelpers.getField(decor, "mWindow")).getContext();
        return shows instanceof Activity && ((Activity) shows).isFinishing();
    }

    /** Adds the window, then its sub-windows, then the other windows it holds (an activity's dialogs), each with its own. */
    private static void stack(int window, int[] parent, boolean[] sub, List<Integer> order) {
        order.add(window);
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < parent.length; i++) if (parent[i] == window && sub[i] == (pass == 0)) stack(i, parent, sub, order);
        }
    }

    /** The view that took the touch put down on that window (followed down each group's touch target), or null. */
    private static View reached(View window) {
        View at = window;
        while (at instanceof ViewGroup) {
            Object target = ReflectionHelpers.getField(at, "mFirstTouchTarget");
            if (target == null) return at == window ? null : at;
            at = ReflectionHelpers.getField(target, "child");
        }
        return at;
    }

    private static boolean inside(View view, View group) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) return true;
        }
        return false;
    }

    private static String describe(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String id = "";
        try {
            if (view.getId() != View.NO_ID) id = view.getResources().getResourceEntryName(view.getId()) + " ";
        } catch (android.content.res.Resources.NotFoundException generated) {
            id = "#" + view.getId() + " ";
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return id + view.getClass().getSimpleName() + text + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1];
    }

    /** Taps the home grid item with that label as a finger does, once the start's sheets are closed (closeHomeSheets). */
    public static void tapHomeItem(HomeActivity home, int label) throws InterruptedException {
        closeHomeSheets(home);
        View item = find(home.getWindow().getDecorView(), home.getString(label));
        if (item == null) throw new AssertionError("no home item " + home.getString(label) + " in " + texts(home.getWindow().getDecorView()));
        tap(item);
    }

    /**
     * Closes the sheets that the start lays over the home as a user does, each by a finger: the activity sheet by its ✕,
     * the announcement sheet by its ✕ and then 關閉 in the question that follows (with a single item, which has no ✕,
     * by its secondary button). Waits while they load and slide in; returns once none is open, or when a dialog lies
     * over them (the user answers it first).
     */
    public static void closeHomeSheets(HomeActivity home) throws InterruptedException {
        String sheetAt = null;
        for (long quiet = 0, end = System.currentTimeMillis() + 120_000; quiet < 5; ) {   // a loaded machine loads them late
            if (System.currentTimeMillis() > end) throw new AssertionError("the home's sheets stay open: " + home.getSupportFragmentManager().getFragments());
            clock(100);
            idle(5);
            androidx.fragment.app.FragmentManager fm = home.getSupportFragmentManager();
            androidx.fragment.app.DialogFragment activity = (androidx.fragment.app.DialogFragment) fm.findFragmentByTag("ActivitySheetDialogFragment");
            androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment) fm.findFragmentByTag("AnnouncementCloseDialog");
            View close = activity == null || activity.getDialog() == null ? null : shown(activity.getDialog().getWindow().getDecorView(), R.id.ivActivityClose);
            SemanticsNode announcementClose = fm.findFragmentByTag("AnnouncementSheetFragment") == null ? null : announcementClose();
            String at = announcementClose == null ? null : announcementClose.getBoundsInWindow().toString();
            View sheet = close != null ? close.getRootView() : ask != null && ask.getDialog() != null
                    ? ask.getDialog().getWindow().getDecorView() : announcementClose != null ? window(announcementClose).getRootView() : null;
            View middle = home.getWindow().getDecorView();
            if (sheet != null && sheet != windowAt(middle.getWidth() / 2f, middle.getHeight() / 2f)) return;   // a dialog lies over them
            if (close != null) tap(close);
            else if (ask != null && ask.getDialog() != null) tap(ask.getDialog().findViewById(R.id.btnConfirm));
            else if (at != null && at.equals(sheetAt)) tap(announcementClose);   // once the sheet has slid in
            sheetAt = at;
            quiet = activity == null && ask == null && fm.findFragmentByTag("AnnouncementSheetFragment") == null ? quiet + 1 : 0;
        }
    }

    /** The announcement sheet's close control on the screen: its ✕ (the tallest clickable with no text), else its leftmost button. */
    private static SemanticsNode announcementClose() {
        SemanticsNode close = null, left = null;
        for (SemanticsNode node : composeNodes(null)) {
            androidx.compose.ui.geometry.Rect at = node.getBoundsInWindow();
            if (!node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()) || at.getHeight() <= 0) continue;
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getRole())) {
                if (left == null || at.getLeft() < left.getBoundsInWindow().getLeft()) left = node;
            } else if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                    && !node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && (close == null || at.getHeight() > close.getBoundsInWindow().getHeight())) {
                close = node;
            }
        }
        return close != null ? close : left;
    }

    /** The view of that id shown whole on the screen (a paged list holds one for each page), or null. */
    public static View shown(View view, int id) {
        Rect at = new Rect();
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(at)
                && at.width() == view.getWidth() && at.height() == view.getHeight()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The root views of every window (dialogs and sheets open their own). */
    public static List<View> roots() {
        return ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                StartProgram.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
    }

    /** The semantics nodes of the view's Compose content, or of every window's when the view is null. */
    public static List<SemanticsNode> composeNodes(View only) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View root : only != null ? List.of(only) : roots()) collect(root, out);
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

    /** The catch logs of that name the local server has received. */
    public static List<JsonObject> catchLogs(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement log : new ArrayList<>(LocalServer.store().catchLogs)) {
            if (log.getAsJsonObject().get("log_name").getAsString().equals(name)) out.add(log.getAsJsonObject());
        }
        return out;
    }

    /** The texts of the visible TextViews (buttons included), top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    public static File screenshot(Activity activity, File file) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), file);   // as laid out on the device's screen
    }

    /** A PNG of one window (a dialog's or a sheet's root view) as laid out. */
    public static File screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void run() throws Exception {
        LocalServer.start(0);
        String user = System.getProperty("onehr.user", "");
        if (!user.isEmpty()) logIn(user, System.getProperty("onehr.password", ""));
        HomeActivity home = start(launcherIntent());
        if (user.isEmpty()) {   // logged out, the landing page lies over the home grid first; its 找人才 goes back to the grid
            closeHomeSheets(home);   // the start's sheets lie over it: a user closes them first
            System.out.println("=== landing page ===");
            for (String text : texts(home.getWindow().getDecorView())) System.out.println(text);
            tap(find(home.getWindow().getDecorView(), home.getString(R.string.home_text_search)));
        }
        System.out.println("=== screen ===");
        for (String text : texts(home.getWindow().getDecorView())) System.out.println(text);
        File png = screenshot(home, new File("target/start-screen.png"));
        System.out.println("=== picture: " + png.getAbsolutePath() + " ===");
    }
}
