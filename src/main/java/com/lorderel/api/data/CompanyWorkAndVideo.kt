/*
 * Retrofit GET endpoint that fetches workplace media data, sending the given token as the
 * Authorization header.
 */
package com.lorderel.api.data

import com.lorderel.api.data.recruitWeb.ApiResponse
import com.lorderel.api.data.recruitWeb.MediaData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface CompanyWorkAndVideo {
    @GET("api/v1/mobile/corp/workplace")
    suspend fun getCompanyWorkAndVideo(
        @Header("Authorization") token: String
    ): Response<ApiResponse<MediaData>>
}
