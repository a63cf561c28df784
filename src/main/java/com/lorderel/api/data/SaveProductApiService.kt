/*
 * Retrofit multipart endpoint that saves product information. Each map entry becomes a named text
 * part, each image becomes its own part, and ProductIntroData comes back inside ApiResponse.
 */
package com.lorderel.api.data

import com.lorderel.api.data.recruitWeb.ApiResponse
import com.lorderel.api.data.recruitWeb.ProductIntroData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * 產品資訊儲存 API
 *
 * 透過 Multipart/form-data 提交文字欄位與圖片檔案。
 * Content-Type 由 OkHttp 根據 MultipartBody 自動設定，
 * 此處無需手動指定。
 */
interface SaveProductApiService {

    @Multipart
    @POST("api/v1/mobile/corp/save-product")
    suspend fun saveProduct(
        @Header("Authorization") token: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part imageFiles: List<@JvmSuppressWildcards MultipartBody.Part>
    ): Response<ApiResponse<ProductIntroData>>
}
