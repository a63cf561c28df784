/*
 * Passes a fixed tag and the message Api_success to LogInfo.e.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal fun logApiSuccess() {
    LogInfo.e("sssss", "Api_success")
}
