/*
 * Models the wizard outcome: never close automatically, or a scheduled close with start date, end
 * date and notify type.
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

import java.time.LocalDate

sealed class WizardResult {
    /**
     * 使用者選擇「永不自動關閉」時回傳。
     */
    object NeverAutoClose : WizardResult()

    /**
     * 使用者選擇「排程自動關閉」時回傳。
     */
    data class Scheduled(
        val startDate: LocalDate,
        val endDate: LocalDate,
        val notifyType: NotifyType,
    ) : WizardResult()
}
