/*
 * Holds one wizard step, its tab label, and whether it is current.
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

data class TabItem(val step: WizardStep, val label: String, val isCurrent: Boolean)
