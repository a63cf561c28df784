/*
 * Passes a fixed tag and the message Api_success to LogInfo.e, the same pair logApiSuccess sends.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal fun logPageViewSuccess() {
    LogInfo.e("sssss", "Api_success")
}
