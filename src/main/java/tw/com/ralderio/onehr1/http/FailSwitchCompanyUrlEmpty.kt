/*
 * Signals failure to the switch-URL listener, passing an empty message.
 */
package tw.com.ralderio.onehr1.http

internal fun failSwitchCompanyUrlEmpty(listener: ApiHelper.ApiResponseSwitchUrl) {
    listener.failed("")
}
