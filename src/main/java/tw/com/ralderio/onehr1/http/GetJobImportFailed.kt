/*
 * Reports a failed job import request through the listener's failed callback, without details.
 */
package tw.com.ralderio.onehr1.http

import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponsejobimport

internal fun getJobImportFailed(listener: ApiResponsejobimport){
    listener.failed()
}
