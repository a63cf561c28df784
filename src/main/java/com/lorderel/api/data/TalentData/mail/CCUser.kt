/*
 * Gson record for the keys CCName, CCMail and AddressBookNo; its constructor requires all three
 * values.
 */
package com.lorderel.api.data.TalentData.mail

import com.google.gson.annotations.SerializedName

open class CCUser (
        @SerializedName("CCName")
        var ccUser: String,
        @SerializedName("CCMail")
        var ccMail: String,
        @SerializedName("AddressBookNo")
        var addressBookNo: Int
)
