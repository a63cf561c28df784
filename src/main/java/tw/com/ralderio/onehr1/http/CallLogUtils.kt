/*
 * Wraps an injected VoipRepository to read VoIP settings for a talent and an organization, plus
 * call-log details and lists. The callback functions launch on the owner's lifecycleScope, run
 * repository calls on Dispatchers.IO, and deliver results back on that scope. Repository failures
 * reported through Result become null values rather than errors. Cancellation is always rethrown,
 * so it never reaches the error paths.
 */
package tw.com.ralderio.onehr1.http

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mumble1111.model.GetVoipSettingResponse
import com.mumble1111.model.OrganizationId
import com.mumble1111.model.OrganizationNo
import com.mumble1111.model.TalentNo
import com.mumble1111.newapi.VoipRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CallLogUtils : KoinComponent {
    /**
     * Koin resolves this lazily on first use, so a VoipRepository definition must be registered
     * before any call.
     */
    private val voipRepository: VoipRepository by inject()

    private suspend fun getCallLogDetail(jobID: Int, tNo: Int): Result<String> {
        return voipRepository.getCallLogDetail(jobID, TalentNo(tNo))
    }

    private suspend fun getCallLogList(oNo: Int): Result<String> {
        return voipRepository.getCallLogList(OrganizationId(oNo))
    }

    /**
     * 獲取 TalentStatus 資料
     */
    suspend fun getTalentStatus(tNo: Int): GetVoipSettingResponse? {
        // A failed Result becomes null, so callers cannot tell a failure from an empty answer.
        return voipRepository.getVoipSetting(TalentNo(tNo)).getOrNull()
    }

    /**
     * 獲取 UserStatus 資料
     */
    suspend fun getUserStatus(uNo: Int): GetVoipSettingResponse? {
        return voipRepository.getVoipSetting(OrganizationNo(uNo)).getOrNull()
    }

    fun fetchCallBothStatus(
        lifecycleOwner: LifecycleOwner,
        tNo: Int,
        uNo: Int,
        onSuccess: (GetVoipSettingResponse?, GetVoipSettingResponse?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            try {
                // Both requests start before either is awaited, so they run concurrently.
                val talentStatusDeferred = async(Dispatchers.IO) {
                    getTalentStatus(tNo)
                }
                val userStatusDeferred = async(Dispatchers.IO) {
                    getUserStatus(uNo)
                }

                val talentStatusResult = talentStatusDeferred.await()

                val userStatusResult = userStatusDeferred.await()

                // Runs on the lifecycleScope's dispatcher, the main thread by default, and either
                // argument may be null if its request failed.
                onSuccess(
                    talentStatusResult,
                    userStatusResult
                )
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation, for example when the owner is destroyed, end the
                // coroutine instead of calling onError.
                throw e
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun fetchCallLogDetail(
        lifecycleOwner: LifecycleOwner,
        tNo: Int,
        jobID: Int,
        onSuccess: (String?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            try {
                val deferred = async(Dispatchers.IO) {
                    getCallLogDetail(jobID, tNo)
                }
                // A failed Result calls onSuccess with null, so onError only sees exceptions
                // thrown while awaiting.
                onSuccess(deferred.await().getOrNull())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    suspend fun fetchCallLogList(oNo: Int): Result<String?> {
        return try {
            val callLogListResult = withContext(Dispatchers.IO) {
                getCallLogList(oNo)
            }
            // A repository failure becomes success(null), so failure here comes only from thrown
            // exceptions.
            Result.success(callLogListResult.getOrNull())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
