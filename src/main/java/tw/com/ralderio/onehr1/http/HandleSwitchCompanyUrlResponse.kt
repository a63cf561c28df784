/*
 * Turns a switch-company-URL JSON reply into one listener callback: a status key gives Gson-parsed
 * CompanySwitchUrlData, an error key passes on its text, and anything else fails.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.Gson
import com.google.gson.JsonObject
import tw.com.ralderio.onehr1.view.job_manage.jobdata.CompanySwitchUrlData

internal fun handleSwitchCompanyUrlResponse(jsonObject: JsonObject, listener: ApiHelper.ApiResponseSwitchUrl) {
    // Status is checked first, so a reply with both keys counts as success.
    if (jsonObject.has("status")) {
        val data = Gson().fromJson(jsonObject, CompanySwitchUrlData::class.java)
        listener.success(data)
    }
    else if (jsonObject.has("error")) {
        val errorMsg = jsonObject["error"].asString
        listener.failed(errorMsg)
    }
    else {
        listener.failed("未知回傳格式")
    }
}
