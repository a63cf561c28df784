/*
 * Base fragment that puts microphone access behind a staged permission flow, starts outgoing voice
 * calls to a talent, and sends VoIP logout and push-token registration requests in the background.
 * requestMicrophonePermission stores the caller's callbacks, runs onGranted at once if access is
 * already held, and otherwise uses a shared-preferences flag to choose between a first-time
 * explanation dialog (which launches the system prompt) and a rationale dialog that leads to app
 * settings. The stored callbacks fire later from the launcher result or from dialog buttons, and
 * are cleared in onDestroy. Network work runs on an IO coroutine scope through the injected
 * VoipRepository, and failures become log messages, with HTTP error bodies parsed by Gson.
 * onCreate sends the token update once whenever a DataManager flag is present, then removes that
 * flag.
 */
package tw.com.ralderio.onehr1.basepage

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentPost.EmpInfo
import com.lorderel.function.utils.LogInfo
import com.mumble1111.activity.CallActivity
import com.mumble1111.model.GenericError
import com.mumble1111.model.OrganizationId
import com.mumble1111.model.OrganizationNo
import com.mumble1111.model.TalentNo
import com.mumble1111.newapi.VoipRepository
import com.mumble1111.newapi.core.getGsonInstance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import retrofit2.HttpException

import timber.log.Timber

import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

