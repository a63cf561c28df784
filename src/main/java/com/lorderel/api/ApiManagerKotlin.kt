/*
 * Wraps the app's Retrofit service interfaces in suspend functions that return Kotlin Result
 * values instead of throwing or exposing raw HTTP responses. Read calls send the token as a Bearer
 * header, then pass a successful body through toResult, which also checks the server's own
 * isSuccess flag and data. Save calls first flatten image and YouTube lists into indexed multipart
 * text fields and file parts with the build helpers, then hand the service call to awaitApiResult.
 * The logo upload reads the image itself and sends its identifiers as text parts, with no Bearer
 * token. Each service proxy is created lazily on first use.
 */
package com.lorderel.api

import android.content.Context
import android.net.Uri
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.CompanyProduct
import com.lorderel.api.data.CompanyProfileApiService
import com.lorderel.api.data.CompanyWorkAndVideo
import com.lorderel.api.data.PreviewApiService
import com.lorderel.api.data.SaveProductApiService
import com.lorderel.api.data.UploadApi
import com.lorderel.api.data.UploadResponse
import com.lorderel.api.data.WorkplaceApiService
import com.lorderel.api.data.recruitWeb.ApiResponse
import com.lorderel.api.data.recruitWeb.CompanyProfileData
import com.lorderel.api.data.recruitWeb.CompanyProfileRequest
import com.lorderel.api.data.recruitWeb.MediaData
import com.lorderel.api.data.recruitWeb.PreviewCorpPageData
import com.lorderel.api.data.recruitWeb.PreviewCorpPageRequest
import com.lorderel.api.data.recruitWeb.ProductImageUpload
import com.lorderel.api.data.recruitWeb.ProductIntroData
import com.lorderel.api.data.recruitWeb.YoutubeUpload
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * API Manager Kotlin Extensions
 * 提供 Kotlin 協程版本的 API 調用
 */

object ApiManagerKotlin {

    /**
     * Unlike the other services, this one is built from RetrofitClient.retrofit rather than
     * retrofitforWebApi, so logo uploads go through that separate instance.
     */
    private val companyApi by lazy {
        RetrofitClient.retrofit.create(UploadApi::class.java)
    }

    private val companyProfileApi by lazy {
        RetrofitClient.retrofitforWebApi.create(CompanyProfileApiService::class.java)
    }

    private val companyWorkAndVideo by lazy {
        RetrofitClient.retrofitforWebApi.create(CompanyWorkAndVideo::class.java)
    }

    private val companyProduct by lazy {
        RetrofitClient.retrofitforWebApi.create(CompanyProduct::class.java)
    }

    private val saveProductIntro by lazy {
        RetrofitClient.retrofitforWebApi.create(SaveProductApiService::class.java)
    }

    private val workplaceApi by lazy {
        RetrofitClient.retrofitforWebApi.create(WorkplaceApiService::class.java)
    }

