/*
 * Passes a fixed tag and the message ApiAILog_success to LogInfo.e.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal fun logApiAISuccess() {
    LogInfo.e("sssss", "ApiAILog_success")
}
