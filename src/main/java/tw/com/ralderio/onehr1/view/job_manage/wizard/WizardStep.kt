/*
 * Lists the four steps of the job closing wizard as singleton objects.
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

/**
 * 職缺關閉精靈的步驟。
 */
sealed class WizardStep {
    object CloseMode : WizardStep()
    object StartDate : WizardStep()
    object EndDate : WizardStep()
    object Notify : WizardStep()
}
