/*
 * Fetches an organization's call log through CallLogUtils and parses the returned JSON with Gson
 * into a CallLogListOutput.
 */
package tw.com.ralderio.onehr1.apiRepository

import com.google.gson.Gson
import tw.com.ralderio.onehr1.http.CallLogUtils
import tw.com.ralderio.onehr1.view.notice.CallLogListOutput

class CallLogRepository() {
    suspend fun getCallLogList(organNo: Int): Result<CallLogListOutput> {
        return CallLogUtils.fetchCallLogList(organNo).fold(
            onSuccess = {
                try {
                    // Parse errors become a failed Result instead of being thrown.
                    Result.success(Gson().fromJson(it, CallLogListOutput::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            },
            onFailure = { Result.failure(it) }
        )
    }
}
