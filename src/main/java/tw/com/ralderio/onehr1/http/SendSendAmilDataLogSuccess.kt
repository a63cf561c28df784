/*
 * Forwards tag "sssss" and message "Api_success" to LogInfo.e, nothing else.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal suspend fun sendSendAmilDataLogSuccess() {
    LogInfo.e("sssss", "Api_success")
}
