/*
 * Calls ApiHelper for real against the in-process local server and polls until the answer appears,
 * either as a row in the server's store or in a listener's reference. Each test starts the server
 * and clears it first. await alternates between running the main looper, where the replies land,
 * and short sleeps.
 */
package tw.com.ralderio.onehr1.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import localserver.J;
import localserver.LocalServer;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.CompanySwitchUrlData;

/**
 * ApiHelper against the local server: a usage log arrives with the user's and the list's fields, and the 104
 * company URL switch answers its listener with the converted URL or the server's error text.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    /**
     * The Robolectric application; ApiHelper reads the user and organisation numbers from its
     * shared preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        // The reset right after start clears the apiLogs rows of earlier tests, so the lookup
        // below finds only this test's log.
        LocalServer.start(0);
        LocalServer.reset();
    }

    /**
     * Polls for up to 60 seconds. Each round runs the main looper's queued tasks and then sleeps
     * 10 ms. A value still null at the deadline fails with "no answer".
     */
    private static <T> T await(Supplier<T> got) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; got.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", got.get());
        return got.get();
    }

    @Test
    public void resumeEnterLogIsStoredWithUserAndList() throws Exception {
        // commit writes synchronously, so uNo 5 and oNo 3 are in place before sendResumeEnterLog
        // reads them.
        context.getSharedPreferences("AccountInfo", Context.MODE_PRIVATE).edit().putInt("oUserNo", 5).putInt("organNo", 3).commit();

        // The job name has spaces, an ampersand and non-ASCII characters, so it must arrive
        // through the request encoding unchanged; LIST_SEARCH is expected to arrive as "search".
        new ApiHelper().sendResumeEnterLog(context, 7, 12, "業務 專員&助理", ApiHelper.ResumeEnterFrom.LIST_SEARCH);

        JsonObject log = await(() -> {
            // Reads the store under the LocalServer class monitor; returning null until a
            // resume-enter row exists keeps await polling.
            synchronized (LocalServer.class) {
                List<JsonObject> logs = LocalServer.store().where("apiLogs", r -> J.s(r, "log").equals("resume-enter"));
                return logs.isEmpty() ? null : logs.get(0);
            }
        });
        // Every field reads back as a string: 7 and 12 become "7" and "12", and uNo and oNo carry
        // the preference values 5 and 3.
        assertEquals("7", J.s(log, "tNo"));
        assertEquals("12", J.s(log, "eNo"));
        assertEquals("業務 專員&助理", J.s(log, "eName"));
        assertEquals("search", J.s(log, "from"));
        assertEquals("5", J.s(log, "uNo"));
        assertEquals("3", J.s(log, "oNo"));
    }

    @Test
    public void switchCompanyUrlAnswersDataOrTheServerMessage() throws Exception {
        AtomicReference<CompanySwitchUrlData> data = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        ApiHelper.ApiResponseSwitchUrl listener = new ApiHelper.ApiResponseSwitchUrl() {
            @Override
            public void success(CompanySwitchUrlData switchUrlData) { data.set(switchUrlData); }

            @Override
            public void failed(String message) { error.set(message); }
        };

        // One listener serves both calls; success sets only data and failed sets only error.
        new ApiHelper().getSwitchCompanyUrl("https://www.104.com.tw/company/a1b2c3", listener);
        CompanySwitchUrlData converted = await(data::get);
        assertTrue(converted.getStatus());
        assertEquals("https://www.104.com.tw/company/a1b2c3", converted.getOriginalUrl());
        assertTrue(converted.getConvertedUrl().startsWith("https://www.104.com.tw/company/a1b2c3"));
        assertNull(error.get());

        // data is cleared so that await waits on the error, and the null check after it shows the
        // second call did not also report success.
        data.set(null);
        new ApiHelper().getSwitchCompanyUrl("https://example.com/not-a-company", listener);
        // The listener receives the server's message text unchanged.
        assertEquals("不是 104 公司頁面的網址", await(error::get));
        assertNull(data.get());
    }
}
