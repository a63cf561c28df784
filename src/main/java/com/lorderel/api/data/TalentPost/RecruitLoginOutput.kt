/*
 * Login reply whose token is read from the JSON key token and is empty by default.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class RecruitLoginOutput: BaseOutput()
{
    @SerializedName("token")
    var token = ""
}
