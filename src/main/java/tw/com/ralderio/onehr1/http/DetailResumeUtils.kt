/*
 * Wraps callback-based ApiManager requests as suspend functions and runs them from coroutines tied
 * to a lifecycle. Each private helper reads the stored guid, issues one request and suspends until
 * its ConnectListener delivers a ResultHttpData. The two public methods call those helpers in
 * sequence and pass the results, or any thrown exception, to the caller's callbacks.
 */
package tw.com.ralderio.onehr1.http

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.ChatLogPost
import com.lorderel.api.data.TalentPost.EmpPost
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

object DetailResumeUtils {

    // 第一支 API：呼叫聊天紀錄
    private suspend fun getChatLog(
        context: Context,
        talentNo: Int,
        page: Int
    ): ResultHttpData = suspendCoroutine { continuation ->
        val post = ChatLogPost(2, talentNo, page, 20)
        // The coroutine stays suspended until onResult fires. The ResultHttpData is returned
        // unchanged, so a server-side failure carried inside it reaches the caller as a normal
        // result, not as an exception.
        ApiManager.getInstance().getChatLogList(
            ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST,
            post,
            SharedPreferencesManager.getGuid(context),
            object : ConnectListener {
                override fun onResult(data: ResultHttpData) {
                    continuation.resume(data)
                }
            }
        )
    }

    // 第二支 API：呼叫 EmpList
    private suspend fun getEmpList(context: Context): ResultHttpData = suspendCoroutine { continuation ->
        val post = EmpPost(0, -1)
        // Uses the same callback-to-suspend bridge as getChatLog, with a fixed EmpPost body.
        ApiManager.getInstance().getEmpList(
            ApiAction.API_TALENT_ACTION_GET_EMP_LIST,
            post,
            SharedPreferencesManager.getGuid(context),
            object : ConnectListener {
                override fun onResult(data: ResultHttpData) {
                    continuation.resume(data)
                }
            }
        )
    }

    /**
     * Unlike the other helpers, this request passes eNo directly instead of wrapping it in a post
     * object.
     */
    private suspend fun getEmpDetail(
        context: Context,
        eNo: Int
    ): ResultHttpData = suspendCoroutine { continuation ->
        ApiManager.getInstance().getLoadEmpData(
            ApiAction.API_TALENT_ACTION_GET_LOAD_EMP,
            eNo,
            SharedPreferencesManager.getGuid(context),
            object : ConnectListener {
                override fun onResult(data: ResultHttpData) {
                    continuation.resume(data)
                }
            }
        )
    }

    /**
     * 依序呼叫三頁聊天紀錄與 EmpList 的整合方法
     * @param onSuccess 所有 API 都成功後執行的 callback，帶回三頁聊天紀錄與 EmpList 的結果
     * @param onError   任一支 API 發生錯誤時的 callback
     */
    fun fetchBothApis(
        lifecycleOwner: LifecycleOwner,
        context: Context, talentNo: Int,
        onSuccess: (
            chatLogFirstPage: ResultHttpData, // 1st chatLog
            chatLogData: ResultHttpData, // 2nd chatLog
            chatLogData3: ResultHttpData, // 3rd
            empListData: ResultHttpData   // EmpList
        ) -> Unit,
        onError: (exception: Exception) -> Unit
    ) {
        // lifecycleScope is cancelled when the owner is destroyed, so no callback runs after that.
        // The callbacks run on that scope's dispatcher, and only the requests are moved to IO.
        lifecycleOwner.lifecycleScope.launch {
            try {
                // Each async is awaited at once, so the requests run strictly in order: page 1,
                // page 2, page 3, then EmpList. If page 2 throws, page 3 and EmpList are never
                // requested.
                val firstPage = async(Dispatchers.IO) { getChatLog(context, talentNo, 1) }.await()
                val secondPage = async(Dispatchers.IO) { getChatLog(context, talentNo, 2) }.await()
                val thirdPage = async(Dispatchers.IO) { getChatLog(context, talentNo, 3) }.await()
                val empResult = async(Dispatchers.IO) { getEmpList(context) }.await()
                onSuccess(firstPage, secondPage, thirdPage, empResult)
            } catch (c: CancellationException) {
                // Rethrowing lets the coroutine end as cancelled instead of reporting the
                // lifecycle cancellation through onError.
                throw c // 關鍵：不要吞掉生命週期取消的例外
            } catch (e: Exception) {
                // Only exceptions thrown by the requests, or by onSuccess itself, arrive here. A
                // ResultHttpData that was returned normally never does.
                onError(e)
            }
        }
    }

    fun fetchEmpDetail(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        eNo: Int,
        onSuccess: (ResultHttpData) -> Unit,
        onError: (Exception) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            try {
                // A single request, with the same threading, cancellation and error rules as
                // fetchBothApis.
                val empDetail = async(Dispatchers.IO) { getEmpDetail(context, eNo) }.await()
                onSuccess(empDetail)
            } catch (c: CancellationException) {
                throw c // 關鍵：不要吞掉生命週期取消的例外
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
}
