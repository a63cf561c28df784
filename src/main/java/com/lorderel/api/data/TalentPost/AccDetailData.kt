/*
 * Extends the base account record with five Int flags. Each flag stays 0 when the JSON omits it.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class AccDetailData : AccDetailBaseData() {
    @SerializedName("CanNote")
    var CanNote: Int = 0
    @SerializedName("CanPassWord")
    var CanPassWord: Int = 0
    @SerializedName("CanState")
    var CanState: Int = 0
    @SerializedName("CanUserID")
    var CanUserID: Int = 0
    @SerializedName("isMaster")
    var isMaster: Int = 0
}
