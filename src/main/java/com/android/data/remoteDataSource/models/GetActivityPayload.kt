package com.android.data.remoteDataSource.models

import kotlinx.serialization.Serializable

@Serializable
data class GetActivityPayload(
    val securityKey: String,
    val orgName: String,
)
