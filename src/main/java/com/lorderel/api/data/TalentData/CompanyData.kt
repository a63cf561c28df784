/*
 * Extends the base company record with organization, address and recruiting-document fields that
 * Gson reads from the named JSON keys. clone builds a separate instance: copy() carries the
 * constructor fields, then the inherited fields are set by hand and the lists are copied.
 * cloneData overwrites this instance from such a clone.
 */
package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only these ten constructor properties take part in equals, hashCode, toString and copy, so two
 * instances whose trade or contact differ still compare equal when these match.
 */
data class CompanyData(
        @SerializedName("organName")
        var organName: String = "",//organName
        @SerializedName("alias")
        var alias: String = "",//alias
        @SerializedName("chairman")
        var chairman: String = "",//負責人
        @SerializedName("invoice")
        var invoice: String = "",
        @SerializedName("address")
        var address: String = "",//公司地址
        @SerializedName("iExistInterViewDoc")
        var iExistInterViewDoc: Int = 0,//是否上傳過徵才快訊
        @SerializedName("InterViewDoc")
        var interViewDoc: Int = 0,//是否需使用招聘工具 0 否 1 是
        @SerializedName("InterViewDocConfirm")
        var interViewDocConfirm: Int = 0,//招聘工具客服確認狀態
        @SerializedName("EmpInterViewDocCnt")
        var empInterViewDocCnt: Int = 0,//快訊數量
        @SerializedName("MRTNear")
        var mrtNear: String = ""//MrtNo的 String
) : CompanyBaseData(), Serializable {

    // Copies every field of source into this instance, lists as fresh ArrayLists
    fun cloneData(source: CompanyData) {
        // Building the clone before assigning anything gives this instance lists not shared with
        // source, and still works when source is this same instance.
        val c = clone(source)
        organName = c.organName; alias = c.alias; chairman = c.chairman; invoice = c.invoice
        address = c.address; iExistInterViewDoc = c.iExistInterViewDoc; interViewDoc = c.interViewDoc
        interViewDocConfirm = c.interViewDocConfirm; empInterViewDocCnt = c.empInterViewDocCnt; mrtNear = c.mrtNear
        // These lists are fresh from clone, so source.trade [3, 5] stays [3, 5] after
        // this.trade.add(7).
        trade = c.trade; benefitCode = c.benefitCode; oAlias = c.oAlias; contact = c.contact
        tradeName = c.tradeName; tradeDes = c.tradeDes; dateEstablished = c.dateEstablished; capital = c.capital
        staff = c.staff; oTel1 = c.oTel1; oTel2 = c.oTel2; oFax1 = c.oFax1; oFax2 = c.oFax2; garden = c.garden
        web = c.web; upload = c.upload; hide = c.hide; brief = c.brief; products = c.products; benefit = c.benefit
        xPoint = c.xPoint; yPoint = c.yPoint; mrtNo = c.mrtNo
    }

    companion object {
        // Copies the data-class fields and the inherited base fields, with fresh lists
        fun clone(source: CompanyData): CompanyData {
            // copy() carries only the constructor properties; every inherited field on restore
            // starts at its default until set below.
            val restore = source.copy()
            // New ArrayLists keep the clone and source from sharing list objects.
            restore.trade = ArrayList(source.trade)
            restore.benefitCode = ArrayList(source.benefitCode)
            restore.oAlias = ArrayList(source.oAlias)

            restore.contact = source.contact//聯絡人
            restore.tradeName = source.tradeName
            restore.tradeDes = source.tradeDes
            restore.dateEstablished = source.dateEstablished
            restore.capital = source.capital
            restore.staff = source.staff
            restore.oTel1 = source.oTel1
            restore.oTel2 = source.oTel2
            restore.oFax1 = source.oFax1
            restore.oFax2 = source.oFax2
            restore.garden = source.garden
            restore.web = source.web
            restore.upload = source.upload
            restore.hide = source.hide
            restore.brief = source.brief
            restore.products = source.products
            restore.benefit = source.benefit
            restore.xPoint = source.xPoint
            restore.yPoint = source.yPoint
            restore.mrtNo = source.mrtNo
            return restore
        }
    }
}
