/*
 * Holds a VIP open flag, a reason number and reason text, which default to zero or empty.
 */
package com.lorderel.api.data.TalentPost

data class VIPSwitchPost(
    var VipOpen : Int = 0,
    var ReasonNo : Int = 0,
    var Reason : String = ""
)
