package com.lorderel.api.data

import com.lorderel.api.data.recruitWeb.ApiResponse
import com.lorderel.api.data.recruitWeb.MediaData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * 工作環境相關 API
 */
interface WorkplaceApiService {

    /**
     * 更新工作環境內容（文字與圖片）
     *
     * 使用 multipart/form-data 上傳。
     */
    @Multipart
    @POST("api/v1/mobile/corp/save-workplace")
    suspend fun saveWorkplace(
        @Header("Authorization") token: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part imageFiles: List<@JvmSuppressWildcards MultipartBody.Part>
    ): Response<ApiResponse<MediaData>>
}
