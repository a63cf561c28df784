/*
 * Passes a fixed tag and the message Api_failed to LogInfo.e.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.utils.LogInfo

internal fun logApiFailed() {
    LogInfo.e("sssss", "Api_failed")
}
