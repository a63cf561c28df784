/*
 * Turns a suspend Retrofit call that returns an ApiResponse envelope into a Kotlin Result, or into
 * a nullable value. The receiver-style awaitApiResult does the work, and both awaitApiResultOf and
 * awaitApiOrNull route through it. awaitApiOrNull also logs the failure message under the caller's
 * tag and then drops the error. A call succeeds only with an HTTP 2xx, a non-null body, isSuccess
 * equal to 1 and non-null data.
 */
package com.lorderel.api

import com.lorderel.api.data.recruitWeb.ApiResponse
import com.lorderel.function.utils.LogInfo
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * 呼叫 API，成功回傳 data，失敗回傳 null。
 * 統一處理：onFailure e.message、IsSuccess != 1、data == null。
 */
suspend fun <T> awaitApiOrNull(
    tag: String,
    defaultErrorMsg: String,
    call: suspend () -> Response<ApiResponse<T>>
): T? {
    val result = call.awaitApiResult()
    result.onFailure { e ->
        LogInfo.e(tag, e.message?.ifEmpty { null } ?: defaultErrorMsg)
    }
    return result.getOrNull()
}

/** Same as [awaitApiResult] below, called as awaitApiResult { call }. */
@JvmName("awaitApiResultOf")
suspend fun <T> awaitApiResult(call: suspend () -> Response<ApiResponse<T>>): Result<T> = call.awaitApiResult()

/**
 * 呼叫 API，回傳 Result<T>。成功為 data，失敗為 Exception（HTTP 錯誤或後端 IsSuccess != 1）。
 */
suspend fun <T> (suspend () -> Response<ApiResponse<T>>).awaitApiResult(): Result<T> {
    return try {
        val response = invoke()
        LogInfo.e("sssss",Gson().toJson(response.toString()))
        if (response.isSuccessful) {
            val body = response.body()
            val data = body?.data
            if (body != null && body.isSuccess == 1 && data != null) {
                Result.success(data)
            } else {
                Result.failure(
                    Exception(body?.msg?.ifEmpty { null } ?: "發生錯誤")
                )
            }
        } else {
            val code = response.code()
            // string() reads the error body once. A null error body shows up as the literal text
            // "null" in the message.
            val errorBody = response.errorBody()?.string()
            Result.failure(Exception("HTTP $code: $errorBody"))
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being reported as a
        // failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
