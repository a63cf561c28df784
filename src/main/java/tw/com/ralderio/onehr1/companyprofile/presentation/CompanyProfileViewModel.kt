/*
 * Runs one company profile editing session, keeping the first text seen as a baseline, the last AI
 * request for retry, and an undo snapshot that only becomes available after a successful
 * generation. generate and retry set Loading, then launch the use case on ioDispatcher after
 * sending the style log. Success promotes the pending snapshot and records the applied mode, while
 * failure emits Error. State stays at Success or Error until markResultHandled, restorePrevious or
 * another generation replaces it.
 */
package tw.com.ralderio.onehr1.companyprofile.presentation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import tw.com.ralderio.onehr1.companyprofile.model.CompanyProfileOptimizationMode
import tw.com.ralderio.onehr1.companyprofile.model.GenerateCompanyProfileRequest
import tw.com.ralderio.onehr1.companyprofile.usecase.GenerateCompanyProfileUseCase
import tw.com.ralderio.onehr1.http.ApiHelper

/**
 * 驅動公司介紹編輯頁的 ViewModel。
 *
 * 它管理初始內容、上一版可還原內容，以及 AI 請求狀態。
 */
class CompanyProfileViewModel(
    application: Application,
    private val generateCompanyProfileUseCase: GenerateCompanyProfileUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val sendGenerateStyleLog: (Application, CompanyProfileOptimizationMode) -> Unit = { app, optimizationMode ->
        ApiHelper().sendCompanyAiGenerateStyle(app, optimizationMode)
    }
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow<CompanyProfileUiState>(CompanyProfileUiState.Idle())
    private val uiState: StateFlow<CompanyProfileUiState> = _uiState.asStateFlow()
    // asLiveData collects the StateFlow only while the LiveData has active observers, and every
    // caller shares this one instance.
    private val uiStateLiveData = uiState.asLiveData()

    private var initialContent: String? = null
    private var lastGenerateRequest: GenerateCompanyProfileRequest? = null
    private var appliedOptimizationMode: CompanyProfileOptimizationMode? = null
    // The pre-generation text waits here until the request succeeds, so a failed generation leaves
    // the older restorableContent intact.
    private var pendingRestorableContent: RestorableCompanyProfile? = null
    private var restorableContent: RestorableCompanyProfile? = null

    fun getUiState(): StateFlow<CompanyProfileUiState> = uiState

    fun getUiStateLiveData(): LiveData<CompanyProfileUiState> = uiStateLiveData

    /**
     * 僅記錄第一次提供的內容，作為比較是否修改的基準。
     */
    fun initializeInitialContent(content: String) {
        if (initialContent == null) {
            initialContent = content
        }
    }

    /**
     * 判斷使用者是否修改過公司介紹。
     */
    fun hasContentChanged(currentContent: String): Boolean {
        // Before initializeInitialContent is called, any content counts as unchanged.
        val baseline = initialContent ?: return false
        return baseline != currentContent
    }

    /**
     * AI 生成是否進行中。
     */
    fun isGenerating(): Boolean = _uiState.value is CompanyProfileUiState.Loading

    /**
     * 開始一次公司介紹生成；生成中時忽略。
     */
    fun generate(
        optimizationMode: CompanyProfileOptimizationMode,
        previousContent: String?,
        loginGuId: String
    ) {
        // Repeated calls while a request runs return before touching the pending snapshot or
        // lastGenerateRequest.
        if (_uiState.value is CompanyProfileUiState.Loading) return
        // The snapshot keeps the mode of the last successful generation (null if none), not the
        // newly requested mode, so restoring it also restores that mode.
        pendingRestorableContent = previousContent?.let {
            RestorableCompanyProfile(
                content = it,
                optimizationMode = appliedOptimizationMode
            )
        }
        // A null previousContent is sent as an empty string, and no snapshot is recorded for it.
        val request = GenerateCompanyProfileRequest(
            loginGuId,
            previousContent.orEmpty(),
            optimizationMode
        )
        lastGenerateRequest = request
        startGenerate(request)
    }

    /**
     * 重試，沿用上一次請求。
     */
    fun retry() {
        // Retry does not rebuild the snapshot; the one from the original generate call survives
        // because failure never clears it.
        val request = lastGenerateRequest ?: return
        if (_uiState.value is CompanyProfileUiState.Loading) return
        startGenerate(request)
    }

    /**
     * 取出上一版可還原內容，並回到閒置狀態。
     */
    fun restorePrevious(): RestorableCompanyProfile? {
        val restorable = restorableContent ?: return null
        restorableContent = null
        pendingRestorableContent = null
        // Later snapshots and Error states will carry the restored text's mode.
        appliedOptimizationMode = restorable.optimizationMode
        _uiState.value = CompanyProfileUiState.Idle(optimizationMode = appliedOptimizationMode)
        return restorable
    }

    /**
     * UI 已消耗成功/失敗事件時呼叫。
     */
    fun markResultHandled() {
        // An in-flight generation is not interrupted.
        if (_uiState.value !is CompanyProfileUiState.Loading) {
            _uiState.value = CompanyProfileUiState.Idle(optimizationMode = appliedOptimizationMode)
        }
    }

    fun hasRestorableContent(): Boolean = restorableContent != null

    private fun startGenerate(request: GenerateCompanyProfileRequest) {
        // Loading is set synchronously before launching, so isGenerating and the guards in
        // generate and retry see it at once.
        _uiState.value = CompanyProfileUiState.Loading
        viewModelScope.launch(ioDispatcher) {
            val optimizationMode = request.optimizationMode
            // The style log is sent on every attempt, retries included, before the result is
            // known.
            sendGenerateStyleLog(getApplication(), optimizationMode)
            generateCompanyProfileUseCase(request)
                .onSuccess { content ->
                    restorableContent = pendingRestorableContent
                    pendingRestorableContent = null
                    appliedOptimizationMode = optimizationMode
                    _uiState.value = CompanyProfileUiState.Success(
                        content = content,
                        optimizationMode = optimizationMode
                    )
                }
                .onFailure {
                    // Error carries the mode in effect before this request, not the mode that
                    // failed.
                    _uiState.value = CompanyProfileUiState.Error(appliedOptimizationMode)
                }
        }
    }
}
