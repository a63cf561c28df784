/*
 * Gson-mapped attachment entry whose SerializedName keys bind capitalised JSON names to lower-case
 * properties.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

data class AttachmentsItem(
        @SerializedName("Type")
        val type: Int = 0,

        @SerializedName("Title")
        val title: String = "",

        @SerializedName("Data")
        val data: String = ""
)
