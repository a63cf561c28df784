/*
 * Reports a function switch JSON parse error with a fixed prefix followed by the exception's
 * localized message.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponseFunctionSwitch

internal fun getFunctionSwitchParseFailed(listener: ApiResponseFunctionSwitch, e: Exception) {
    listener.failed("JSON 解析失敗：${e.localizedMessage}")
}
