/*
 * Reports a function switch failure with an empty message, so the listener gets no reason text.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponseFunctionSwitch

internal fun getFunctionSwitchEmptyFailed(listener: ApiResponseFunctionSwitch) {
    listener.failed("")
}
