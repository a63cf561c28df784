/*
 * Lists the notify choices, each with the integer stored in SaveEmpData.empCloseNotify.
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

enum class NotifyType(val key: Int) {
    NOTIFY(1),
    NO_NOTIFY(0)
}
