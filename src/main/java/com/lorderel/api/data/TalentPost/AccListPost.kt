/*
 * Request body for an account-list query. uState and Keyword have no SerializedName, so Gson uses
 * their property names as keys.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class AccListPost {
    /** 是否只顯示自己 0:否 1:是 (預設否)*/
    @SerializedName("SelfOnly")
    var selfOnly: Int = 0
    /** 0: 全部 1: 啟用 2: 關閉 */
    var uState: Int = 2
    /** 搜尋關鍵字 (非必要)*/
    var Keyword: String = ""
    @SerializedName("GroupNos")
    var groupNos: ArrayList<Int> = arrayListOf()

    constructor()

    /**
     * Leaves groupNos as an empty list; callers fill it separately.
     */
    constructor(selfOnly: Int, uState: Int, Keyword: String) {
        this.selfOnly = selfOnly
        this.uState = uState
        this.Keyword = Keyword
    }
}
