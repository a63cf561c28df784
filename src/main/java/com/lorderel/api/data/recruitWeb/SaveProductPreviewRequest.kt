/*
 * Pairs intro text with image previews, serialized under the keys productIntro and imgFiles rather
 * than the property names.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class SaveProductPreviewRequest(
    @SerializedName("productIntro")
    val content: String,
    @SerializedName("imgFiles")
    val productImgFile: List<ProductImgFilePreview>
)
