/*
 * Passes the IP string to the listener's success callback unchanged.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponseForIP

internal fun checkIPSuccess(listener: ApiResponseForIP, ip : String){
    listener.success(ip)
}