abstract class BaseFragmentKotlin : BaseFragment() {
    // 正確的回調類型定義
    private var onPermissionGranted: (() -> Unit)? = null
    /**
     * Set by each requestMicrophonePermission call and read later by the launcher result and the
     * dialog buttons, so a newer request replaces the callbacks of an older one that is still
     * pending.
     */
    private var onPermissionDenied: (() -> Unit)? = null
    // ✅ 推薦：使用 by inject()
    private val voipRepository: VoipRepository by inject()
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later logout or token
     * launches still run; nothing in this class cancels the scope.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 權限請求啟動器
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // The launcher is registered while the fragment is being constructed, because the
                // Activity Result API requires registration before the fragment is created.
                onPermissionGranted?.invoke()
            } else {
                onPermissionDenied?.invoke()
                // The toast appears after the denied callback whether or not the caller supplied
                // one.
                showPermissionDeniedMessage()
            }
        }

    /**
     * The Kotlin form with a trailing block for the granted case (the Runnable form would give a
     * trailing block to onDenied).
     */
    @JvmSynthetic
    protected fun requestMicrophonePermission(onGranted: () -> Unit) {
        // Wraps the lambda so both Kotlin and Java callers end up in the single Runnable-based
        // implementation below.
        requestMicrophonePermission(Runnable { onGranted() }, null)
    }

    /**
     * 請求麥克風權限
     * @param onGranted 權限已獲得的回調
     * @param onDenied 權限被拒絕的回調（可選）
     */
    @JvmOverloads
    protected fun requestMicrophonePermission(
        onGranted: Runnable,
        onDenied: Runnable? = null
    ) {
        // 保存回調
        onPermissionGranted = { onGranted.run() }
        // A null onDenied leaves the stored callback null, so a denial then runs nothing from the
        // caller; only the launcher path still shows its toast.
        onPermissionDenied = onDenied?.let { { it.run() } }

        when {
            // 1. 已經有權限，直接執行
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Runs synchronously inside the call, before requestMicrophonePermission returns.
                onGranted.run()
            }
            // 2. 系統權限已請求過且被拒絕，顯示引導到設定的對話框
            hasSystemPermissionBeenRequested() -> {
                // Once the flag is set, whether by the system prompt or by rejecting the custom
                // dialog, every later call without permission lands here, and this method never
                // launches the system prompt again.
                showPermissionRationale()
            }
            // 3. 第一次請求，顯示自定義說明對話框
            else -> {
                showFirstTimePermissionDialog()
            }
        }
    }

    /**
     * 檢查系統權限是否已經請求過
     */
    private fun hasSystemPermissionBeenRequested(): Boolean {
        // The file name and key must match markSystemPermissionRequested; the flag is per app, not
        // per fragment, and nothing in this class resets it.
        val sharedPreferences =
            requireContext().getSharedPreferences(
                "permission_prefs",
                Context.MODE_PRIVATE
            )
        return sharedPreferences.getBoolean(
            "mic_permission_requested",
            false
        )
    }

    /**
     * 發起系統權限請求
     */
    private fun launchPermissionRequest() {
        // The flag is written before launching, so even if the system prompt is dismissed, the
        // next call takes the rationale branch.
        markSystemPermissionRequested()
        // ✅ 真正發起系統權限請求
        requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 標記系統權限已請求過
     */
    private fun markSystemPermissionRequested() {
        // 儲存到 SharedPreferences
        requireContext()
            .getSharedPreferences(
                "permission_prefs",
                Context.MODE_PRIVATE
            ).edit()
            .putBoolean(
                "mic_permission_requested",
                true
            ).apply()
    }

    /**
     * 開啟應用程式設定頁面
     */
    private fun openAppSettings() {
        // startActivity can throw, for example when no activity handles the settings intent; every
        // exception ends in the toast.
        try {
            val intent =
                Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
            // A package URI such as "package:<applicationId>" points the details screen at this
            // app.
            val uri =
                Uri.fromParts(
                    "package",
                    requireActivity().packageName,
                    null
                )
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            Toast
                .makeText(
                    requireContext(),
                    "無法開啟設定",
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * 自定義權限說明對話框（第一次請求時）
     */
    private fun showFirstTimePermissionDialog() {
        // The dialog stays cancelable, so dismissing it with back or an outside tap runs no
        // callback and sets no flag, and the next request shows this dialog again.
        AlertDialog
            .Builder(
                requireContext()
            ).setTitle(
                firstTimePermissionTitle
            ).setMessage(
                firstTimePermissionMessage
            ).setPositiveButton(
                "允許"
            ) { _, _ ->
                // ✅ 這裡才真正發起系統權限請求
                launchPermissionRequest()
            }.setNegativeButton(
                "拒絕"
            ) { _, _ ->
                // 用戶拒絕自定義說明，標記為已請求（避免重複顯示）
                markSystemPermissionRequested()
                // This runs the denied callback without the toast that the launcher path shows.
                onPermissionDenied?.invoke()
            }.show()
    }

    /**
     * 用戶選擇不再詢問後顯示的對話框
     */
    private fun showPermanentlyDeniedDialog() {
        AlertDialog
            .Builder(
                requireContext()
            ).setTitle(
                permanentlyDeniedTitle
            ).setMessage(
                permanentlyDeniedMessage
            ).setPositiveButton(
                "前往設定"
            ) { _, _ ->
            }.setNegativeButton(
                "取消"
            ) { _, _ ->
                onPermissionDenied?.invoke()
            }.setCancelable(false)
            .show()
    }

    /**
     * 顯示權限被拒絕的提示訊息
     */
    private fun showPermissionDeniedMessage() {
        // The text comes from the overridable permissionDeniedMessage.
        Toast
            .makeText(
                requireContext(),
                permissionDeniedMessage,
                Toast.LENGTH_SHORT
            ).show()
    }

    /**
     * 顯示權限說明對話框（第二次及以後請求時）
     */
    private fun showPermissionRationale() {
        // The settings button runs neither callback, and this class does not observe the user's
        // return from settings, so the caller has to request again afterwards.
        AlertDialog
            .Builder(
                requireContext()
            ).setTitle(
                permissionRationaleTitle
            ).setMessage(
                permissionRationaleMessage
            ).setPositiveButton(
                "設定"
            ) { _, _ ->
                openAppSettings()
            }.setNegativeButton(
                "拒絕"
            ) { _, _ ->
                onPermissionDenied?.invoke()
            }.show()
    }

    // ==================== 可覆寫的屬性 ====================

    /**
     * 檢查麥克風權限狀態
     */
    protected fun hasMicrophonePermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED

    /**
     * Subclasses override these getters to change dialog text, and each getter is read every time
     * a dialog is built.
     */
    protected open val firstTimePermissionTitle: String get() = "麥克風權限請求"

    protected open val firstTimePermissionMessage: String get() = "開啟您的麥克風權限以使用語音通話功能聯繫求職者。"

    protected open val permissionDeniedMessage: String get() = "需要麥克風權限才能使用此功能"

    protected open val permissionRationaleTitle: String get() = "麥克風權限請求"

    protected open val permissionRationaleMessage: String get() = "開啟您的麥克風權限以使用語音通話功能與求職者連絡。"

    protected open val permanentlyDeniedTitle: String get() = "需要手動開啟權限"

    protected open val permanentlyDeniedMessage: String
        get() = "您已拒絕麥克風權限。\n\n請點擊「前往設定」，在應用程式權限中手動開啟麥克風權限。"

    /**
     * This starts CallActivity directly and does no permission check itself; the job supplies the
     * eNo and position passed along with the talent number.
     */
    fun callOutVoicePhone(
        talentNo: Int,
        name: String,
        uploadImg: String,
        job: EmpInfo
    ) {
        requireContext().startActivity(
            CallActivity.intentCallTalent(
                requireContext(),
                TalentNo(talentNo),
                name,
                uploadImg,
                job.eNo,
                job.position
            )
        )
    }

    fun logoutStep() {
        // This is fire-and-forget: the caller gets no result, and both outcomes are only logged.
        serviceScope.launch {
            val result = voipRepository.logout()

            result.onSuccess { response ->
                println("成功：${response}")
                LogInfo.e("sssss", "logout成功：${response}")
            }
            result.onFailure { exception ->

                // 使用 if-else 鏈進行類型判斷
                val errorMessage =
                    if (exception is HttpException) {
                        // 是 HttpException，進行詳細的錯誤體解析
                        try {
                            // The error body can be read only once; a missing response or body
                            // yields null, Gson then returns null for it, and the message shows
                            // "null".
                            val errorBodyString: String? = exception.response()?.errorBody()?.string()
                            Timber.d("ErrorBody ${exception.code()}: $errorBodyString")

                            // 使用你註冊的共用 Gson 實例來解析
                            val genericError =
                                getGsonInstance().fromJson(errorBodyString, GenericError::class.java)

                            // 建立具體的錯誤訊息
                            "失敗：${genericError?.toString()}, $exception"
                        } catch (e: Exception) {
                            // 解析 errorBody 時發生錯誤 (例如 JSON 格式不正確)
                            "失敗：${null}, $e"
                        }
                    } else {
                        // 不是 HttpException，可能是網路中斷 (IOException) 或其他

                        "失敗：${null}, $exception"
                    }

                // println writes only to standard output, so this message reaches no log tag.
                println(errorMessage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is removed right after the update is launched, not after it succeeds, so a
        // failed update is not retried on a later onCreate.
        if (DataManager.getInstance(context).getData(DataManagerKey.NEED_UPDATE_FCM_TOKEN) != null) {
            updateVoicePhoneToken()
            DataManager.getInstance(
                context
            ).removeData(
                DataManagerKey.NEED_UPDATE_FCM_TOKEN
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the callbacks releases caller lambdas that may capture this fragment or its
        // views.
        onPermissionGranted = null
        onPermissionDenied = null
    }

    fun updateVoicePhoneToken() {
        serviceScope.launch {
            // This runs and completes before the token update in the same coroutine, and its
            // return value is not checked.
            voipRepository.initOrganization(
                accountId = SharedPreferencesManager.getOrganUserNo(context).toString(),
                organizationName =
                    SharedPreferencesManager.getAccountOrgan(
                        context
                    ),
                deviceId = SharedPreferencesManager.getDeviceId(context),
                organizationUrl = SharedPreferencesManager.getOrganLogoUrl(context)
            )
            // Every identity field is read fresh from SharedPreferencesManager at the time of the
            // call, so values saved just before the launch are included.
            val result =
                voipRepository.updateFcmTokenOrganization(
                    organizationNo =
                        OrganizationNo(
                            SharedPreferencesManager.getOrganUserNo(context)
                        ),
                    organizationId = OrganizationId(SharedPreferencesManager.getOrganNo(context)),
                    name = SharedPreferencesManager.getAccountOrgan(context),
                    icon = SharedPreferencesManager.getOrganLogoUrl(context),
                    contactName = SharedPreferencesManager.getContactPersonName(context),
                    contactUserId = SharedPreferencesManager.getUserID(context),
                    description = SharedPreferencesManager.getOrganLogoUrl(context),
                    fcmToken = SharedPreferencesManager.getRegistrationId(context)
                )

            result.onSuccess { response ->
                println("成功：${response}")
            }
            result.onFailure { exception ->

                // 使用 if-else 鏈進行類型判斷
                val errorMessage =
                    if (exception is HttpException) {
                        // 是 HttpException，進行詳細的錯誤體解析
                        try {
                            // This uses the same parsing as logoutStep: a body that is not valid
                            // JSON falls into the catch and prints the parse exception instead.
                            val errorBodyString: String? = exception.response()?.errorBody()?.string()
                            Timber.d("ErrorBody ${exception.code()}: $errorBodyString")

                            // 使用你註冊的共用 Gson 實例來解析
                            val genericError =
                                getGsonInstance().fromJson(errorBodyString, GenericError::class.java)

                            // 建立具體的錯誤訊息
                            "失敗：${genericError?.toString()}, $exception"
                        } catch (e: Exception) {
                            // 解析 errorBody 時發生錯誤 (例如 JSON 格式不正確)
                            "失敗：${null}, $e"
                        }
                    } else {
                        // 不是 HttpException，可能是網路中斷 (IOException) 或其他

                        "失敗：${null}, $exception"
                    }

                println(errorMessage)
            }
        }
    }
}
