package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName

/**
 * Note: 收件夾 / 草稿夾 / 已刪除 共用
 */
open class MailListObj {

    /**
     * Keys here are capitalised, unlike the detail object, and Gson matches them case-sensitively.
     */
    @SerializedName("MailNo")
    var mailNo: Int = 0     //信件 id

    @SerializedName("StarMarkNo")
    var starMarkNo: Int = 0 //是否被收藏 0:否, 1:是

    @SerializedName("talentNo")
    var talentNo: Int = 0   //假如是草稿夾還有回應值 talentNo

    @SerializedName("MailType")
    var mailType: String = ""    //1: 贈送推薦 2: 邀約

    @SerializedName("tName")
    var tName: String = ""

    @SerializedName("Position")
    var position: String = ""

    @SerializedName("Content")
    var content: String = ""

    @SerializedName("NoticeDate")
    var noticeDate: String = ""     //發信時間

    @SerializedName("ReplyDate")
    var replyDate: String = ""      //回覆時間 //假如是邀約的話，是面試時間

    @SerializedName("UploadImg")
    var uploadImg: String = ""      //圖片路徑

    /**
     * Default 2 means an item whose JSON lacks oReaded is treated as unread.
     */
    @SerializedName("oReaded")
    var oReaded: Int = 2        //1=是 2=否  == 未讀

    @SerializedName("ReplyWish")
    var replyWish: String = ""

    @SerializedName("ReplyType")
    var replyType: String = ""  //2:有意願的回應 / 1:無意願的回應

    @SerializedName("tReaded")
    var tReaded: String = ""    //是否瀏覽 Y: 有讀過 N: 未閱覽

    var isSelected: Boolean = false    //是否被選取

    var layout_first: Boolean = false   //第一個入圖片的變色框

    //有回覆時間就表示應徵者已回覆
    fun isCandidateReply(): Boolean {
        // Any non-empty text, even one space, counts as replied. A missing key leaves "", which
        // gives false.
        return replyDate.length > 0
    }

}
