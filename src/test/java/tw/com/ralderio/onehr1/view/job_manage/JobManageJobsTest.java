package tw.com.ralderio.onehr1.view.job_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.app.Application;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.SaveEmpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import localserver.Store;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/** J43-J46 from the program's start: home grid item 6 opens job management, its tabs list the jobs by status. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class JobManageJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        logIn("demo", "demo1234");
    }

    /** Starts the program and taps home grid item 6, job management, as a finger does. */
    private HomeActivity openJobManagement() throws Exception {
        RuntimeEnvironment.setQualifiers("w411dp-h1600dp");
        HomeActivity home = start(launcherIntent());
        StartProgram.tapHomeItem(home, R.string.home_text_job_manage);
        assertTrue(current(home) instanceof JobManageFragment);
        return home;
    }

    private static Fragment current(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    /** Taps the tab at the position and returns the texts of its page. */
    private static List<String> tab(HomeActivity home, int position) throws Exception {
        View root = current(home).requireView();
        ((TabLayout) root.findViewById(R.id.jobManageActivity_tabLayout)).getTabAt(position).select();
        RecyclerView pages = (RecyclerView) ((ViewGroup) root.findViewById(R.id.jobManageActivity_viewPager)).getChildAt(0);
        List<String> texts = List.of();
        for (int i = 0; i < 30 && texts.isEmpty(); i++) {   // the page asks the server for its list once it shows
            idle(50);
            texts = texts(pages.findViewHolderForAdapterPosition(position).itemView);
        }
        return texts;
    }

    @Test
    public void j43JobsByStatus() throws Exception {
        HomeActivity home = openJobManagement();
        List<String> screen = texts(home.getWindow().getDecorView());
        assertTrue(screen.toString(), screen.containsAll(List.of("刊登中（2）", "已關閉（1）", "未刊登（1）")));
        List<String> open = tab(home, 0);
        assertTrue(open.toString(), open.containsAll(List.of("Android Engineer", "Backend Engineer")));
        assertFalse(open.contains("Sales Representative"));
        assertEquals(List.of("Sales Representative"), titles(tab(home, 1)));
    }

    /** The job titles among the texts of a page. */
    private static List<String> titles(List<String> texts) {
        List<String> out = new ArrayList<>();
        for (String t : texts) if (t.matches(".*(Engineer|Representative)")) out.add(t);
        return out;
    }

    /** The row of the job on the page of the tab. */
    private static View row(HomeActivity home, int position, String title) throws Exception {
        tab(home, position);
        RecyclerView pages = (RecyclerView) ((ViewGroup) current(home).requireView().findViewById(R.id.jobManageActivity_viewPager)).getChildAt(0);
        RecyclerView rows = pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.jobManageFragment_recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i);
            TextView name = v.findViewById(R.id.jobManageRecyclerAdapter_jobNameTextView);
            if (name != null && title.contentEquals(name.getText())) return v;
        }
        throw new AssertionError("no row " + title);
    }

    private static JobManageStateFragment page(HomeActivity home, int position) {
        for (Fragment f : current(home).getChildFragmentManager().getFragments()) {
            if (f instanceof JobManageStateFragment && f.isResumed()) return (JobManageStateFragment) f;
        }
        throw new AssertionError("no page " + position);
    }

    private static String dialogMessage(HomeActivity home) {
        AlertDialog dialog = home.getmAlertDlg();
        assertTrue("a dialog is showing", dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The edit page's save, then the save sheet's confirm. */
    private static void save(HomeActivity home) throws Exception {
        home.findViewById(R.id.bottom_btn_right).performClick();
        idle(200);
        JobCheckBottomSheet sheet = (JobCheckBottomSheet) current(home).getParentFragmentManager().findFragmentByTag("MyBottomSheetDialogFragment");
        sheet.getDialog().findViewById(R.id.rightBtn).performClick();
        idle(300);
    }

    private static void press(HomeActivity home) throws Exception {
        home.getmAlertDlg().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private static JsonObject job(int eNo) {
        return LocalServer.store().find("jobs", "eNo", eNo);
    }

    @Test
    public void j44CreateAJobThroughItsPagesAndTheListShowsIt() throws Exception {
        HomeActivity home = openJobManagement();
        View root = current(home).requireView();
        root.findViewById(R.id.fab_job_manage_add).performClick();
        root.findViewById(R.id.btn_fab_create_job).performClick();
        idle(200);
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.jobname_editText)).setText("Mobile Designer");
        ((AlertDialog) name).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertTrue(current(home).toString(), current(home) instanceof EditJobFragment);

        home.findViewById(R.id.bottom_btn_right).performClick(); // the required pages are not filled in yet
        idle(100);
        assertEquals(app.getString(R.string.thereareoptionsneedwrite), dialogMessage(home));
        press(home);

        ListView pages = current(home).requireView().findViewById(R.id.jobeditList);
        pages.performItemClick(null, 0, 0);   // job content
        idle(200);
        EditJobContentFragment content = (EditJobContentFragment) current(home);
        SaveEmpData d = content.saveEmpData;  // what the pickers of the page set
        d.setRole(1);
        d.setDutyList(new ArrayList<>(List.of(201101)));
        d.setTime(new ArrayList<>(List.of(new TimeRange(1, "09:00", "18:00"))));
        d.setSalaryType(10);
        d.setExpire("1");
        home.getToolbarMenu().performIdentifierAction(R.id.actionBarButtonConfirm, 0);
        idle(100);
        assertTrue(current(home) instanceof EditJobFragment);

        ((ListView) current(home).requireView().findViewById(R.id.jobeditList)).performItemClick(null, 1, 1); // receiving
        idle(200);
        ((BaseJobManageFragment) current(home)).saveEmpData.setAllowCV(1);
        home.getToolbarMenu().performIdentifierAction(R.id.actionBarButtonConfirm, 0);
        idle(100);

        save(home);
        press(home);       // the saved tip
        idle(300);
        JsonObject saved = LocalServer.store().find("jobs", j -> "Mobile Designer".equals(j.get("position0").getAsString()));
        assertEquals(1, saved.get("opened").getAsInt());
        assertTrue(current(home) instanceof JobManageFragment);
        assertTrue(tab(home, 0).contains("Mobile Designer"));
    }

    /**
     * J42 (issue 12): the job's receiving page hands its chat settings on as the switch is touched; the call receiver
     * list holds the company's accounts (those with the app signed in), and the one chosen there becomes the receiver.
     * J44 (issue 25): the seeded job, its receiver changed, opens its content page and is saved as a new one is.
     */
    @Test
    public void j42ChatSettingsFromTheJobsReceivingPage() throws Exception {
        job(101).addProperty("AllowCallAPP", 1);
        job(101).add("CallContactNos", JsonParser.parseString("[1]"));
        job(101).add("CallContactNames", JsonParser.parseString("[\"Amy Chen\"]"));
        HomeActivity home = openJobManagement();
        row(home, 0, "Android Engineer").findViewById(R.id.jobManageRecyclerAdapter_btnedit).performClick();
        idle(300);
        ((ListView) current(home).requireView().findViewById(R.id.jobeditList)).performItemClick(null, 1, 1); // receiving
        idle(200);
        long now = SystemClock.uptimeMillis();
        current(home).requireView().findViewById(R.id.switch_allow_chat).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(200);
        assertTrue(current(home).toString(), current(home) instanceof ChatSettingFragment);
        assertTrue(texts(home.findViewById(R.id.tv_callreceiver)).contains("Amy Chen"));

        home.findViewById(R.id.llcallreceiver).performClick();
        idle(300);
        RecyclerView accounts = current(home).requireView().findViewById(R.id.recyclerView);
        assertTrue(texts(accounts).toString(), texts(accounts).contains("Amy Chen") && texts(accounts).contains("Bob Lin"));
        View bob = null;
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (texts(accounts.getChildAt(i)).contains("Bob Lin")) bob = accounts.getChildAt(i);
        }
        bob.performClick();
        idle(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        idle(300);
        assertTrue(texts(home.findViewById(R.id.tv_callreceiver)).contains("Bob Lin"));

        Toolbar bar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();   // back to the receiving page
        }
        idle(200);
        home.getToolbarMenu().performIdentifierAction(R.id.actionBarButtonConfirm, 0);
        idle(200);
        ((ListView) current(home).requireView().findViewById(R.id.jobeditList)).performItemClick(null, 0, 0); // job content
        idle(200);
        assertTrue(current(home).toString(), current(home) instanceof EditJobContentFragment);
        home.getToolbarMenu().performIdentifierAction(R.id.actionBarButtonConfirm, 0);
        idle(200);
        save(home);
        assertEquals("The job is saved", dialogMessage(home));
        assertEquals("[2]", job(101).get("CallContactNos").toString());
        assertEquals(201101, job(101).getAsJsonArray("duty").get(0).getAsInt());
    }

    @Test
    public void j45CloseWithAReasonThenOpenAgain() throws Exception {
        HomeActivity home = openJobManagement();
        ((CompoundButton) row(home, 0, "Android Engineer").findViewById(R.id.jobManageRecyclerAdapter_switch)).setChecked(false);
        idle(200);
        JobCloseQuestionDialogFragment ask = null;
        for (Fragment f : page(home, 0).getChildFragmentManager().getFragments()) {
            if (f instanceof JobCloseQuestionDialogFragment) ask = (JobCloseQuestionDialogFragment) f;
        }
        RecyclerView reasons = ask.requireView().findViewById(R.id.recyclerview_option);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 1080, 1920);
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_radio).performClick();
        idle(50);
        ask.requireView().findViewById(R.id.btn_send).performClick();
        idle(300);
        assertEquals(0, job(101).get("opened").getAsInt());
        assertEquals(2, job(101).get("CloseQuest").getAsInt());
        assertEquals("The job is closed", dialogMessage(home));
        press(home);
        assertTrue(titles(tab(home, 1)).contains("Android Engineer"));

        ((CompoundButton) row(home, 1, "Sales Representative").findViewById(R.id.jobManageRecyclerAdapter_switch)).setChecked(true);
        idle(200);
        JobCheckBottomSheet sheet = (JobCheckBottomSheet) current(home).getChildFragmentManager().findFragmentByTag("MyBottomSheetDialogFragment");
        sheet.getDialog().findViewById(R.id.rightBtn).performClick();
        idle(300);
        assertEquals(1, job(103).get("opened").getAsInt());
    }

    @Test
    public void j45RefreshThenDeleteAJob() throws Exception {
        HomeActivity home = openJobManagement();
        job(102).addProperty("DateChange", "2020/01/01");
        row(home, 0, "Backend Engineer").findViewById(R.id.jobManageRecyclerAdapter_btnupdate).performClick();
        idle(50);
        press(home);
        idle(200);
        assertEquals(Store.today(), job(102).get("DateChange").getAsString());

        row(home, 0, "Backend Engineer").findViewById(R.id.jobManageRecyclerAdapter_btndelete).performClick();
        idle(200);
        assertTrue(dialogMessage(home).startsWith(app.getString(R.string.deletethisjob)));
        press(home);
        idle(300);
        assertNull(job(102));
        assertFalse(tab(home, 0).contains("Backend Engineer"));
    }

    @Test
    public void j46PreviewAnOpenJob() throws Exception {
        HomeActivity home = openJobManagement();
        row(home, 0, "Android Engineer").findViewById(R.id.jobManageRecyclerAdapter_btnpreview).performClick();
        idle(300);
        assertTrue(current(home).toString(), current(home) instanceof JobManagePreviewFragment);
        assertTrue(texts(current(home).requireView()).contains("Android Engineer"));
    }

}
