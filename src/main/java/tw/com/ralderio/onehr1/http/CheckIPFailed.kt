/*
 * Reports a failed IP check by calling the listener's failed callback with no details.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponseForIP

internal fun checkIPFailed(listener: ApiResponseForIP){
    listener.failed()
}
