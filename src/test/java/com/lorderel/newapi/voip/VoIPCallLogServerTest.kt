/*
 * Robolectric test that logs a demo user in against the local server, stores the returned guid,
 * and starts Koin with voipModule to get the IVoIPMessageService. It then reports an ended call
 * and a missed call. It polls the server's chats store until the call messages appear and checks
 * each one's JSON fields, including who called whom.
 */
package com.lorderel.newapi.voip

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorderel.api.ApiManager
import com.lorderel.api.data.TalentData.LoginDataOutput
import com.lorderel.api.data.TalentPost.LoginDataPost
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.di.getVoipModule
import com.mumble1111.IVoIPMessageService
import com.mumble1111.VoIPMessagePack
import localserver.J
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import java.util.concurrent.atomic.AtomicReference

/**
 * J39 from the VoIP side: when a call ends, the IVoIPMessageService that voipModule binds saves the
 * outcome through SaveChatLog, and the local server holds it as a call message (msgType 6) in the
 * talent's chat, its text the JSON VoIPMessage. Seed: Sample Tech, talent Alice 5001, job 101.
 */
@RunWith(RobolectricTestRunner::class)
class VoIPCallLogServerTest {

    private lateinit var service: IVoIPMessageService

    @Before
    fun login() {
        LocalServer.start(0)
        LocalServer.reset()
        val post = LoginDataPost().apply {
            userID = "demo"
            passWord = "demo1234"
            deviceID = "test-device"
            os = 2
        }
        val got = AtomicReference<ResultHttpData>()
        ApiManager.getInstance().Login(10000, post) { got.set(it) }
        // The login reply arrives on the main looper, so waitFor idles it until the listener has
        // stored a result.
        waitFor { got.get() != null }
        val app = RuntimeEnvironment.getApplication()
        // The session guid is stored before Koin builds the service and before any call is
        // reported.
        SharedPreferencesManager.saveGuid(app, (got.get().rtnData as LoginDataOutput).guid)
        // Stops any running container first, since startKoin fails while another Koin application
        // is started.
        GlobalContext.stopKoin()
        service = GlobalContext.startKoin {
            androidContext(app)
            modules(getVoipModule())
        }.koin.get()
    }

    @After
    fun stopKoin() {
        // Stopping Koin after each test keeps the global container from carrying over.
        GlobalContext.stopKoin()
    }

    private fun waitFor(ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            if (ok()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checks once more after the deadline, so a timeout fails with the message "timed out".
        assertEquals("timed out", true, ok())
    }

    /**
     * Selects Alice's call messages (tNo 5001, msgType 6) from the server's chats collection.
     */
    private fun callMessages(): List<JsonObject> =
        LocalServer.store().where("chats") { J.i(it, "tNo") == 5001 && J.i(it, "msgType") == 6 }

    @Test
    fun j39_finishedAndMissedCallsSaved() {
        // The company (uNo 1) called Alice and they talked for 65 seconds.
        service.onCallEnded(VoIPMessagePack(5001, "Alice Wang", 1, 101, "Android Engineer", false), 65)
        // The saved message is polled for rather than read at once.
        waitFor { callMessages().size == 1 }
        val finished = callMessages()[0]
        assertEquals("Alice Wang", J.s(finished, "tName"))
        assertEquals(101, J.i(finished, "eNo"))
        val msg = JsonParser.parseString(J.s(finished, "Msg")).asJsonObject
        assertEquals("finished", msg.get("type").asString)
        assertEquals(1, msg.get("from").asInt)
        assertEquals(5001, msg.get("to").asInt)
        // The pack's last flag is false, so the company placed the call: from is uNo 1 and to is
        // tNo 5001. With true, as below, the two swap.
        assertEquals(65, msg.get("durationSeconds").asInt)

        // Alice called back and nobody answered: she is the caller now.
        service.onCallMissed(VoIPMessagePack(5001, "Alice Wang", 1, 101, "Android Engineer", true))
        waitFor { callMessages().size == 2 }
        // The message is picked by its type rather than its index, since the order of the two
        // stored messages is not assumed.
        val missed = callMessages().map { JsonParser.parseString(J.s(it, "Msg")).asJsonObject }
            .single { it.get("type").asString == "missed" }
        assertEquals(5001, missed.get("from").asInt)
        assertEquals(1, missed.get("to").asInt)
    }
}
