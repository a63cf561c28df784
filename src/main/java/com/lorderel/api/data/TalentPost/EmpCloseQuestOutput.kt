/*
 * Extends BaseOutput with a Gson-mapped Quests list of QuestData, empty until populated.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.QuestData
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class EmpCloseQuestOutput : BaseOutput() {
    @SerializedName("Quests")
    var quests = ArrayList<QuestData>()
}
