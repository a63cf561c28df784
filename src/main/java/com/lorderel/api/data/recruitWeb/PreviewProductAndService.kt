/*
 * Pairs a text description with a list of WorkplaceMedia items, mapped by Gson.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class PreviewProductAndService(
    @SerializedName("description")
    val description: String,
    @SerializedName("mediaList")
    val mediaList: List<WorkplaceMedia>,
)
