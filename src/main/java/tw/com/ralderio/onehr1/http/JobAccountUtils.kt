/*
 * Fetches an account list for the given groups and an account string for the stored organization,
 * then passes both to callbacks. getAccount turns ApiManager's callback request into a suspending
 * call. fetchBothApis runs it, then the VoipRepository lookup, inside the owner's lifecycle scope,
 * so both stop if that scope is cancelled.
 */
package tw.com.ralderio.onehr1.http

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.AccListPost
import com.lorderel.function.connect.ResultHttpData
import com.mumble1111.model.OrganizationId
import com.mumble1111.newapi.VoipRepository
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

object JobAccountUtils: KoinComponent {

    private val voipRepository: VoipRepository by inject()

    /**
     * Resumes with whatever ApiManager passes to its callback. That callback must fire exactly
     * once: a second resume throws, and no call leaves the caller suspended forever.
     */
    suspend fun getAccount(context: Context, arrayList: ArrayList<Int>): ResultHttpData =
            suspendCoroutine { continuation ->
                val acclistPost = AccListPost().apply {
                    this.selfOnly = 3
                    this.groupNos = arrayList
                }
                ApiManager.getInstance().getAccList(ApiAction.API_TALENT_ACTION_ACCLIST, acclistPost, SharedPreferencesManager.getGuid(context)) {
                    continuation.resume(it)
                }
            }

    private suspend fun getFcmAccount(oNo: Int): Result<String> {
        return voipRepository.getAccountsByONo(OrganizationId(oNo))
    }

    fun fetchBothApis(
        lifecycleOwner: LifecycleOwner, context: Context, grouplist: ArrayList<Int>, onSuccess: (ResultHttpData, String?) -> Unit, onError: (Exception) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            try {
                val deferredResult1 = async(Dispatchers.IO) { getAccount(context, grouplist) }
                // Awaiting here, before the second request starts, makes the two calls run one
                // after the other rather than in parallel.
                val result1 = deferredResult1.await()
                val deferredResult2 = async(Dispatchers.IO) { getFcmAccount(SharedPreferencesManager.getOrganNo(context))
                }
                val result2 = deferredResult2.await()


                // A failed organization lookup becomes null here instead of reaching onError.
                onSuccess(result1, result2.getOrNull()) // 執行成功回調

            } catch (e: CancellationException) {
                // Rethrown so that lifecycle cancellation ends the coroutine instead of being
                // reported through onError.
                throw e
            } catch (e: Exception) {
                onError(e) // 發生異常，執行錯誤處理回調
            }
        }
    }
}
