/*
 * Open Gson model of a mail's sender (FromUser) and subject, both non-null by default.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.mail.FromUser
import com.google.gson.annotations.SerializedName

open class MailInfoObj {

    @SerializedName("FromUser")
    var fromUser: FromUser = FromUser()

    @SerializedName("Subject")
    var subject: String = ""
}
