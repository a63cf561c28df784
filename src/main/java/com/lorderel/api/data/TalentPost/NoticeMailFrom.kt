/*
 * Holds the query for listing notice mails: read and reply flags, member number, paging, and
 * optional filters on mail type, interview status, company name and date range. With the defaults
 * it asks for page 1 holding 20 entries.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

/**
 * Fields without an annotation, such as oReaded, tReaded, uNo and tName, are written under their
 * Kotlin names, not capitalized keys.
 */
open class NoticeMailFrom {

    @SerializedName("EmpNo")
    var empNo = 0

    /**
     * 會員是否已開啟查看信件
     */
    var oReaded = 0
    @SerializedName("ReplyType")
    var replyType = 0
    /**
     * 企業回覆本次應試意願
     */
    @SerializedName("ReplyWish")
    var replyWish = 0
    /**
     * 企業是否已開啟查看信件
     */
    var tReaded = 0
    /**
     * 會員編號
     */
    var uNo = 0
    /**
     * 分頁編號
     */
    @SerializedName("Page")
    var page = 1
    /**
     * 分頁大小
     */
    @SerializedName("PageSize")
    var pageSize = 20
    /**
     * (可搜尋)信件類別(Dto=WaitForReply、EmpRead=歷史應徵紀錄)
     */
    @SerializedName("MailType")
    var mailType = -1
    /**
     * (可搜尋)面試狀況
     */
    @SerializedName("InterviewKind")
    var interviewKind = -1
    /**
     * (可搜尋)公司名稱
     */
    var tName = ""
    /**
     * (可搜尋)起始日
     */
    @SerializedName("DateStart")
    var dateStart = ""
    /**
     * (可搜尋)結束日
     */
    @SerializedName("DateEnd")
    var dateEnd = ""

}
