/*
 * Reports a switch-URL failure by appending the exception's localized message to a fixed prefix.
 */
package tw.com.ralderio.onehr1.http

internal fun failSwitchCompanyUrlJson(listener: ApiHelper.ApiResponseSwitchUrl, e: Exception) {
    listener.failed("JSON 解析失敗：" + e.localizedMessage)
}
