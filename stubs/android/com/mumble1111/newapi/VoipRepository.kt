// Stand-in for the VoIP library com.mumble1111 (newapi.VoipRepository), which can't be had: its REST calls for
// organisation setup, FCM token, logout, call-availability settings, call logs and call accounts. They go to the
// VoIP routes of the local server (stubs/server localserver.routes.VoipRoutes) under <onehr.server>/voip/ when
// onehr.server is set. A non-2xx answer fails the Result with retrofit2.HttpException (error body kept).
package com.mumble1111.newapi

import com.mumble1111.model.GetVoipSettingResponse
import com.mumble1111.model.OrganizationId
import com.mumble1111.model.OrganizationNo
import com.mumble1111.model.TalentNo
import com.mumble1111.model.VoipSetting
import com.mumble1111.newapi.core.gsonInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.TimeUnit

class VoipRepository {
    private val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()
    private var token: String = ""

    /** The organisation user (uNo) this device calls as: the account the app sets the library up with. */
    var accountNo: Int = 0
        private set

    private fun base(): String {
        val server = System.getProperty("onehr.server")
        val root = if (server.isNullOrEmpty()) DEFAULT_HOST else server
        return (if (root.endsWith("/")) root else "$root/") + "voip/"
    }

    private suspend fun call(method: String, path: String, body: Any? = null): String = withContext(Dispatchers.IO) {
        val json = "application/json; charset=utf-8".toMediaType()
        val builder = Request.Builder().url(base() + path)
        if (token.isNotEmpty()) builder.header("Authorization", "Bearer $token")
        builder.method(method, body?.let { gsonInstance.toJson(it).toRequestBody(json) })
        client.newCall(builder.build()).execute().use { r ->
            val text = r.body?.string().orEmpty()
            if (!r.isSuccessful) throw HttpException(Response.error<Any>(r.code, text.toResponseBody(json)))
            text
        }
    }

    suspend fun initOrganization(
        accountId: String,
        organizationName: String,
        deviceId: String,
        organizationUrl: String
    ): Result<String> = runCatching {
        val text = call("POST", "organization/init", mapOf(
            "accountId" to accountId, "organizationName" to organizationName,
            "deviceId" to deviceId, "organizationUrl" to organizationUrl))
        token = gsonInstance.fromJson(text, Map::class.java)?.get("token")?.toString().orEmpty()
        accountNo = accountId.trim().toIntOrNull() ?: 0
        text
    }

    suspend fun updateFcmTokenOrganization(
        organizationNo: OrganizationNo,
        organizationId: OrganizationId,
        name: String,
        icon: String,
        contactName: String,
        contactUserId: String,
        description: String,
        fcmToken: String
    ): Result<String> = runCatching {
        call("POST", "organization/fcm-token", mapOf(
            "uNo" to organizationNo.value, "oNo" to organizationId.value, "name" to name, "icon" to icon,
            "contactName" to contactName, "contactUserId" to contactUserId, "description" to description,
            "fcmToken" to fcmToken))
    }

    suspend fun logout(): Result<String> = runCatching {
        call("POST", "logout", emptyMap<String, String>()).also { token = "" }
    }

    suspend fun getVoipSetting(talentNo: TalentNo): Result<GetVoipSettingResponse> = runCatching {
        gsonInstance.fromJson(call("GET", "setting/talent/${talentNo.value}"), GetVoipSettingResponse::class.java)
    }

    suspend fun getVoipSetting(organizationNo: OrganizationNo): Result<GetVoipSettingResponse> = runCatching {
        gsonInstance.fromJson(call("GET", "setting/organization/${organizationNo.value}"), GetVoipSettingResponse::class.java)
    }

    suspend fun setVoipSetting(organizationNo: OrganizationNo, voipSetting: VoipSetting): Result<GetVoipSettingResponse> = runCatching {
        gsonInstance.fromJson(call("PUT", "setting/organization/${organizationNo.value}", voipSetting), GetVoipSettingResponse::class.java)
    }

    suspend fun getCallLogList(organizationId: OrganizationId): Result<String> = runCatching {
        call("GET", "calllog/organization/${organizationId.value}")
    }

    suspend fun getCallLogDetail(jobId: Int, talentNo: TalentNo): Result<String> = runCatching {
        call("GET", "calllog/detail?jobId=$jobId&tNo=${talentNo.value}")
    }

    suspend fun getAccountsByONo(organizationId: OrganizationId): Result<String> = runCatching {
        call("GET", "accounts/organization/${organizationId.value}")
    }

    companion object {
        private const val DEFAULT_HOST = "https://voip.example/"
    }
}
