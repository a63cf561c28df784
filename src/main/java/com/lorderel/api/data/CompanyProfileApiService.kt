package com.lorderel.api.data

import com.lorderel.api.data.recruitWeb.ApiResponse
import com.lorderel.api.data.recruitWeb.CompanyProfileData
import com.lorderel.api.data.recruitWeb.CompanyProfileRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 企業簡介 API
 */
interface CompanyProfileApiService {

    /**
     * 生成公司簡介
     *
     * @param token  授權 Token
     * @param request 生成請求
     * @return 生成的公司簡介內容
     */
    @POST("api/v1/mobile/corp/company-profile")
    suspend fun generateCompanyProfile(
        @Header("Authorization") token: String,
        @Body request: CompanyProfileRequest
    ): Response<ApiResponse<CompanyProfileData>>
}
