package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName

/**
 * 用在獲取拒絕理由
 */
data class ReasonData(
    @SerializedName("ReasonNo")
    val reasonNo: Int = 0,

    @SerializedName("TextArea")
    val textArea: Int = 0,

    @SerializedName("Reason")
    val reason: String = ""
)
