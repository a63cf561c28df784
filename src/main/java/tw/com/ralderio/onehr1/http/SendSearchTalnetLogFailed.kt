/*
 * Sends the fixed pair "sssss" and "Api_failed" to LogInfo.e.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal suspend fun sendSearchTalnetLogFailed() {
    LogInfo.e("sssss", "Api_failed")
}
