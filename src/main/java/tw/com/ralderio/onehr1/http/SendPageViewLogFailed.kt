/*
 * Hands LogInfo.e the tag "sssss" and text "Api_failed", nothing more.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal suspend fun sendPageViewLogFailed() {
    LogInfo.e("sssss", "Api_failed")
}
