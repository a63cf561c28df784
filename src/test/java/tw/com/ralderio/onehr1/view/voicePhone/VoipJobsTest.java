package tw.com.ralderio.onehr1.view.voicePhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.job.SaveEmpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * The call-hours and per-job call settings jobs from the program's start (StartProgram: log in as demo, LogoActivity to HomeActivity), then
 * the settings page's call-hours entry (voipSettingFragment), against the local server's VoIP routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class VoipJobsTest {
    /** J41: the hours open with the defaults; Monday off and save stores the weekdays without Monday. */
    @Test
    public void j41_setCallHours() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        logIn("demo", "demo1234");
        HomeActivity home = start(launcherIntent());
        home.navigate(R.id.voipSettingFragment);
        idle(200);
        List<String> texts = texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("語音通話接聽時段設定"));
        assertTrue(texts.toString(), texts.contains("週一"));

        View weekdays = home.findViewById(R.id.itemWeekdays);
        RecyclerView days = weekdays.findViewById(R.id.rvDays);
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 200);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();   // 週一 off
        idle(50);
        home.findViewById(R.id.btnSave).performClick();
        idle(200);

        JsonObject saved = LocalServer.store().find("voipSettings", r -> J.i(r, "no") == 1);
        assertEquals("[2,3,4,5]", saved.getAsJsonObject("voipSetting").getAsJsonObject("weekdays").get("week").toString());
        assertEquals("[6,7]", saved.getAsJsonObject("voipSetting").getAsJsonObject("weekend").get("week").toString());
    }

    /**
     * J42: a job's chat settings (as the job edit page hands them on) show its call receiver; the receiver list
     * holds the company's accounts (those with the app signed in), and the one chosen there becomes the receiver.
     */
    @Test
    public void j42_jobChatSettings() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        logIn("demo", "demo1234");
        HomeActivity home = start(launcherIntent());
        SaveEmpData job = new SaveEmpData();
        job.setAllowChatAsk(1);
        job.setAllowCallAPP(1);
        job.setCallContactNos(new ArrayList<>(Arrays.asList(1)));
        job.setCallContactNames(new ArrayList<>(Arrays.asList("Amy Chen")));
        job.setDutyList(new ArrayList<>());
        job.setMailNotify(new ArrayList<>());
        DataManager.getInstance(ApplicationProvider.getApplicationContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, job);
        home.navigate(R.id.chatSettingFragment);
        idle(200);
        assertTrue(texts(home.findViewById(R.id.tv_callreceiver)).contains("Amy Chen"));

        home.findViewById(R.id.llcallreceiver).performClick();
        idle(300);
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        RecyclerView accounts = host.getChildFragmentManager().getPrimaryNavigationFragment().getView().findViewById(R.id.recyclerView);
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
    }
}
