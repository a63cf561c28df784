/*
 * These tests run the app's Retrofit calls against an in-process local server under Robolectric,
 * then check both the returned Result and what the server's store holds. Before each test, login
 * starts and resets the server, strips company 1's media and mints a web token for a new session
 * of account 1. Each test passes that token into an ApiManagerKotlin suspend call inside
 * runBlocking. It reads the outcome with getOrThrow or exceptionOrNull, then reads the store
 * directly to confirm what was kept.
 */
package tw.com.ralderio.onehr1.view.company

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.lorderel.api.ApiManagerKotlin
import com.lorderel.api.data.recruitWeb.CompanyProfileRequest
import com.lorderel.api.data.recruitWeb.ProductImageUpload
import com.lorderel.api.data.recruitWeb.YoutubeUpload
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * J57/J60 rules through the app's Retrofit calls (ApiManagerKotlin) against the local server's recruit web API:
 * saving work-environment photos and videos, the missing-photo mistake, the AI profile text and the YouTube title.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyWebApiTest {
    private lateinit var token: String

    @Before
    fun login() {
        LocalServer.start(0)
        // Reset runs before the store is read, so the media removal below edits the store the
        // tests then use.
        LocalServer.reset()
        val st = LocalServer.store()
        st.company(1).remove("media") // these rules start from a company without photos or videos
        // The token comes from a fresh session for account 1, and every call in the tests sends
        // it.
        token = st.webToken(st.newSession(st.account(1)))
    }

    /**
     * Writes a three-byte temporary .jpg and returns its file Uri, which gives the upload calls a
     * real file to send without needing real image data.
     */
    private fun photo(name: String): Uri {
        val f = File.createTempFile("photo-$name", ".jpg")
        f.writeBytes(byteArrayOf(1, 2, 3))
        return Uri.fromFile(f)
    }

    @Test
    fun savedWorkplacePhotosAndVideoAreHeldForReview() = runBlocking {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Two photos with sort orders 1 and 2 and one YouTube entry are saved in one call, and
        // each uses id 0.
        val result = ApiManagerKotlin.saveWorkplace(
            ctx, token,
            listOf(
                ProductImageUpload(0, "Office", "Open space", photo("a"), null, null, 1, false, false),
                ProductImageUpload(0, "Kitchen", "", photo("b"), null, null, 2, false, false)
            ),
            listOf(YoutubeUpload(0, "Tour", "dQw4w9WgXcQ", 1, false, false))
        )
        val data = result.getOrThrow()
        assertEquals(listOf("Office", "Kitchen"), data.imgFiles.map { it.title })
        // Every returned image must have confirmed equal to 3 and a stored name under a /files/
        // path, so both photos must come back in that state.
        assertTrue(data.imgFiles.all { it.confirmed == 3 && it.originalImageName.contains("/files/") })
        // Reading the store shows the server kept two photos and the video, not only that the
        // response echoed them.
        val held = LocalServer.store().company(1).getAsJsonObject("media")
        assertEquals(2, held.getAsJsonArray("imgFiles").size())
        assertEquals("dQw4w9WgXcQ", (held.getAsJsonArray("youTubes")[0] as JsonObject).get("youTubeID").asString)
    }

    @Test
    fun photoEntryWithoutImageIsRefused() = runBlocking {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A null Uri makes the save fail, and the failure comes back inside the Result rather than
        // being thrown, so its message is read through exceptionOrNull.
        val result = ApiManagerKotlin.saveProduct(ctx, token,
            listOf(ProductImageUpload(0, "No picture", "", null, null, null, 1, false, false)))
        assertEquals("Please choose a photo", result.exceptionOrNull()?.message)
        // The refused entry must leave the product photo list empty.
        assertEquals(0, LocalServer.store().company(1).getAsJsonObject("media").getAsJsonArray("productImgFiles").size())
    }

    @Test
    fun aiProfileIsWrittenFromTheCompanyDataAndNeedsTheName() = runBlocking {
        // The requests differ only in the company name, and every other field except the brief and
        // industry is blank.
        fun req(organ: String) = CompanyProfileRequest(organ = organ, organNo = "1", optimizationMode = "standard",
            brief = "We build software.", companyUrl = "", taxId = "", capital = "", employees = "", foundedYear = "",
            address = "", industry = "Software", industryDesc = "")
        val text = ApiManagerKotlin.generateCompanyProfile(token, req("Sample Tech")).getOrThrow()
        // The generated text is also the assertion message, so a failure shows what was produced.
        assertTrue(text.contentPlain, text.contentPlain.startsWith("Sample Tech works in Software."))
        // A name of only a space counts as missing.
        assertEquals("Please enter the company name", ApiManagerKotlin.generateCompanyProfile(token, req(" ")).exceptionOrNull()?.message)
    }

    @Test
    fun youtubeTitleComesFromTheLocalServer() = runBlocking {
        // The short youtu.be link must resolve to the id, and the expected title is "Video "
        // followed by that id.
        assertEquals("Video dQw4w9WgXcQ", CompanyDataModel.YoutubeUtil.fetchVideoTitle("https://youtu.be/dQw4w9WgXcQ"))
    }
}
