/*
 * Adds to BaseOutput the list of ReasonData parsed from the JSON "Reasons" array.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.ReasonData
import com.google.gson.annotations.SerializedName

data class VIPCloseReasonOutput (
    @SerializedName("Reasons") var ReasonList : ArrayList<ReasonData>
):BaseOutput()
