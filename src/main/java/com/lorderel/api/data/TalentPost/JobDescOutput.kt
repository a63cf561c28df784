/*
 * Gson response adding the JobDesc text to the BaseOutput fields.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class JobDescOutput: BaseOutput() {
    @SerializedName("JobDesc")
    var jobDesc: String = ""
}
