package com.lorderel.api.data

import com.lorderel.api.data.recruitWeb.ApiResponse
import com.lorderel.api.data.recruitWeb.PreviewCorpPageData
import com.lorderel.api.data.recruitWeb.PreviewCorpPageRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 企業簡介預覽 API
 */
interface PreviewApiService {

    /**
     * 取得企業簡介預覽資料
     *
     * @param token   授權 Token
     * @param request 預覽請求參數
     * @return 預覽資料的 ApiResponse
     */
    @POST("api/v1/mobile/corp/preview-corp-page")
    suspend fun previewCorpPage(
        @Header("Authorization") token: String,
        @Body request: PreviewCorpPageRequest
    ): Response<ApiResponse<PreviewCorpPageData>>
}
