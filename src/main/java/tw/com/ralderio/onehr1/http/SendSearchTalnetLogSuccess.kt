/*
 * Passes "sssss" and "Api_success" to LogInfo.e and does nothing else.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal suspend fun sendSearchTalnetLogSuccess() {
    LogInfo.e("sssss", "Api_success")
}
