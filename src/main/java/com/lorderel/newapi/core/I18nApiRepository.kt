/*
 * Sends a log record without waiting for it. Fixed fields, two ids stored in the AccountInfo
 * preferences and the device's Android ID are merged into the caller's JsonObject. The object is
 * then posted through I18nApiService on a background scope, and failures are only written to
 * Timber.
 */
package com.lorderel.newapi.core

import android.content.Context
import android.provider.Settings
import com.lorderel.newapi.core.event.CatchLogEvent
import com.lorderel.newapi.core.event.CatchLogName
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class I18nApiRepository(private val apiService: I18nApiService) {
    // 獨立於呼叫端生命週期的 CoroutineScope
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Catch Log - 記錄日誌 (Fire-and-Forget 模式)
     */
    fun catchLog(
        logName: CatchLogName,
        event: CatchLogEvent = CatchLogEvent.EVENT_EMPTY,
        context: Context,
        jsonObj: JsonObject
    ) {
        val params = mapOf(
            "security_key" to "YOUR_SECURITY_KEY",
            "platform" to "16",
            "log_name" to logName.value,
            "event" to event.value
        )

        val accountSharedPref =
            context.getSharedPreferences("AccountInfo", Context.MODE_PRIVATE)
        // A missing preference reads as 0 and is sent as "0"; the filter below removes only empty
        // strings.
        val oUserNo =
            "uNo" to accountSharedPref.getInt("oUserNo", 0).toString()
        val oNo =
            "oNo" to accountSharedPref.getInt("organNo", 0).toString()
        // A null Android ID becomes "", so the filter drops the uuid key.
        val uuid =
            "uuid" to (Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: "")
        val allParams = params + oUserNo + oNo + uuid
        val filteredParams = allParams.filterValues { it.isNotEmpty() } // 過濾掉空值
        // This changes the caller's object: these keys replace any same-named properties already
        // in it.
        filteredParams.forEach {
            jsonObj.addProperty(it.key, it.value)
        }

        // 使用 fire-and-forget 模式
        applicationScope.launch {
            runCatching {
                // The SupervisorJob keeps one failed post from cancelling other pending posts.
                apiService.catchLogJsonObj(jsonObj)
            }.onFailure {
                Timber.e(it)
            }
        }
    }
}
