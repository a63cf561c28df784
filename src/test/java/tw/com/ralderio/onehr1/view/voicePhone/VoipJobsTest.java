package tw.com.ralderio.onehr1.view.voicePhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.com.ralderio.onehr1.start.StartProgram.idle;
import static tw.com.ralderio.onehr1.start.StartProgram.launcherIntent;
import static tw.com.ralderio.onehr1.start.StartProgram.logIn;
import static tw.com.ralderio.onehr1.start.StartProgram.start;
import static tw.com.ralderio.onehr1.start.StartProgram.tap;
import static tw.com.ralderio.onehr1.start.StartProgram.texts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.start.ShadowGoogleApiAvailability;
import tw.com.ralderio.onehr1.start.StartProgram;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * The call-hours job (J41; J42 runs from the job's receiving page in JobManageJobsTest) from the program's start (StartProgram: log in as demo, LogoActivity to HomeActivity), then
 * the settings page's call-hours entry (voipSettingFragment), against the local server's VoIP routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class VoipJobsTest {
    @After
    public void settle() throws Exception {
        StartProgram.settle();
    }

    /** J41: the hours open with the defaults; Monday off and save stores the weekdays without Monday. */
    @Test
    public void j41_setCallHours() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        logIn("demo", "demo1234");
        HomeActivity home = start(launcherIntent());
        StartProgram.tapHomeItem(home, R.string.home_text_member_info);
        List<View> windows = StartProgram.roots();
        tap(windows.get(windows.size() - 1).findViewById(R.id.tutorialRootView));   // the member page's tutorial picture
        tap(home.findViewById(R.id.member_setting));   // the member page's settings icon
        tap(home.findViewById(R.id.ll_call_time_setting));
        idle(200);
        List<String> texts = texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("語音通話接聽時段設定"));
        assertTrue(texts.toString(), texts.contains("週一"));

        RecyclerView days = home.findViewById(R.id.itemWeekdays).findViewById(R.id.rvDays);
        tap(days.findViewHolderForAdapterPosition(0).itemView);   // 週一 off
        tap(home.findViewById(R.id.btnSave));
        idle(200);

        JsonObject saved = LocalServer.store().find("voipSettings", r -> J.i(r, "no") == 1);
        assertEquals("[2,3,4,5]", saved.getAsJsonObject("voipSetting").getAsJsonObject("weekdays").get("week").toString());
        assertEquals("[6,7]", saved.getAsJsonObject("voipSetting").getAsJsonObject("weekend").get("week").toString());
    }
}
