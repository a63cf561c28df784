/*
 * Maps a JSON question's QuestNo and QuestDes, defaulting to 0 and empty.
 */
package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName

class QuestData {
    @SerializedName("QuestNo")
    var questNo: Int = 0

    @SerializedName("QuestDes")
    var questDes: String = ""
}
