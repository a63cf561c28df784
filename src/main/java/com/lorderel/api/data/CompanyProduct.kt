/*
 * Retrofit GET endpoint that fetches the company's product introduction, sending the given token
 * as the Authorization header.
 */
package com.lorderel.api.data

import com.lorderel.api.data.recruitWeb.ApiResponse
import com.lorderel.api.data.recruitWeb.ProductIntroData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface CompanyProduct {
    @GET("api/v1/mobile/corp/product")
    suspend fun getCompanyProduct(
        @Header("Authorization") token: String
    ):Response<ApiResponse<ProductIntroData>>
}
