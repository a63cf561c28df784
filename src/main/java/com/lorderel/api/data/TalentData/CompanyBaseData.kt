package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so CompanyData can call CompanyBaseData() with no arguments. A
 * JSON field that is absent keeps its default here.
 */
open class CompanyBaseData(//公司類別
        var trade: ArrayList<Int> = arrayListOf(),
        var tradeName: String = "",
        var tradeDes: String = "",//公司特色
        var dateEstablished: String = "",//公司成立日期
        var capital: String = "",//股本結構
        var staff: Int = 0,//員工人數
        var oTel1: String = "",//市話1
        var oTel2: String = "",//市話2
        var oFax1: String = "",//傳真1
        var oFax2: String = "",//傳真2
        var garden: Int = 0,//大廈
        var web: String = "",//公司網址
        var upload: Int = 0,
        var hide: Int = 0,//是否隱藏電話
        var brief: String = "",//公司簡介
        var products: String = "",//主要產品
        var benefit: String = "",//福利制度
        var benefitCode: ArrayList<Int> = arrayListOf(),
        var oAlias: ArrayList<String> = arrayListOf(),//suggest alias of company name
        var xPoint: String = "",//緯度
        var yPoint: String = "",//經度
        @SerializedName("MrtNo")
        var mrtNo: Int = 0,//捷運站
        var contact: String = ""//聯絡人
) : Serializable
