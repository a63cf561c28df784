/*
 * Adds the accDetail object to BaseOutput. It defaults to an empty AccDetailData.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class AccDetailOutput : BaseOutput() {
    @SerializedName("accDetail")
    var accDetailData: AccDetailData = AccDetailData()
}
