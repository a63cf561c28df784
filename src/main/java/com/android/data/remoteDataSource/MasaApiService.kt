package com.android.data.remoteDataSource

import com.android.data.remoteDataSource.models.GetActivityPayload
import com.android.data.remoteDataSource.models.GetActivityResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Masa activity API.
 */
interface MasaApiService {
    @POST("api/activity/list")
    suspend fun getActivity(@Body payload: GetActivityPayload): Result<GetActivityResponse>
}
