/*
 * Extends BaseOutput with a list read from the "ResumeNewERoleTotals" key, which starts empty.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

/***
 * 取得新投遞多少人數
 **/
class NewRecruitCountOutput : BaseOutput() {
    @SerializedName("ResumeNewERoleTotals")
    var NewRecruitCounts = ArrayList<UnReadCounts>()
}
