/*
 * Holds one training entry whose JSON keys are fixed by SerializedName; attachments has no
 * default, so it may be null.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

data class TrainingItem(
    @SerializedName("DateEnd") val dateEnd: String = "",
    @SerializedName("Organization") val organization: String = "",
    @SerializedName("DateStart") val dateStart: String = "",
    @SerializedName("Course") val course: String = "",
    @SerializedName("Attachments") val attachments: List<AttachmentsItem>?,
    @SerializedName("Result") val result: String = ""
) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it; every instance starts
     * false.
     */
    var expand = false
}
