/*
 * Reports a failed IP check through the listener's failed callback, passing no details.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponseForIP

internal fun checkIPFailedInner(listener: ApiResponseForIP){
    listener.failed()
}
