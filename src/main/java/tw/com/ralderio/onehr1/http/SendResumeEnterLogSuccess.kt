/*
 * Calls LogInfo.e once, with tag "sssss" and message "Api_success".
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal suspend fun sendResumeEnterLogSuccess() {
    LogInfo.e("sssss", "Api_success")
}
