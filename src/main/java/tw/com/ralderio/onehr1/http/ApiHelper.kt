package tw.com.ralderio.onehr1.http

import android.content.Context
import android.provider.Settings

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorderel.api.data.TalentPost.SearchAdvResumePost
import com.lorderel.function.utils.UrlUtils

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import tw.com.ralderio.onehr1.companyprofile.model.CompanyProfileOptimizationMode
import tw.com.ralderio.onehr1.view.job_manage.jobdata.CompanySwitchUrlData
import tw.com.ralderio.onehr1.view.job_manage.jobdata.JobImportData
import tw.com.ralderio.onehr1.view.job_manage.jobdata.VersionData

/**
 * The app's calls outside API_HR: the usage logs (page view, resume enter, talent search, mail sent, AI use), and
 * the configuration reads (caller IP, 104 company URL switch, job-import version and script, function switch,
 * OS update). Logs are fire-and-forget; the reads answer their listener on the main thread.
 *
 * The hosts are fixed; with the onehr.server setting every call goes to that server instead, keeping its path
 * ([UrlUtils.toServer]).
 */
class ApiHelper {

    /** The list a resume was opened from; [value] is the "from" field of the resume-enter log. */
    enum class ResumeEnterFrom(val value: String) {
        LIST_SEARCH("search"),
        LIST_SIMILAR("similar"),
        LIST_AIMATCH("ai_match"),
        LIST_RECRUIT("recruit"),
        LIST_MATCH("match"),
        LIST_TRACK("track"),
        LIST_CHAT("chat"),
        LIST_NOTICE("notice"),
        LIST_VISIT("visit")
    }

    /** Body of the job-category prediction (MatchCategory): the category text of an imported job. */
    class Param {
        var urlText: String = ""
    }

    interface ApiResponseForIP {
        fun success(nowip: String)
        fun failed()
    }

    abstract class ApiResponseSwitchUrl {
        abstract fun success(switchUrlData: CompanySwitchUrlData)
        abstract fun failed(message: String)
    }

    abstract class ApiResponseApiVersion {
        abstract fun success(versionData: VersionData)
        abstract fun failed()
    }

    abstract class ApiResponsejobimport {
        abstract fun success(jobImportData: JobImportData)
        abstract fun failed()
    }

    abstract class ApiResponseFunctionSwitch {
        abstract fun success(data: FunctionSwitchResponse)
        abstract fun failed(message: String)
    }

    abstract class ApiResponseOsVersionUpdate {
        abstract fun success(data: UpdateConfigResponse)
        abstract fun failed(message: String)
    }

    companion object {
        private const val LOG_URL = "https://log.jobboard.example/app-log/"
        private const val CONFIG_URL = "https://api.jobboard.example/app-config/"

        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val FORM = "application/x-www-form-urlencoded".toMediaType()

        // One client and one scope for every helper instance; callers create a new ApiHelper per call.
        private val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** The OS update keys that must all be present for a reply to be read as [UpdateConfigResponse]. */
        private val OS_UPDATE_KEYS = listOf("update_message", "update_type", "hide_register", "os_update")
    }

    // ---------------------------------------------------------------- logs

    fun sendPageViewLog(context: Context, pageName: String) {
        val body = userFields(context) + mapOf("log_name" to "page_view", "page_name" to pageName)
        scope.launch {
            if (post("page-view", Gson().toJson(body), JSON)) logPageViewSuccess() else sendPageViewLogFailed()
        }
    }

    fun sendResumeEnterLog(context: Context, tNo: Int, eNo: Int, eName: String?, from: ResumeEnterFrom) {
        val body = userFields(context) + mapOf("tNo" to tNo, "eNo" to eNo, "eName" to (eName ?: ""), "from" to from.value)
        scope.launch {
            if (post("resume-enter", body.entries.joinToString("&", transform = ResumeEnterLogBodyEncoder), FORM)) {
                sendResumeEnterLogSuccess()
            } else {
                sendResumeEnterLogFailed()
            }
        }
    }

    fun sendSearchTalnetLog(context: Context, searchPost: SearchAdvResumePost, totalCnt: Int) {
        val body = userFields(context) + mapOf(
            "keywords" to searchPost.KeyWords,
            "condition" to Gson().toJson(searchPost),
            "total_cnt" to totalCnt
        )
        scope.launch {
            if (post("search-talent", body.entries.joinToString("&", transform = SearchTalnetLogBodyEncoder), FORM)) {
                sendSearchTalnetLogSuccess()
            } else {
                sendSearchTalnetLogFailed()
            }
        }
    }

    fun sendSendAmilDataLog(context: Context, tNos: List<Int>, eNo: Int, eName: String?, mailType: Int, interViewKind: Int) {
        val body = userFields(context) + mapOf(
            "tNos" to tNos,
            "eNo" to eNo,
            "eName" to (eName ?: ""),
            "mail_type" to mailType,
            "interview_kind" to interViewKind
        )
        scope.launch {
            if (post("send-mail", Gson().toJson(body), JSON)) sendSendAmilDataLogSuccess() else sendSendAmilDataLogFailed()
        }
    }

    /** event: what the user did ("click"); logName: where ("job_content_ai_generate"). */
    fun sendApiAILog(event: String, logName: String, uNo: String, oNo: String, uuid: String) {
        val body = mapOf(
            "security_key" to "YOUR_SECURITY_KEY",
            "platform" to "16",
            "log_name" to logName,
            "event" to event,
            "uNo" to uNo,
            "oNo" to oNo,
            "uuid" to uuid
        )
        scope.launch {
            if (post("ai", Gson().toJson(body), JSON)) logApiAISuccess() else logApiAIFailed()
        }
    }

