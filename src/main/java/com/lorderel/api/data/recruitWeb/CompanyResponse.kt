/*
 * Serializes the preview data with Gson, then adds page, layout and a template-preview flag before
 * producing the final JSON string.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.Gson

/**
 * 組裝預覽用的 JSON 字串
 */
fun buildPreviewNewJson(
    previewData: PreviewCorpPageData,
    page: String,
    layout: String
): String {
    val gson = Gson()
    val jsonElement = gson.toJsonTree(previewData)
    val jsonObject = jsonElement.asJsonObject
    
    // 把頁面資訊加入到 JSON 中
    jsonObject.addProperty("page", page)
    // addProperty overwrites any same-named field already present from previewData.
    jsonObject.addProperty("layout", layout)
    jsonObject.addProperty("isTemplatePreview", true) // 標記為範本預覽
    
    return gson.toJson(jsonObject)
}
