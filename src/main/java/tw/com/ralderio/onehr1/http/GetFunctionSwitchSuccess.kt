/*
 * Accepts a function switch response only if it has an "Android" key, then maps the whole object
 * to FunctionSwitchResponse for the listener.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.Gson
import com.google.gson.JsonObject
import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponseFunctionSwitch

internal fun getFunctionSwitchSuccess(
    jsonObject: JsonObject,
    listener: ApiResponseFunctionSwitch
) {
    // Only the "Android" key is checked, so any other missing fields are left to Gson's mapping.
    if (jsonObject.has("Android")) {
        val data = Gson().fromJson(jsonObject, FunctionSwitchResponse::class.java)
        listener.success(data!!)
    } else {
        listener.failed("未知回傳格式")
    }
}
