/*
 * Drives a four-step wizard (close mode, start date, end date, notify) and publishes three things:
 * the current step, a tab list of the steps reached so far, and the final result. Setting seed
 * loads the initial selections and returns to the first step. Each select call stores its value
 * and advances through goTo, which also rebuilds the tabs. Choosing NEVER_AUTO_CLOSE finishes at
 * once; otherwise choosing a notify type emits Scheduled. Tab labels come from the provider
 * lambdas, and a dash is shown while a provider or value is missing.
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import tw.com.ralderio.onehr1.viewmodel.SingleLiveEvent

class JobCloseWizardViewModel : ViewModel() {

    // 顯示用文字提供者，由外部設入
    var closeModeLabelProvider: ((CloseMode) -> String)? = null
    /**
     * Used for both the start-date tab and the end-date tab.
     */
    var dateLabelProvider: ((LocalDate) -> String)? = null
    var notifyTypeLabelProvider: ((NotifyType) -> String)? = null

    /**
     * refreshTabs shows every step whose index here is at or below the current one's.
     */
    private val stepOrder = listOf(
        WizardStep.CloseMode,
        WizardStep.StartDate,
        WizardStep.EndDate,
        WizardStep.Notify
    )

    // 每一步允許選取的日期區間
    fun startDateMin(): LocalDate = LocalDate.now()
    fun startDateMax(): LocalDate = LocalDate.now().plusYears(1)   // 最長 1 年
    fun startDateInitial(): LocalDate = startDate ?: LocalDate.now()

    /**
     * The end range starts at the chosen start date, or at today before one is chosen, and spans
     * one year.
     */
    fun endDateMin(): LocalDate = startDate ?: LocalDate.now()
    fun endDateMax(): LocalDate = endDateMin().plusYears(1)        // 最長 1 年
    fun endDateInitial(): LocalDate {
        // 提供舊有 endDate 在範圍內時用舊值，否則用預設「起算日 + 1 天」
        val candidate = endDate
        // A prior end date is kept only inside the inclusive range. With a start on the 1st, an
        // old end on the 20th is kept; one before the 1st falls back to the 2nd.
        if (candidate != null && !candidate.isBefore(endDateMin()) && !candidate.isAfter(endDateMax())) {
            return candidate
        }
        return endDateMin().plusDays(1)
    }

    fun currentCloseMode(): CloseMode? = closeMode
    fun currentNotifyType(): NotifyType? = notifyType

    private val _step = MutableLiveData<WizardStep>(WizardStep.CloseMode)
    val step: LiveData<WizardStep> = _step

    private val _tabs = MutableLiveData<List<TabItem>>(emptyList())
    val tabs: LiveData<List<TabItem>> = _tabs

    private val _finished = SingleLiveEvent<WizardResult>()
    val finished: LiveData<WizardResult> = _finished

    private var closeMode: CloseMode? = null
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private var notifyType: NotifyType? = null

    // 設入起始狀態後回到第一步
    var seed: WizardSeed? = null
        set(value) {
            // Every field is overwritten, even with null, so a null seed clears all selections.
            field = value
            startDate = value?.initialStartDate
            endDate = value?.initialEndDate
            closeMode = value?.initialCloseMode
            notifyType = value?.initialNotifyType
            goTo(WizardStep.CloseMode)
        }

    fun selectCloseMode(mode: CloseMode) {
        closeMode = mode
        // Never-close skips the date and notify steps and emits its result straight away.
        if (mode == CloseMode.NEVER_AUTO_CLOSE) {
            _finished.value = WizardResult.NeverAutoClose
        } else {
            goTo(WizardStep.StartDate)
        }
    }

    fun selectStartDate(date: LocalDate) {
        startDate = date
        // An end date before the new start, or more than a year after it, is dropped.
        // endDateInitial and selectNotifyType then use their start-plus-one-day default.
        endDate?.let { e ->
            if (e.isBefore(date) || e.isAfter(date.plusYears(1))) {
                endDate = null
            }
        }
        goTo(WizardStep.EndDate)
    }

    fun selectEndDate(date: LocalDate) {
        endDate = date
        goTo(WizardStep.Notify)
    }

    fun selectNotifyType(type: NotifyType) {
        notifyType = type
        // The fallbacks cover a missing start or end. The end defaults to start plus one day, the
        // same as endDateInitial.
        _finished.value = WizardResult.Scheduled(
            startDate = startDate ?: LocalDate.now(),
            endDate = endDate ?: (startDate ?: LocalDate.now()).plusDays(1),
            notifyType = type
        )
    }

    // 點擊 tab 跳回該步驟
    fun jumpTo(step: WizardStep) {
        // Jumping back keeps later selections. The tabs then list only the steps up to the chosen
        // one.
        goTo(step)
    }

    private fun goTo(step: WizardStep) {
        _step.value = step
        refreshTabs(step)
    }

    private fun refreshTabs(currentStep: WizardStep) {
        val currentIndex = stepOrder.indexOf(currentStep)
        // A step not in stepOrder leaves the tabs unchanged.
        if (currentIndex < 0) return
        // 至少要顯示：之前選過的所有步驟 + 當前步驟
        val visibleSteps = stepOrder.take(currentIndex + 1)
        _tabs.value = visibleSteps.map { s ->
            TabItem(step = s, label = labelFor(s), isCurrent = s == currentStep)
        }
    }

    private fun labelFor(step: WizardStep): String = when (step) {
        // A dash appears when the value is unset or its provider is null.
        WizardStep.CloseMode -> closeMode?.let { closeModeLabelProvider?.invoke(it) } ?: "—"
        WizardStep.StartDate -> startDate?.let { dateLabelProvider?.invoke(it) } ?: "—"
        WizardStep.EndDate -> endDate?.let { dateLabelProvider?.invoke(it) } ?: "—"
        WizardStep.Notify -> notifyType?.let { notifyTypeLabelProvider?.invoke(it) } ?: "—"
    }
}
