/*
 * Checks that an update config object has every required key, then maps it to UpdateConfigResponse
 * with Gson, and otherwise reports failure.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.Gson
import com.google.gson.JsonObject
import tw.com.ralderio.onehr1.http.ApiHelper.ApiResponseOsVersionUpdate

internal fun getOSVersionUpdate(
    requiredKeys: List<String>,
    jsonObject: JsonObject,
    listener: ApiResponseOsVersionUpdate
) {
    // all() returns true for an empty list, so passing no keys skips the check and goes straight
    // to parsing.
    val hasAllKeys = requiredKeys.all { jsonObject.has(it) }
    if (!hasAllKeys) {
        listener.failed("未知回傳格式")
    } else {
        val data = Gson().fromJson(jsonObject, UpdateConfigResponse::class.java)
        listener.success(data!!)
    }
}
