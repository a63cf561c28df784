/*
 * Mutable mail-sending request body for Gson, where each property's JSON key comes from its
 * @SerializedName annotation, so Kotlin names can differ from the keys on the wire (subJect is
 * sent as "Subject", bookindDateTime as "BookingDateTime"). Every list starts empty rather than
 * null, so the serialized body carries empty arrays when nothing is added. Being open, the class
 * lets subclasses add fields to the same body.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.mail.CCUser
import com.lorderel.api.data.TalentData.mail.FromUser
import com.lorderel.api.data.TalentData.mail.ToUser
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class SendMailPost {

    @SerializedName("EmpNo")
    var empNo: Int = 0

    @SerializedName("FromUser")
    var fromUser = FromUser()

    @SerializedName("ToUsers")
    var toUsers = ArrayList<ToUser>()

    @SerializedName("CCUsers")
    var ccUsers = ArrayList<CCUser>()

    @SerializedName("mailType")
    var mailType = 1

    @SerializedName("EmpName")
    var empName = ""

    @SerializedName("eRole")
    var eRole = 1

    @SerializedName("MailNo")
    var mailNo = 0

    @SerializedName("Subject")
    var subJect = ""

    @SerializedName("Content")
    var content = ""

    @SerializedName("BookingDateTime")
    var bookindDateTime =ArrayList<String>()

    @SerializedName("ContactPerson")
    var contactPerson = ""

    @SerializedName("ViewAddress")
    var viewAddress = ""
    @SerializedName("ViewPhone")
    var viewPhone = ""

    @SerializedName("wishReplyDate")
    var wishReplyDate = ""

    @SerializedName("wishReplyDay")
    var wishReplyDay = 0

    @SerializedName("ifReply")
    var ifReply = 0

    @SerializedName("SendType")
    var sendType = 0

    @SerializedName("mailSampleNo")
    var mailSampleNo = 0

    @SerializedName("InterViewKind")
    var interViewKind = 0

    @SerializedName("ZoomOrderTimeCode")
    var zoomOrderTimeCode = 0

    /**
     * File numbers and file names are kept in two separate lists, and nothing in this class pairs
     * them by index.
     */
    @SerializedName("AttFileNos")
    var attFileNos = ArrayList<Int>()

    @SerializedName("AttFileNames")
    var attFileNames = ArrayList<String>()
}
