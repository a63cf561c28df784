/*
 * Wraps one template type string, bound to the JSON key "type".
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class PageTemplate(
    // 頁面模板類型
    @SerializedName("type") val type: String
)
