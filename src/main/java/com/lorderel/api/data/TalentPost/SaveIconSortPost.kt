/*
 * Request saving a device's icon order as a list of integers under the IconSort key.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class SaveIconSortPost {

    @SerializedName("DeviceID")
    var deviceid = ""
    @SerializedName("IconSort")
    var iconSortList = ArrayList<Int>()

}
