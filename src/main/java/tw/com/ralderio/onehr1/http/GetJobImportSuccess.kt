/*
 * Parses a job import JSON string into JobImportData with Gson and passes the result to the
 * listener's success callback.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.Gson
import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponsejobimport
import tw.com.ralderio.onehr1.view.job_manage.jobdata.JobImportData

internal fun getJobImportSuccess(listener: ApiResponsejobimport, json : String){
    // Malformed JSON makes Gson throw here, so neither callback runs.
    val data = Gson().fromJson(json, JobImportData::class.java)
    listener.success(data)
}
