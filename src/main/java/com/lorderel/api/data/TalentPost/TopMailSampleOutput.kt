/*
 * Response extending BaseOutput, where SampleMail starts as an empty list and becomes null only if
 * the JSON sends null.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TopMailSampleOutput  : BaseOutput() {

    @SerializedName("SampleMail")
    var sampleMail: ArrayList<SampleMailObj> = ArrayList()
}
