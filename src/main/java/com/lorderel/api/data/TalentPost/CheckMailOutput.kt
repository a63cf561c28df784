/*
 * Extends BaseOutput with mail-check response fields that Gson fills from capitalised JSON keys;
 * each field starts as an empty object or list.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class CheckMailOutput : BaseOutput() {
    @SerializedName("MailInfo")
    var mailInfo: MailInfoObj = MailInfoObj()

    @SerializedName("SampleMail")
    var sampleMail: ArrayList<SampleMailObj> = ArrayList()

    @SerializedName("NoticeMailUser")
    var noticeMailUser: ArrayList<NoticeMailUserObj> = ArrayList()

    @SerializedName("LastContactInfo")
    var lastContactInfo: ContactInfoObj = ContactInfoObj()
}