    private val previewApi by lazy {
        RetrofitClient.retrofitforWebApi.create(PreviewApiService::class.java)
    }
    /**
     * 將 Uri 轉換成 MultipartBody.Part
     * @receiver 圖片來源
     * @param context 用於讀取檔案
     * @param partName MultipartBody 的欄位名稱
     * @param fileName 任意檔名
     */
    fun Uri.toMultipartBodyPart(
        context: Context,
        partName: String,
        fileName: String = "upload.jpg"
    ): MultipartBody.Part {
        val inputStream: InputStream? = context.contentResolver.openInputStream(this)
        val bytes = inputStream?.use { it.readBytes() } ?: ByteArray(0)
        val requestBody = bytes.toRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(partName, fileName, requestBody)
    }
    /**
     * Wraps a plain string as a text/plain body, so each multipart form field carries one scalar
     * value.
     */
    private fun String.toTextBody() = toRequestBody("text/plain".toMediaTypeOrNull())
    fun buildProductParts(
        context: Context,
        images: List<ProductImageUpload>
    ): Pair<Map<String, RequestBody>, List<MultipartBody.Part>> {
        val textFields = mutableMapOf<String, RequestBody>()
        val fileParts = mutableListOf<MultipartBody.Part>()
        // Keys use indexed names such as imgFiles[0].title, tying each field to the image's list
        // position. For example, two images where only the second has a Uri give 16 text fields
        // and one file part named imgFiles[1].imgFile.
        images.forEachIndexed { index, image ->
            textFields["imgFiles[$index].aNo"] = image.aNo.toString().toTextBody()
            textFields["imgFiles[$index].title"] = image.title.toTextBody()
            textFields["imgFiles[$index].info"] = image.info.toTextBody()
            textFields["imgFiles[$index].sort"] = image.sort.toString().toTextBody()
            textFields["imgFiles[$index].isDeleted"] = image.isDeleted.toString().toTextBody()
            textFields["imgFiles[$index].reconfirm"] = image.reconfirm.toString().toTextBody()

            // A non-null Uri marks a new file to upload, so the stored name fields are sent empty.
            // Otherwise the existing names are resent, with null turned into an empty string.
            if (image.imageUri != null) {
                fileParts.add(
                    image.imageUri.toMultipartBodyPart(
                        context = context,
                        partName = "imgFiles[$index].imgFile"
                    )
                )
                textFields["imgFiles[$index].originalImageName"] = "".toTextBody()
                textFields["imgFiles[$index].thumbnailImageName"] = "".toTextBody()
            } else {
                textFields["imgFiles[$index].originalImageName"] = (image.originalImageName ?: "").toTextBody()
                textFields["imgFiles[$index].thumbnailImageName"] = (image.thumbnailImageName ?: "").toTextBody()
            }
        }
        return textFields to fileParts
    }
    fun buildWorkplaceParts(
        context: Context,
        images: List<ProductImageUpload>,
        videos: List<YoutubeUpload>
    ): Pair<Map<String, RequestBody>, List<MultipartBody.Part>> {
        val textFields = mutableMapOf<String, RequestBody>()
        val fileParts = mutableListOf<MultipartBody.Part>()

        // These are the same per-image fields as in buildProductParts, so both save endpoints
        // receive images in one shape.
        images.forEachIndexed { index, image ->
            textFields["imgFiles[$index].aNo"] = image.aNo.toString().toTextBody()
            textFields["imgFiles[$index].title"] = image.title.toTextBody()
            textFields["imgFiles[$index].info"] = image.info.toTextBody()
            textFields["imgFiles[$index].sort"] = image.sort.toString().toTextBody()
            textFields["imgFiles[$index].isDeleted"] = image.isDeleted.toString().toTextBody()
            textFields["imgFiles[$index].reconfirm"] = image.reconfirm.toString().toTextBody()
            if (image.imageUri != null) {
                fileParts.add(
                    image.imageUri.toMultipartBodyPart(
                        context = context,
                        partName = "imgFiles[$index].imgFile"
                    )
                )
                textFields["imgFiles[$index].originalImageName"] = "".toTextBody()
                textFields["imgFiles[$index].thumbnailImageName"] = "".toTextBody()
            } else {
                textFields["imgFiles[$index].originalImageName"] = (image.originalImageName ?: "").toTextBody()
                textFields["imgFiles[$index].thumbnailImageName"] = (image.thumbnailImageName ?: "").toTextBody()
            }
        }
        // Each video adds six text fields under youTubes[i] keys and never a file part. Video
        // indexes start from 0 independently of the image indexes.
        videos.forEachIndexed { index, video ->
            textFields["youTubes[$index].aNo"] = video.aNo.toString().toTextBody()
            textFields["youTubes[$index].title"] = video.title.toTextBody()
            textFields["youTubes[$index].youTubeID"] = video.youTubeId.toTextBody()
            textFields["youTubes[$index].sort"] = video.sort.toString().toTextBody()
            textFields["youTubes[$index].isAdVideo"] = video.isAdVideo.toString().toTextBody()
            textFields["youTubes[$index].isDeleted"] = video.isDeleted.toString().toTextBody()
        }
        return textFields to fileParts
    }
    suspend fun generateCompanyProfile(
        token: String,
        request: CompanyProfileRequest
    ): Result<CompanyProfileData> = try {
        // The Bearer prefix is added here, so callers pass the bare token.
        val response = companyProfileApi.generateCompanyProfile(
            token = "Bearer $token",
            request = request
        )
        // There are two levels of checks: HTTP status and a non-null body here, then the server's
        // isSuccess flag and data inside toResult.
        if (response.isSuccessful && response.body() != null) {
            response.body()!!.toResult()
        } else {
            // The error text joins the status code with the raw error body, for example HTTP 401
            // followed by the body text, or null when there is none.
            Result.failure(Exception("HTTP ${response.code()}: ${response.errorBody()?.string()}"))
        }
    } catch (e: Exception) {
        // Thrown exceptions, such as network failures, become a failed Result instead of reaching
        // the caller.
        Result.failure(e)
    }
    /**
     * This uses the same HTTP-then-toResult checks as generateCompanyProfile, for a call that
     * takes only the token.
     */
    suspend fun getCompanyWorkAndVideo(token: String): Result<MediaData> = try {
        val response = companyWorkAndVideo.getCompanyWorkAndVideo(
            token = "Bearer $token"
        )
        if (response.isSuccessful && response.body() != null) {
            response.body()!!.toResult()
        } else {
            Result.failure(Exception("HTTP ${response.code()}: ${response.errorBody()?.string()}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
    /**
     * Mirrors getCompanyWorkAndVideo, but reads from the product service and yields
     * ProductIntroData.
     */
    suspend fun getProductIntro(token: String): Result<ProductIntroData> = try {
        val response = companyProduct.getCompanyProduct(
            token = "Bearer $token"
        )
        if (response.isSuccessful && response.body() != null) {
            response.body()!!.toResult()
        } else {
            Result.failure(Exception("HTTP ${response.code()}: ${response.errorBody()?.string()}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
    suspend fun previewCorpPage(
        token: String,
        request: PreviewCorpPageRequest
    ): Result<PreviewCorpPageData> = awaitApiResult {
        // Result mapping is left to awaitApiResult instead of the inline try/catch used by the
        // calls above.
        previewApi.previewCorpPage(
            token = "Bearer $token",
            request = request
        )
    }
    suspend fun saveProduct(
        context: Context,
        token: String,
        images: List<ProductImageUpload>
    ): Result<ProductIntroData> {
        // Parts are built before awaitApiResult runs. An exception while opening or reading an
        // image Uri therefore leaves saveProduct directly rather than arriving inside the returned
        // Result.
        val (textFields, fileParts) = buildProductParts(context, images)
        return awaitApiResult {
            saveProductIntro.saveProduct(
                token = "Bearer $token",
                fields = textFields,
                imageFiles = fileParts
            )
        }
    }
    suspend fun saveWorkplace(
        context: Context,
        token: String,
        images: List<ProductImageUpload>,
        videos: List<YoutubeUpload>
    ): Result<MediaData> {
        // This follows the same order as saveProduct: parts are built first, outside
        // awaitApiResult, and only the images contribute file parts.
        val (textFields, fileParts) = buildWorkplaceParts(context, images, videos)
        return awaitApiResult {
            workplaceApi.saveWorkplace(
                token = "Bearer $token",
                fields = textFields,
                imageFiles = fileParts
            )
        }
    }
    /**
     * Success needs both isSuccess equal to 1 and non-null data. For example, isSuccess 1 with
     * null data still fails, using msg, or the fallback text when msg is empty.
     */
    fun <T : Any> ApiResponse<T>.toResult(): Result<T> {
        // Copying data to a local lets the null check smart-cast it to T.
        val localData = this.data
        return if (this.isSuccess == 1 && localData != null) {
            Result.success(localData)
        } else {
            Result.failure(Exception(this.msg.ifEmpty { "未知錯誤" }))
        }
    }
    suspend fun uploadCompanyLogo(
        context: Context,
        uri: Uri,
        guid: String,
        link: String
    ): Result<UploadResponse> = try {
        // Read the image bytes
        val inputStream = context.contentResolver.openInputStream(uri)
        // ContentResolver returns null here when the provider gives no stream, so the function
        // stops before any request is built.
        if (inputStream == null) {
            // Caught below, so the function ends early with a failure.
            throw Exception("無法讀取檔案")
        }

        val bytes = inputStream.use { it.readBytes() }

        // Falls back to image/jpeg when the provider reports no type for the Uri.
        val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"

        // The name always ends in .jpg, whatever the MIME type. The millisecond timestamp makes
        // the name vary between calls.
        val fileName = "logo_${System.currentTimeMillis()}.jpg"

        // Create request body
        val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        val imagePart = MultipartBody.Part.createFormData("image", fileName, requestBody)

        // Create text parts
        val companyGuidPart = guid.toRequestBody("text/plain".toMediaTypeOrNull())
        // The operation is named by this form field from ApiAction, alongside the guid and link
        // parts; no token is sent with this request.
        val actionPart = ApiAction.getActionString(ApiAction.API_TALENT_ACTION_COMPANYLOGOUPLOAD).toRequestBody("text/plain".toMediaTypeOrNull())
        val userGuidPart = link.toRequestBody("text/plain".toMediaTypeOrNull())

        // Make API call
        val response = companyApi.uploadCompanyLogo(
            guid = companyGuidPart,
            action = actionPart,
            link = userGuidPart,
            image = imagePart
        )

        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            // The body is checked directly rather than through toResult because the whole
            // UploadResponse is returned. msg is used as given, with no fallback text.
            if (body.isSuccess == 1) {
                Result.success(body)
            } else {
                Result.failure(Exception(body.msg))
            }
        } else {
            Result.failure(Exception("HTTP ${response.code()}: ${response.errorBody()?.string()}"))
        }
    } catch (e: Exception) {
        // Exceptions here include a missing stream, read errors and network failures, and all of
        // them end as a failed Result.
        Result.failure(e)
    }
}
