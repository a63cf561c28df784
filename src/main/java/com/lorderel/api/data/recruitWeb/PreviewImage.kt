/*
 * Wraps a single image URL string as a Gson-mapped JSON object.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class PreviewImage(
    @SerializedName("imageUrl")
    val imageUrl: String,
)
