/*
 * Mutable holder pairing a number and a text with a selection flag.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

data class EmpSplitData @JvmOverloads constructor(var datanum: Int = 0, var dataString: String = "", var isSelected: Boolean = false)
