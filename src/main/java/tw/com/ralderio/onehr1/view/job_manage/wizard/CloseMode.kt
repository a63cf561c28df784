/*
 * Auto-close setting, where each value carries its string key "0" or "1".
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

enum class CloseMode(val key: String) {
    WILL_AUTO_CLOSE("0"),
    NEVER_AUTO_CLOSE("1")
}
