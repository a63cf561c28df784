/*
 * Adds to BaseOutput the VipOpened flag read from the JSON "VipOpened" key.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class VipStatusSwitchOutput : BaseOutput() {
    @SerializedName("VipOpened")
    var VipOpened: Int = 0
}
