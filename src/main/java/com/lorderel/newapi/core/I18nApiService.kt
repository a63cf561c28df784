/*
 * Retrofit interface with one suspend call that posts a JSON body to catch-log.
 */
package com.lorderel.newapi.core

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface I18nApiService {
    @POST("catch-log")
    suspend fun catchLogJsonObj(@Body jsonObj: JsonObject): Response<Unit>?
}
