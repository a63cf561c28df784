/*
 * Holds the VIP refresh switch code, its reason code and other-reason text; it implements
 * Serializable.
 */
package com.lorderel.api.data.TalentPost

import java.io.Serializable

class VipStateSwitchPost(
    var vipOpened: Int = 0,          // 會員刷新開關代碼 0 關閉 1 開啟
    var reasonNo: Int = 0,           // 刷新開關原因代碼
    var reason: String = ""          // 其他理由
) : Serializable{
    /**
     * VIP_CLOSE and VIP_OPEN name the 0 and 1 codes used by vipOpened.
     */
    companion object{
        val VIP_CLOSE = 0
        val VIP_OPEN = 1
    }
}
