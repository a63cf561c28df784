/*
 * Passes a fixed tag and the message ApiApiUserData_failed to LogInfo.e.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal fun logApiUserDataFailed() {
    LogInfo.e("sssss", "ApiApiUserData_failed")
}
