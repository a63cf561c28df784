/*
 * Its only step is LogInfo.e with tag "sssss" and message "Api_failed".
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal suspend fun sendSendAmilDataLogFailed() {
    LogInfo.e("sssss", "Api_failed")
}
