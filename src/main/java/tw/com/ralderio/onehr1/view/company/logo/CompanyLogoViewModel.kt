/*
 * Drives a company logo screen: it loads the saved logo and website from the repository as soon as
 * it is built, then turns each UI action into an immutable state update. State is published as a
 * StateFlow, while one-shot effects such as errors, opening the photo picker and navigating back
 * go through a buffered channel read as a flow. Most confirmation actions only take effect while
 * their matching modal is showing. Uploads run in one tracked job that can be cancelled; on
 * success the submitted values become the new baseline, a success state shows for two seconds, and
 * the screen navigates back.
 */
package tw.com.ralderio.onehr1.view.company.logo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanyLogoViewModel(
    private val repository: CompanyLogoRepository,
) : ViewModel() {

    /**
     * Holds the in-flight upload so a second submit is refused while it is active and Cancel can
     * stop it.
     */
    private var uploadJob: Job? = null

    private val _state = MutableStateFlow(CompanyLogoUiState())
    val state: StateFlow<CompanyLogoUiState> = _state.asStateFlow()

    /**
     * A buffered channel lets effects queue while no collector is active, and receiveAsFlow hands
     * each effect to a single collector rather than replaying it.
     */
    private val effectChannel = Channel<CompanyLogoEffect>(Channel.BUFFERED)
    val effects: Flow<CompanyLogoEffect> = effectChannel.receiveAsFlow()

    init {
        loadLogo()
    }

    fun onAction(action: CompanyLogoAction) {
        when (action) {
            is LogoAction -> handleLogoAction(action)
            is FormAction -> handleFormAction(action)
            is SubmissionAction -> handleSubmissionAction(action)
            is NavigationAction -> handleNavigationAction(action)
            ModalDismissed -> dismissModal()
        }
    }

    private fun loadLogo() {
        viewModelScope.launch {
            // On success the form and the original fields get the same values; the original fields
            // are the baseline that a save or a delete later resets.
            repository.loadLogo()
                .onSuccess { profile ->
                    _state.update {
                        it.copy(
                            loadState = LoadState.Loaded,
                            form = it.form.copy(
                                websiteUrl = profile.websiteUrl,
                                logoUri = profile.uri,
                                logoStatus = profile.status,
                            ),
                            originalLogoUri = profile.uri,
                            originalWebsiteUrl = profile.websiteUrl,
                        )
                    }
                }
                .onFailure { throwable ->
                    val message = throwable.message.orEmpty()
                    _state.update {
                        it.copy(
                            loadState = LoadState.Failed(message),
                        )
                    }
                    effectChannel.send(CompanyLogoEffect.ShowError(message))
                }
        }
    }

    private fun handleLogoAction(action: LogoAction) {
        when (action) {
            is LogoAction.AddClicked -> {
                _state.update { it.copy(modal = LogoModal.UploadSource) }
            }

            is LogoAction.UploadSourceConfirmed -> confirmUploadSource()
            is LogoAction.ImagePicked -> handlePickedImage(action)
            is LogoAction.CropCompleted -> handleCropCompleted(action.uri)
            is LogoAction.DeleteClicked -> {
                _state.update { it.copy(modal = LogoModal.DeleteConfirmation) }
            }

            is LogoAction.DeleteConfirmed -> confirmDeleteAfterUnsavedCheck()
        }
    }

    private fun confirmUploadSource() {
        // Ignored unless the source-choice modal is open, so a stale or repeated confirm cannot
        // open the picker twice.
        if (_state.value.modal != LogoModal.UploadSource) return
        _state.update { it.copy(modal = null) }
        viewModelScope.launch {
            effectChannel.send(CompanyLogoEffect.OpenPhotoPicker)
        }
    }

    private fun confirmDeleteAfterUnsavedCheck() {
        if (_state.value.modal != LogoModal.DeleteConfirmation) return
        // A logo still waiting for upload is cleared only in the form, and its agreement is reset;
        // the original fields stay unchanged.
        if (_state.value.form.logoStatus == CompanyLogoStatus.WaitingUpload) {
            // A logo that was never uploaded is only cleared locally
            _state.update {
                it.copy(
                    modal = null,
                    form = it.form.copy(logoUri = null, agreementAccepted = false),
                )
            }
        } else {
            deleteLogo()
        }
    }

    private fun deleteLogo() {
        // The modal closes before the request finishes; on failure the form keeps its values and
        // only an error effect is sent.
        _state.update { it.copy(modal = null) }
        viewModelScope.launch {
            repository.deleteLogo()
                .onSuccess {
                    // On success the form and baseline are reset together to an empty website, no
                    // logo and the WaitingUpload status.
                    _state.update {
                        it.copy(
                            form = it.form.copy(
                                websiteUrl = "",
                                logoUri = null,
                                logoStatus = CompanyLogoStatus.WaitingUpload,
                                agreementAccepted = false,
                            ),
                            originalLogoUri = null,
                            originalWebsiteUrl = "",
                        )
                    }
                }
                .onFailure { throwable ->
                    effectChannel.send(
                        CompanyLogoEffect.ShowError(throwable.message.orEmpty()),
                    )
                }
        }
    }

    private fun handlePickedImage(action: LogoAction.ImagePicked) {
        // A pick with no uri leaves the state unchanged.
        val uri = action.uri ?: return
        // Format is checked before size, so a large image/webp file reports UnsupportedFormat,
        // while a 2,000,000-byte PNG reports FileTooLarge; an unknown size also counts as too
        // large.
        val validationError = when {
            action.mimeType !in setOf("image/jpeg", "image/png", "image/gif") -> ImageValidationError.UnsupportedFormat
            action.sizeBytes == null || action.sizeBytes > 1_048_576L ->
                ImageValidationError.FileTooLarge
            else -> null
        }
        // A rejected image closes any modal and resets submission to Idle; an accepted one opens
        // the editor for that uri and clears any earlier error.
        _state.update {
            if (validationError != null) {
                it.copy(
                    modal = null,
                    submission = SubmissionState.Idle,
                    imageValidationError = validationError,
                )
            } else {
                it.copy(
                    modal = LogoModal.Editor(uri),
                    imageValidationError = null,
                )
            }
        }
    }

    private fun handleCropCompleted(uri: String?) {
        _state.update {
            // No uri means the crop produced nothing, so only the editor closes; a new crop marks
            // the logo as waiting for upload and requires the agreement again.
            if (uri == null) {
                it.copy(modal = null)
            } else {
                it.copy(
                    modal = null,
                    form = it.form.copy(
                        logoUri = uri,
                        logoStatus = CompanyLogoStatus.WaitingUpload,
                        agreementAccepted = false,
                    ),
                )
            }
        }
    }

    private fun handleFormAction(action: FormAction) {
        when (action) {
            is FormAction.WebsiteChanged -> {
                _state.update {
                    it.copy(form = it.form.copy(websiteUrl = action.value))
                }
            }

            is FormAction.AgreementChecked -> {
                _state.update {
                    it.copy(form = it.form.copy(agreementAccepted = action.accepted))
                }
            }

            FormAction.AgreementNoticeClicked -> {
                _state.update { it.copy(modal = LogoModal.Agreement) }
            }

            FormAction.AgreementAccepted -> {
                _state.update {
                    if (it.form.logoStatus.requiresCopyrightAgreement) {
                        it.copy(
                            modal = null,
                            form = it.form.copy(agreementAccepted = true),
                        )
                    } else {
                        it.copy(modal = null)
                    }
                }
            }
        }
    }

    private fun handleSubmissionAction(action: SubmissionAction) {
        when (action) {
            SubmissionAction.Submit -> {
                // An approved logo asks for extra confirmation, and only when the state allows
                // submitting; any other status submits directly, and submitLogo checks its own
                // preconditions.
                if (_state.value.form.logoStatus == CompanyLogoStatus.Approved) {
                    _state.update {
                        if (it.canSubmit) {
                            it.copy(modal = LogoModal.ApprovedSubmissionConfirmation)
                        } else {
                            it
                        }
                    }
                } else {
                    submitLogo()
                }
            }

            SubmissionAction.ApprovedSubmissionConfirmed -> {
                // The confirmation counts only while its modal is showing.
                if (_state.value.modal == LogoModal.ApprovedSubmissionConfirmation) {
                    _state.update { it.copy(modal = null) }
                    submitLogo()
                }
            }

            SubmissionAction.Cancel -> cancelUpload()
        }
    }

    private fun submitLogo() {
        val current = _state.value
        // Nothing starts without a local logo, when submitting isn't allowed, or while an upload
        // job is still active.
        val localUri = current.form.logoUri ?: return
        if (!current.canSubmit) return
        if (uploadJob?.isActive == true) return

        // The website and the state snapshot are taken before launching, so success records these
        // values as the baseline even if the form changes during the upload.
        val website = current.form.websiteUrl

        val job = viewModelScope.launch {
            _state.update {
                it.copy(
                    submission = SubmissionState.Uploading,
                )
            }

            val result = repository.uploadLogo(
                localUri = localUri,
                websiteUrl = website,
            )
            // If Cancel ran while the upload call was pending, this throws a cancellation
            // exception, so a late result never reaches the state.
            ensureActive()

            result
                .onSuccess {
                    _state.update {
                        it.copy(
                            originalLogoUri = current.form.logoUri,
                            originalWebsiteUrl = current.form.websiteUrl,
                            submission = SubmissionState.Succeeded,
                        )
                    }
                    // Succeeded stays visible for two seconds before returning to Idle and
                    // navigating back; a cancel during this delay stops the navigation.
                    delay(2000.milliseconds)
                    _state.update { it.copy(submission = SubmissionState.Idle) }
                    effectChannel.send(CompanyLogoEffect.NavigateBack)
                }
                .onFailure { throwable ->
                    _state.update {
                        // A failed upload stays on the screen with its message, and the form keeps
                        // its values so it can be submitted again.
                        it.copy(
                            submission = SubmissionState.Failed(throwable.message.orEmpty()),
                        )
                    }
                }
        }
        uploadJob = job
        // The field is cleared only if it still points at this job, so a finishing old job cannot
        // null out a newer upload started after a cancel.
        job.invokeOnCompletion {
            if (uploadJob == job) uploadJob = null
        }
    }

    private fun cancelUpload() {
        // Cancelling also clears the field at once, so a new submit is allowed right away, and
        // submission returns to Idle whatever its state was.
        uploadJob?.cancel()
        uploadJob = null
        _state.update {
            it.copy(
                submission = SubmissionState.Idle,
            )
        }
    }

    private fun handleNavigationAction(action: NavigationAction) {
        when (action) {
            NavigationAction.BackClicked -> {
                // Unsaved changes trigger a confirmation modal instead of leaving straight away.
                if (_state.value.hasUnsavedChanges) {
                    _state.update { it.copy(modal = LogoModal.BackWithoutSaving) }
                } else {
                    navigateBack()
                }
            }

            NavigationAction.BackWithoutSavingConfirmed -> {
                // Leaving without saving only proceeds while that modal is open.
                if (_state.value.modal == LogoModal.BackWithoutSaving) {
                    _state.update { it.copy(modal = null) }
                    navigateBack()
                }
            }
        }
    }

    private fun navigateBack() {
        // The send runs in a coroutine because sending on the channel can suspend.
        viewModelScope.launch {
            effectChannel.send(CompanyLogoEffect.NavigateBack)
        }
    }

    private fun dismissModal() {
        // Closes whichever modal is open and changes no other state.
        _state.update { it.copy(modal = null) }
    }
}
