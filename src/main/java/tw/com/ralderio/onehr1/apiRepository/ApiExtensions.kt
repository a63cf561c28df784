/*
 * Turns callback-based ConnectListener requests into coroutines. awaitResult logs a timing event,
 * maps the raw rtnCode to ApiResultCode values, checks an HTTP 200 against the BaseOutput
 * isSuccess flag through checkIsSuccess, and resumes with a Result. Callers can then chain
 * mapSuccess to require a given rtnData type.
 */
package tw.com.ralderio.onehr1.apiRepository

import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.utils.Utils
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 擴展函數：將 Listener 轉為 suspend function
 */
suspend fun awaitResult(block: (ConnectListener) -> Unit): Result<ResultHttpData> {
    // The continuation must be resumed once per call; each branch at the end of onResult resumes
    // exactly once, so block must invoke onResult exactly once.
    return suspendCoroutine { cont ->
        block(object : ConnectListener {
            override fun onResult(result: ResultHttpData?) {
                // Analytics errors are caught here so they never stop the result from being
                // delivered.
                try {
                    val actionName = result?.actionName
                    if (result != null && !actionName.isNullOrEmpty()) {
                        val cal = Calendar.getInstance().apply { time = Date() }
                        val respLevel = Utils.getRespLevel(result.respTime)
                        val hourStr = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY))
                        // The event name joins actionName, the response level and the quarter
                        // hour: minutes 0-15 give _00, 16-30 give _15, 31-45 give _30 and 46-59
                        // give _45. A call at 14:37 therefore logs actionName_level_14_30.
                        val minStr = if (cal.get(Calendar.MINUTE) < 16) "_00" else if (cal.get(Calendar.MINUTE) < 31) "_15" else if (cal.get(Calendar.MINUTE) < 46) "_30" else "_45"
                        AppAnalytics.sendEvent(actionName + "_" + respLevel + "_" + hourStr + minStr, "apiReactLevel")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 轉換回傳代碼
                var data = result ?: ResultHttpData().apply { rtnCode = -2 }
                // A null result is treated as code -2. The codes -4 to 0 are replaced by their
                // ApiResultCode values, and any other code passes through unchanged.
                when (data.rtnCode) {
                    -4 -> data.rtnCode = ApiResultCode.IsNeedLogout
                    -3 -> data.rtnCode = ApiResultCode.ParserFail
                    -2 -> data.rtnCode = ApiResultCode.ContextNull
                    -1 -> data.rtnCode = ApiResultCode.TimeOut
                    0 -> data.rtnCode = ApiResultCode.CustomFailed
                }

                // 驗證 code 是否正確
                if (data.rtnCode == 200) {
                    if (data.rtnData == null) {
                        data.rtnCode = ApiResultCode.IsDataNull
                    } else {
                        // checkIsSuccess returns 200 for data that is not a BaseOutput or that has
                        // an unlisted isSuccess, which leaves the result to the checks below.
                        data.rtnCode = checkIsSuccess(data.rtnData)
                    }
                }

                if (data.rtnCode == ApiResultCode.IsNeedLogout || data.rtnCode == -4) {
                    // 錯誤資訊轉換
                    val base = data.rtnData as? BaseOutput
                    // A logout need becomes a failure carrying the server message, taken from
                    // rtnData when it is a BaseOutput.
                    cont.resume(Result.failure(NeedLogoutException(base?.msg)))
                } else if (data.rtnCode == ApiResultCode.IsSuccess || data.rtnCode == ApiResultCode.IsFailed) {
                    // Both IsSuccess and IsFailed count as a successful Result, and the caller
                    // reads rtnCode to tell them apart.
                    cont.resume(Result.success(data)) // 交由呼叫端處理
                } else {
                    cont.resume(Result.failure(ApiException(data.rtnCode)))
                }
            }
        })
    }
}

fun checkIsSuccess(data: Any?): Int {
    if (data is BaseOutput) {
        if (data.isSuccess == -3) return ApiResultCode.IsNoPermission
        if (data.isSuccess == -2 || data.isSuccess == -1) return ApiResultCode.IsNeedLogout // 需登出
        if (data.isSuccess == 0) return ApiResultCode.IsFailed
        if (data.isSuccess == 1 || data.isSuccess == 2) return ApiResultCode.IsSuccess
    }
    return 200
}

/**
 * This is inline with a reified T so that the as? T check tests the real type. For example,
 * mapSuccess<BaseOutput>() turns a success whose rtnData is not a BaseOutput into a failure, while
 * failures pass through.
 */
inline fun <reified T> Result<ResultHttpData>.mapSuccess(): Result<ResultHttpData> {
    return fold(
        onSuccess = { data ->
            if (data.rtnData as? T != null) {
                Result.success(data)
            } else {
                Result.failure(Exception("資料解析失敗"))
            }
        },
        onFailure = { Result.failure(it) }
    )
}
