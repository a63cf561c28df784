/*
 * Multipart upload of a company logo. Guid, action and link go as named text parts, and the reply
 * is a plain UploadResponse without the ApiResponse envelope.
 */
package com.lorderel.api.data

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {

    @Multipart
    @POST("API/API_FileUpload.ashx")
    suspend fun uploadCompanyLogo(
        @Part("Guid") guid: RequestBody,
        @Part("action") action: RequestBody,
        @Part("link") link: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<UploadResponse>
}
