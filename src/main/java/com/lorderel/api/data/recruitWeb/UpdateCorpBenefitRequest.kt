/*
 * Pairs benefit text with a list of int codes, serialized under the keys benefit and benefitCode.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class UpdateCorpBenefitRequest(
    @SerializedName("benefit")
    val benefit: String,
    @SerializedName("benefitCode")
    val code: List<Int>
)
