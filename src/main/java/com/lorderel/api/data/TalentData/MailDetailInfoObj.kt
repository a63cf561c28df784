/*
 * Holds the full detail of one mail as a Gson-mapped model. Each annotated property binds to the
 * JSON key named in its annotation, not to its own name. Every property starts at zero, empty text
 * or an empty list, so keys missing from a response leave those defaults in place instead of null.
 * Attachment entries are parsed into ReplyAttach lists and calendar entries into MailCalendar
 * lists. The two unannotated fields at the end hold view state rather than backend data.
 */
package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName

/**
 * Declared open and made of mutable properties, so subclasses and callers can change any field
 * after parsing.
 */
open class MailDetailInfoObj {
    @SerializedName("organNo")
    var organNo: Int = 0

    @SerializedName("empNo")
    var empNo: Int = 0

    @SerializedName("empRole")
    var empRole: Int = 0

    @SerializedName("mailDetailNo")
    var mailDetailNo: Int = 0

    @SerializedName("mailNo")
    var mailNo: Int = 0

    @SerializedName("mailSampleNo")
    var mailSampleNo: Int = 0

    @SerializedName("mailType")
    var mailType: Int = 0

    @SerializedName("oUserNo")
    var oUserNo: Int = 0

    @SerializedName("response")
    var response: Int = 0

    @SerializedName("sendKind")
    var sendKind: Int = 0

    @SerializedName("tRole")
    var tRole: Int = 0

    @SerializedName("wishReplyDay")
    var wishReplyDay: Int = 0

    @SerializedName("organName")
    var organName: String = ""

    @SerializedName("empName")
    var empName: String = ""

    @SerializedName("msgTitle")
    var msgTitle: String = ""

    @SerializedName("mContent")
    var mContent: String = ""

    /**
     * The JSON key is spelled reseumeNo while the property is resumeNo, so the annotation, not the
     * property name, has to keep matching the payload.
     */
    @SerializedName("reseumeNo")
    var resumeNo: ArrayList<String> = ArrayList() //推薦積極應徵的應徵者名單

    @SerializedName("talentNo")
    var talentNo: ArrayList<String> = ArrayList()

    @SerializedName("tName")
    var tName: String = ""

    @SerializedName("resumeGuid")
    var resumeGuid: ArrayList<String> = ArrayList()         //應徵履歷的流水號識別

    @SerializedName("snapshotGuid")
    var snapshotGuid: String = ""

    @SerializedName("oUserName")
    var oUserName: String = ""

    /**
     * This is the date as text, separate from the integer wishReplyDay above; nothing here
     * converts one into the other.
     */
    @SerializedName("wishReplyDate")
    var wishReplyDate: String = "" //yyyy/MM/dd

    @SerializedName("interViewKind")
    var interViewKind: String = ""

    @SerializedName("showInterViewKindText")
    var showInterViewKindText: String = ""     // 0:現場 1:電話 2:其他

    @SerializedName("contactPerson")
    var contactPerson: String = ""

    @SerializedName("interViewAddress")
    var interViewAddress: String = ""

    @SerializedName("dateSend")
    var dateSend: String = ""

    @SerializedName("tImgSrc")
    var tImgSrc: String = ""

    /**
     * Gson builds each ReplyAttach from a nested object's FileName and FileLink keys, and the list
     * stays empty when the key is absent.
     */
    @SerializedName("mailAcchFile")
    var mailAcchFile: ArrayList<ReplyAttach> = ArrayList() //附件

    @SerializedName("mailCalendarHtml")
    var mailCalendarHtml: String = ""  //企業邀約的html

    @SerializedName("replyWishMsgHtml")
    var replyWishMsgHtml: String = ""  //有意願回應的html

    @SerializedName("mailCCHTML")
    var mailCCHTML: String = ""  //有可能有傳送企業資訊的html

    @SerializedName("oViewDate")
    var oViewDate: String = "" //最後閱覽日期

    @SerializedName("tViewDate")
    var tViewDate: String = ""

    @SerializedName("tisRead")
    var tisRead: String = ""

    @SerializedName("otherUse")
    var otherUse: String = ""

    @SerializedName("showSendName")
    var showSendName: String = ""

    @SerializedName("mailCalendarList")
    var mailCalendarList: ArrayList<MailCalendar> = ArrayList()

    //不使用後端欄位
    var isShowText: Boolean = false

    //標題顯示的時間
    var titleTime: String = ""

}
