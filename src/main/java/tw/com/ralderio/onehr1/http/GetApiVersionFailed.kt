/*
 * Reports a failed API version request through the listener's failed callback, passing nothing.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponseApiVersion

internal fun getApiVersionFailed(listener: ApiResponseApiVersion){
    listener.failed()
}
