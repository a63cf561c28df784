/*
 * Gson-mapped record pairing a name with a numeric key and sequence value.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class LocatedPark(
    @SerializedName("key") val key: Int,
    @SerializedName("name") val name: String,
    @SerializedName("seq") val seq: Int
)
