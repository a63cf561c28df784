/*
 * Gson-mapped pair of a Long code and its name.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class CodeName(
    @SerializedName("code") val code: Long,         // 代碼
    @SerializedName("name") val name: String        // 名稱
)
