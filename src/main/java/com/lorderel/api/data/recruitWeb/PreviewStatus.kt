/*
 * Holds a status and a validityTo value, both kept as plain strings.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class PreviewStatus(
    @SerializedName("status")
    val status: String,
    @SerializedName("validityTo")
    val validityTo: String,
)