    /** Logs which length the user chose for the AI-written company profile. */
    fun sendCompanyAiGenerateStyle(context: Context, mode: CompanyProfileOptimizationMode) {
        val body = userFields(context) + mapOf("log_name" to "company_ai_generate_style", "event" to mode.type)
        scope.launch {
            if (post("ai", Gson().toJson(body), JSON)) logApiSuccess() else logApiFailed()
        }
    }

    // ---------------------------------------------------------------- configuration reads

    /** The caller's public IP ({"ip": "..."}). */
    fun checkIP(listener: ApiResponseForIP) {
        scope.launch {
            val text = try {
                get("ip")
            } catch (e: Exception) {
                onMain { checkIPFailed(listener) }
                return@launch
            }
            val ip = try {
                JsonParser.parseString(text ?: "").asJsonObject["ip"]?.asString
            } catch (e: Exception) {
                null
            }
            onMain { if (ip.isNullOrEmpty()) checkIPFailedInner(listener) else checkIPSuccess(listener, ip) }
        }
    }

    /** Turns a 104 company page URL into the URL of its job list (reply: {status, converted_url, original_url} or {error}). */
    fun getSwitchCompanyUrl(url: String, listener: ApiResponseSwitchUrl) {
        val body = JsonObject().apply { addProperty("url", url) }
        scope.launch {
            val text = try {
                call("switch-company-url", body.toString())
            } catch (e: Exception) {
                null
            }
            onMain {
                if (text.isNullOrEmpty()) {
                    failSwitchCompanyUrlEmpty(listener)
                } else {
                    try {
                        handleSwitchCompanyUrlResponse(JsonParser.parseString(text).asJsonObject, listener)
                    } catch (e: Exception) {
                        failSwitchCompanyUrlJson(listener, e)
                    }
                }
            }
        }
    }

    fun getApiVersion(listener: ApiResponseApiVersion) {
        scope.launch {
            val text = try {
                get("api-version")
            } catch (e: Exception) {
                null
            }
            onMain {
                try {
                    if (text.isNullOrEmpty()) getApiVersionFailed(listener) else getApiVersionSuccess(listener, text)
                } catch (e: Exception) {
                    getApiVersionFailed(listener)
                }
            }
        }
    }

    /** The scripts and URL pattern of the 104 job import. */
    fun getJobImportJavaScriptData(listener: ApiResponsejobimport) {
        scope.launch {
            val text = try {
                get("job-import")
            } catch (e: Exception) {
                null
            }
            onMain {
                try {
                    if (text.isNullOrEmpty()) getJobImportFailed(listener) else getJobImportSuccess(listener, text)
                } catch (e: Exception) {
                    getJobImportFailed(listener)
                }
            }
        }
    }

    fun getFunctionSwitch(listener: ApiResponseFunctionSwitch) {
        scope.launch {
            val text = try {
                get("function-switch")
            } catch (e: Exception) {
                null
            }
            onMain {
                if (text.isNullOrEmpty()) {
                    getFunctionSwitchEmptyFailed(listener)
                } else {
                    try {
                        getFunctionSwitchSuccess(JsonParser.parseString(text).asJsonObject, listener)
                    } catch (e: Exception) {
                        getFunctionSwitchParseFailed(listener, e)
                    }
                }
            }
        }
    }

    /** Whether this app version must or may update (sent: os "android" and the app version). */
    fun getOsVersionUpdate(context: Context, listener: ApiResponseOsVersionUpdate) {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        scope.launch {
            val text = try {
                get("os-update?os=android&version=" + UrlUtils.toURLEncoded(version))
            } catch (e: Exception) {
                null
            }
            onMain {
                if (text.isNullOrEmpty()) {
                    failOsVersionEmpty(listener)
                } else {
                    try {
                        getOSVersionUpdate(OS_UPDATE_KEYS, JsonParser.parseString(text).asJsonObject, listener)
                    } catch (e: Exception) {
                        failOsVersionJson(listener, e)
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- transport

    /**
     * The fields every log carries, read the way the catch-log of I18nApiRepository reads them: who (uNo, oNo of the
     * saved account), which device (uuid: the Android ID) and which app (platform 16).
     */
    private fun userFields(context: Context): Map<String, Any> {
        val account = context.getSharedPreferences("AccountInfo", Context.MODE_PRIVATE)
        return mapOf(
            "security_key" to "YOUR_SECURITY_KEY",
            "platform" to "16",
            "uNo" to account.getInt("oUserNo", 0).toString(),
            "oNo" to account.getInt("organNo", 0).toString(),
            "uuid" to (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        )
    }

    /** Posts one log; true when the server answered 2xx. Never throws. */
    private fun post(logName: String, body: String, type: okhttp3.MediaType): Boolean = try {
        val request = Request.Builder().url(UrlUtils.toServer(LOG_URL + logName)).post(body.toRequestBody(type)).build()
        client.newCall(request).execute().use { it.isSuccessful }
    } catch (e: Exception) {
        false
    }

    /** GET on the configuration host; the body of a 2xx reply, null otherwise; throws on I/O errors. */
    private fun get(path: String): String? {
        val request = Request.Builder().url(UrlUtils.toServer(CONFIG_URL + path)).get().build()
        return client.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
    }

    /** POST of a JSON body on the configuration host; like [get]. */
    private fun call(path: String, json: String): String? {
        val request = Request.Builder().url(UrlUtils.toServer(CONFIG_URL + path)).post(json.toRequestBody(JSON)).build()
        return client.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
    }

    private suspend fun onMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }
}
