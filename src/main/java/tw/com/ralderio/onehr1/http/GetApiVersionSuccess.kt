/*
 * Parses an API version JSON string into VersionData with Gson and hands the result to the
 * listener's success callback.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.Gson
import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponseApiVersion
import tw.com.ralderio.onehr1.view.job_manage.jobdata.VersionData

internal fun getApiVersionSuccess(listener: ApiResponseApiVersion, json : String){
    // Malformed JSON makes Gson throw here, so the listener gets no callback.
    val data = Gson().fromJson(json, VersionData::class.java)
    listener.success(data)
}
