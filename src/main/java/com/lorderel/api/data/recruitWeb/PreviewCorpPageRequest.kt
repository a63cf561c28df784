/*
 * Bundles three request bodies into one Gson object, each under its own JSON key.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * All three fields are declared non-null.
 */
data class PreviewCorpPageRequest(
    @SerializedName("updateCorpInfo")
    val updateCorpInfo: UpdateCorpInfoRequest,
    @SerializedName("saveProduct")
    val saveProduct: SaveProductPreviewRequest,
    @SerializedName("updateCorpBenefit")
    val updateCorpBenefit: UpdateCorpBenefitRequest,
)
