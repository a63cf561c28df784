/*
 * Open Gson response extending BaseOutput with employee, talent and snapshot identifiers plus a
 * list of MailDetailInfoObj entries; subclasses inherit every field, and normal construction
 * starts strings and the list empty.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.MailDetailInfoObj
import com.google.gson.annotations.SerializedName

open class MailDetailInfo : BaseOutput() {

    @SerializedName("EmpNo")
    var empNo: Int = 0

    @SerializedName("rNo")
    var rNo: Int = 0

    @SerializedName("tRole")
    var tRole: Int = 0

    @SerializedName("talentNo")
    var talentNo: Int = 0

    @SerializedName("tGid")
    var tGid: String = ""

    @SerializedName("tName")
    var tName: String = ""

    @SerializedName("SnapShotGuid")
    var snapShotGuid: String = ""

    @SerializedName("MailInfos")
    var mailInfos: ArrayList<MailDetailInfoObj> = arrayListOf()
}
