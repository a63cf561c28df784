package tw.com.ralderio.onehr1.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.lorderel.CustomLib.framework.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import localserver.LocalServer;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.service.PushMailData;
import tw.com.ralderio.onehr1.service.TalentFirebaseMessagingService;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.home.EditHomeFragment;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.logo.LogoActivity;
import tw.com.ralderio.onehr1.view.member.memberreport.block.NewBlockFragment;

/** J1 start and home grid, J2 push notifications, J3 deep links: each from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class StartJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        LocalServer.reset();
        LocalServer.start(0);
        StartProgram.logIn("demo", "demo1234");
    }

    private static Fragment current(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.basefragment);
        Fragment nav = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return nav != null ? nav : host;
    }

    @Test
    public void j1StartSyncsCodeTablesShowsTheGridAndSavesTheEditedOrder() throws Exception {
        HomeActivity home = StartProgram.start(StartProgram.launcherIntent());
        assertNotNull(SharedPreferencesManager.getGeneralVersion(app));
        assertFalse(SharedPreferencesManager.getTCodeCityEntityForNormal(app).getCategoryTCodeOutput()
                .getFirstCategoryOutputList().isEmpty());
        List<String> texts = StartProgram.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Sample Tech Co., Ltd."));
        assertTrue(texts.contains(app.getString(R.string.home_text_search)));
        assertTrue(texts.contains(app.getString(R.string.home_text_job_manage)));
        assertTrue(texts.contains(app.getString(R.string.custom_homepage)));

        home.navigate(R.id.editHomeFragment);
        StartProgram.idle(100);
        EditHomeFragment edit = (EditHomeFragment) current(home);
        edit.onClickHandle(1); // hides the second item (match)
        edit.getView().findViewById(R.id.btn_save).performClick();
        StartProgram.idle(200);
        JsonArray saved = LocalServer.store().account(1).getAsJsonArray("IconSort");
        assertEquals(9, saved.size());
        assertFalse(saved.toString().contains(",2,"));
    }

    @Test
    public void j2MailNoticeAndJobImportPostNotificationsThatOpenTheStart() throws Exception {
        TalentFirebaseMessagingService service = Robolectric.setupService(TalentFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("onehr@local").addData("action", "1")
                .addData("title", "New reply").addData("body", "A job seeker replied").addData("infor", "42")
                .addData("badge", "1").build());
        service.onMessageReceived(new RemoteMessage.Builder("onehr@local").addData("action", "8")
                .addData("title", "Import done").addData("body", "3 jobs imported").build());
        // a mistake the code checks: no action, no notification
        service.onMessageReceived(new RemoteMessage.Builder("onehr@local").addData("title", "x").build());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        Intent mail = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("action_notify_mail", mail.getAction());

        StartProgram.start(mail);
        PushMailData data = (PushMailData) DataManager.getInstance(app).getData(DataManagerKey.ACTION_NOTIFY);
        assertNotNull(data);
        assertEquals("42", data.getNoticeValue());
    }

    @Test
    public void j3DeepLinkA04OpensTheBlockPageAndABrokenLinkOpensNothing() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("onehr1://open?page=A04&tNo=5")).setClass(app, LogoActivity.class);
        HomeActivity home = StartProgram.start(link);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.basefragment) instanceof NewBlockFragment);
        assertEquals(5, DataManager.getInstance(app).getData(DataManagerKey.BLOCKED_MISS_DATA));
        assertNull(DataManager.getInstance(app).getData(DataManagerKey.ACTION_DEEPLINK));

        Intent broken = new Intent(Intent.ACTION_VIEW, Uri.parse("onehr1://open?page=A05&tNo=")).setClass(app, LogoActivity.class);
        HomeActivity again = StartProgram.start(broken);
        assertFalse(again.getSupportFragmentManager().findFragmentById(R.id.basefragment) instanceof NewBlockFragment);
    }
}
