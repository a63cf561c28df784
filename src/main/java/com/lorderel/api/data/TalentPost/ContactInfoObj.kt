/*
 * Gson-mapped holder of three text fields, each empty by default and keyed by its own property
 * name.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

open class ContactInfoObj{

    @SerializedName("interViewAddress")
    var interViewAddress = ""

    @SerializedName("interViewPhone")
    var interViewPhone = ""

    @SerializedName("contactPerson")
    var contactPerson = ""
}
