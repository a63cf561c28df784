/*
 * Gson sender record; each field keeps its 0 or empty-string default when the JSON omits its key.
 */
package com.lorderel.api.data.TalentData.mail

import com.google.gson.annotations.SerializedName

open class FromUser {
    @SerializedName("AddressBookNo")
    var addressBookNo: Int = 0
    @SerializedName("FromName")
    var fromName: String = ""
    @SerializedName("FromMail")
    var fromMail: String = ""
}
