/*
 * Carries one page of the mail list reply as MailListObj entries, along with the total count.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.MailListObj
import com.google.gson.annotations.SerializedName

open class NoticeMailListOutput : BaseOutput() {
    @SerializedName("Total")
    var total = 1
    @SerializedName("MailLists")
    var mailLists = ArrayList<MailListObj>()

}
