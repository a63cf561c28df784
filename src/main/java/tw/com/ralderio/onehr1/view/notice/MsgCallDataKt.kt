/*
 * Turns a JSON string into MsgCallData, returning null rather than throwing when the input is
 * null, blank, malformed or not a JSON object.
 */
@file:JvmName("MsgCallDataKt")

package tw.com.ralderio.onehr1.view.notice

import com.google.gson.Gson
import com.google.gson.JsonParser

fun parseMsgCallDataOrNull(gson: Gson, json: String?): MsgCallData? {
    if (json.isNullOrBlank()) return null
    return try {
        val element = JsonParser.parseString(json)
        // A JSON array or primitive parses as valid JSON but cannot map to the class, so it also
        // yields null.
        if (element.isJsonObject) {
            gson.fromJson(element.asJsonObject, MsgCallData::class.java)
        } else {
            null
        }
    } catch (_: Exception) {
        null
    }
}
