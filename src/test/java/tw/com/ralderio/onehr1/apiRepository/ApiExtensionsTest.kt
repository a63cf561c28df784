package tw.com.ralderio.onehr1.apiRepository

import android.os.Looper

import com.lorderel.api.ApiManager
import com.lorderel.api.data.TalentData.LoginDataOutput
import com.lorderel.api.data.TalentPost.AccountInfoOutput
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.LoginDataPost
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import localserver.LocalServer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The result-code mapping of awaitResult/checkIsSuccess on real replies of the local server: IsSuccess 1 is a
 * success (10001), IsSuccess 0 keeps the server's message (10002), IsSuccess -1 (unknown session) is a forced logout
 * (NeedLogoutException with the message), and a reply that did not parse (raw -3) fails as ApiException(10013).
 */
@RunWith(RobolectricTestRunner::class)
class ApiExtensionsTest {

    @Before
    fun startServer() {
        LocalServer.start(0)
        LocalServer.reset()
    }

    /** Runs awaitResult as a repository does, idling the main looper where HttpConnect answers. */
    private fun await(block: (ConnectListener) -> Unit): Result<ResultHttpData> {
        var got: Result<ResultHttpData>? = null
        CoroutineScope(Dispatchers.Unconfined).launch { got = awaitResult(block) }
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            if (got != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNotNull("no reply", got)
        return got!!
    }

    private fun login(password: String) = LoginDataPost().apply {
        setUserID("demo")
        setPassWord(password)
        setDeviceID("test-device")
        setOS(2)
    }

    @Test
    fun successAndFailureMessage() {
        val ok = await { ApiManager.getInstance().Login(10000, login("demo1234"), it) }.getOrThrow()
        assertEquals(10001, ok.rtnCode)
        assertFalse((ok.rtnData as LoginDataOutput).guid.isEmpty())

        val wrong = await { ApiManager.getInstance().Login(10000, login("wrong-password"), it) }.getOrThrow()
        assertEquals(10002, wrong.rtnCode)
        assertFalse((wrong.rtnData as BaseOutput).msg.isNullOrEmpty())
    }

    @Test
    fun unknownSessionIsAForcedLogout() {
        val result = await { ApiManager.getInstance().getAccountInfo(10013, "no-such-guid", it) }
        val e = result.exceptionOrNull()
        assertTrue(e is NeedLogoutException)
        assertEquals("Login expired, please log in again", (e as NeedLogoutException).msg)
    }

    @Test
    fun unparsedReplyIsAnApiException() {
        // ApiManager's listener leaves rtnCode -3 and no data when the reply does not parse to its class.
        val result = await { it.onResult(ResultHttpData().apply { rtnCode = -3 }) }
        assertEquals(10013, (result.exceptionOrNull() as ApiException).rtnCode)

        // A reply of another class than expected fails the repositories' type check.
        val login = await { ApiManager.getInstance().Login(10000, login("demo1234"), it) }
        assertEquals("資料解析失敗", login.mapSuccess<AccountInfoOutput>().exceptionOrNull()!!.message)
    }
}
